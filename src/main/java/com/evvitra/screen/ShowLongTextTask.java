/*
 * Runnable that shows a displayName longer than maxNameLength as its first maxNameLength + 1
 * characters plus "...", so 7 characters for the limit 6.
 */
package com.evvitra.screen;

import com.game.client.model.PlayerInfo;

final class ShowLongTextTask implements Runnable {

	final PlayerInfo info;
	final DetailScreen owner;

	ShowLongTextTask(DetailScreen s_detailScreen, PlayerInfo info) {
		owner = s_detailScreen;
		this.info = info;
	}

	public final void run() {
		owner.nameLabel.a(info.displayName.substring(0, owner.maxNameLength+1) + "...");
	}
}
