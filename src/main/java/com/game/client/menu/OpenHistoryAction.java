/*
 * Login-screen button that opens shopDialog, the same dialog OpenShopAction opens from the lobby.
 */
package com.game.client.menu;

import com.b.a.ui.GameButton;
import com.game.screen.GameScreen;
import com.badlogic.gdx.graphics.b;
import com.badlogic.gdx.graphics.g2d.aj;
import com.badlogic.gdx.graphics.g2d.e;

final class OpenHistoryAction extends GameButton {
    final LoginScreen screen;
    final GameScreen ui;

    OpenHistoryAction(LoginScreen loginScreen, String str, aj inkTextureRegion,
            e font, b color, GameScreen gameScreen) {
        super(str, inkTextureRegion, font, color);
        this.screen = loginScreen;
        this.ui = gameScreen;
    }

    @Override
    public final void onClick() {
        // The click is skipped while shopDialog's busy flag is true, so a busy dialog is not shown
        // again.
        if (!this.ui.shopDialog.busy) {
            this.ui.shopDialog.show();
        }
    }
}
