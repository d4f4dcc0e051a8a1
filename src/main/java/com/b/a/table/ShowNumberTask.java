/*
 * Shows the number as decimal text on resultLabel, so 7 becomes "7", and makes cardBackground
 * visible.
 */
package com.b.a.table;

final class ShowNumberTask implements Runnable {

	final SeatView game;

	final int number;

	ShowNumberTask(SeatView game, int number) {
		this.game = game;
		this.number = number;
	}

	@Override
	public final void run() {
		game.resultLabel.a("" + number);
		game.cardBackground.visible = true;
	}
}
