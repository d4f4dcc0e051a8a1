package com.lantafen.ui;

import com.lantafen.game.CardGame;
import com.lantafen.game.scene.Skin;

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
