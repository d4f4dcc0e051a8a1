/*
 * Shortens a player's name for the seat's name label by keeping maxNameLength + 1 characters and
 * adding three dots, so with 7, "abcdefghijk" shows as "abcdefgh...".
 */
package com.b.a.table;

import com.game.client.model.PlayerInfo;

final class EllipsisTextUpdate implements Runnable {
    EllipsisTextUpdate(SeatView seatView, PlayerInfo settings) {
        screen = seatView;
        source = settings;
    }

    final SeatView screen;
    final PlayerInfo source;

    @Override
    public final void run() {
        screen.nameLabel.a(source.userName.substring(0, screen.maxNameLength + 1) + "...");
    }
}
