/*
 * Lobby button that flips GameState.chipSortDesc, sets sortMode to 2 and calls
 * PacketSender.sendNotify(), with the waiting dialog shown first.
 */
package com.game.client.menu;

import com.b.a.table.GameState;
import com.b.a.ui.GameButton;
import com.game.handler.PacketSender;
import com.game.screen.GameScreen;
import com.badlogic.gdx.graphics.b;
import com.badlogic.gdx.graphics.g2d.aj;
import com.badlogic.gdx.graphics.g2d.e;

/**
 * Toggles the second setting flag
 */
final class ToggleSecondFlagAction extends GameButton {
    final LobbyScreen menu;
    final GameScreen ui;

    ToggleSecondFlagAction(LobbyScreen lobby, String str, aj inkTextureRegion, e font,
            b color, GameScreen gameScreen) {
        super(str, inkTextureRegion, font, color);
        this.menu = lobby;
        this.ui = gameScreen;
    }

    @Override
    public final void onClick() {
        this.ui.waitingDialog.show();
        // Each click inverts the flag, so two clicks restore it.
        GameState.getInstance().chipSortDesc = !GameState.getInstance().chipSortDesc;
        // sortMode stays 2 across repeated clicks. Both fields are set before sendNotify() runs,
        // so it sees the new values.
        GameState.getInstance().sortMode = 2;
        PacketSender.sendNotify();
    }
}
