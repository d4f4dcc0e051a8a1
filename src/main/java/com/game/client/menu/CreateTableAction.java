/*
 * Lobby button that lets the player open createTableDialog only when the balance for the current
 * currency type is at least 10000. Otherwise it shows a not-enough-money message.
 */
package com.game.client.menu;

import com.b.a.table.GameState;
import com.b.a.ui.GameButton;
import com.game.screen.GameScreen;
import com.badlogic.gdx.graphics.b;
import com.badlogic.gdx.graphics.g2d.aj;
import com.badlogic.gdx.graphics.g2d.e;

/**
 * Shows the window to create a table
 */
final class CreateTableAction extends GameButton {
    final LobbyScreen menu;
    final GameScreen ui;

    CreateTableAction(LobbyScreen lobby, String str, aj inkTextureRegion,
            e font, b color, GameScreen gameScreen) {
        super(str, inkTextureRegion, font, color);
        this.menu = lobby;
        this.ui = gameScreen;
    }

    @Override
    public final void onClick() {
        // A currencyType of 1 selects the profile's energy balance, and any other value selects
        // gems.
        long playerCurrency = GameState.getInstance().currencyType == 1
                ? GameState.getInstance().profile.energy : GameState.getInstance().profile.gems;
        // A balance of 9999 gets the message, while 10000 or more may open the dialog.
        if (playerCurrency < 10000) {
            // Each dialog is touched only while its busy flag is false, so a click while it is
            // busy does nothing.
            if (!this.ui.messageDialog.busy) {
                this.ui.messageDialog.setText("Bạn không đủ tiền để tạo bàn");
            }
        } else if (!this.ui.createTableDialog.busy) {
            this.ui.createTableDialog.show();
        }
    }
}
