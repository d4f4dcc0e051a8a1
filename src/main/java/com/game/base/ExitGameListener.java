package com.game.base;

import com.cymetec.client.common.Callback;
import com.lantafen.config.GameConstants;
import com.b.a.net.NetworkManager;

final class ExitGameListener implements Callback {
	final TableScreen table;

	ExitGameListener(final TableScreen table) {
		this.table = table;
	}

	@Override
	public final void execute() {
		// On confirmation it disconnects, closes the game's connection when one exists, then exits
		// the app.
		if (GameConstants.dialogConfirmed) {
			NetworkManager.getInstance().disconnect();
			if (this.table.screen.game != null) {
				this.table.screen.game.connection.close();
			}
			com.badlogic.gdx.h.a.e();
		}
	}
}
