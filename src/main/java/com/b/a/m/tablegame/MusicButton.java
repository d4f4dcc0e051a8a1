/*
 * Button whose click calls PacketSender.sendToggleOn; the stored panel is not used here.
 */
package com.b.a.m.tablegame;

import com.game.handler.PacketSender;
import com.b.a.ui.GameButton;

final class MusicButton extends GameButton {

	final CardGameScreen panel;

	MusicButton(CardGameScreen context, String label, com.badlogic.gdx.graphics.g2d.aj texture,
			com.badlogic.gdx.graphics.g2d.e font, com.badlogic.gdx.graphics.b color) {
		super(label, texture, font, color);

		this.panel = context;
	}

	@Override
	public final void onClick() {
		PacketSender.sendToggleOn();
	}
}
