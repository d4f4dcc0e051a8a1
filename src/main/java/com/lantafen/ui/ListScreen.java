/*
 * Popup whose content is a TableDialog; shade, tap-to-close and deferred show and close come
 * unchanged from BaseScreen.
 */
package com.lantafen.ui;

import com.lantafen.game.CardGame;
import com.badlogic.gdx.f.a.Dialog.WindowStyle.Skin;

public final class ListScreen extends BaseScreen {

    public ListScreen(Skin skin, CardGame g) {
        super(skin, g);
    }

    @Override
    public final void createContent() {
        content = new TableDialog(game, this);
    }

}
