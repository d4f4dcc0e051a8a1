/*
 * Confirm button of the raise dialog. A click sends a Packet built with byte 59 that carries the
 * int -99 and then GameState.betAmount as a long, then calls updateButtons(true, true) and
 * requestSync.
 */
package com.game.base;

import com.b.a.net.NetworkManager;
import com.b.a.net.Packet;
import com.b.a.table.GameState;
import com.b.a.ui.GameButton;

import java.io.IOException;

final class CashOutButton extends GameButton {
    CashOutButton(GameTable table, String text, com.badlogic.gdx.graphics.g2d.aj region,
            com.badlogic.gdx.graphics.g2d.e font, com.badlogic.gdx.graphics.b color) {
        super(text, region, font, color);
        this.table = table;
    }

    @Override
    public final void onClick() {
        long betAmount = GameState.getInstance().betAmount;
        Packet packet = new Packet((byte) 59);

        try {
            packet.out.writeInt(-99);
            packet.out.writeLong(betAmount);
            NetworkManager.getInstance().send(packet);
        } catch (IOException e) {
            e.printStackTrace();
        }

        this.table.updateButtons(true, true);
        this.table.requestSync();
    }

    final GameTable table;
}
