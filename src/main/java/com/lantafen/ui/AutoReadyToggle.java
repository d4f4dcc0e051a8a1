/*
 * Switch on the settings popup that copies its own open state into the shared GameState
 * autoReadyEnabled flag on every toggle; unlike the sound and vibrate switches it writes nothing
 * to preferences.
 */
package com.lantafen.ui;

import com.b.a.table.GameState;

final class AutoReadyToggle extends com.b.a.ui.SwitchPanel
{
	final SettingsScreen2 screen;

	AutoReadyToggle(SettingsScreen2 screen, com.badlogic.gdx.graphics.g2d.aj enabledBackground,
			com.badlogic.gdx.graphics.g2d.aj disabledBackground, com.badlogic.gdx.graphics.g2d.aj switcherIcon,
			String enabledLabel, String disabledLabel)
	{
		super(enabledBackground, disabledBackground, switcherIcon, enabledLabel, disabledLabel);
		this.screen = screen;
	}
	
	@Override
	public void onToggle()
	{
		// The flag is read through the screen's autoReadyToggle field, which SettingsScreen2.build
		// assigns to this instance, so it is this switch's own state.
		if (screen.autoReadyToggle.open)
		{
			GameState.getInstance().autoReadyEnabled = true;
		}
		else
		{
			GameState.getInstance().autoReadyEnabled = false;
		}
	}

}
