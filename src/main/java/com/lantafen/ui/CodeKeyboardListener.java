/*
 * Click listener on the card-code field that opens the shared keyboard popup: it shows the popup,
 * binds it to cardCodeField with no hint, then opens it for the top-up screen with a callback that
 * does nothing.
 */
package com.lantafen.ui;

import com.badlogic.gdx.f.a.InputEvent;
import com.badlogic.gdx.f.a.InputListener;

final class CodeKeyboardListener extends InputListener {

	final CardRechargeDialog owner;
	final TopUpScreen context;

	CodeKeyboardListener(CardRechargeDialog owner, TopUpScreen context) {
		this.owner = owner;
		this.context = context;
	}

	@Override
	public final void clicked(InputEvent inputevent, float f, float f1) {
		super.clicked(inputevent, f, f1);
		owner.context.game.screen.popup.show();
		owner.context.game.screen.popup.bind(owner.cardCodeField,
				false, "");
		owner.context.game.screen.popup.openForScreen("", false, owner.context,
				new CodeKeyboardCallback(this));
	}
}
