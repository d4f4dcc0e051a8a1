/*
 * Puts a message in a SeatView's status label, then hands the seat a five-second delay followed by
 * its callback action.
 */
package com.b.a.table;

import com.badlogic.gdx.f.a.Actions;

final class DelayedMessageRunnable implements Runnable {
    DelayedMessageRunnable(SeatView seatView, String text) {
        screen = seatView;
        message = text;
        showDelay = true;
    }

    final SeatView screen;
    final String message;
    final boolean showDelay;

    @Override
    public final void run() {
        screen.statusLabel.a(message);
        // showDelay is set true by the only constructor, so this branch is always taken.
        if (showDelay) {
            screen.a(Actions.sequence(Actions.delay(5F), screen.callback));
        }
    }
}
