/*
 * Lets the current player swap two cards among seat 0's three piles by dragging. A drag hides the
 * source card and shows a floating copy, dieOne, in its place, and saves the frames of every pile.
 * A drag move carries the copy along and highlights whichever card lies under one of its corners.
 * A drop swaps frames with the first highlighted card, animates the copy back, and refreshes the
 * bonus and lung icons. Each pile's selection is then either rebuilt from its cards or restored
 * from the saved frames.
 */
package com.evvitra.input;

import com.b.a.m.tablegame.ArrangeScreen;
import com.lantafen.meld.HandEvaluator;
import com.badlogic.gdx.f.a.Actions;
import com.badlogic.gdx.f.a.DragListener;
import com.badlogic.gdx.f.a.InputEvent;
import com.badlogic.gdx.f.a.Actions.MoveAction;
import com.badlogic.gdx.f.a.Actions.MoveCallback;
import com.b.a.table.GameState;
import com.b.a.table.SeatView;
import com.b.a.ui.FaceSprite;

public final class CardDragController extends DragListener {
    /**
     * These two offsets hold the distance from the pointer to dieOne's position when the drag
     * starts. dragMove subtracts them so the copy keeps the same grab point.
     */
    public float offsetY;
    public float offsetX;
    /**
     * This stays null until a drag passes its checks. drop does nothing while it is null.
     */
    public FaceSprite dragCard;
    FaceSprite source;
    ArrangeScreen dm;
    SeatView seat;
    /**
     * Frames saved when the drag starts. Their sizes (5, 5, 3) match piles 2, 1 and 0, and drop
     * puts these back if a pile no longer has its full count.
     */
    int[] arr2;
    int[] arr1;
    int[] arr0;

    public CardDragController(SeatView seat, FaceSprite source, ArrangeScreen dm) {
        this.source = source;
        this.dm = dm;
        this.seat = seat;
        this.arr2 = new int[5];
        this.arr1 = new int[5];
        this.arr0 = new int[3];

        // 52 marks an empty card slot
        for(int i = 0; i < 5; ++i) {
            this.arr2[i] = 52;
            this.arr1[i] = 52;
        }

        for(int i = 0; i < 3; ++i) {
            this.arr0[i] = 52;
        }

    }

    @Override
    public final void drag(InputEvent event, float x, float y, int pointer) {
        // Each handler in this class reacts only when this seat belongs to the current player.
        if (seat.userName.equals(GameState.getInstance().currentPlayer.name)) {
            // Shows every card again, including one hidden by an earlier drag.
            for(int pileIndex = 0; pileIndex < this.dm.userSlots[0].tableArea.length; ++pileIndex) {
                for(int cardIndex = 0; cardIndex < this.dm.userSlots[0].tableArea[pileIndex].selectedIds.size(); ++cardIndex) {
                    this.dm.userSlots[0].tableArea[pileIndex].getCard(cardIndex).visible = true;
                }
            }

            // A drag needs pile 2 to hold at least 5 cards, the finish button to be visible, and
            // the first pointer (pointer at most 0). Otherwise nothing happens.
            if (this.dm.userSlots[0].tableArea[2].selectedIds.size() >= 5 && this.dm.finishButton.visible && pointer <= 0) {
                for(int i = 0; i < 5; ++i) {
                    this.arr2[i] = this.dm.userSlots[0].tableArea[2].getCard(i).frameIndex;
                }

                for(int i = 0; i < 5; ++i) {
                    this.arr1[i] = this.dm.userSlots[0].tableArea[1].getCard(i).frameIndex;
                }

                for(int i = 0; i < 3; ++i) {
                    this.arr0[i] = this.dm.userSlots[0].tableArea[0].getCard(i).frameIndex;
                }

                this.dm.userSlots[0].dieOne.resetPosition();
                // dieOne is placed over the source card using the same sum of offsets that
                // dragMove's hit test and drop's return move use, so all three must agree.
                this.dm.userSlots[0].dieOne.setPosition(this.source.ax + this.source.ar.ax, this.source.ay + this.source.ar.ay);
                this.offsetY = y - this.dm.userSlots[0].dieOne.ay;
                // Example: the pointer starts at (120, 80) and dieOne sits at (100, 60), giving
                // offsets (20, 20). A move to (150, 90) then puts dieOne at (130, 70).
                this.offsetX = x - this.dm.userSlots[0].dieOne.ax;
                // The floating copy shows the dragged card's frame. drop reads this frame as the
                // value to swap.
                this.dm.userSlots[0].dieOne.setFrame(this.source.frameIndex);
                this.dm.userSlots[0].dieOne.visible = true;
                this.dragCard = this.source;
                this.source.visible = false;
                // super.drag is only called when the drag passes the checks above.
                super.drag(event, x, y, pointer);
            }

        }
    }

