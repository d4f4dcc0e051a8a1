/*
 * Opens the shared on-screen keyboard for the login username field when the field is tapped.
 */
package com.lantafen.ui;

import com.badlogic.gdx.f.a.InputEvent;
import com.badlogic.gdx.f.a.InputListener;

final class UsernameFieldListener extends InputListener {

	final LoginScreen loginScreen;

	UsernameFieldListener(LoginScreen loginScreen) {
		this.loginScreen = loginScreen;
	}

	@Override
	public final void clicked(
		InputEvent event,
		float x,
		float y) {
		super.clicked(event, x, y);
		// The keyboard is reset before the field is attached, and is then shown with a callback
		// that does nothing.
		loginScreen.context.screen.keyboard.reset();
		loginScreen.context.screen.keyboard.attach(loginScreen.usernameField, false, "Tên đăng nhập");
		loginScreen.context.screen.keyboard.show("", false, loginScreen, new NoopCallback2(this));
	}
}
