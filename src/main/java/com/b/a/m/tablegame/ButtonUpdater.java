/*
 * Fires once as a stage action. If the current player owns seat 0, it first sends this seat's
 * cards with PacketSender. It then sets the two arrange buttons from the screen's lockedFlag and
 * settledFlag.
 */
package com.b.a.m.tablegame;

import com.game.handler.PacketSender;
import com.badlogic.gdx.f.a.Action;
import com.b.a.table.GameState;

final class ButtonUpdater extends Action {
    final ArrangeScreen dm;
    final int[] cards;

    ButtonUpdater(ArrangeScreen dm, int[] cards) {
        super();
        this.dm = dm;
        this.cards = cards;
    }

    @Override
    public final boolean act(float delta) {
        // Only the player sitting at seat 0 sends the cards, so other clients running the same
        // action send nothing.
        if (GameState.getInstance().currentPlayer.name.equals(this.dm.userSlots[0].userName)) {
            PacketSender.sendRawByteArray(this.cards);
        }

        // The finish button is hidden on every path. Rearrange stays visible only while the screen
        // is neither locked nor settled.
        if (!this.dm.lockedFlag) {
            if (!this.dm.settledFlag) {
                this.dm.finishButton.visible = false;
                this.dm.rearrangeButton.visible = true;
            } else {
                this.dm.finishButton.visible = false;
                this.dm.rearrangeButton.visible = false;
            }
        } else {
            this.dm.finishButton.visible = false;
            this.dm.rearrangeButton.visible = false;
        }

        // Returning true ends the action after this one call, so the send happens once.
        return true;
    }
}