    @Override
    public final void dragMove(InputEvent event, float x, float y, int pointer) {
        if (seat.userName.equals(GameState.getInstance().currentPlayer.name)) {
            super.dragMove(event, x, y, pointer);
            // Uses the same conditions as drag, so the copy moves only while a drag could have
            // started.
            if (pointer <= 0 && this.dm.userSlots[0].tableArea[2].selectedIds.size() >= 5 && this.dm.finishButton.visible) {
                this.dm.userSlots[0].dieOne.setPosition(x - this.offsetX, y - this.offsetY);

                for(int pileIndex = 0; pileIndex < this.dm.userSlots[0].tableArea.length; ++pileIndex) {
                    for(int cardIndex = 0; cardIndex < this.dm.userSlots[0].tableArea[pileIndex].selectedIds.size(); ++cardIndex) {
                        FaceSprite target = this.dm.userSlots[0].tableArea[pileIndex].getCard(cardIndex);
                        // The hit point is corner 1 of the floating copy, not the pointer.
                        float cornerX = this.dm.userSlots[0].dieOne.getCornerX(1);
                        float cornerY = this.dm.userSlots[0].dieOne.getCornerY(1);
                        float left = target.ar.ax + target.ax;
                        float bottom = target.ar.ay + target.ay;
                        // The bounds are strict. Example: with left at 200 and a frame width of
                        // 60, a corner x of 200 or 260 misses, and 201 hits. Every card is checked
                        // again on each move, so more than one card can end up highlighted.
                        if (cornerX > left && cornerX < left + FaceSprite.getFrameWidth() && cornerY > bottom && cornerY < bottom + FaceSprite.getFrameHeight()) {
                            target.highlighted = true;
                        } else {
                            target.highlighted = false;
                        }
                    }
                }

            }
        }
    }

