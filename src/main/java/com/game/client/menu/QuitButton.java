/*
 * Asks before leaving the game. A click shows GameScreen's confirm dialog with a quit message and
 * title. The dialog gets a QuitConfirmListener that holds this button, so the listener can reach
 * game.
 */
package com.game.client.menu;

import com.game.screen.GameScreen;
import com.b.a.ui.GameButton;

final class QuitButton extends GameButton {
    final TableScreen screen;
    final GameScreen game;

    QuitButton(TableScreen screen, com.badlogic.gdx.graphics.g2d.aj region, GameScreen game) {
        super(region);
        this.screen = screen;
        this.game = game;
    }

    @Override
    public final void onClick() {
        this.game.confirmDialog.show("Bạn có muốn thoát game?", "THOÁT GAME", new QuitConfirmListener(this));
    }
}
