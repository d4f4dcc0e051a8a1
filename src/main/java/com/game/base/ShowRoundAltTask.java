/*
 * Sets dealButton, standButton and doubleButton to the fold, check and call labels for gameMode,
 * sets cashOutButton to the upper raise label and zeroes the progress bar; it differs from
 * ShowRoundTask only in the cashOutButton label.
 */
package com.game.base;

import com.lantafen.config.GameConstants;

final class ShowRoundAltTask implements Runnable {
	final GameTable table;

	ShowRoundAltTask(final GameTable table) {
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
				.setLabelText(GameConstants.raiseUpperLabels[this.table.gameMode]);
		this.table.progressBar.setValue(0L);
	}
}
