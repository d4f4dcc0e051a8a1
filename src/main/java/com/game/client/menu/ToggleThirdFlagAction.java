/*
 * Lobby button that flips GameState.seatSortDesc, sets sortMode to 3 and calls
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
 * Toggles the third setting flag
 */
final class ToggleThirdFlagAction extends GameButton {
    final LobbyScreen menu;
    final GameScreen ui;

    ToggleThirdFlagAction(LobbyScreen lobby, String str, aj inkTextureRegion,
            e font, b color, GameScreen gameScreen) {
        super(str, inkTextureRegion, font, color);
        this.menu = lobby;
        this.ui = gameScreen;
    }

    @Override
    public final void onClick() {
        this.ui.waitingDialog.show();
        // Each click inverts the flag, so two clicks restore it.
        GameState.getInstance().seatSortDesc = !GameState.getInstance().seatSortDesc;
        // sortMode stays 3 across repeated clicks. Both fields are set before sendNotify() runs,
        // so it sees the new values.
        GameState.getInstance().sortMode = 3;
        PacketSender.sendNotify();
    }
}
