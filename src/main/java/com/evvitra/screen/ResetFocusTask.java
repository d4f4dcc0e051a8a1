/*
 * Runnable that hides the owning TutorialScreen's spinner; showOutcome attaches it to the
 * spinner's actions.
 */
package com.evvitra.screen;

final class ResetFocusTask implements Runnable {

	final TutorialScreen owner;

	ResetFocusTask(TutorialScreen s_tutorialScreen) {
		owner = s_tutorialScreen;
	}

	public final void run() {
		owner.spinner.visible=false;
	}
}
