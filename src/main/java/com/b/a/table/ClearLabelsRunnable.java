/*
 * Clears both the name and ready labels of a SeatView by passing each an empty string.
 */
package com.b.a.table;

final class ClearLabelsRunnable implements Runnable {
    final SeatView screen;

    ClearLabelsRunnable(SeatView seatView) {
        screen = seatView;
    }

    @Override
    public final void run() {
        screen.nameLabel.a("");
        screen.readyLabel.a("");
    }
}
