/*
 * A button that, when clicked while the arrangement is still open, restores seat 0's three slots
 * and shows all three bonus icons. It then turns the lung icon on or off depending on how the
 * piles compare.
 */
package com.b.a.m.tablegame;

import com.lantafen.meld.HandEvaluator;
import com.b.a.ui.GameButton;

final class ShowdownTask extends GameButton {
    final ArrangeScreen dm;

    ShowdownTask(ArrangeScreen dm, String text, com.badlogic.gdx.graphics.g2d.aj image,
            com.badlogic.gdx.graphics.g2d.e font, com.badlogic.gdx.graphics.b color) {
        super(text, image, font, color);
        this.dm = dm;
    }

    @Override
    public final void onClick() {
        // Clicks do nothing once the screen is locked or settled.
        if (!this.dm.lockedFlag && !this.dm.settledFlag) {
            this.dm.rearrangeButton.visible = false;
            // Clears finishedFlag before restoring the slots. The restore order is 0, 1, 2.
            this.dm.finishedFlag = false;
            this.dm.restoreSlot(0);
            this.dm.restoreSlot(1);
            this.dm.restoreSlot(2);
            this.dm.bonusIconOne.visible = true;
            this.dm.bonusIconTwo.visible = true;
            this.dm.bonusIconThree.visible = true;
            // The lung icon turns on if isBetterHand is true for any of the pairs (pile 1, pile
            // 2), (pile 0, pile 1) or (pile 0, pile 2). CardDragController.drop runs the same
            // three checks, so change both together.
            if (HandEvaluator.isBetterHand(this.dm.userSlots[0].tableArea[1].getAllIds(), this.dm.userSlots[0].tableArea[2].getAllIds()) || HandEvaluator.isBetterHand(this.dm.userSlots[0].tableArea[0].getAllIds(), this.dm.userSlots[0].tableArea[1].getAllIds()) || HandEvaluator.isBetterHand(this.dm.userSlots[0].tableArea[0].getAllIds(), this.dm.userSlots[0].tableArea[2].getAllIds())) {
                this.dm.setLungVisible(true);
            } else {
                this.dm.setLungVisible(false);
            }
        }

    }
}
