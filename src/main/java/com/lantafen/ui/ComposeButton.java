/*
 * Mail tab button: a click passes 135 and owner.composeButton's current aA to that button's
 * a(...), then refills the owner MailScreen from GameState's mailMessages, which also sets both
 * tab flags inside showMessages.
 */
package com.lantafen.ui;

import com.b.a.table.GameState;
import com.b.a.ui.GameButton;

final class ComposeButton extends GameButton {
	final MailScreen owner;
	
	/**
	 * Constructor.
	 */
	ComposeButton(MailScreen owner_, String str_, com.badlogic.gdx.graphics.g2d.aj texture_, com.badlogic.gdx.graphics.g2d.e mediumFont_, com.badlogic.gdx.graphics.b c_) {
		super(str_, texture_, mediumFont_, c_);
		this.owner = owner_;
	}
	
	@Override
	public final void onClick() {
		owner.composeButton.a(135, owner.composeButton.aA);
		owner.showMessages(GameState.getInstance().mailMessages);
	}
}
