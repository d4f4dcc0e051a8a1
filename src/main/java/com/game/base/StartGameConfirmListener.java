/*
 * Runs after the start confirmation; only when GameConstants.dialogConfirmed is set does it send
 * the heartbeat and hide the flash on seats 0 to maxPlayers - 1.
 */
package com.game.base;

import com.cymetec.client.common.Callback;
import com.lantafen.config.GameConstants;
import com.game.handler.PacketSender;

final class StartGameConfirmListener implements Callback {
	final StartGameAction action;

	StartGameConfirmListener(final StartGameAction action) {
		this.action = action;
	}

	@Override
	public final void execute() {
		if (GameConstants.dialogConfirmed) {
			PacketSender.sendHeartbeat();
			for (int i = 0; i < this.action.panel.maxPlayers; ++i) {
				this.action.panel.seats[i].setFlashVisible(false);
			}
		}
	}
}
