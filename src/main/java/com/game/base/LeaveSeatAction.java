/*
 * Icon button on a TableScreen: a click closes the chat when screen.assets.emoticonsOpen is set;
 * otherwise it asks for confirmation and LeaveSeatConfirmListener acts on the answer.
 */
package com.game.base;

import com.badlogic.gdx.graphics.g2d.aj;
import com.b.a.ui.GameButton;

final class LeaveSeatAction extends GameButton {
	final TableScreen table;

	LeaveSeatAction(final TableScreen table, final aj region) {
		super(region);
		this.table = table;
	}

	@Override
	public final void onClick() {
		if (table.screen.assets.emoticonsOpen) {
			table.screen.assets.hideChat();
		} else {
			table.screen.popups.showConfirm("B\u1ea1n c\u00f3 mu\u1ed1n r\u1eddi b\u00e0n kh\u00f4ng?", "",
					new LeaveSeatConfirmListener(this));
		}
	}
}
