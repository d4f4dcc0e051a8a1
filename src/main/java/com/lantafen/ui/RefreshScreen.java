/*
 * Popup around a CreateTableScreen; refresh is overridden but only calls BaseScreen's, so showing
 * posts the same task as every other screen.
 */
package com.lantafen.ui;

import com.lantafen.game.CardGame;
import com.badlogic.gdx.f.a.Dialog.WindowStyle.Skin;

public final class RefreshScreen extends BaseScreen {

    public RefreshScreen(Skin s, CardGame g) {
        super(s, g);
    }

    @Override
    public final void createContent() {
        content = new CreateTableScreen(game, this);
    }

    @Override
    public final void refresh() {
        super.refresh();
    }
}
