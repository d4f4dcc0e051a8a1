/*
 * Gives a card its final face, plays the deal sound, then slides the card to (x, y) over 0.2
 * seconds.
 */
package com.b.a.m.tablegame;

import com.badlogic.gdx.f.a.Actions;
import com.b.a.table.GameState;
import com.b.a.ui.FaceSprite;

final class MoveFinisher implements Runnable {
    final ArrangeScreen dm;
    final FaceSprite card;
    final int index;
    final float x;
    final float y;

    MoveFinisher(ArrangeScreen dm, FaceSprite card, int index, float x, float y) {
        this.dm = dm;
        this.card = card;
        this.index = index;
        this.x = x;
        this.y = y;
    }

    @Override
    public final void run() {
        this.card.setFrame(this.index);
        GameState.getInstance().playDealSound();
        // The 0.2 s move starts from wherever the card sits after resetPosition, so this call sets
        // the slide's starting point.
        this.card.resetPosition();
        this.card.addAction(Actions.moveTo(this.x, this.y, 0.2F, null));
    }
}
