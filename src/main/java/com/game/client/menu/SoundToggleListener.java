/*
 * Click listener that runs the base InputListener handling and then shows the settings dialog.
 * Clicking while the dialog is already busy does nothing.
 */
package com.game.client.menu;

import com.game.screen.GameScreen;
import com.badlogic.gdx.f.a.InputEvent;
import com.badlogic.gdx.f.a.InputListener;

final class SoundToggleListener extends InputListener 
{
	final TableScreen screen;
	final GameScreen game;

	SoundToggleListener(TableScreen screen, GameScreen game) 
	{
		this.screen = screen;
		this.game=game;
	}
	
	@Override
	public final void clicked(InputEvent event, float x, float y) 
	{
		super.clicked(event, x, y);
		
		// show the settings dialog if it is not open yet
		if(!game.settingsDialog.busy)
			game.settingsDialog.show();
	}
	
	
}
