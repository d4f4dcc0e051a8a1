/*
 * Tap handler for RegisterScreen's password field that resets the screen's keyboard, attaches
 * passwordField with flag true and empty text, and shows a "Next" button carrying NoopCallbackTwo.
 */
package com.lantafen.ui;

import com.badlogic.gdx.f.a.TextField.InputField;
import com.badlogic.gdx.f.a.InputEvent.TapEvent;
import com.badlogic.gdx.f.a.InputListener.TapListener;

final class PasswordEnterListener extends TapListener {

	final RegisterScreen screen;

	PasswordEnterListener(final RegisterScreen registerScreen) {
		super();
		screen = registerScreen;
	}

	@Override
	public void onTap(TapEvent inputEvent, float f, float f1) {
		// Calls the base TapListener.onTap first, keeping its handling for this event before the
		// keyboard calls.
		super.onTap(inputEvent, f, f1);
		screen.context.screen.keyboard.reset();
		final InputField textField = screen.passwordField;
		screen.context.screen.keyboard
				.attach(textField, true, "");
		screen.context.screen.keyboard
				.showButton("Next", true, screen, new NoopCallbackTwo(
						((this))));
	}
}
