/*
 * Button that passes its panel to CardGameScreen.retry on click.
 */
package com.b.a.m.tablegame;

import com.b.a.ui.GameButton;

final class RetryButton extends GameButton {

	final CardGameScreen panel;

	RetryButton(CardGameScreen context, String name, com.badlogic.gdx.graphics.g2d.aj region,
			com.badlogic.gdx.graphics.g2d.e font, com.badlogic.gdx.graphics.b color) {
		super(name, region, font, color);

		this.panel = context;
	}

	@Override
	public final void onClick() {
		CardGameScreen.retry(this.panel);
	}
}
