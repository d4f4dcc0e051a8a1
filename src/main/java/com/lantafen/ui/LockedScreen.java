/*
 * Popup around a LoadingScreen that ignores taps on the shade: closeOnTap is cleared after the
 * base constructor has set it true.
 */
package com.lantafen.ui;

import com.lantafen.game.CardGame;
import com.badlogic.gdx.f.a.Dialog.WindowStyle.Skin;

public final class LockedScreen extends BaseScreen {

    public LockedScreen(Skin skin, CardGame g) {
        super(skin, g);
        closeOnTap = false;
    }

    @Override
    public final void createContent() {
        content = new LoadingScreen(game, this);
    }


}
