/*
 * On click, shows the account dialog unless GameState's loginType is 10; in that case the click
 * does nothing.
 */
package com.game.client.menu;

import com.badlogic.gdx.graphics.g2d.aj;
import com.game.screen.GameScreen;
import com.b.a.table.GameState;
import com.b.a.ui.GameButton;

final class TopMenuButton extends GameButton 
{
	final TableScreen screen;
	final GameScreen game;
	
	TopMenuButton(TableScreen screen, aj drawable, GameScreen game) 
	{
		super(drawable);
		this.screen = screen;
		this.game=game;
	}
	
	@Override
	public final void onClick()
	{
		if(GameState.getInstance().loginType!=10)
			game.accountDialog.show();
	}
}
