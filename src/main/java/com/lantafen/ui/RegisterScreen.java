/*
 * Builds the registration popup: a close button, a title, username, password and confirm-password
 * fields, and a register button. It also provides validateInput for RegisterButton. Each field
 * gets its own tap listener that attaches it to the screen's keyboard. usernameField.B is set to
 * passwordField, and passwordField.B to confirmPasswordField. lastUsername and lastPassword are
 * static, so the last submitted values outlive this instance and can be read by any class.
 */
package com.lantafen.ui;

import com.lantafen.game.CardGame;
import com.b.a.ui.GameButton;
import com.cymetec.client.common.Assets;
import com.badlogic.gdx.f.a.Image.ImageWidget;
import com.badlogic.gdx.f.a.TextField.InputField;
import com.badlogic.gdx.f.a.Label.TextLabel;

public final class RegisterScreen extends PopupBase {

	InputField usernameField;
	InputField passwordField;
	InputField confirmPasswordField;
	public static String lastUsername = "";
	public static String lastPassword = "";

	public RegisterScreen(final CardGame g, final BaseScreen bs) {
		super(g, bs);
	}

	/**
	 * Emptiness is checked before equality, so only one toast appears. An empty username with
	 * passwords "abc" and "abd" shows only the missing-fields toast and returns false. The
	 * equality check uses String.equals, so case and spacing must match exactly.
	 */
	static boolean validateInput(RegisterScreen registerScreen) {
		boolean flag = true;
		if (registerScreen.usernameField.s().length() == 0
				|| registerScreen.passwordField.s().length() == 0
				|| registerScreen.confirmPasswordField.s().length() == 0) {
			flag = false;
			registerScreen.context.screen.toast
					.show("Bạn chưa điền đủ thông tin");
		} else if (!registerScreen.passwordField
				.s()
				.equals(registerScreen.confirmPasswordField
						.s())) {
			flag = false;
			registerScreen.context.screen.toast
					.show("M\u1EADt kh\u1EA9u kh\u00F4ng tr\u00F9ng nhau");
		}
		return flag;
	}

	@Override
	public void build() {
		final ImageWidget image = new ImageWidget(Assets.getInstance().popupBackground);
		this.b(image);

		this.a(image.az, image.aA);
		this.p();

		GameButton gamebutton = new CloseButton(this, "", Assets
				.getInstance().sodoAtlas.a("close"));
		this.b(gamebutton);
		gamebutton.b((this.az - gamebutton.az / 2f),
				(this.aA - gamebutton.aA / 2f));

		final TextLabel label = new TextLabel("ĐĂNG KÝ", Assets.getInstance().tahoma24Label);
		label.a(this.az, 70f);
		label.b(0, this.aA - label.aA);
		label.a(1);
		label.au = com.badlogic.gdx.f.a.a_2.b;
		this.b(label);

		usernameField = new InputField("", Assets.getInstance().focusBox);
		passwordField = new InputField("", Assets.getInstance().focusBox);
		confirmPasswordField = new InputField("", Assets.getInstance()
				.focusBox);
		usernameField.a(312f, 41f);
		usernameField.k = "Tên đăng nhập";
		usernameField.a((new UsernameEnterListener(this)));
		usernameField.B = passwordField;
		// passwordField and confirmPasswordField copy usernameField's az and aA, so changing the
		// 312 by 41 given to usernameField changes all three.
		passwordField.a(usernameField.az, usernameField.aA);
		passwordField.c(true);
		passwordField.w();
		passwordField.k = "Mật khẩu";
		passwordField.a((new PasswordEnterListener(this)));
		passwordField.B = confirmPasswordField;
		confirmPasswordField.a(usernameField.az, usernameField.aA);
		confirmPasswordField.c(true);
		confirmPasswordField.w();
		confirmPasswordField.k = "Nhập lại mật khẩu";
		confirmPasswordField
				.a((new ConfirmPasswordEnterListener(this)));
		RegisterButton registerbutton = new RegisterButton(this,
				Assets.getInstance().sodoAtlas.a("dangky"));

		// Placement runs from the register button onward. confirmPasswordField reads
		// registerbutton.j(2), passwordField reads confirmPasswordField's values and usernameField
		// reads passwordField's, so these calls must stay in this order.
		registerbutton.b(this.az / 2 - registerbutton.az / 2, 0);
		confirmPasswordField.b(this.az / 2
				- confirmPasswordField.az / 2, registerbutton.j(2) + 2);
		passwordField.b(confirmPasswordField.ax,
				confirmPasswordField.j(2) + 4);
		usernameField.b(passwordField.ax, passwordField.j(2) + 4);

		this.b(usernameField);
		this.b(passwordField);
		this.b(confirmPasswordField);
		this.b(registerbutton);
	}

	@Override
	public void onShow() {
		usernameField.a("");
		passwordField.a("");
		confirmPasswordField.a("");
		super.onShow();
	}
}
