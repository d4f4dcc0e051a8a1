/*
 * Waits 1.5 seconds on the seat's pile 0, then runs a DealFinisher for the same seat.
 */
package com.b.a.m.tablegame;

import com.badlogic.gdx.f.a.Actions;

final class DealStarter implements Runnable {
    final int index;
    final ArrangeScreen dm;

    DealStarter(ArrangeScreen dm, int index) {
        this.dm = dm;
        this.index = index;
    }

    @Override
    public final void run() {
        // The delay sits in pile 0's action queue, so it only counts down while the stage updates
        // that actor.
        this.dm.userSlots[this.index].tableArea[0].addAction(Actions.sequence(Actions.delay(1.5F), Actions.run(new DealFinisher(this))));
    }
}
