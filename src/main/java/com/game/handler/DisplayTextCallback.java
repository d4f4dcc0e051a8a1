/*
 * Callback that keeps a string given at construction and passes it to com.badlogic.gdx.h.f.a, but
 * only while GameConstants.dialogConfirmed is set.
 */
package com.game.handler;

import com.cymetec.client.common.Callback;
import com.lantafen.config.GameConstants;

final class DisplayTextCallback implements Callback {
	final GameMessageHandler owner;
	final String text;

	DisplayTextCallback(final GameMessageHandler cGameMessageHandler, final String input) {
		owner = cGameMessageHandler;
		text = input;
	}

	@Override
	public final void execute() {
		if (GameConstants.dialogConfirmed) {
			com.badlogic.gdx.h.f.a(text);
		}
	}
}
