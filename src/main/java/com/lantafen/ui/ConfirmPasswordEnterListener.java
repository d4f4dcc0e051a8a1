/*
 * Tap handler for RegisterScreen's confirm-password field that resets the screen's keyboard,
 * attaches confirmPasswordField to it and shows a "Done" button whose NoopCallbackThree does
 * nothing on execute.
 */
package com.lantafen.ui;

import com.badlogic.gdx.f.a.TextField.InputField;
import com.badlogic.gdx.f.a.InputEvent.TapEvent;
import com.badlogic.gdx.f.a.InputListener.TapListener;

final class ConfirmPasswordEnterListener extends
		TapListener {

	final RegisterScreen screen;

	ConfirmPasswordEnterListener(
			final RegisterScreen registerScreen) {
		super();
		screen = registerScreen;
	}

	@Override
	public void onTap(TapEvent inputEvent, float f, float f1) {
		super.onTap(inputEvent, f, f1);
		screen.context.screen.keyboard.reset();
		final InputField textField = screen.confirmPasswordField;
		// The true flag matches PasswordEnterListener, while UsernameEnterListener passes false.
		screen.context.screen.keyboard
				.attach(textField, true, "");
		screen.context.screen.keyboard.showButton("Done", true, screen,
				new NoopCallbackThree(((this))));
	}
}
