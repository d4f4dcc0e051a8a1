/*
 * Button on the phone-registration dialog that only calls close() on the dialog's type screen,
 * without checking or sending the entered number.
 */
package com.lantafen.ui;

import com.b.a.ui.GameButton;

final class CancelPhoneButton extends GameButton {

	final PhoneRegisterDialog owner;

	CancelPhoneButton(PhoneRegisterDialog phoneregisterdialog, String text,
			com.badlogic.gdx.graphics.g2d.aj region, com.badlogic.gdx.graphics.g2d.e font,
			com.badlogic.gdx.graphics.b color) {
		super(text, region, font, color);
		owner = phoneregisterdialog;
	}

	@Override
	public final void onClick() {
		owner.type.close();
	}
}
