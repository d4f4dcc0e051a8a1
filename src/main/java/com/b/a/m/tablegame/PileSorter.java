/*
 * Sets the selection of all three of seat 0's piles to the given id arrays in a single frame. The
 * order is pile 2, pile 1, pile 0.
 */
package com.b.a.m.tablegame;

import com.badlogic.gdx.f.a.Action;

final class PileSorter extends Action {
    final ArrangeScreen dm;
    final int[] cards2;
    final int[] cards1;
    final int[] cards0;

    PileSorter(ArrangeScreen dm, int[] cards2, int[] cards1, int[] cards0) {
        super();
        this.dm = dm;
        this.cards2 = cards2;
        this.cards1 = cards1;
        this.cards0 = cards0;
    }

    @Override
    public final boolean act(float delta) {
        this.dm.userSlots[0].tableArea[2].setSelected(this.cards2);
        this.dm.userSlots[0].tableArea[1].setSelected(this.cards1);
        this.dm.userSlots[0].tableArea[0].setSelected(this.cards0);
        // Returns true, so the action finishes after this one step.
        return true;
    }
}
