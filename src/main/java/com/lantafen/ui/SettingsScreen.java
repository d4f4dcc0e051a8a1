/*
 * Popup whose content is a SettingsScreen2; everything else comes from BaseScreen.
 */
package com.lantafen.ui;

import com.lantafen.game.CardGame;
import com.badlogic.gdx.f.a.Dialog.WindowStyle.Skin;

public final class SettingsScreen extends BaseScreen {

    public SettingsScreen(Skin skin, CardGame g) {
        super(skin, g);
    }

    @Override
    public final void createContent() {
        content = new SettingsScreen2(game, this);
    }
}
