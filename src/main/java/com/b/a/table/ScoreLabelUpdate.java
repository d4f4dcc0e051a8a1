/*
 * Writes the seat's lastTime, formatted by GameState.formatNumber, into its money label; the
 * empty-string prefix turns the result into a String.
 */
package com.b.a.table;

final class ScoreLabelUpdate implements Runnable {
    final SeatView screen;

    ScoreLabelUpdate(SeatView seatView) {
        screen = seatView;
    }

    @Override
    public final void run() {
        screen.moneyLabel.a("" + GameState.formatNumber(screen.lastTime));
    }
}
