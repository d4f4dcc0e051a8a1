/*
 * Shows the smaller of time and seats[0].lastTime on the call label and the progress bar. For
 * example, time 500 with lastTime 300 gives the call label plus " " plus formatNumber(300), and
 * the bar is set to 300. When doubleButton is hidden, the bar is set back to 0 after the update.
 */
package com.game.base;

import com.lantafen.config.GameConstants;
import com.b.a.table.GameState;

final class UpdateTimerTask implements Runnable {
	final GameTable table;
	final long time;

	UpdateTimerTask(final GameTable table, final long time) {
		this.table = table;
		this.time = time;
	}

	@Override
	public final void run() {
		if (this.time > this.table.seats[0].lastTime) {
			this.table.doubleButton
					.setLabelText(
							GameConstants.callLabels[this.table.gameMode] + " "
									+ GameState.formatNumber(
											this.table.seats[0].lastTime));
			this.table.progressBar
					.setValue(this.table.seats[0].lastTime);
		} else {
			this.table.doubleButton
					.setLabelText(
							GameConstants.callLabels[this.table.gameMode] + " "
									+ GameState.formatNumber(this.time));
			this.table.progressBar.setValue(this.time);
		}

		if (!this.table.doubleButton.visible) {
			this.table.progressBar.setValue(0L);
		}
	}
}
