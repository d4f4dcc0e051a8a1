/*
 * Submit button for RegisterScreen. When validateInput passes, it stores the username and password
 * in RegisterScreen's public statics, calls loading.show and passes both values to
 * context.callback.register.
 */
package com.lantafen.ui;

import com.badlogic.gdx.graphics.g2d.aj;
import com.b.a.ui.GameButton;

final class RegisterButton extends GameButton {

	final RegisterScreen screen;

	RegisterButton(final RegisterScreen registerScreen, aj j) {
		super(j);
		screen = registerScreen;
	}

	@Override
	public void onClick() {
		// On failure validateInput has already shown a toast, so nothing more happens here and the
		// popup stays open.
		if (RegisterScreen.validateInput(screen)) {
			RegisterScreen.lastUsername = screen.usernameField.s();
			RegisterScreen.lastPassword = screen.passwordField.s();
			screen.context.screen.loading.show();
			screen.context.callback.register(RegisterScreen.lastUsername,
					RegisterScreen.lastPassword);
		}
	}
}
