/*
 * Labelled GameButton built with a GameTable; each click calls PacketSender.sendSyncRequest and
 * nothing else, the same action LeaveTableAction performs.
 */
package com.game.base;

import com.badlogic.gdx.graphics.b;
import com.badlogic.gdx.graphics.g2d.aj;
import com.badlogic.gdx.graphics.g2d.e;
import com.game.handler.PacketSender;
import com.b.a.ui.GameButton;

final class ExitTableAction extends GameButton {
	final GameTable table;

	ExitTableAction(final GameTable table, final String label, final aj region,
			final e font, final b color) {
		super(label, region, font, color);
		this.table = table;
	}

	@Override
	public final void onClick() {
		PacketSender.sendSyncRequest();
	}

}