    @Override
    public final void drop(InputEvent event, float x, float y, int pointer) {
        if (seat.userName.equals(GameState.getInstance().currentPlayer.name)) {
            super.drop(event, x, y, pointer);
            // A drop needs pile 0 to hold at least 3 cards, the finish button to be visible, and a
            // dragCard set by drag.
            if (pointer <= 0 && this.dm.userSlots[0].tableArea[0].selectedIds.size() >= 3 && this.dm.finishButton.visible && this.dragCard != null) {
                this.dragCard.visible = true;
                if (this.dm.userSlots[0].dieOne != null) {
                    this.dm.userSlots[0].dieOne.visible = false;
                    // Piles are scanned in order 0, 1, 2. The break below only stops the scan of
                    // the current pile.
                    for (int pileIndex = 0; pileIndex < this.dm.userSlots[0].tableArea.length; ++pileIndex) {
                        int cardIndex = 0;

                        while (cardIndex < this.dm.userSlots[0].tableArea[pileIndex].selectedIds.size()) {
                            FaceSprite target = this.dm.userSlots[0].tableArea[pileIndex].getCard(cardIndex);
                            if (!target.highlighted) {
                                ++cardIndex;
                                continue;
                            }

                            target.highlighted = false;
                            // Both frames are read before either is written, so the swap keeps
                            // both values. Example: dropping frame 7 on frame 30 leaves dragCard
                            // as 30 and the target as 7. dieOne then shows 30 as it flies back.
                            int targetFrame = target.frameIndex;
                            int draggedFrame = this.dm.userSlots[0].dieOne.frameIndex;
                            this.dragCard.setFrame(targetFrame);
                            target.setFrame(draggedFrame);
                            this.dm.userSlots[0].dieOne.setFrame(targetFrame);
                            GameState.getInstance().playDealSound();
                            // The copy starts again from its reset position and slides over 0.15 s
                            // to dragCard's spot. dragCard stays hidden until DragReturnTask shows
                            // it once the move ends.
                            this.dm.userSlots[0].dieOne.resetPosition();
                            this.dm.userSlots[0].dieOne.visible = true;
                            this.dragCard.visible = false;
                            MoveAction move = Actions.moveTo(this.dragCard.ax + this.dragCard.ar.ax, this.dragCard.ay + this.dragCard.ar.ay, 0.15F, null);
                            MoveCallback callback = Actions.run(new DragReturnTask(this));
                            this.dm.userSlots[0].dieOne.addAction(Actions.sequence(move, callback));
                            // Icons 1, 2 and 3 track piles 2, 1 and 0, the same pairing
                            // FirstPileDeal and SecondPileDeal use.
                            this.dm.showBonusIcon(1, HandEvaluator.evaluateHand(this.dm.userSlots[0].tableArea[2].getAllIds()));
                            this.dm.showBonusIcon(2, HandEvaluator.evaluateHand(this.dm.userSlots[0].tableArea[1].getAllIds()));
                            this.dm.showBonusIcon(3, HandEvaluator.evaluateHand(this.dm.userSlots[0].tableArea[0].getAllIds()));
                            // These are the same three isBetterHand checks that ShowdownTask uses.
                            if (HandEvaluator.isBetterHand(this.dm.userSlots[0].tableArea[1].getAllIds(), this.dm.userSlots[0].tableArea[2].getAllIds()) || HandEvaluator.isBetterHand(this.dm.userSlots[0].tableArea[0].getAllIds(), this.dm.userSlots[0].tableArea[1].getAllIds()) || HandEvaluator.isBetterHand(this.dm.userSlots[0].tableArea[0].getAllIds(), this.dm.userSlots[0].tableArea[2].getAllIds())) {
                                this.dm.setLungVisible(true);
                            } else {
                                this.dm.setLungVisible(false);
                            }
                            break;
                        }
                    }

                    if (this.dm.userSlots[0].dieOne != null) {
                        this.dm.userSlots[0].dieOne.highlighted = false;
                    }

                    if (this.dragCard != null) {
                        this.dragCard.highlighted = false;
                    }

                    // All three piles stop taking input, and then their selection is rebuilt.
                    this.dm.userSlots[0].tableArea[0].setAllEnabled(false);
                    this.dm.userSlots[0].tableArea[1].setAllEnabled(false);
                    this.dm.userSlots[0].tableArea[2].setAllEnabled(false);
                    // If the piles hold 3, 5 and 5 cards, each selection is rebuilt from the
                    // pile's current ids so it reflects the swap. Otherwise the frames saved in
                    // drag are put back.
                    if (this.dm.userSlots[0].tableArea[0].getAllIds().length == 3 && this.dm.userSlots[0].tableArea[1].getAllIds().length == 5 && this.dm.userSlots[0].tableArea[2].getAllIds().length == 5) {
                        this.dm.userSlots[0].tableArea[0].setSelected(this.dm.userSlots[0].tableArea[0].getAllIds());
                        this.dm.userSlots[0].tableArea[1].setSelected(this.dm.userSlots[0].tableArea[1].getAllIds());
                        this.dm.userSlots[0].tableArea[2].setSelected(this.dm.userSlots[0].tableArea[2].getAllIds());
                        if (this.dm.userSlots[0].dieOne != null) {
                            this.dm.userSlots[0].dieOne.visible = false;
                        }
                    } else {
                        this.dm.userSlots[0].tableArea[0].setSelected(this.arr0);
                        this.dm.userSlots[0].tableArea[1].setSelected(this.arr1);
                        this.dm.userSlots[0].tableArea[2].setSelected(this.arr2);
                        if (this.dm.userSlots[0].dieOne != null) {
                            this.dm.userSlots[0].dieOne.visible = false;
                        }
                    }
                }
            }
        }
    }
}
