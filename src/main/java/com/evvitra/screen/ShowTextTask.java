package com.evvitra.screen;

import com.b.a.model.GameSettings;

final class ShowTextTask implements Runnable {

	final GameSettings info;
	final DetailScreen owner;

	ShowTextTask(DetailScreen s_detailScreen, GameSettings info) {
		owner = s_detailScreen;
		this.info = info;
	}

	public final void run() {
		// Shows the full text, which is no longer than maxNameLength.
		owner.nameLabel.a(info.password);
	}
}
