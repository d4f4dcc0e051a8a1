/*
 * Runnable that passes a QuestInfo's title to messageLabel.a, and its description and reward, each
 * after a fixed prefix, to MessageScreen2's fromLabel.a and timeLabel.a.
 */
package com.lantafen.ui;

import com.b.a.model.QuestInfo;

final class MessageUpdater implements Runnable {

	final MessageScreen2 screen;
	final QuestInfo message;

	MessageUpdater(final MessageScreen2 screen,
			QuestInfo message) {
		this.screen = screen;
		this.message = message;
	}

	@Override
	public void run() {
		screen.messageLabel.a(message.title);
		screen.fromLabel.a("Từ: "
				+ message.description);
		screen.timeLabel.a("Lúc: " + message.reward);
	}
}
