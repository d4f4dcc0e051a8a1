/*
 * Sends every selected card of one of seat 0's piles to a fixed slot. Each card's target comes
 * from a slot array, and ArrangeScreen.moveCardTo moves the card with its current frame.
 */
package com.b.a.m.tablegame;

final class PileRefresher implements Runnable {
    final ArrangeScreen dm;
    final int pile;
    /**
     * The only constructor sets this to true, which picks dealSlots for the target positions.
     */
    final boolean mirrored;

    PileRefresher(ArrangeScreen dm, int pile) {
        this.dm = dm;
        this.pile = pile;
        this.mirrored = true;
    }

    @Override
    public final void run() {
        for (int i = 0; i < this.dm.userSlots[0].tableArea[this.pile].selectedIds.size(); ++i) {
            float targetX;
            float targetY;
            // The labeled block lets each case set both coordinates and then jump past the switch,
            // so the compiler sees targetX and targetY as definitely assigned.
            resolved: {
                if (this.mirrored) {
                    switch (this.pile) {
                        // Offsets 0, 3 and 8 lay the piles out one after another: pile 0 in slots
                        // 0 to 2, pile 1 in 3 to 7, pile 2 in 8 to 12. For example, pile 1, card 2
                        // goes to dealSlots[5]. If a pile has more cards than that, the next
                        // pile's slot is read, or the array runs out past the end.
                        case 0:
                            targetX = this.dm.userSlots[0].dealSlots[i].d;
                            targetY = this.dm.userSlots[0].dealSlots[i].e;
                            break resolved;
                        case 1:
                            targetX = this.dm.userSlots[0].dealSlots[i + 3].d;
                            targetY = this.dm.userSlots[0].dealSlots[i + 3].e;
                            break resolved;
                        case 2:
                            targetX = this.dm.userSlots[0].dealSlots[i + 8].d;
                            targetY = this.dm.userSlots[0].dealSlots[i + 8].e;
                            break resolved;
                        // A pile number outside 0 to 2 sends its cards to (0, 0).
                        default:
                            targetX = 0.0F;
                            targetY = 0.0F;
                            break resolved;
                    }
                } else {
                    switch (this.pile) {
                        case 0:
                            targetX = this.dm.userSlots[0].trashSlots[i].d;
                            targetY = this.dm.userSlots[0].trashSlots[i].e;
                            break resolved;
                        case 1:
                            targetX = this.dm.userSlots[0].trashSlots[i + 3].d;
                            targetY = this.dm.userSlots[0].trashSlots[i + 3].e;
                            break resolved;
                        case 2:
                            targetX = this.dm.userSlots[0].trashSlots[i + 8].d;
                            targetY = this.dm.userSlots[0].trashSlots[i + 8].e;
                            break resolved;
                        default:
                            targetX = 0.0F;
                            targetY = 0.0F;
                    }
                }
            }

            ArrangeScreen.moveCardTo(this.dm, this.dm.userSlots[0].tableArea[this.pile].getCard(i),
                    this.dm.userSlots[0].tableArea[this.pile].getCard(i).frameIndex, targetX, targetY);
        }

    }
}
