/*
 * Close button for the settings popup; a click calls close on the screen's type.
 */
package com.lantafen.ui;

import com.b.a.ui.GameButton;

final class SettingsCloseButton extends GameButton
{
	final SettingsScreen2 screen;
	
	SettingsCloseButton(SettingsScreen2 screen, com.badlogic.gdx.graphics.g2d.aj region)
	{
		super(region);
		this.screen = screen;
	}
	
	@Override
	public void onClick()
	{
		screen.type.close();
	}
}
