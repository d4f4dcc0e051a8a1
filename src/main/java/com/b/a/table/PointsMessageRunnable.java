/*
 * Shows a score in the seat's ready label with a fixed suffix; the value 555 is not shown but
 * instead hides the ready label and shows the name label.
 */
package com.b.a.table;

final class PointsMessageRunnable implements Runnable {
    final SeatView screen;
    final int points;

    PointsMessageRunnable(SeatView seatView, int score) {
        screen = seatView;
        points = score;
    }

    @Override
    public final void run() {
        if (points == 555) {
            screen.readyLabel.visible = false;
            screen.nameLabel.visible = true;
        } else {
            screen.readyLabel.a(points + " \u0111i\u1ec3m");
        }
    }
}
