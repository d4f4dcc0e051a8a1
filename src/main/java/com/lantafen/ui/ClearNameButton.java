/*
 * Button for RenameScreen whose click only closes the popup through screen.type; despite its name
 * it leaves nameField untouched and sends nothing.
 */
package com.lantafen.ui;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.g2d.aj;
import com.badlogic.gdx.graphics.g2d.e;
import com.b.a.ui.GameButton;

final class ClearNameButton extends GameButton {

	final RenameScreen screen;

	ClearNameButton(RenameScreen renamescreen, String s,
			aj textureregion, e bitmapfont,
			Color color) {
		super(s, textureregion, bitmapfont, color);
		screen = renamescreen;
	}

	@Override
	public void onClick() {
		screen.type.close();
	}
}
