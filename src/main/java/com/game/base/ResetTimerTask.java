/*
 * Puts the double button's label back to the plain call label for the table's gameMode and sets
 * the progress bar to 0.
 */
package com.game.base;

import com.lantafen.config.GameConstants;

final class ResetTimerTask implements Runnable {
	final GameTable table;

	ResetTimerTask(final GameTable table) {
		this.table = table;
	}

	@Override
	public final void run() {
		this.table.doubleButton
				.setLabelText(GameConstants.callLabels[this.table.gameMode]);

		this.table.progressBar.setValue(0L);
	}
}
