/*
 * Callback that disconnects the NetworkManager, passes GameConstants.websiteUrl to
 * com.badlogic.gdx.h.f.a, calls com.badlogic.gdx.h.a.e, and finally sets the owner's game phase to
 * -1.
 */
package com.game.handler;

import com.cymetec.client.common.Callback;
import com.b.a.net.NetworkManager;

final class ShutdownCallback implements Callback {
	final GameMessageHandler owner;

	ShutdownCallback(final GameMessageHandler cGameMessageHandler) {
		owner = cGameMessageHandler;
	}

	@Override
	public final void execute() {
		NetworkManager.getInstance().disconnect();
		com.badlogic.gdx.h.f.a(com.lantafen.config.GameConstants.websiteUrl);
		com.badlogic.gdx.h.a.e();
		owner.game.phase = -1;
	}
}
