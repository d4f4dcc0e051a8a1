package com.lantafen.ui;

import com.b.a.net.NetworkManager;
import com.game.handler.PacketSender;

/**
 * Sends the user name, or shows a message if it is empty. The popup closes in either case.
 */
final class ConfirmLoginButton extends com.b.a.ui.GameButton {

	final LoginScreen loginScreen;

	ConfirmLoginButton(LoginScreen loginScreen, String text, com.badlogic.gdx.graphics.g2d.aj region, com.badlogic.gdx.graphics.g2d.e font, com.badlogic.gdx.graphics.b color) {
		super(text, region, font, color);
		this.loginScreen = loginScreen;
	}

	@Override public final void onClick() {
		// The null check comes before equals, so an empty name never reaches connect.
		if (loginScreen.usernameField.getText().toString() != null && !loginScreen.usernameField.getText().toString().equals("")) {
			// The spinner is put up before the request goes out, so a quick answer finds it up to hide.
			loginScreen.context.screen.mainScreen.refresh();
			NetworkManager
			.getInstance()
			.connect(PacketSender.createTextPacket(loginScreen.usernameField.getText().toString()));
		} else {
			loginScreen.context.screen.messageBox.show("Nhập vào tên đăng nhập!");
		}
		loginScreen.type.close();
	}
}
