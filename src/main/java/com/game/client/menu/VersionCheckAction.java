/*
 * On click, compares the running client's version with the latest version held in GameState. If
 * the client is older, it opens a confirm dialog whose callback is a VersionUpdateCallback;
 * otherwise it shows a message dialog.
 */
package com.game.client.menu;

import com.lantafen.config.GameConstants;
import com.b.a.table.GameState;
import com.b.a.ui.GameButton;
import com.game.screen.GameScreen;
import com.badlogic.gdx.graphics.b;
import com.badlogic.gdx.graphics.g2d.aj;
import com.badlogic.gdx.graphics.g2d.e;

/**
 * Checks for games updates with the version number
 */
final class VersionCheckAction extends GameButton {
    final LoginScreen screen;
    final GameScreen ui;

    VersionCheckAction(LoginScreen loginScreen, String str, aj inkTextureRegion,
            e font, b color, GameScreen gameScreen) {
        super(str, inkTextureRegion, font, color);
        this.screen = loginScreen;
        this.ui = gameScreen;
    }

    @Override
    public final void onClick() {
        // The dots are removed before parsing, so "1.2.3" becomes 123, which is compared with
        // latestVersion; any other non-digit character makes parseInt throw.
        if (Integer.parseInt(GameConstants.versionName.replace(".", ""))
                < GameState.getInstance().latestVersion) {
            this.ui.confirmDialog.showDialog(
                    "Đã có phiên bản mới. Bạn có muốn cập nhật không?",
                    "", new VersionUpdateCallback(this));
            return;
        }
        this.ui.messageDialog.setText(
                "Bạn đã dùng phiên bản mới nhất!");
    }
}
