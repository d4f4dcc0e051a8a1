/*
 * Runnable that calls l() on each of seven GameTable widgets that is not null, then clears
 * paused2; the null checks let it run when some were never built.
 */
package com.game.base;

final class ClearResourcesTask implements Runnable {

	final GameTable table;

	ClearResourcesTask(GameTable panel) {
		this.table = panel;
	}

	@Override
	public final void run() {
		if (this.table.betSlider != null) {
			this.table.betSlider.l();
		}
		if (this.table.amountLabel != null) {
			this.table.amountLabel.l();
		}
		if (this.table.headerLabel != null) {
			this.table.headerLabel.l();
		}
		if (this.table.confirmButton != null) {
			this.table.confirmButton.l();
		}
		if (this.table.backgroundImage != null) {
			this.table.backgroundImage.l();
		}
		if (this.table.closeButton != null) {
			this.table.closeButton.l();
		}
		if (this.table.titleLabel2 != null) {
			this.table.titleLabel2.l();
		}
		this.table.paused2 = false;
	}

}
