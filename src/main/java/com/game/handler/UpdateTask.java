/*
 * Runnable that refills the ranking screen's table from the owner's current player list each time
 * it runs.
 */
package com.game.handler;

final class UpdateTask implements Runnable {
	final GameMessageHandler owner;

	UpdateTask(final GameMessageHandler cGameMessageHandler) {
		owner = cGameMessageHandler;
	}

	@Override
	public final void run() {
		owner.game.screen.rankingScreen.populateTable(owner.game.players);
	}
}
