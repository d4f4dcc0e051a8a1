package com.game.handler;

/**
 * Puts the name and hint on the name screen. The hint is both stored and shown.
 */
final class SetNameTask implements Runnable {
	final GameMessageHandler owner;
	final String name;
	final String text;

	SetNameTask(final GameMessageHandler cGameMessageHandler, final String userName, final String text) {
		owner = cGameMessageHandler;
		name = userName;
		this.text = text;
	}

	@Override
	public final void run() {
		owner.game.screen.activeScreen.removePlayer(name);
		// the table's owner after the leave (the owner's badge, his start button)
		owner.game.screen.activeScreen.setCurrentUser(text);
	}
}
