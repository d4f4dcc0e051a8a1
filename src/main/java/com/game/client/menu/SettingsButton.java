/*
 * Shows GameScreen's settings dialog when clicked. While that dialog's busy flag is true the click
 * does nothing, so show is not called a second time.
 */
package com.game.client.menu;

import com.game.screen.GameScreen;
import com.b.a.ui.GameButton;

final class SettingsButton extends GameButton {
    final TableScreen screen;
    final GameScreen game;

    SettingsButton(TableScreen screen, String label, com.badlogic.gdx.graphics.g2d.aj region, com.badlogic.gdx.graphics.g2d.e font, com.badlogic.gdx.graphics.b color, GameScreen game) {
        super(label, region, font, color);
        this.screen = screen;
        this.game = game;
    }

    @Override
    public final void onClick() {
        if (!this.game.settingsDialog.busy) {
            this.game.settingsDialog.show();
        }

    }
}
