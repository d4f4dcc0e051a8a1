/*
 * Shows the cards of pile 2 for one seat. For seat 0, when that seat is the current player, it
 * also updates bonus icon 1 with the evaluated hand.
 */
package com.b.a.m.tablegame;

import com.lantafen.meld.HandEvaluator;
import com.b.a.table.GameState;

/**
 * Pile 2 goes with bonus icon 1. CardDragController keeps the same pairing, so keep them in step.
 */
final class FirstPileDeal implements Runnable {
    final ArrangeScreen dm;
    final int index;
    final int[] cards;
    final boolean select;
    final boolean animate;

    FirstPileDeal(ArrangeScreen dm, int index, int[] cards, boolean select, boolean animate) {
        this.dm = dm;
        this.index = index;
        this.cards = cards;
        this.select = select;
        this.animate = animate;
    }

    @Override
    public final void run() {
        // Only seat 0 honours the animate flag. Every other seat passes false, so their cards
        // appear without animation.
        if(this.index == 0) {
            this.dm.userSlots[this.index].tableArea[2].animateSelect(this.cards, this.select, false, this.animate);
            // The bonus icon is evaluated only on the client whose player sits at seat 0.
            if(GameState.getInstance().currentPlayer.name.equals(this.dm.userSlots[0].userName)) {
                this.dm.showBonusIcon(1, HandEvaluator.evaluateHand(this.cards));
            }
        } else {
            this.dm.userSlots[this.index].tableArea[2].animateSelect(this.cards, this.select, false, false);
        }

    }
}
