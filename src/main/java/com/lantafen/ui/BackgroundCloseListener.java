/*
 * Click listener on BaseScreen's shade: after the default handling it closes the screen, unless
 * closeOnTap has been turned off, as LockedScreen and MessageScreen.showModal do.
 */
package com.lantafen.ui;

import com.badlogic.gdx.f.a.InputEvent;
import com.badlogic.gdx.f.a.InputListener;

final class BackgroundCloseListener extends InputListener {

    /**
     * A screen
     */
    final BaseScreen screen;

    BackgroundCloseListener(BaseScreen s) {
        super();
        screen = s;
    }

    @Override
    public final void clicked(InputEvent el, float a, float b) {
        super.clicked(el, a, b);
        if (screen.closeOnTap) {
            screen.close();
        }

    }
}
