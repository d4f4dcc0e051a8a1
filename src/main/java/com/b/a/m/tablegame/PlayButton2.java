/*
 * Play button that sends the ids marked in seat 0's hand through PacketSender. When nothing is
 * marked, getMarkedIds gives null, and the click only shows a message without disabling anything.
 */
package com.b.a.m.tablegame;

import com.b.a.ui.GameButton;
import com.game.handler.PacketSender;

//Extends class GameButton
final class PlayButton2 extends GameButton {

	final GameTablePanel table;

	PlayButton2(GameTablePanel table, String text, com.badlogic.gdx.graphics.g2d.aj region, com.badlogic.gdx.graphics.g2d.e font, com.badlogic.gdx.graphics.b color) {
		super(text, region, font, color);
		this.table = table;
	}

	@Override
	public final void onClick() {
		int[] playedSelectedIds = table.seats[0].hand.getMarkedIds();
		if (playedSelectedIds == null) {
			table.screen.messageBox.show("Chưa chọn bài!");
		} else {
			PacketSender.sendByteArray(playedSelectedIds);
			// Skip's state is saved before both buttons go off, so showCantPlayMessage can restore
			// it later.
			table.skipWasEnabled = table.skipButton.enabled;
			table.playButton.enabled = false;
			table.skipButton.enabled = false;
		}
	}
}
