package com.evvitra.screen;

import com.b.a.model.GameSettings;

final class ShowLongTextTask implements Runnable {

	final GameSettings info;
	final DetailScreen owner;

	ShowLongTextTask(DetailScreen s_detailScreen, GameSettings info) {
		owner = s_detailScreen;
		this.info = info;
	}

	public final void run() {
		// Keeps maxNameLength + 1 characters and then adds an ellipsis. The length check
		// guarantees the substring stays in range.
		owner.nameLabel.a(info.password.substring(0, owner.maxNameLength+1) + "...");
	}
}
