/*
 * Sets the four action buttons to the fold, check, call and call-any labels for the table's
 * gameMode and zeroes the progress bar; gameMode must index every label array.
 */
package com.game.base;

import com.lantafen.config.GameConstants;

final class ShowRoundTask implements Runnable {
	final GameTable table;

	ShowRoundTask(final GameTable table) {
		this.table = table;
	}

	@Override
	public final void run() {
		this.table.dealButton
				.setLabelText(GameConstants.foldLabels[this.table.gameMode]);

		this.table.standButton
				.setLabelText(
						GameConstants.checkLabels[this.table.gameMode]);

		this.table.doubleButton
				.setLabelText(GameConstants.callLabels[this.table.gameMode]);

		this.table.cashOutButton
				.setLabelText(
						GameConstants.callAnyLabels[this.table.gameMode]);
		this.table.progressBar.setValue(0L);
	}
}
