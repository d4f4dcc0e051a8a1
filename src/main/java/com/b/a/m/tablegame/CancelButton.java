/*
 * Button that sends a packet with code 6 carrying the short 1, then hides the panel's drawButton
 * and eatButton and passes false, false, false, true to setButtonStates.
 */
package com.b.a.m.tablegame;

import com.b.a.net.NetworkManager;
import com.b.a.net.Packet;
import com.b.a.ui.GameButton;
import java.io.IOException;

final class CancelButton extends GameButton {

	final CardGameScreen panel;

	CancelButton(CardGameScreen context, String label, com.badlogic.gdx.graphics.g2d.aj texture,
			com.badlogic.gdx.graphics.g2d.e font, com.badlogic.gdx.graphics.b color) {
		super(label, texture, font, color);

		this.panel = context;
	}

	@Override
	public final void onClick() {
		Packet packet = new Packet((byte) 6);

		try {
			// A write failure is only printed; the packet is still sent.
			packet.out.writeShort(1);
		} catch (IOException e) {
			e.printStackTrace();
		}

		NetworkManager.getInstance().send(packet);
		this.panel.drawButton.visible = false;
		this.panel.eatButton.visible = false;
		this.panel.setButtonStates(false, false, false, true);
	}
}
