/*
 * Callback that closes the second list screen. It checks the screen's visible flag first, so close
 * is called only on a screen that is showing.
 */
package com.game.handler;

import com.cymetec.client.common.Callback;

final class CheckPanelCallback implements Callback {
	final GameMessageHandler owner;

	CheckPanelCallback(final GameMessageHandler cGameMessageHandler) {
		owner = cGameMessageHandler;
	}

	@Override
	public final void execute() {
		if (owner.game.screen.listScreen2.visible) {
			owner.game.screen.listScreen2.close();
		}
	}
}
