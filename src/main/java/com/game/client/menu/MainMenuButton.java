/*
 * On click, opens the room dialog's history view with the mail messages currently held in
 * GameState.
 */
package com.game.client.menu;

import com.badlogic.gdx.graphics.b;
import com.badlogic.gdx.graphics.g2d.aj;
import com.badlogic.gdx.graphics.g2d.e;
import com.game.screen.GameScreen;
import com.b.a.table.GameState;
import com.b.a.ui.GameButton;

final class MainMenuButton extends GameButton 
{
	final TableScreen screen;
	final GameScreen game;
	
	MainMenuButton(TableScreen screen, String text,
			aj drawable, e font, b color,
			GameScreen game) 
	{
		super(text, drawable, font, color);
		this.screen = screen;
		this.game=game;
	}
	
	@Override
	public final void onClick() 
	{
		game.roomDialog.showHistory(GameState.getInstance().mailMessages);
	}
}
