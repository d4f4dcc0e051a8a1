/*
 * Shows displayName cut to maxNameLength - 1 characters plus "..."; with 10, "Alexandersmith"
 * becomes "Alexander...".
 */
package com.b.a.table;

import com.game.client.model.PlayerInfo;

final class ShowTruncatedNameTask implements Runnable {

	final SeatView game;

	final PlayerInfo item;

	ShowTruncatedNameTask(SeatView game, PlayerInfo item) {
		this.game = game;
		this.item = item;
	}

	@Override
	public final void run() {
		// Requires displayName to have at least maxNameLength - 1 characters, or substring throws.
		game.nameLabel.a(item.displayName.substring(0, game.maxNameLength - 1) + "...");
	}
}
