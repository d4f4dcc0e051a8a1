/*
 * Click handler of PasswordScreen's retype field: clears the shared popup, attaches that field
 * under its label, and adds a button with empty text and a RetypeConfirm callback.
 */
package com.lantafen.ui;

import com.badlogic.gdx.f.a.InputEvent;
import com.badlogic.gdx.f.a.InputListener;

final class RetypeListener extends InputListener {

    final PasswordScreen screen;

    RetypeListener(PasswordScreen s) {
        super();
        screen = s;
    }

    @Override
    public final void clicked(InputEvent el, float a, float b) {
        super.clicked(el, a, b);
        screen.context.screen.popup.clear();
        screen.context.screen.popup.attach(screen.retypePasswordField, false, "Nhập lại");
        screen.context.screen.popup.showButton("", true, screen, new RetypeConfirm(this));
    }

}
