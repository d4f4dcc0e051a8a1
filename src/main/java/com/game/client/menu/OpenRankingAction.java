/*
 * Image-only lobby button that opens rankingDialog, guarded only by the current mode in GameState
 * and with no busy check.
 */
package com.game.client.menu;

import com.b.a.table.GameState;
import com.b.a.ui.GameButton;
import com.game.screen.GameScreen;
import com.badlogic.gdx.graphics.g2d.aj;

/**
 * Shows the player ranking window
 */
final class OpenRankingAction extends GameButton {
    final LobbyScreen menu;
    final GameScreen ui;

    OpenRankingAction(LobbyScreen lobby, aj inkTextureRegion,
            GameScreen gameScreen) {
        super(inkTextureRegion);
        this.menu = lobby;
        this.ui = gameScreen;
    }

    @Override
    public final void onClick() {
        // While currentMode is 10, the click does nothing; any other value opens the dialog.
        if (GameState.getInstance().currentMode != 10) {
            this.ui.rankingDialog.show();
        }
    }
}
