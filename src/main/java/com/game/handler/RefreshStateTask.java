package com.game.handler;

import com.b.a.table.GameState;

/**
 * Does nothing while paymentType is 10. Otherwise pushes chat text and room config to the screens.
 */
final class RefreshStateTask implements Runnable {
	final GameMessageHandler owner;

	RefreshStateTask(final GameMessageHandler cGameMessageHandler) {
		owner = cGameMessageHandler;
	}

	@Override
	public final void run() {
		if (GameState.getInstance().paymentType != 10) {
			owner.game.screen.menuScreen.messageBubble.setText(owner.chatText);
			owner.game.screen.rankingScreen.chatBox.setText(owner.chatText);
			owner.game.screen.paymentScreen.refreshAccountInfo();
		}
	}
}
