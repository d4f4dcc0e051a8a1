/*
 * Click handler of PasswordScreen's new-password field: it empties the shared popup of
 * context.screen, attaches that field under the new-password label, and adds a Next button with a
 * NewPasswordConfirm callback.
 */
package com.lantafen.ui;

import com.badlogic.gdx.f.a.InputEvent;
import com.badlogic.gdx.f.a.InputListener;

final class NewPasswordListener extends InputListener {

    /** A screen */
    final PasswordScreen screen;

    NewPasswordListener(PasswordScreen s) {
        super();
        screen = s;
    }

    @Override
    public final void clicked(InputEvent el, float a, float b) {
        super.clicked(el, a, b);
        screen.context.screen.popup.clear();
        screen.context.screen.popup.attach(screen.newPasswordField, false, "Mật khẩu mới");
        screen.context.screen.popup.showButton("Next", true, screen, new NewPasswordConfirm(this));
    }
}
