/*
 * Action that sets the waiting screen's waiting flag and finishes on its first call; visible is
 * left unchanged.
 */
package com.lantafen.ui;

import com.badlogic.gdx.f.a.Action;

public final class ShowWaitingAction extends Action {

	final WaitingScreen waitingScreen;

	public ShowWaitingAction(WaitingScreen waitingScreen) {
		this.waitingScreen = waitingScreen;
	}

	@Override
	public final boolean act(float f) {
		waitingScreen.waiting = true;
		return true;
	}
}
