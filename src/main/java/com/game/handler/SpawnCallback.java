package com.game.handler;

import com.cymetec.client.common.Callback;
import com.lantafen.config.GameConstants;
import com.b.a.table.GameState;

/**
 * Enters the zone using the current gameId and seatNumber.
 */
final class SpawnCallback implements Callback {
	final GameMessageHandler owner;

	SpawnCallback(final GameMessageHandler cGameMessageHandler) {
		owner = cGameMessageHandler;
	}

	@Override
	public final void execute() {
		if (GameConstants.soundEnabled) {
			owner.game.screen.playbackScreen.setRange(GameState.getInstance().gameId, GameState.getInstance().seatNumber, 2, 0, 0, 0, 1);
		}
	}
}
