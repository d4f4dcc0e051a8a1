package com.lantafen.ui;

/**
 * The popup's show: its content resets (onShow), the screen is marked busy and put up on the
 * panel layer.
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
		screen.b(screen.game.screen.panelLayer);
	}
}
