/*
 * Runnable that shows userName unchanged; bindPlayer uses it when displayName is empty and
 * userName fits maxNameLength.
 */
package com.evvitra.screen;

import com.game.client.model.PlayerInfo;

final class ShowTitleTask implements Runnable {

	final PlayerInfo info;
	final DetailScreen owner;

	ShowTitleTask(DetailScreen s_detailScreen, PlayerInfo info) {
		owner = s_detailScreen;
		this.info = info;
	}

	public final void run() {
		owner.nameLabel.a(info.userName);
	}
}
