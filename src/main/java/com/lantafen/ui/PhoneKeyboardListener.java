/*
 * Click listener on the phone field: it shows the shared keyboard popup, binds it to phoneField
 * with a phone-number hint, and opens it for the dialog itself through openForPopup with a
 * callback that does nothing.
 */
package com.lantafen.ui;

import com.badlogic.gdx.f.a.InputEvent;
import com.badlogic.gdx.f.a.InputListener;

final class PhoneKeyboardListener extends InputListener {

	final PhoneRegisterDialog owner;

	PhoneKeyboardListener(PhoneRegisterDialog phoneregisterdialog) {
		owner = phoneregisterdialog;
	}

	@Override
	public final void clicked(InputEvent inputevent, float f, float f1) {
		super.clicked(inputevent, f, f1);
		owner.context.screen.popup.show();
		owner.context.screen.popup.bind(owner.phoneField,
				false, "Số điện thoại");
		owner.context.screen.popup.openForPopup("", false, owner,
				new PhoneKeyboardCallback(this));
	}
}
