/*
 * Popup wrapper around a BetScreen; its refresh override only calls BaseScreen's refresh, so
 * refreshing behaves exactly as inherited.
 */
package com.lantafen.ui;

import com.lantafen.game.CardGame;
import com.badlogic.gdx.f.a.Dialog.WindowStyle.Stage;

public final class MenuScreenN extends BaseScreen {
    public MenuScreenN(Stage stage, CardGame game) {
        super(stage, game);
    }

    @Override
    public final void refresh() {
        super.refresh();
    }

    @Override
    public final void createContent() {
        content = new BetScreen(game, this);
    }
}
