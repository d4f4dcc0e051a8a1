/*
 * Popup that asks the user for a phone number to finish registration. build, which the PopupBase
 * constructor calls, lays out a background, a title, notice text, a labelled phone field that
 * opens the keyboard popup, and confirm and cancel buttons. validatePhone holds the format check
 * that ConfirmPhoneButton applies before anything is sent.
 */
package com.lantafen.ui;

import com.lantafen.game.CardGame;
import com.cymetec.client.common.Assets;
import com.badlogic.gdx.f.a.Image;
import com.badlogic.gdx.f.a.Label;
import com.badlogic.gdx.f.a.TextField;
import com.b.a.ui.GameButton;

public final class PhoneRegisterDialog extends PopupBase {

	/**
	 * Package-visible so the keyboard listener can bind the popup to it and the confirm button can
	 * read its text.
	 */
	TextField phoneField;
	private Label noticeLabel;
	private Label phoneLabel;
	private GameButton confirmButton;
	private GameButton cancelButton;

	/**
	 * PopupBase's constructor calls build() before this body runs; the fields have no
	 * initializers, and adding any would overwrite what build set.
	 */
	public PhoneRegisterDialog(CardGame context, BaseScreen type) {
		super(context, type);
	}

	// 1 = valid, -3 = length not 10..11, -1 = contains a non-digit.
	static int validatePhone(String phone) {
		// Length is checked before characters, so "12ab" gives -3, not -1; "0912345678" passes
		// both checks and returns 1.
		if (phone.length() > 11 || phone.length() < 10) {
			return -3;
		}
		for (int i = 0; i < phone.length(); i++) {
			char ch = phone.charAt(i);
			// Any char outside '0' to '9', such as '+', a space or a non-ASCII digit, returns -1.
			if ('0' > ch || ch > '9') {
				return -1;
			}
		}

		return 1;
	}

	@Override
	public final void build() {
		Image background = new Image(
				Assets.getInstance().dialogBg);
		b(background);
		background.a(background.az, background.aA + 40F);
		a(background.az, background.aA);
		d(az / 2.0F, aA / 2.0F);
		Label titleLabel = new Label("THÔNG BÁO", Assets
				.getInstance().vangLabel);
		titleLabel.a(az, 45F);
		titleLabel.au = com.badlogic.gdx.f.a.a_2.b;
		titleLabel.b(background.ax, background.ay
				+ background.aA - 43F);
		titleLabel.a(1);
		b(titleLabel);
		noticeLabel = new Label(
				"Nhập số điện thoại để hoàn tất việc đăng ký. Lưu ý : Nhập chính xác sđt để dùng khi đổi mật khẩu.",
				Assets.getInstance().tahoma20Label);
		noticeLabel.a(com.badlogic.gdx.graphics.b.c);
		noticeLabel.b(background.ax + 28F, 190F);
		noticeLabel.b(background.az - 50F);
		noticeLabel.a(true);
		noticeLabel.g();
		b(noticeLabel);

		phoneLabel = new Label("SĐT:", Assets
				.getInstance().tahoma20Label);
		phoneLabel.a(com.badlogic.gdx.graphics.b.c);
		// Placed 10 below the notice label, offset by its text's height.
		phoneLabel.b(65F, noticeLabel.ay
				- noticeLabel.layout.height - 10F);
		b(phoneLabel);

		phoneField = new TextField("", Assets
				.getInstance().focusBox);
		phoneField.a(250F, 50F);
		phoneField.b(150F, phoneLabel.ay - phoneLabel.aA
				/ 2.0F);
		phoneField.a(new PhoneKeyboardListener(this));
		b(phoneField);

		confirmButton = new ConfirmPhoneButton(
				this,
				"ĐỒNG Ý",
				Assets.getInstance().sodoAtlas
						.a("btngame2"),
				Assets.getInstance().damBtFont,
				com.badlogic.gdx.graphics.b.a("ef9100"));
		b(confirmButton);
		cancelButton = new CancelPhoneButton(
				this,
				"HỦY",
				Assets.getInstance().sodoAtlas
						.a("btngame1"),
				Assets.getInstance().damBtFont,
				com.badlogic.gdx.graphics.b.a("ef9100"));
		b(cancelButton);
		// Cancel is placed first because confirm's position is read from cancel's ax and az plus
		// 18 and from its ay.
		cancelButton.b(background.i(1) - cancelButton.az - 20F, 15F);
		confirmButton.b(cancelButton.ax + cancelButton.az + 18F, cancelButton.ay);
	}
}
