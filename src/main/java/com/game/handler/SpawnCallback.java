package com.game.handler;

import com.cymetec.client.common.Callback;
import com.lantafen.config.GameConstants;
import com.b.a.table.GameState;

/**
 * Back to the game in progress: the buy-in popup as WithdrawAction opens it; its button sends -97.
 */
final class SpawnCallback implements Callback {
	final GameMessageHandler owner;

	SpawnCallback(final GameMessageHandler cGameMessageHandler) {
		owner = cGameMessageHandler;
	}

	@Override
	public final void execute() {
		if (GameConstants.dialogConfirmed) {
			owner.game.screen.playbackScreen.setRange(GameState.getInstance().chips, GameState.getInstance().bank, 2, 0, 0, 0, 1);
		}
	}
}
