/*
 * Column-header button for sorting the table list by name. Each click shows the loading dialog,
 * flips GameState's nameSortDesc, sets sortMode to 1 and sends a notify through PacketSender.
 */
package com.game.client.menu;

import com.badlogic.gdx.graphics.b;
import com.badlogic.gdx.graphics.g2d.aj;
import com.badlogic.gdx.graphics.g2d.e;
import com.game.screen.GameScreen;
import com.game.handler.PacketSender;
import com.b.a.table.GameState;
import com.b.a.ui.GameButton;

final class TradeButton extends GameButton 
{
	final LobbyScreen screen;
	final GameScreen game;
	
	TradeButton(LobbyScreen screen, String text,
			aj drawable, e font, b color,
			GameScreen game) 
	{
		super(text, drawable, font, color);
		this.screen = screen;
		this.game = game;
	}
	
	@Override
	public final void onClick()
	{
		game.loadingDialog.show();
		
		// Flipping rather than setting means repeated clicks alternate the sort direction.
		GameState.getInstance().nameSortDesc=!GameState.getInstance().nameSortDesc;
		
		GameState.getInstance().sortMode=1;
		
		// Sent after the sort fields are updated, so the notify goes out with the new direction
		// and mode already set.
		PacketSender.sendNotify();
	}
}
