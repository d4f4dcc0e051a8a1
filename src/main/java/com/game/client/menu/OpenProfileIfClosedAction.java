/*
 * Login-screen button that opens settingsDialog, the same dialog OpenProfileAction opens from the
 * lobby.
 */
package com.game.client.menu;

import com.b.a.ui.GameButton;
import com.game.screen.GameScreen;
import com.badlogic.gdx.graphics.b;
import com.badlogic.gdx.graphics.g2d.aj;
import com.badlogic.gdx.graphics.g2d.e;

/**
 * Shows the player profile window if it is not already showing
 */
final class OpenProfileIfClosedAction extends GameButton {
    final LoginScreen screen;
    final GameScreen ui;

    OpenProfileIfClosedAction(LoginScreen loginScreen, String str,
            aj inkTextureRegion, e font, b color, GameScreen gameScreen) {
        super(str, inkTextureRegion, font, color);
        this.screen = loginScreen;
        this.ui = gameScreen;
    }

    @Override
    public final void onClick() {
        // Nothing happens while the dialog's busy flag is true, so a click on a busy dialog does
        // not call show() again.
        if (!this.ui.settingsDialog.busy) {
            this.ui.settingsDialog.show();
        }
    }
}
