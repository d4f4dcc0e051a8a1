/*
 * Writes value, formatted by GameState.formatNumber, into the seat's moneyLabel.
 */
package com.b.a.table;

final class ShowValueTask implements Runnable {

	final SeatView game;

	final long value;

	ShowValueTask(SeatView game, long value) {
		this.game = game;
		this.value = value;
	}

	@Override
	public final void run() {
		game.moneyLabel.a("" + GameState.formatNumber(value));
	}
}
