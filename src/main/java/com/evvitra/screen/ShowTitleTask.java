package com.evvitra.screen;

import com.b.a.model.GameSettings;

final class ShowTitleTask implements Runnable {

	final GameSettings info;
	final DetailScreen owner;

	ShowTitleTask(DetailScreen s_detailScreen, GameSettings info) {
		owner = s_detailScreen;
		this.info = info;
	}

	public final void run() {
		// Shows the full name, which is no longer than maxNameLength.
		owner.nameLabel.a(info.name);
	}
}
