package com.game.handler;

import com.cymetec.client.common.Callback;
import com.lantafen.config.GameConstants;

/**
 * Joins title and body with a newline and leaves the second field empty.
 */
final class ShowMessagePairCallback implements Callback {
	final GameMessageHandler owner;
	final String title;
	final String body;

	ShowMessagePairCallback(final GameMessageHandler cGameMessageHandler, final String title, final String body) {
		owner = cGameMessageHandler;
		this.title = title;
		this.body = body;
	}

	@Override
	public final void execute() {
		if (GameConstants.dialogConfirmed) {
			// In the message popup: the confirm popup this runs from closes right after.
			owner.game.screen.messageDialog.showMessage(title + "\n" + body);
		}
	}
}
