/*
 * Dialog callback that sends the exchange request for the item held by its ItemExchangeButton once
 * the user confirms.
 */
package com.lantafen.ui;

import com.lantafen.config.GameConstants;
import com.b.a.net.NetworkManager;
import com.b.a.net.Packet;
import com.cymetec.client.common.Callback;

final class ConfirmExchangeListener implements Callback {
	
	final ItemExchangeButton button;

	ConfirmExchangeListener(ItemExchangeButton button) {
		this.button = button;
	}

	@Override
	public final void execute() {
		// Nothing is sent while GameConstants.dialogConfirmed is false.
		if (GameConstants.dialogConfirmed) {
			try {
				int id = button.item.width;
				long amount = button.item.loadedTime;
				
				// Packet -57 carries the item's width as an int and then its loadedTime as a long,
				// in that order.
				Packet st = new Packet((byte) -57);
				st.out.writeInt(id);
				st.out.writeLong(amount);
				NetworkManager.getInstance().send(st);
			} catch (Exception ign) {
			}
		}
	}
}
