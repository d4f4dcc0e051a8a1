/*
 * Tap handler for RegisterScreen's username field that resets the screen's keyboard, attaches
 * usernameField with flag false and empty text, and shows a "Next" button with NoopCallback.
 */
package com.lantafen.ui;

import com.badlogic.gdx.f.a.TextField.InputField;
import com.badlogic.gdx.f.a.InputEvent.TapEvent;
import com.badlogic.gdx.f.a.InputListener.TapListener;

final class UsernameEnterListener extends TapListener {

	final RegisterScreen screen;

	UsernameEnterListener(final RegisterScreen registerScreen) {
		super();
		screen = registerScreen;
	}

	@Override
	public void onTap(TapEvent inputEvent, float f, float f1) {
		super.onTap(inputEvent, f, f1);
		screen.context.screen.keyboard.reset();
		final InputField textField = screen.usernameField;
		// The false flag here differs from the two password listeners, which both pass true.
		screen.context.screen.keyboard
				.attach(textField, false, "");
		screen.context.screen.keyboard
				.showButton("Next", true, screen, new NoopCallback(
						((this))));
	}
}
