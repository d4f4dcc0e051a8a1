/*
 * Second mail tab button. A click passes 135 and eventButton's current aA to its a(...), then
 * calls showMessages with null, which removes the current list and empty label but skips the
 * tab-flag calls and builds nothing.
 */
package com.lantafen.ui;

import com.b.a.model.ChatMessage;
import com.b.a.table.GameState;
import com.b.a.ui.GameButton;
import java.util.ArrayList;

final class EventButton extends GameButton {
	final MailScreen owner;
	
	/**
	 * Constructor.
	 */
	EventButton( MailScreen owner_, String s, com.badlogic.gdx.graphics.g2d.aj aj, com.badlogic.gdx.graphics.g2d.e e, com.badlogic.gdx.graphics.b b) {
		super(s, aj, e, b);
		this.owner = owner_;
	}
	
	@Override
	public final void onClick() {
		this.owner.eventButton.a(135, this.owner.eventButton.aA);
		MailScreen screen = this.owner;
		ArrayList<ChatMessage> events = GameState.getInstance().chatMessages;
		screen.showMessages(null);
	}
}
