/*
 * Callback that, only when GameConstants.dialogConfirmed is set, opens the history screen filled
 * with the mail messages held in the GameState singleton.
 */
package com.game.handler;

import com.cymetec.client.common.Callback;
import com.lantafen.config.GameConstants;
import com.b.a.table.GameState;

final class ApplyUpdateCallback implements Callback {
	final GameMessageHandler owner;

	ApplyUpdateCallback(final GameMessageHandler cGameMessageHandler) {
		owner = cGameMessageHandler;
	}

	@Override
	public final void execute() {
		if (GameConstants.dialogConfirmed) {
			owner.game.screen.historyScreen.showHistory(GameState.getInstance().mailMessages);
		}
	}
}
