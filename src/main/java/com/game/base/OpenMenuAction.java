/*
 * Icon button that calls screen.settingsPanel.show when that panel is not visible; a click while
 * it is visible does nothing.
 */
package com.game.base;

import com.badlogic.gdx.graphics.g2d.aj;
import com.b.a.ui.GameButton;

final class OpenMenuAction extends GameButton {
	final TableScreen table;

	OpenMenuAction(final TableScreen table, final aj region) {
		super(region);
		this.table = table;
	}

	@Override
	public final void onClick() {
		if (!this.table.screen.settingsPanel.visible) {
			this.table.screen.settingsPanel.show();
		}
	}
}
