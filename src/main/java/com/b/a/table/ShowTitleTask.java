/*
 * Puts the player's userName on the seat's nameLabel, where ShowNameTask would use displayName
 * instead.
 */
package com.b.a.table;

import com.game.client.model.PlayerInfo;

final class ShowTitleTask implements Runnable {

	final SeatView game;

	final PlayerInfo item;

	ShowTitleTask(SeatView game, PlayerInfo item) {
		this.game = game;
		this.item = item;
	}

	@Override
	public final void run() {
		game.nameLabel.a(item.userName);
	}
}
