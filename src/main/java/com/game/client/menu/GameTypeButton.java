/*
 * Each game icon in TableScreen's list is one of these buttons. Its text holds the icon's position
 * in gameNames as a decimal string. A click turns that position into a game id and stores it on
 * the shared GameScreen. It then shows the loading dialog and sends a type 8 packet whose only
 * payload is that id as one byte.
 */
package com.game.client.menu;

import com.b.a.net.NetworkManager;
import com.b.a.net.Packet;
import com.b.a.ui.GameButton;

import java.io.IOException;

final class GameTypeButton extends GameButton {
    final TableScreen screen;

    GameTypeButton(TableScreen screen, com.badlogic.gdx.graphics.g2d.aj region, String index) {
        super(region, index);
        this.screen = screen;
    }

    @Override
    public final void onClick() {
        // maps the position in the game list to the server's game id
        if (Integer.parseInt(this.text) == 0) {
            // For example, the third icon has text "2", which stores gameId 6. TableScreen builds
            // the text from its loop index, so it is always 0 to 8 there; any other number matches
            // no branch and resends the gameId already stored.
            this.screen.screen.game.gameId = 9;
        }

        if (Integer.parseInt(this.text) == 1) {
            this.screen.screen.game.gameId = 1;
        }

        if (Integer.parseInt(this.text) == 2) {
            this.screen.screen.game.gameId = 6;
        }

        if (Integer.parseInt(this.text) == 3) {
            this.screen.screen.game.gameId = 0;
        }

        if (Integer.parseInt(this.text) == 4) {
            this.screen.screen.game.gameId = 8;
        }

        if (Integer.parseInt(this.text) == 5) {
            this.screen.screen.game.gameId = 2;
        }

        if (Integer.parseInt(this.text) == 6) {
            this.screen.screen.game.gameId = 5;
        }

        if (Integer.parseInt(this.text) == 7) {
            this.screen.screen.game.gameId = 3;
        }

        if (Integer.parseInt(this.text) == 8) {
            this.screen.screen.game.gameId = 4;
        }

        this.screen.screen.loadingDialog.show();
        // The cast keeps only the low 8 bits, which leaves every mapped id from 0 to 9 unchanged.
        byte gameId = (byte)this.screen.screen.game.gameId;
        Packet packet = new Packet((byte)8);

        try {
            // If the write throws, the trace is printed and the packet is still sent below.
            packet.out.writeByte(gameId);
        } catch (IOException e) {
            e.printStackTrace();
        }

        NetworkManager.getInstance().send(packet);
    }
}
