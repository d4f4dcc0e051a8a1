/*
 * On a confirmed dialog it clears the table, shows the table list, then sends a Packet built with
 * byte 16 that carries one short 0 through NetworkManager.
 */
package com.game.base;

import com.cymetec.client.common.Callback;
import com.lantafen.config.GameConstants;
import com.b.a.net.NetworkManager;
import com.b.a.net.Packet;
import java.io.IOException;

final class LeaveSeatConfirmListener implements Callback {
	final LeaveSeatAction action;

	LeaveSeatConfirmListener(final LeaveSeatAction action) {
		this.action = action;
	}

	@Override
	public final void execute() {
		if (GameConstants.dialogConfirmed) {
			this.action.table.clearAll();
			this.action.table.screen.tableList.show();
			final Packet packet = new Packet((byte) 16);
			try {
				packet.out.writeShort(0);
			} catch (IOException e) {
				e.printStackTrace();
			}
			NetworkManager.getInstance().send(packet);
		}
	}
}
