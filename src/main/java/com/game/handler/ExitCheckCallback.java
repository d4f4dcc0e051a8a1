/*
 * Callback that acts only while the owner's game phase equals 1: it disconnects the shared
 * NetworkManager and switches the screen to the LOGIN state. Any other phase leaves everything as
 * it was.
 */
package com.game.handler;

import com.cymetec.client.common.Callback;
import com.b.a.net.NetworkManager;
import com.game.screen.ScreenId;

final class ExitCheckCallback implements Callback {
	final GameMessageHandler owner;

	ExitCheckCallback(final GameMessageHandler cGameMessageHandler) {
		owner = cGameMessageHandler;
	}

	@Override
	public final void execute() {
		if (owner.game.phase == 1) {
			NetworkManager.getInstance().disconnect();
			owner.game.screen.changeState(ScreenId.LOGIN);
		}
	}
}
