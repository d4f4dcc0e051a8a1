/*
 * Runnable that puts the clicked item's icon string into the event screen's amountLabel, calls
 * i(0) on its scroll pane, and passes the index to selectItem.
 */
package com.lantafen.ui;

import com.b.a.model.SlotInfo;

final class EventItemSelectTask implements Runnable
{
	final EventItemButton button;
	
	EventItemSelectTask(EventItemButton button)
	{
		this.button = button;
	}
	
	@Override
	public void run()
	{
		button.screen.amountLabel.a(((SlotInfo) button.items.get(button.index)).icon);
		button.screen.scrollPane.i(0);
		button.screen.selectItem(button.index);
	}
}
