/*
 * Image-only button that closes its BetScreen through screen.type without sending any bet.
 */
package com.lantafen.ui;

import com.badlogic.gdx.graphics.g2d.aj;
import com.b.a.ui.GameButton;

final class CloseBetButton extends GameButton {

	final BetScreen screen;

	CloseBetButton(final BetScreen betscreen, aj aj) {
		super(aj);
		this.screen = betscreen;
	}

	@Override
	public void onClick() {
		screen.type.close();
	}
}
