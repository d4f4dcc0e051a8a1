/*
 * Button for one ServerEntry in an ItemsDialog; a click sends request 34 through NetworkManager,
 * passes actors[index] to the ItemGrid's c method, and lowers the dialog's remainingItems, closing
 * the dialog through its type once that count drops to 0 or below.
 */
package com.lantafen.ui;

import com.b.a.model.ServerEntry;
import com.b.a.net.NetworkManager;
import com.b.a.net.Packet;
import com.badlogic.gdx.f.a.Actor;
import com.badlogic.gdx.f.a.ItemGrid;
import com.b.a.ui.GameButton;
import java.io.IOException;

final class PurchaseButton extends GameButton {

    final ItemsDialog dialog;
    final Actor[] actors;
    final int index;
    final ItemGrid itemGrid;
    final ServerEntry serverEntry;

    PurchaseButton(ItemsDialog dialog, String text, com.badlogic.gdx.graphics.g2d.aj region, ServerEntry serverEntry, Actor[] actors, int index, ItemGrid itemGrid) {
        super(text, region);
        this.dialog = dialog;
        this.serverEntry = serverEntry;
        this.actors = actors;
        this.index = index;
        this.itemGrid = itemGrid;
    }

    @Override
    public final void onClick() {
        String tokenStr = this.serverEntry.name;
        // request 34 carries the entry's name
        Packet pk = new Packet((byte) 34);
        try {
            pk.out.writeUTF(tokenStr);
        } catch (IOException e) {
            e.printStackTrace();
        }
        NetworkManager.getInstance().send(pk);
        // The decrement comes before the check: at 1 this click makes it 0 and closes the dialog,
        // while at 3 the dialog stays open with 2.
        this.dialog.remainingItems--;
        // index must lie within actors, or this access throws after the packet has already been
        // sent and the count lowered.
        this.itemGrid.c(this.actors[this.index]);
        if (this.dialog.remainingItems <= 0) {
            this.dialog.type.close();
        }
    }

}
