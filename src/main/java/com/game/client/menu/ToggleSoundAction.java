/*
 * Lobby button that flips the static LobbyScreen.showTick, makes this menu's tickImage match it,
 * and calls PacketSender.sendNotify() after showing the waiting dialog.
 */
package com.game.client.menu;

import com.b.a.ui.GameButton;
import com.game.handler.PacketSender;
import com.game.screen.GameScreen;
import com.badlogic.gdx.graphics.b;
import com.badlogic.gdx.graphics.g2d.aj;
import com.badlogic.gdx.graphics.g2d.e;

/**
 * Toggles the tick option on/off
 */
final class ToggleSoundAction extends GameButton {
    final LobbyScreen menu;
    final GameScreen ui;

    ToggleSoundAction(LobbyScreen lobby, String str, aj inkTextureRegion,
            e font, b color, GameScreen gameScreen) {
        super(str, inkTextureRegion, font, color);
        this.menu = lobby;
        this.ui = gameScreen;
    }

    @Override
    public final void onClick() {
        this.ui.waitingDialog.show();
        // showTick is static, so the flipped value is shared by every LobbyScreen, while only this
        // menu's tickImage is updated.
        LobbyScreen.showTick = !LobbyScreen.showTick;
        // The image is synced right after the flip, so it is already visible or hidden before the
        // notify is sent.
        this.menu.tickImage.visible = LobbyScreen.showTick;
        PacketSender.sendNotify();
    }
}
