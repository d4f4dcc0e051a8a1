/*
 * Empties the tableau screen's result label text and hides the label, the card background and the
 * pulsing overlay.
 */
package com.evvitra.screen;

final class ClearLabelTask implements Runnable
{
	final TableauScreen screen;

	ClearLabelTask(TableauScreen sc)
	{
		this.screen = sc;
	}

	@Override
	public final void run()
	{
		this.screen.resultLabel.a("");
		this.screen.resultLabel.visible = false;
		this.screen.cardBackground.visible = false;
		this.screen.overlay.visible = false;
	}
}
