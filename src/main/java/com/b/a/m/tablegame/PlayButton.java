/*
 * Button that sends seat 0's marked card ids to CardGameScreen.playCards, or calls
 * showSelectPrompt when getMarkedIds returns null; an empty non-null array still goes to
 * playCards.
 */
package com.b.a.m.tablegame;

import com.b.a.ui.GameButton;

final class PlayButton extends GameButton {

	final CardGameScreen panel;

	PlayButton(CardGameScreen context, String label, com.badlogic.gdx.graphics.g2d.aj texture,
			com.badlogic.gdx.graphics.g2d.e font, com.badlogic.gdx.graphics.b color) {
		super(label, texture, font, color);

		this.panel = context;
	}

	@Override
	public final void onClick() {
		int[] selected = this.panel.seats[0].cup.getMarkedIds();
		if (selected != null) {
			CardGameScreen.playCards(this.panel, selected);
		} else {
			CardGameScreen.showSelectPrompt(this.panel);
		}
	}
}
