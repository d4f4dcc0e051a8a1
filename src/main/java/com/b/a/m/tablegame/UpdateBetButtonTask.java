/*
 * Runnable that acts only for seat 0: if it belongs to the logged-in account, finishButton is
 * shown when enabled is set and otherwise follows fallbackEnabled; for another user the button is
 * hidden and saveArrangement runs.
 */
package com.b.a.m.tablegame;

import com.b.a.table.GameState;

final class UpdateBetButtonTask implements Runnable {

	final int playerIndex;
	final boolean enabled;
	final boolean fallbackEnabled;

	final ArrangeScreen table;
	UpdateBetButtonTask(ArrangeScreen context, int seatId, boolean active, boolean holding) {
		this.table = context;

		this.playerIndex = seatId;
		this.enabled = active;
		this.fallbackEnabled = holding;
	}
	@Override
	public final void run() {
		if (this.playerIndex == 0) {
			if (this.table.seats[0].userName.equals(GameState.getInstance().account.name)) {
				if (this.enabled) {
					this.table.finishButton.visible = true;
				} else {
					this.table.finishButton.visible = this.fallbackEnabled;
				}
			} else {
				this.table.finishButton.visible = false;
				this.table.saveArrangement();
			}
		}
	}
}
