/*
 * Toggles whether the touched card is active when the current player lifts a finger. Before the
 * cards are prepared, it first clears every other active card in the pile, so at most one stays
 * active.
 */
package com.evvitra.input;

import com.b.a.m.tablegame.CardGameScreen;
import com.badlogic.gdx.f.a.InputEvent;
import com.badlogic.gdx.f.a.InputListener;
import com.b.a.table.GameState;
import com.b.a.table.SeatView;
import com.b.a.ui.FaceSprite;
import com.b.a.ui.HandLayout;

public final class ReleaseHandler extends InputListener {
    private HandLayout pile;
    private FaceSprite card;
    private CardGameScreen animation;
    SeatView seat;

    public ReleaseHandler(SeatView seat, CardGameScreen animation, HandLayout pile, FaceSprite card) {
        this.pile = pile;
        this.card = card;
        this.animation = animation;
        this.seat = seat;
    }

    @Override
    public final void touchUp(InputEvent event, float x, float y) {
        if (seat.userName.equals(GameState.getInstance().currentPlayer.name)) {
            super.touchUp(event, x, y);
            // The state is read before the clearing loop. If this card is in the pile, the loop
            // would clear it, and without the saved value a tap on an active card would turn it
            // back on instead of off.
            boolean wasActive = this.card.active;
            // Once pilesPrepared is true, active cards are no longer cleared, so several can be
            // active at the same time.
            if (!this.animation.pilesPrepared) {
                for(int i = 0; i < this.pile.selectedIds.size(); ++i) {
                    if (this.pile.getCard(i).active) {
                        this.pile.getCard(i).setActive(false);
                    }
                }
            }

            this.card.setActive(!wasActive);
        }
    }
}
