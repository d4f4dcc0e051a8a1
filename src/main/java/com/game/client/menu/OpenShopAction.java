/*
 * Lobby button that opens shopDialog, the same dialog OpenHistoryAction opens from the login
 * screen.
 */
package com.game.client.menu;

import com.b.a.ui.GameButton;
import com.game.screen.GameScreen;
import com.badlogic.gdx.graphics.b;
import com.badlogic.gdx.graphics.g2d.aj;
import com.badlogic.gdx.graphics.g2d.e;

/**
 * Shows the shop window if it is not already showing
 */
final class OpenShopAction extends GameButton {
    final LobbyScreen menu;
    final GameScreen ui;

    OpenShopAction(LobbyScreen lobby, String str, aj inkTextureRegion,
            e font, b color, GameScreen gameScreen) {
        super(str, inkTextureRegion, font, color);
        this.menu = lobby;
        this.ui = gameScreen;
    }

    @Override
    public final void onClick() {
        // A click while shopDialog's busy flag is true does nothing, so the dialog is not shown
        // twice.
        if (!this.ui.shopDialog.busy) {
            this.ui.shopDialog.show();
        }
    }
}
