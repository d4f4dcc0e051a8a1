package com.evvitra.screen;

import com.b.a.model.GameSettings;

final class ShowLongTitleTask implements Runnable {

	final GameSettings info;
	final DetailScreen owner;

	ShowLongTitleTask(DetailScreen s_detailScreen, GameSettings info) {
		owner = s_detailScreen;
		this.info = info;
	}

	public final void run() {
		// Keeps maxNameLength + 1 characters and adds an ellipsis. The caller made sure the name
		// is longer than that.
		owner.nameLabel.a(info.name.substring(0, owner.maxNameLength + 1)
				+ "...");
	}
}
