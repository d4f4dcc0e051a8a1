/*
 * Runnable that writes the owner's lastTime, formatted by GameState.formatNumber, into moneyLabel.
 */
package com.evvitra.screen;

import com.b.a.table.GameState;

final class ShowScoreTask implements Runnable {

	final DetailScreen owner;

	ShowScoreTask(DetailScreen s_detailScreen) {
		owner = s_detailScreen;
	}

	public final void run() {
		owner.moneyLabel.a(""
				+ GameState.formatNumber(owner.lastTime));
	}
}
