/*
 * Shows a given text in a SeatView's ready label when run.
 */
package com.b.a.table;

final class MessageShowRunnable implements Runnable {
    MessageShowRunnable(SeatView seatView, String text) {
        screen = seatView;
        message = text;
    }

    final SeatView screen;
    final String message;

    @Override
    public final void run() {
        screen.readyLabel.a(message);
    }
}
