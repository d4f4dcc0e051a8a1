/*
 * Image-only lobby button that shows the waiting dialog and then calls PacketSender.sendNotify().
 * Unlike the toggle buttons, it changes no GameState field before the send.
 */
package com.game.client.menu;

import com.b.a.ui.GameButton;
import com.game.handler.PacketSender;
import com.game.screen.GameScreen;
import com.badlogic.gdx.graphics.g2d.aj;

final class LeaveTableAction extends GameButton {
    final LobbyScreen menu;
    final GameScreen ui;

    LeaveTableAction(LobbyScreen lobby, aj inkTextureRegion,
            GameScreen gameScreen) {
        super(inkTextureRegion);
        this.menu = lobby;
        this.ui = gameScreen;
    }

    @Override
    public final void onClick() {
        this.ui.waitingDialog.show();
        PacketSender.sendNotify();
    }
}
