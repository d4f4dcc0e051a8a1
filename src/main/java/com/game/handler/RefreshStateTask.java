package com.game.handler;

import com.b.a.table.GameState;

/**
 * Does nothing while tableState is 10. Otherwise pushes chat text and room config to the screens.
 */
final class RefreshStateTask implements Runnable {
	final GameMessageHandler owner;

	RefreshStateTask(final GameMessageHandler cGameMessageHandler) {
		owner = cGameMessageHandler;
	}

	@Override
	public final void run() {
		if (GameState.getInstance().tableState != 10) {
			owner.game.screenManager.chatScreen.chatView.setMessage(owner.chatText);
			owner.game.screenManager.tableScreen.tableChat.setMessage(owner.chatText);
			owner.game.screenManager.configScreen.setConfig(GameState.getInstance().roomConfig);
			owner.game.screenManager.configScreen.refresh();
		}
	}
}
