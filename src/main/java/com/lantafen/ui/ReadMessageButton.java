/*
 * Row button bound to one QuestInfo: a click sends packet type 54 with the message's goal as an
 * int, then has messageScreenQ on the owner's context screen show that message.
 */
package com.lantafen.ui;

import com.b.a.model.QuestInfo;
import com.b.a.net.NetworkManager;
import com.b.a.net.Packet;
import com.b.a.ui.GameButton;
import java.io.IOException;

final class ReadMessageButton extends GameButton {
	final MailScreen owner;
	final QuestInfo message;
	
	ReadMessageButton(MailScreen owner_, com.badlogic.gdx.graphics.g2d.aj textureRegion_, QuestInfo message_) {
		super(textureRegion_);
		this.owner = owner_;
		this.message = message_;
	}
	
	@Override
	public final void onClick() {
		int questId = message.goal;
		
		Packet p = new Packet((byte) 54);
		try {
			// An IOException is only printed; the packet is still sent and the message still
			// shown.
			p.out.writeInt(questId);
		} catch (IOException e) { e.printStackTrace(); }
		NetworkManager.getInstance().send(p);
		
		owner.context.screen.messageScreenQ.showMessage(message);
	}
}
