/*
 * Hides the BattleScreen's spinner; showOutcome runs it after a delay of 10.
 */
package com.evvitra.screen;

final class HideOverlayTask implements Runnable {
	final BattleScreen screen;

	HideOverlayTask(BattleScreen screen) {
		this.screen = screen;
	}

	@Override
	public final void run() {
		this.screen.spinner.visible = false;
	}
}
