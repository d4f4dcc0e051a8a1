/*
 * Click listener for the selector built with 1: it marks only that selector and stores 1 in
 * selectedType, which SubmitCardButton then sends as the card type.
 */
package com.lantafen.ui;

import com.badlogic.gdx.f.a.InputEvent;
import com.badlogic.gdx.f.a.InputListener;

final class SelectVinaListener extends InputListener {

	final CardRechargeDialog owner;
	final TopUpScreen context;

	SelectVinaListener(CardRechargeDialog owner, TopUpScreen context) {
		this.owner = owner;
		this.context = context;
	}

	@Override
	public final void clicked(InputEvent inputevent, float f, float f1) {
		super.clicked(inputevent, f, f1);
		owner.viettelOption.setSelected(false);
		owner.mobiOption.setSelected(false);
		owner.vinaOption.setSelected(true);
		owner.selectedType = 1;
	}
}
