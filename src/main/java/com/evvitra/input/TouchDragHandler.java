/*
 * Lets the current player slide a face-down card by pressing and releasing. The vertical distance
 * between the press and the release decides the result: a short slide moves the card, a longer one
 * hides it. When all three first cards are hidden, it sends an ack and resets the pile.
 */
package com.evvitra.input;

import com.game.handler.PacketSender;
import com.badlogic.gdx.f.a.InputEvent;
import com.badlogic.gdx.f.a.InputListener;
import com.b.a.table.GameState;
import com.b.a.table.SeatView;
import com.b.a.ui.FaceSprite;
import com.b.a.ui.HandLayout;

public final class TouchDragHandler extends InputListener {
    /**
     * The press point's height above the pile's origin, set in touchDownEvent and used at release.
     */
    public float dragOffset;
    private HandLayout pile;
    private FaceSprite card;
    SeatView seat;

    public TouchDragHandler(SeatView seat, HandLayout pile, FaceSprite card) {
        this.pile = pile;
        this.card = card;
        this.seat = seat;
    }

    @Override
    public final void touchUp(InputEvent event, float x, float y) {
        super.touchUp(event, x, y);
    }

    @Override
    public final void touchUpEvent(InputEvent event, float x, float y, int pointer) {
        super.touchUpEvent(event, x, y, pointer);
        if (seat.userName.equals(GameState.getInstance().currentPlayer.name)) {
            // frame indices outside 0..51 do not show a card face
            if (this.card.frameIndex < 0 || this.card.frameIndex >= 52) {
                // This is the net vertical movement since the press, as long as the pile has not
                // moved. Example: a press 40 above the pile's origin and a release 55 above it
                // give an offset of 15.
                float offset = event.stageY - this.dragOffset - this.pile.ar.ay;
                // The limit is a third of the frame height. With a height of 90, a slide of 15
                // moves the card and a slide of 40 hides it.
                if (offset > -FaceSprite.getFrameHeight() / 3.0F && offset < FaceSprite.getFrameHeight() / 3.0F) {
                    this.card.moveBy(0.0F, offset);
                } else {
                    this.card.visible = false;
                    this.card.visible = false;
                    int hiddenCount = 0;

                    // Only the first three cards of the pile are checked, so the pile must hold at
                    // least three.
                    for (int i = 0; i < 3; ++i) {
                        if (!this.pile.getCard(i).visible) {
                            ++hiddenCount;
                        }
                    }

                    // The ack is sent only on the release that hides the third card, and the pile
                    // is then uncovered and reset.
                    if (hiddenCount == 3) {
                        PacketSender.sendAck();
                        // Flipped: the cards come back face up where they lay.
                        this.pile.setCovered(false);
                        this.pile.reset();
                    }

                }
            }
        }
    }

    @Override
    public final boolean touchDownEvent(InputEvent event, float x, float y, int pointer, int button) {
        if (seat.userName.equals(GameState.getInstance().currentPlayer.name)) {
            // The offset is recorded only for the current player's seat. Other touches keep the
            // last stored value.
            this.dragOffset = event.stageY - this.pile.ar.ay;
        }

        return super.touchDownEvent(event, x, y, pointer, button);
    }
}
