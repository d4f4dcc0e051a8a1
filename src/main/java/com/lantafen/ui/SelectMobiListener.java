/*
 * Click listener for the selector built with 0: it marks only that selector and stores 0 in
 * selectedType, so SubmitCardButton sends card type 0.
 */
package com.lantafen.ui;

import com.badlogic.gdx.f.a.InputEvent;
import com.badlogic.gdx.f.a.InputListener;

final class SelectMobiListener extends InputListener {

	final CardRechargeDialog owner;
	final TopUpScreen context;

	SelectMobiListener(CardRechargeDialog owner, TopUpScreen context) {
		this.owner = owner;
		this.context = context;
	}

	@Override
	public final void clicked(InputEvent inputevent, float f, float f1) {
		super.clicked(inputevent, f, f1);
		owner.viettelOption.setSelected(false);
		owner.mobiOption.setSelected(true);
		owner.vinaOption.setSelected(false);
		owner.selectedType = 0;
	}
}
