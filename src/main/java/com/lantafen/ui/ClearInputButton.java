/*
 * Button on the card recharge form that empties the serial and card-code fields; it leaves
 * selectedType and the form itself as they were.
 */
package com.lantafen.ui;

import com.b.a.ui.GameButton;

final class ClearInputButton extends GameButton {

	final CardRechargeDialog owner;
	final TopUpScreen context;

	ClearInputButton(CardRechargeDialog owner, String text, com.badlogic.gdx.graphics.g2d.aj region,
			com.badlogic.gdx.graphics.g2d.e font, com.badlogic.gdx.graphics.b color, TopUpScreen context) {
		super(text, region, font, color);
		this.owner = owner;
		this.context = context;
	}

	@Override
	public final void onClick() {
		owner.serialField.a("");
		owner.cardCodeField.a("");
	}
}
