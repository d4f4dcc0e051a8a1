/*
 * Close button on the event popup; a click calls hide on the screen's type, while the settings and
 * withdraw popups call close instead.
 */
package com.lantafen.ui;

import com.b.a.ui.GameButton;

final class EventCloseButton extends GameButton
{
	final EventScreen2 screen;
	
	EventCloseButton(EventScreen2 screen, com.badlogic.gdx.graphics.g2d.aj region)
	{
		super(region);
		this.screen = screen;
	}

	@Override
	public void onClick()
	{
		screen.type.hide();
	}
}
