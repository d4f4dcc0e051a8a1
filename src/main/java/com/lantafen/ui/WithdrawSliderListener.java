/*
 * Change listener for the withdraw slider: on each change it copies the slider value, truncated,
 * into the screen's selectedAmount and shows it formatted in amountValueLabel.
 */
package com.lantafen.ui;

import com.b.a.table.GameState;

final class WithdrawSliderListener extends com.badlogic.gdx.f.a.ChangeListener.EventListener
{
	final WithdrawScreen screen;
	
	WithdrawSliderListener(WithdrawScreen screen)
	{
		this.screen = screen;
	}

	@Override
	public void a(com.badlogic.gdx.f.a.Actor cardView)
	{
		// A slider value of 250.7 becomes 250 in both places, because one path casts to int and
		// the other casts to long.
		screen.selectedAmount = (int) screen.amountSlider.value;
		screen.amountValueLabel.a(GameState
				.formatNumber((long) screen.amountSlider.value));
	}
}
