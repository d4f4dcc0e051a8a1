/*
 * Labelled GameButton tied to a GameTable; its click sends PacketSender.sendSyncRequest, exactly
 * as ExitTableAction does, so a change to one leaves the other unchanged.
 */
package com.game.base;

import com.badlogic.gdx.graphics.b;
import com.badlogic.gdx.graphics.g2d.aj;
import com.badlogic.gdx.graphics.g2d.e;
import com.game.handler.PacketSender;
import com.b.a.ui.GameButton;

final class LeaveTableAction extends GameButton {
	final GameTable table;

	LeaveTableAction(final GameTable table, final String label,
			final aj region, final e font, final b color) {
		super(label, region, font, color);
		this.table = table;
	}

	@Override
	public final void onClick() {
		PacketSender.sendSyncRequest();
	}

}
