/*
 * Close button for RegisterScreen whose click closes the popup through screen.type, leaving the
 * field contents for RegisterScreen.onShow to clear on the next show.
 */
package com.lantafen.ui;

import com.badlogic.gdx.graphics.g2d.aj;
import com.b.a.ui.GameButton;

final class CloseButton  extends GameButton {
    final RegisterScreen screen;
    CloseButton(RegisterScreen registerScreen, String text, aj textureRegion)
    {
        super( text,  textureRegion );
        screen = registerScreen;
    }

    @Override
    public final void onClick()
    {
    screen.type.close();
    }
}
