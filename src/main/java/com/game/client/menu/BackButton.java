package com.game.client.menu;

import com.badlogic.gdx.graphics.g2d.aj;
import com.game.screen.GameScreen;
import com.game.screen.ScreenId;
import com.b.a.ui.GameButton;

/**
 * Go back button on the top left of the lobby
 */
final class BackButton extends GameButton 
{
	final LobbyScreen screen;
	final GameScreen game;
	
	BackButton(LobbyScreen screen, aj drawable, GameScreen game) 
	{
		super(drawable);
		
		this.screen = screen;
		this.game=game;
	}
	
	@Override
	public final void onClick() 
	{
		game.changeState(ScreenId.HOME);
	}
}
