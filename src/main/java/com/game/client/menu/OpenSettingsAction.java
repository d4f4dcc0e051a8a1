/*
 * Login-screen button whose click calls GameScreen.registerPanel.show() with no busy check. The
 * panel it opens is registerPanel, not settingsDialog.
 */
package com.game.client.menu;

import com.b.a.ui.GameButton;
import com.game.screen.GameScreen;
import com.badlogic.gdx.graphics.b;
import com.badlogic.gdx.graphics.g2d.aj;
import com.badlogic.gdx.graphics.g2d.e;

/**
 * Shows the settings window
 */
final class OpenSettingsAction extends GameButton {
    final LoginScreen screen;
    final GameScreen ui;

    OpenSettingsAction(LoginScreen loginScreen, String str, aj inkTextureRegion,
            e font, b color, GameScreen gameScreen) {
        super(str, inkTextureRegion, font, color);
        this.screen = loginScreen;
        this.ui = gameScreen;
    }

    @Override
    public final void onClick() {
        this.ui.registerPanel.show();
    }
}
