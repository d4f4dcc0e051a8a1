package com.b.a.table;

import com.b.a.model.GameSettings;

final class ShowTruncatedNameTask implements Runnable {

	final SeatView game;

	final GameSettings item;

	ShowTruncatedNameTask(SeatView game, GameSettings item) {
		this.game = game;
		this.item = item;
	}

	@Override
	public final void run() {
		// Keeps maxNameLength - 1 characters plus "..."; the name must be at least that long or
		// substring throws.
		game.nameLabel.a(item.password.substring(0, game.maxNameLength - 1) + "...");
	}
}
