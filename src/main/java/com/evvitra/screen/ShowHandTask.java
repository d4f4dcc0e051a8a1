/*
 * Runnable that hides the owning TableauScreen's cardBackground and shows its overlay.
 */
package com.evvitra.screen;

final class ShowHandTask implements Runnable {

	final TableauScreen owner;

	ShowHandTask(TableauScreen s_tableauScreen) {
		owner = s_tableauScreen;
	}

	public final void run() {
		owner.cardBackground.visible=false;
		owner.overlay.visible=true;
	}
}
