/*
 * Input listener attached to the withdraw button; its a(event, x, y) override only forwards to the
 * base InputListener and adds no behaviour of its own.
 */
package com.lantafen.ui;

import com.badlogic.gdx.f.a.InputEvent;

final class WithdrawDragListener extends com.badlogic.gdx.f.a.InputListener
{
	final WithdrawScreen screen;
	
	WithdrawDragListener(WithdrawScreen screen)
	{
		this.screen = screen;
	}
	
	@Override
	public void a(InputEvent event, float x, float y)
	{
		super.a(event, x, y);
	}
}
