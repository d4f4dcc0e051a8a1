/*
 * Hides the result flash of a SeatView when run.
 */
package com.b.a.table;

final class ResultFlashHideRunnable implements Runnable {
    final SeatView screen;

    ResultFlashHideRunnable(SeatView seatView) {
        screen = seatView;
    }

    @Override
    public final void run() {
        screen.resultFlash.visible = false;
    }
}
