package com.lantafen.ui;

/**
 * Clears the screen content, marks it busy, opens the lobby, then switches to the lobby's home
 * screen.
 */
final class ReturnToHomeTask implements Runnable {

	final BaseScreen screen;

	ReturnToHomeTask(BaseScreen screen) {
		this.screen = screen;
	}

	@Override
	public final void run() {
		screen.content.onShow();
		screen.busy = true;
		screen.game.screen.panelEffect.a();
		screen.b(screen.game.screen.panelLayer);
	}
}
