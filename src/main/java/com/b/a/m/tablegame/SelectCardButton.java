/*
 * Button that sends a packet with code 4 carrying the short 1 and the first marked card id as a
 * byte; with no marked ids, null or empty, it shows 'Bạn chưa chọn bài' instead.
 */
package com.b.a.m.tablegame;

import com.b.a.net.NetworkManager;
import com.b.a.net.Packet;
import com.b.a.ui.GameButton;
import java.io.IOException;

final class SelectCardButton extends GameButton {

	final CardGameScreen panel;

	SelectCardButton(CardGameScreen context, String label, com.badlogic.gdx.graphics.g2d.aj texture,
			com.badlogic.gdx.graphics.g2d.e font, com.badlogic.gdx.graphics.b color) {
		super(label, texture, font, color);

		this.panel = context;
	}

	@Override
	public final void onClick() {
		if (this.panel.seats[0].cup.getMarkedIds() != null) {
			if (this.panel.seats[0].cup.getMarkedIds().length > 0) {
				final int id = this.panel.seats[0].cup.getMarkedIds()[0];
				final Packet packet = new Packet((byte) 4);
				try {
					packet.out.writeShort(1);
					// The cast keeps only the low 8 bits, so an id of 300 is sent as 44.
					packet.out.writeByte((byte) id);
				} catch (final IOException ex) {
					ex.printStackTrace();
				}
				NetworkManager.getInstance().send(packet);
			} else {
				this.panel.screen.messageBox.show("Bạn chưa chọn bài");
			}
		} else {
			this.panel.screen.messageBox.show("Bạn chưa chọn bài");
		}
	}
}
