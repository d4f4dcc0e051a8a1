/*
 * Login popup button that only closes the popup through its type field, without sending anything.
 */
package com.lantafen.ui;

final class CancelLoginButton extends com.b.a.ui.GameButton {

	final LoginScreen loginScreen;

	CancelLoginButton(LoginScreen loginScreen, String text, com.badlogic.gdx.graphics.g2d.aj region, com.badlogic.gdx.graphics.g2d.e font, com.badlogic.gdx.graphics.b color) {
		super(text, region, font, color);
		this.loginScreen = loginScreen;
	}

	@Override public final void onClick() {
		loginScreen.type.close();
	}
}
