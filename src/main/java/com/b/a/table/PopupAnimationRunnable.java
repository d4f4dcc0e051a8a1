/*
 * Moves a SeatView's clock to 400 minus the seat's ax and 240 minus its ay over 0.6 seconds, so an
 * ax of 100 gives x 300, then runs PopupCompleteRunnable.
 */
package com.b.a.table;

import com.badlogic.gdx.f.a.Actions;

final class PopupAnimationRunnable implements Runnable {
    PopupAnimationRunnable(SeatView seatView) {
        screen = seatView;
    }

    final SeatView screen;

    @Override
    public final void run() {
        screen.clock.m();
        screen.clock.a(
                Actions.sequence(Actions.moveTo(400F - screen.ax, 240F - screen.ay, 0.6F, null),
                        Actions.run(new PopupCompleteRunnable(this))));
    }
}
