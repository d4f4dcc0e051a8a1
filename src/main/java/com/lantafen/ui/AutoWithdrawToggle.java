/*
 * Checkbox on the withdraw popup that flips the screen's autoWithdraw flag on every checked
 * change.
 */
package com.lantafen.ui;

final class AutoWithdrawToggle extends com.b.a.widget.CheckBox
{
	final WithdrawScreen screen;

	AutoWithdrawToggle(WithdrawScreen screen, String text)
	{
		super(text);
		this.screen = screen;
	}
	
	@Override
	public void onCheckedChanged()
	{
		screen.autoWithdraw = !screen.autoWithdraw;
	}
}
