package com.b.a.table;

import com.b.a.model.GameSettings;

final class ShowTitleTask implements Runnable {

	final SeatView game;

	final GameSettings item;

	ShowTitleTask(SeatView game, GameSettings item) {
		this.game = game;
		this.item = item;
	}

	@Override
	public final void run() {
		// Shows the name field, unlike the other name tasks.
		game.nameLabel.a(item.name);
	}
}
