/*
 * Runnable that shows the icon string of the first GameState event in the event screen's
 * amountLabel and calls i(0) on its scroll pane.
 */
package com.lantafen.ui;

import com.b.a.table.GameState;

final class EventRefreshTask implements Runnable
{
	final EventScreen2 screen;
	
	EventRefreshTask(EventScreen2 screen)
	{
		this.screen = screen;
	}
	
	@Override
	public void run()
	{
		String detail = GameState.getInstance().events.get(0).icon;
		screen.amountLabel.a(detail);
		screen.scrollPane.i(0);
	}
}
