/*
 * Returns the arranging table to its idle look. It hides the buttons, timer and turn indicator,
 * clears the stacks of every seat except seat 0, and resets seat 0's piles, dies, bonus icons and
 * lung icon.
 */
package com.b.a.m.tablegame;

final class ResetTable implements Runnable {
    final ArrangeScreen dm;

    ResetTable(ArrangeScreen dm) {
        this.dm = dm;
    }

    @Override
    public final void run() {
        this.dm.rearrangeButton.visible = false;
        this.dm.finishButton.visible = false;
        this.dm.timerPanel.visible = false;
        this.dm.turnIndicator.visible = false;

        // Starts at 1, so seat 0's stack is left alone. Seat 0's own elements are reset one by one
        // below.
        for (int i = 1; i < this.dm.userSlots.length; ++i) {
            this.dm.userSlots[i].setStackVisible(0);
        }

        // Disabling all three piles stops any more input on them until something enables them
        // again.
        this.dm.userSlots[0].tableArea[0].setAllEnabled(false);
        this.dm.userSlots[0].tableArea[1].setAllEnabled(false);
        this.dm.userSlots[0].tableArea[2].setAllEnabled(false);
        this.dm.userSlots[0].dieOne.visible = false;
        this.dm.userSlots[0].dieTwo.visible = false;
        this.dm.userSlots[0].dieThree.visible = false;
        // Layout mode 0 and pose 0 match the values DealFinisher uses for pile 0 after a deal.
        this.dm.userSlots[0].tableArea[2].setLayoutMode(0);
        this.dm.userSlots[0].tableArea[1].setLayoutMode(0);
        this.dm.userSlots[0].tableArea[0].setLayoutMode(0);
        this.dm.userSlots[0].dieThree.setPose(0);
        this.dm.userSlots[0].dieTwo.setPose(0);
        this.dm.userSlots[0].dieOne.setPose(0);
        this.dm.bonusIconOne.visible = false;
        this.dm.bonusIconTwo.visible = false;
        this.dm.bonusIconThree.visible = false;
        this.dm.lungIcon.visible = false;
    }
}
