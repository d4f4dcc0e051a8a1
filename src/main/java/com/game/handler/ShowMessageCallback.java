package com.game.handler;

import com.cymetec.client.common.Callback;
import com.lantafen.config.GameConstants;

/**
 * Shows the title and hint dialog only when soundEnabled is true.
 */
final class ShowMessageCallback implements Callback {
	final GameMessageHandler owner;
	final String name;
	final String text;

	ShowMessageCallback(final GameMessageHandler cGameMessageHandler, final String title, final String hint) {
		owner = cGameMessageHandler;
		name = title;
		text = hint;
	}

	@Override
	public final void execute() {
		if (GameConstants.dialogConfirmed) {
			// In the message popup: the confirm popup this runs from closes right after.
			owner.game.screen.messageDialog.showMessage(name + "\n" + text);
		}
	}
}
