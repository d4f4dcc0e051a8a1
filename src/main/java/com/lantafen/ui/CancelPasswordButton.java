/*
 * The cancel button of PasswordScreen: a click closes the popup's type without touching the three
 * password fields or showing any message.
 */
package com.lantafen.ui;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.g2d.aj;
import com.badlogic.gdx.graphics.g2d.e;
import com.b.a.ui.GameButton;

final class CancelPasswordButton extends GameButton {

    /** A screen */
    final PasswordScreen screen;

    CancelPasswordButton(PasswordScreen s, String string2, aj r,
            e f, Color color) {
        super(string2, r, f, color);
        screen = s;
    }

    @Override
    public final void onClick() {
        screen.type.close();
    }
}
