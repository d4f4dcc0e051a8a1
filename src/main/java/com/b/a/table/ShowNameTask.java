/*
 * Puts the player's displayName on the seat's nameLabel; ShowTitleTask does the same with
 * userName.
 */
package com.b.a.table;

import com.game.client.model.PlayerInfo;

final class ShowNameTask implements Runnable {

	final SeatView game;

	final PlayerInfo item;

	ShowNameTask(SeatView game, PlayerInfo item) {
		this.game = game;
		this.item = item;
	}

	@Override
	public final void run() {
		game.nameLabel.a(item.displayName);
	}
}
