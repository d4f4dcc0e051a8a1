/*
 * Lobby button that shows the waiting dialog and sends a request packet through the NetworkManager
 * singleton.
 */
package com.game.client.menu;

import com.b.a.net.NetworkManager;
import com.b.a.net.Packet;
import com.b.a.ui.GameButton;
import com.game.screen.GameScreen;
import com.badlogic.gdx.graphics.b;
import com.badlogic.gdx.graphics.g2d.aj;
import com.badlogic.gdx.graphics.g2d.e;

/**
 * Sends a request packet to the server.
 */
final class SendPacketAction extends GameButton {
    final LobbyScreen menu;
    final GameScreen ui;

    SendPacketAction(LobbyScreen lobby, String str, aj inkTextureRegion,
            e font, b color, GameScreen gameScreen) {
        super(str, inkTextureRegion, font, color);
        this.menu = lobby;
        this.ui = gameScreen;
    }

    @Override
    public final void onClick() {
        // The dialog is shown before the packet is built, so it is up even if building or sending
        // fails.
        this.ui.waitingDialog.show();
        // Any exception from building or sending is caught here, so onClick itself never throws.
        try {
            // Only the code byte -112 is given; nothing else is written to the packet before it is
            // sent.
            Packet packet = new Packet((byte) -112);
            NetworkManager.getInstance().send(packet);
        } catch (Exception e) {
        }
    }
}
