/*
 * Popup with a username field and two buttons, all laid out in build. Tapping the field opens the
 * shared on-screen keyboard through UsernameFieldListener. The agree button connects with the
 * typed name when it is not empty and otherwise shows a message. Both buttons close the popup.
 */
package com.lantafen.ui;

import com.lantafen.game.CardGame;

public final class LoginScreen extends PopupBase {

	com.badlogic.gdx.f.a.TextField usernameField;
	private com.badlogic.gdx.f.a.Label usernameLabel;
	private com.b.a.ui.GameButton agreeButton;
	private com.b.a.ui.GameButton cancelButton;

	public LoginScreen(
		CardGame game,
		BaseScreen context) {
		super(game, context);
	}

	@Override public final void build() {
		com.badlogic.gdx.f.a.Image closeBg = new com.badlogic.gdx.f.a.Image(com.cymetec.client.common.Assets.getInstance().dialogBg);
		addActor(closeBg);
		// The popup takes its size from the dialog background, so everything below is placed
		// relative to that background.
		setSize(closeBg.az, closeBg.aA);
		setCenter(az / 2f, aA / 2f);
		
		com.badlogic.gdx.f.a.Label label = new com.badlogic.gdx.f.a.Label("LẤY LẠI MẬT KHẨU",
			com.cymetec.client.common.Assets.getInstance().vangLabel);
		label.setSize(az, 45f);
		label.au = com.badlogic.gdx.f.a.a_2.b;
		label.setPosition(closeBg.ax,
			closeBg.ay + closeBg.aA - 43f);
		label.setAlignment(1);
		addActor(label);

		usernameLabel = new com.badlogic.gdx.f.a.Label("Tên đăng nhập:", com.cymetec.client.common.Assets.getInstance().tahoma20Label);
		usernameLabel.setPosition(45f, closeBg.aA/2f - 15f);
		addActor(usernameLabel);

		usernameField = new com.badlogic.gdx.f.a.TextField("", com.cymetec.client.common.Assets.getInstance().focusBox);
		usernameField.setSize(270f, 50f);
		// Lined up with the label's ay and moved down by half of the label's aA.
		usernameField.setPosition(210f, (usernameLabel.ay - usernameLabel.aA/2f));

		usernameField.addListener(new UsernameFieldListener(this));

		addActor(usernameField);
		
		agreeButton = new ConfirmLoginButton(this, "ĐỒNG Ý", com.cymetec.client.common.Assets.getInstance().sodoAtlas.a("btngame2"), com.cymetec.client.common.Assets.getInstance().damBtFont, com.badlogic.gdx.graphics.b.a("ef9100"));
		addActor(agreeButton);
		
		cancelButton = new CancelLoginButton(this, "HỦY", com.cymetec.client.common.Assets.getInstance().sodoAtlas.a("btngame1"), com.cymetec.client.common.Assets.getInstance().damBtFont, com.badlogic.gdx.graphics.b.a("ef9100"));
		addActor(cancelButton);
		
		// Both buttons must exist before this point, because the agree button is placed 18 to the
		// right of the cancel button and on the same ay.
		cancelButton.setPosition(closeBg.getAlignedX(1) - cancelButton.az - 20f, 15f);
		agreeButton.setPosition(cancelButton.ax + cancelButton.az + 18f, cancelButton.ay);
	}
}
