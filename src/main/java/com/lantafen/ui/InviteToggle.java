/*
 * Settings switch that copies its open state into GameState.inviteEnabled on every toggle; like
 * the auto-ready switch, it does not write to preferences.
 */
package com.lantafen.ui;

import com.b.a.table.GameState;

final class InviteToggle extends com.b.a.ui.SwitchPanel
{
	final SettingsScreen2 screen;

	InviteToggle(SettingsScreen2 screen, com.badlogic.gdx.graphics.g2d.aj enabledBackground,
			com.badlogic.gdx.graphics.g2d.aj disabledBackground, com.badlogic.gdx.graphics.g2d.aj switcherIcon,
			String enabledLabel, String disabledLabel)
	{
		super(enabledBackground, disabledBackground, switcherIcon, enabledLabel, disabledLabel);
		this.screen = screen;
	}
	
	@Override
	public void onToggle()
	{
		// This reads the screen's inviteToggle field, which SettingsScreen2.build assigns to this
		// instance.
		if (screen.inviteToggle.open)
		{
			GameState.getInstance().inviteEnabled = true;
		}
		else
		{
			GameState.getInstance().inviteEnabled = false;
		}
	}
}
