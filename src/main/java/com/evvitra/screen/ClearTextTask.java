/*
 * Runnable that empties the owning DetailScreen's nameLabel when it runs.
 */
package com.evvitra.screen;

final class ClearTextTask implements Runnable {
	final DetailScreen owner;

	ClearTextTask(DetailScreen s_detailScreen) {
		owner = s_detailScreen;
	}

	public void run() {
		owner.nameLabel.a("");
	}
}
