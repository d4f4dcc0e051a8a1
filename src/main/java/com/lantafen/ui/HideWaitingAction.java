/*
 * Last step of the waiting screen's slide-out: it clears visible and waiting, and returning true
 * ends the action on its first call.
 */
package com.lantafen.ui;

import com.badlogic.gdx.f.a.Action;

final class HideWaitingAction extends Action {

	final WaitingScreen waitingScreen;

	HideWaitingAction(WaitingScreen waitingScreen) {
		this.waitingScreen = waitingScreen;
	}

	@Override
	public final boolean act(float f) {
		waitingScreen.visible = false;
		waitingScreen.waiting = false;
		return true;
	}
}
