/*
 * Button that sends a packet with code 68 and no body written to it; it changes no local state on
 * click.
 */
package com.b.a.m.tablegame;

import com.b.a.net.NetworkManager;
import com.b.a.net.Packet;
import com.b.a.ui.GameButton;

final class LeaveTableButton extends GameButton {

	final CardGameScreen panel;

	LeaveTableButton(CardGameScreen context, String label, com.badlogic.gdx.graphics.g2d.aj texture,
			com.badlogic.gdx.graphics.g2d.e font, com.badlogic.gdx.graphics.b color) {
		super(label, texture, font, color);

		this.panel = context;
	}

	@Override
	public final void onClick() {
		final Packet packet = new Packet((byte) 68);
		NetworkManager.getInstance().send(packet);
	}
}
