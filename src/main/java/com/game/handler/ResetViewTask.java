/*
 * Runnable that switches the screen to the TABLE state and then fills the ranking screen's table
 * from the owner's player list, in that order.
 */
package com.game.handler;

import com.game.screen.ScreenId;

final class ResetViewTask implements Runnable {
	final GameMessageHandler owner;

	ResetViewTask(final GameMessageHandler cGameMessageHandler) {
		owner = cGameMessageHandler;
	}

	@Override
	public final void run() {
		owner.game.screen.changeState(ScreenId.TABLE);
		owner.game.screen.rankingScreen.populateTable(owner.game.players);
	}
}
