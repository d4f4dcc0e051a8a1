/*
 * Button that sends a packet with code 5 carrying the short 1, passes false, false, false, true to
 * the panel's setButtonStates and sets its selectedSeat to 52.
 */
package com.b.a.m.tablegame;

import com.b.a.net.NetworkManager;
import com.b.a.net.Packet;
import com.b.a.ui.GameButton;
import java.io.IOException;

final class ConfirmButton extends GameButton {

	final CardGameScreen panel;

	ConfirmButton(CardGameScreen context, String label, com.badlogic.gdx.graphics.g2d.aj texture,
			com.badlogic.gdx.graphics.g2d.e font, com.badlogic.gdx.graphics.b color) {
		super(label, texture, font, color);

		this.panel = context;
	}

	@Override
	public final void onClick() {
		Packet packet = new Packet((byte) 5);
		try {
			packet.out.writeShort(1);
		} catch (final IOException e) {
			e.printStackTrace();
		}
		NetworkManager.getInstance().send(packet);
		this.panel.setButtonStates(false, false, false, true);
		this.panel.selectedSeat = 52;
	}
}
