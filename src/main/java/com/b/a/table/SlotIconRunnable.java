/*
 * Shows an action-button icon on a SeatView's lose image, slides it in over 0.5 seconds, holds it
 * for 1.5 seconds and then hides it through SlotIconCallback.
 */
package com.b.a.table;

import com.badlogic.gdx.f.a.Actions;
import com.cymetec.client.common.Assets;
import com.evvitra.screen.DealScreen;
import com.evvitra.screen.TableauScreen;

final class SlotIconRunnable implements Runnable {
    SlotIconRunnable(SeatView seatView, int iconIndex) {
        screen = seatView;
        index = iconIndex;
    }

    final SeatView screen;
    final int index;

    @Override
    public final void run() {
        screen.loseImage.m();
        screen.loseImage.visible = true;
        // Indexes map to rows of three: 0 to 2 go to row 0, 3 to 5 to row 1 and anything higher to
        // row 2, so 4 picks actionButtons[1][1] and 7 picks actionButtons[2][1].
        if (index < 3) {
            screen.loseImage.a(new com.badlogic.gdx.f.a.b.h(Assets.getInstance().actionButtons[0][index]));
        } else if (index < 6) {
            screen.loseImage.a(new com.badlogic.gdx.f.a.b.h(Assets.getInstance().actionButtons[1][index - 3]));
        } else {
            screen.loseImage.a(new com.badlogic.gdx.f.a.b.h(Assets.getInstance().actionButtons[2][index - 6]));
        }
        float targetX = screen.loseImage.ax;
        float targetY = screen.loseImage.ay;
        // The start point passed to b depends on seat 0 on a DealScreen or TableauScreen; with az
        // 60 it is 30 - 20 = 10, otherwise -30, while the saved ax and ay are the moveTo
        // destination.
        if (screen.seat == 0 && ((screen instanceof DealScreen) || (screen instanceof TableauScreen))) {
            screen.loseImage.b(screen.loseImage.az / 2.0F - (float) 20, -5F);
        } else {
            screen.loseImage.b(-screen.loseImage.az / 2.0F, -5F);
        }
        screen.loseImage.a(Actions.sequence(
                Actions.moveTo(targetX, targetY, 0.5F, null),
                Actions.delay(1.5F), Actions.run(new SlotIconCallback(this))));
    }
}
