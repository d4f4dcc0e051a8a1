/*
 * Callback that logs the user out. It clears the active screen and the GameState session, switches
 * to the LOGIN screen, and only then disconnects the shared NetworkManager.
 */
package com.game.handler;

import com.cymetec.client.common.Callback;
import com.b.a.net.NetworkManager;
import com.b.a.table.GameState;
import com.game.screen.ScreenId;

final class LogoutTask implements Callback {
	final GameMessageHandler owner;

	LogoutTask(final GameMessageHandler cGameMessageHandler) {
		owner = cGameMessageHandler;
	}

	@Override
	public final void execute() {
		owner.game.screen.activeScreen.clearAll();
		GameState.getInstance().session.clear();
		owner.game.screen.changeState(ScreenId.LOGIN);
		NetworkManager.getInstance().disconnect();
	}
}
