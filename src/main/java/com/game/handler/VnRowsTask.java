package com.game.handler;

import com.b.a.model.ItemEntry;
import java.util.ArrayList;

/**
 * Fills the top-up card grid with the card rates on the render thread, as the grid is laid out there.
 */
final class VnRowsTask implements Runnable {
	final GameMessageHandler owner;
	final ArrayList<ItemEntry> items;

	VnRowsTask(final GameMessageHandler cGameMessageHandler, final ArrayList<ItemEntry> items) {
		owner = cGameMessageHandler;
		this.items = items;
	}

	@Override
	public final void run() {
		owner.game.screen.listPanel.showVnRows(items);
	}
}
