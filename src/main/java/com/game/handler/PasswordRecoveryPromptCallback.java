package com.game.handler;

import com.cymetec.client.common.Callback;
import com.lantafen.config.GameConstants;

/**
 * The yes of "wrong user name or password, recover the password?": opens the password-recovery
 * popup.
 */
final class PasswordRecoveryPromptCallback implements Callback {
	final GameMessageHandler owner;

	PasswordRecoveryPromptCallback(final GameMessageHandler owner) {
		this.owner = owner;
	}

	@Override
	public final void execute() {
		if (GameConstants.dialogConfirmed) {
			owner.game.screen.battleScreen.refresh();
		}
	}
}
