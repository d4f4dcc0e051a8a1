/*
 * Runs after DealStarter's delay and fixes the seat's piles in place: pile 0 goes back to layout
 * mode 0 and all three piles stop taking input.
 */
package com.b.a.m.tablegame;

final class DealFinisher implements Runnable {
    final DealStarter parent;

    DealFinisher(DealStarter parent) {
        this.parent = parent;
    }

    @Override
    public final void run() {
        // The seat comes from the parent's index, so this task always acts on the seat that
        // DealStarter scheduled it for.
        this.parent.dm.userSlots[this.parent.index].tableArea[0].setLayoutMode(0);
        this.parent.dm.userSlots[this.parent.index].tableArea[0].setAllEnabled(false);
        this.parent.dm.userSlots[this.parent.index].tableArea[1].setAllEnabled(false);
        this.parent.dm.userSlots[this.parent.index].tableArea[2].setAllEnabled(false);
    }
}
