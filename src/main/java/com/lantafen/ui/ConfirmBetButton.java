/*
 * OK button for BetScreen that writes screen.betAmount into a packet with command byte -68, sends
 * it through NetworkManager and then closes the popup.
 */
package com.lantafen.ui;

import java.io.IOException;

import com.badlogic.gdx.graphics.g2d.aj;
import com.b.a.ui.GameButton;
import com.b.a.net.NetworkManager;
import com.b.a.net.Packet;

final class ConfirmBetButton extends GameButton {

	final BetScreen screen;

	ConfirmBetButton(final BetScreen betscreen, String s, aj aj) {
		super(s, aj);
		screen = betscreen;
	}

	@Override
	public void onClick() {
		long betAmount = screen.betAmount;
		Packet outpacket = new Packet((byte) -68);
		// If writeLong throws, send is skipped and only the stack trace is printed; the close call
		// below runs either way.
		try {
			outpacket.out.writeLong(betAmount);
			NetworkManager.getInstance().send(outpacket);
		} catch (IOException e) {
			e.printStackTrace();
		}
		screen.type.close();
	}
}
