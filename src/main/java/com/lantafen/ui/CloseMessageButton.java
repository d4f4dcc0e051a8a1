/*
 * Close button for MessageScreen2; like CloseEventButton, it sets GameConstants.dialogConfirmed to
 * false before closing the popup through screen.type.
 */
package com.lantafen.ui;

import com.badlogic.gdx.graphics.g2d.aj;
import com.lantafen.config.GameConstants;
import com.b.a.ui.GameButton;

final class CloseMessageButton extends GameButton {

	final MessageScreen2 screen;

	CloseMessageButton(final MessageScreen2 screen, aj j) {
		super(j);
		this.screen = screen;
	}

	@Override
	public void onClick() {
		GameConstants.dialogConfirmed = false;
		screen.type.close();
	}
}
