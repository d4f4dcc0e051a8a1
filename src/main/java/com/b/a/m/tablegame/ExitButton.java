/*
 * Button whose click shows the betDialog of the panel's screen; it sends nothing itself.
 */
package com.b.a.m.tablegame;

import com.b.a.ui.GameButton;

final class ExitButton extends GameButton {

	final CardGameScreen panel;

	ExitButton(CardGameScreen context, String label, com.badlogic.gdx.graphics.g2d.aj texture,
			com.badlogic.gdx.graphics.g2d.e font, com.badlogic.gdx.graphics.b color) {
		super(label, texture, font, color);

		this.panel = context;
	}

	@Override
	public final void onClick() {
		this.panel.screen.betDialog.show();
	}
}
