/*
 * Settings switch for vibration: on toggle it copies its open state into GameState.vibrateEnabled,
 * then stores that flag under the key rung in the preferences held by the context's renderer and
 * calls a() on them.
 */
package com.lantafen.ui;

import com.b.a.table.GameState;
import com.lantafen.meld.CredentialStore;

final class VibrateToggle extends com.b.a.ui.SwitchPanel
{
	final SettingsScreen2 screen;

	VibrateToggle(SettingsScreen2 screen, com.badlogic.gdx.graphics.g2d.aj enabledBackground,
			com.badlogic.gdx.graphics.g2d.aj disabledBackground, com.badlogic.gdx.graphics.g2d.aj switcherIcon,
			String enabledLabel, String disabledLabel)
	{
		super(enabledBackground, disabledBackground, switcherIcon, enabledLabel, disabledLabel);
		this.screen = screen;
	}

	@Override
	public void onToggle()
	{
		if (screen.vibrateToggle.open)
		{
			GameState.getInstance().vibrateEnabled = true;
		}
		else
		{
			GameState.getInstance().vibrateEnabled = false;
		}

		// The stored value is taken from GameState after the branch above has set it, so it
		// matches the switch's open state at the time of the toggle.
		CredentialStore store = screen.context.renderer;
		boolean value = GameState.getInstance().vibrateEnabled;
		store.preferences.a("rung", value);
		store.preferences.a();
	}
}
