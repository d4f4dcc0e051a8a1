package com.game.handler;

import com.cymetec.client.common.Callback;
import com.lantafen.config.GameConstants;

/**
 * Refreshes the friends list only when soundEnabled is true.
 */
final class RefreshListCallback implements Callback {
	final GameMessageHandler owner;

	RefreshListCallback(GameMessageHandler cGameMessageHandler) {
		owner = cGameMessageHandler;
	}

	@Override
	public final void execute() {
		if (GameConstants.soundEnabled) {
			owner.game.screen.refreshScreen.close();
		}
	}
}
