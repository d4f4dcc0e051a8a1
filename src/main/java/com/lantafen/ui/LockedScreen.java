package com.lantafen.ui;

import com.lantafen.game.GameRoot;
import com.lantafen.game.scene.Skin;

public final class LockedScreen extends BaseScreen {

    public LockedScreen(Skin skin, GameRoot g) {
        super(skin, g);
        closeOnTap = false;
    }

    @Override
    public final void createContent() {
        content = new LoadingScreen(game, this);
    }


}
