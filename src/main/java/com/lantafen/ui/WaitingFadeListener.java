/*
 * Click listener on the waiting screen itself; a click starts the slide-out through fadeOut, the
 * same as a click on the overlay.
 */
package com.lantafen.ui;

import com.badlogic.gdx.f.a.InputEvent;
import com.badlogic.gdx.f.a.InputListener;

final class WaitingFadeListener extends InputListener {

	final WaitingScreen waitingScreen;

	WaitingFadeListener(WaitingScreen waitingScreen) {
		this.waitingScreen = waitingScreen;
	}

	@Override
	public final void clicked(InputEvent e, float x, float y) {
		super.clicked(e, x, y);
		waitingScreen.fadeOut();
	}
}
