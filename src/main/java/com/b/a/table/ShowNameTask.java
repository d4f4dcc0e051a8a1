package com.b.a.table;

import com.b.a.model.GameSettings;

final class ShowNameTask implements Runnable {

	final SeatView game;

	final GameSettings item;

	ShowNameTask(SeatView game, GameSettings item) {
		this.game = game;
		this.item = item;
	}

	@Override
	public final void run() {
		// The label shows the password field as the name.
		game.nameLabel.a(item.password);
	}
}
