/*
 * Second button of the withdraw popup; a click closes the popup's type without sending any request
 * or touching GameState.
 */
package com.lantafen.ui;

import com.b.a.ui.GameButton;

final class WithdrawCancelButton extends GameButton
{
	final WithdrawScreen screen;
	
	WithdrawCancelButton(WithdrawScreen screen, String text, com.badlogic.gdx.graphics.g2d.aj background)
	{
		super(text, background);
		this.screen = screen;
	}
	
	@Override
	public void onClick()
	{
		screen.type.close();
	}
}
