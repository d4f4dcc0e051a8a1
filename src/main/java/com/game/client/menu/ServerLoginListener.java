/*
 * Click listener that runs the base InputListener handling first and then opens the profile dialog
 * for the current GameState player.
 */
package com.game.client.menu;

import com.game.screen.GameScreen;
import com.b.a.table.GameState;
import com.badlogic.gdx.f.a.InputEvent;
import com.badlogic.gdx.f.a.InputListener;

final class ServerLoginListener extends InputListener {
	final TableScreen screen;
	final GameScreen game;
	
	ServerLoginListener(TableScreen screen, GameScreen game) 
	{
		this.screen = screen;
		this.game=game;
	}
	
	@Override
	public final void clicked(InputEvent event, float x, float y) 
	{
		super.clicked(event, x, y);
		
		game.profileDialog.showProfile(GameState.getInstance().player);
	}
}
