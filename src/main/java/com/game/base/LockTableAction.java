/*
 * Lock toggle: only the user whose name equals table.currentUser gets a response. The click sends
 * one of two name requests chosen by lockButton.locked and then flips locked; other users' clicks
 * do nothing.
 */
package com.game.base;

import com.badlogic.gdx.graphics.g2d.aj;
import com.game.handler.PacketSender;
import com.b.a.table.GameState;
import com.b.a.ui.GameButton;

final class LockTableAction extends GameButton {
	final TableScreen table;

	LockTableAction(final TableScreen table, final aj region) {
		super(region);
		this.table = table;
	}

	@Override
	public final void onClick() {
		if (GameState.getInstance().user.name.equals(this.table.currentUser)) {
			if (this.table.lockButton.locked) {
				PacketSender.sendNameRequest("");
			} else {
				PacketSender.sendNameRequest("khoa");
			}
			this.table.lockButton.setLocked(!this.table.lockButton.locked);
		}
	}
}
