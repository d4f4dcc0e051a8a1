/*
 * Clears the seat's resultLabel text and hides its cardBackground, undoing what ShowNumberTask
 * sets.
 */
package com.b.a.table;

final class ResetLabelTask implements Runnable {

	final SeatView game;

	ResetLabelTask(SeatView game) {
		this.game = game;
	}

	@Override
	public final void run() {
		game.resultLabel.a("");
		game.cardBackground.visible = false;
	}
}
