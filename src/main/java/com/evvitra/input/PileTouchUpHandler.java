/*
 * Handles lifting a finger from one of the seat's cards, but only for the current player. It hides
 * the card and pops the matching slot in with a scale from 0.1 to 1 over 0.2 s. Once the first
 * three cards are all hidden, it shows a status for the pile's selected ids and sends an ack.
 */
package com.evvitra.input;

import com.b.a.m.tablegame.CardGameScreen2;
import com.game.handler.PacketSender;
import com.badlogic.gdx.f.a.Actions;
import com.badlogic.gdx.f.a.InputEvent;
import com.badlogic.gdx.f.a.InputListener;
import com.evvitra.screen.TutorialScreen;
import com.b.a.table.GameState;
import com.b.a.table.SeatView;
import com.b.a.ui.FaceSprite;
import com.b.a.ui.HandLayout;

public final class PileTouchUpHandler extends InputListener {
    private HandLayout cards;
    private HandLayout pile;
    private FaceSprite card;
    private FaceSprite slot;
    SeatView seat;

    public PileTouchUpHandler(HandLayout cards, FaceSprite card, HandLayout pile, FaceSprite slot,
                              SeatView seat) {
        this.cards = cards;
        this.pile = pile;
        this.card = card;
        this.slot = slot;
        this.seat = seat;
    }

    @Override
    public final void touchUp(InputEvent event, float x, float y) {
        if (seat.userName.equals(GameState.getInstance().currentPlayer.name)) {
            super.touchUp(event, x, y);
            ((TutorialScreen)seat).handActor.visible = false;
            this.card.visible = false;
            this.slot.setScale(0.1F);
            this.slot.addAction(Actions.sequence(Actions.scaleTo(1.0F, 1.0F, 0.2F, null)));
            // Only the first three cards of cards are counted, so that layout must hold at least
            // three.
            int hiddenCount = 0;

            for(int i = 0; i < 3; ++i) {
                if (!this.cards.getCard(i).visible) {
                    ++hiddenCount;
                }
            }

            if (hiddenCount == 3) {
                String status;
                int[] ids = this.pile.getSelectedIds();
                // With no selected ids, the status is set to an empty string.
                if (ids == null) {
                    status = "";
                } else {
                    // If all the selected cards share a rank, a fixed status text replaces the
                    // point count.
                    if (CardGameScreen2.isAllSameRank(ids)) {
                        status = "Sáp";
                    } else {
                        int points = 0;

                        // ranks above ten count as zero
                        for(int i = 0; i < ids.length; ++i) {
                            // The rank is id % 13 + 1. Example: ids 0, 11 and 22 give ranks 1, 12
                            // and 10, which count as 1, 0 and 10 for a total of 11.
                            points += ids[i] % 13 + 1 > 10 ? 0 : ids[i] % 13 + 1;
                        }

                        // The last digit of the total is the score, except that a last digit of 0
                        // scores 10. A total of 11 scores 1, and a total of 20 scores 10.
                        int score = points % 10 == 0 ? 10 : points % 10;
                        status = score + " điểm";
                    }
                }

                // The ack is sent right after the status, and only on the touch that hides the
                // third card.
                this.seat.showStatusText(status);
                PacketSender.sendAck();
            }

        }
    }
}
