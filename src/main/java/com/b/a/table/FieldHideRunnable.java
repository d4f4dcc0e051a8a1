/*
 * Hides the spinner of a SeatView when run.
 */
package com.b.a.table;

final class FieldHideRunnable implements Runnable {
    final SeatView screen;

    FieldHideRunnable(SeatView seatView) {
        screen = seatView;
    }

    @Override
    public final void run() {
        screen.spinner.visible = false;
    }
}
