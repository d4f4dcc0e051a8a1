package com.b.a.table;

import com.b.a.model.GameSettings;

/**
 * Runnable that shows the seat name cut to the length limit with an ellipsis.
 */
final class EllipsisTextUpdate implements Runnable {
    EllipsisTextUpdate(SeatView seatView, GameSettings settings) {
        screen = seatView;
        source = settings;
    }

    final SeatView screen;
    final GameSettings source;

    @Override
    public final void run() {
        // Keeps maxNameLength + 1 characters; a name shorter than that throws
        // StringIndexOutOfBoundsException.
        screen.nameLabel.a(source.name.substring(0, screen.maxNameLength + 1) + "...");
    }
}
