/*
 * Button made from a name and region only, whose click calls the table's requestSync.
 */
package com.game.base;

import com.b.a.ui.GameButton;

final class GameTableButton extends GameButton {

	final GameTable table;

	GameTableButton(GameTable panel, String displayName, com.badlogic.gdx.graphics.g2d.aj region) {
		super(displayName, region);
		this.table = panel;
	}

	@Override
	public final void onClick() {
		this.table.requestSync();
	}

}
