/*
 * Callback run after the delete prompt. Only when GameConstants.dialogConfirmed is set does it
 * send packet type 53 carrying the message's goal as an int, remove that message from GameState's
 * mailMessages, and rebuild the list through owner.owner.context.screen.mailScreen.
 */
package com.lantafen.ui;

import com.lantafen.config.GameConstants;
import com.cymetec.client.common.Callback;
import com.b.a.net.NetworkManager;
import com.b.a.net.Packet;
import com.b.a.table.GameState;
import java.io.IOException;

final class DeleteConfirmListener implements Callback {
	final DeleteMessageButton owner;
	
	DeleteConfirmListener(DeleteMessageButton owner_) {
		this.owner = owner_;
	}
	
	@Override
	public final void execute() {
		if (GameConstants.dialogConfirmed) {
			int questId = this.owner.message.goal;

			Packet p = new Packet((byte) 53);
			try {
				// An IOException is only printed; the packet is still sent and the message still
				// removed.
				p.out.writeInt(questId);
			} catch (IOException e) { e.printStackTrace(); }
			NetworkManager.getInstance().send(p);
			
			// Removal comes before showMessages so the rebuilt list omits this message; deleting
			// the last one leads to the empty-mailbox label instead of a list.
			GameState.getInstance().mailMessages.remove(this.owner.message);
			this.owner.owner.context.screen.mailScreen.showMessages(GameState.getInstance().mailMessages);
		}
	}
}
