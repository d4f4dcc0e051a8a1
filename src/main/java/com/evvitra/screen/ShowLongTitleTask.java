/*
 * Runnable that shortens userName like ShowLongTextTask; bindPlayer queues it only when userName
 * exceeds maxNameLength, so the substring always fits.
 */
package com.evvitra.screen;

import com.game.client.model.PlayerInfo;

final class ShowLongTitleTask implements Runnable {

	final PlayerInfo info;
	final DetailScreen owner;

	ShowLongTitleTask(DetailScreen s_detailScreen, PlayerInfo info) {
		owner = s_detailScreen;
		this.info = info;
	}

	public final void run() {
		owner.nameLabel.a(info.userName.substring(0, owner.maxNameLength + 1)
				+ "...");
	}
}
