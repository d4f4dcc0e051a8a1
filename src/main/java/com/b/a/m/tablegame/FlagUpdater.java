/*
 * Sets the visibility of the finish and rearrange buttons after a seat reset, but only when the
 * reset was for seat 0.
 */
package com.b.a.m.tablegame;

import com.badlogic.gdx.f.a.Action;

final class FlagUpdater extends Action {
    final ResetSlotTask owner;

    FlagUpdater(ResetSlotTask owner) {
        super();
        this.owner = owner;
    }

    @Override
    public final boolean act(float delta) {
        // Resets of other seats leave the buttons untouched.
        if (this.owner.slotIndex == 0) {
            if (!this.owner.dm.lockedFlag) {
                // While the screen is open, exactly one button shows: rearrange if unusedFlag is
                // true, finish if it is false.
                if (!this.owner.dm.settledFlag) {
                    this.owner.dm.finishButton.visible = !this.owner.unusedFlag;
                    this.owner.dm.rearrangeButton.visible = this.owner.unusedFlag;
                } else {
                    this.owner.dm.finishButton.visible = false;
                    this.owner.dm.rearrangeButton.visible = false;
                }
            } else {
                this.owner.dm.finishButton.visible = false;
                this.owner.dm.rearrangeButton.visible = false;
            }
        }

        return true;
    }
}
