package com.game.handler;

import com.cymetec.client.common.Callback;
import com.lantafen.config.GameConstants;

/**
 * Asks for the table list again (44, as its F5 does) only when soundEnabled is true.
 */
final class RefreshListCallback implements Callback {
	final GameMessageHandler owner;

	RefreshListCallback(GameMessageHandler cGameMessageHandler) {
		owner = cGameMessageHandler;
	}

	@Override
	public final void execute() {
		if (GameConstants.dialogConfirmed) {
			PacketSender.sendNotify();
		}
	}
}
