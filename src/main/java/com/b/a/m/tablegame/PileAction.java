/*
 * Hands a nested action to one of seat 0's piles at the moment this action runs, so it can wait
 * its turn in a sequence.
 */
package com.b.a.m.tablegame;

import com.badlogic.gdx.f.a.Action;

final class PileAction extends Action {
    final ArrangeScreen dm;
    final int index;
    final Action action;

    PileAction(ArrangeScreen dm, int index, Action action) {
        super();
        this.dm = dm;
        this.index = index;
        this.action = action;
    }

    @Override
    public final boolean act(float delta) {
        // The nested action only gets queued here. This action returns true at once and does not
        // wait for the nested one to finish.
        this.dm.userSlots[0].tableArea[this.index].addAction(this.action);
        return true;
    }
}
