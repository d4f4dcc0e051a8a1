/*
 * On click, a player whose GameState loginType is anything other than 10 triggers the payment
 * dialog's onPaymentTick. With loginType 10, only the loading dialog is shown.
 */
package com.game.client.menu;

import com.badlogic.gdx.graphics.g2d.aj;
import com.cymetec.client.common.Connection;
import com.b.a.table.GameState;
import com.b.a.ui.GameButton;

final class MoneyButton extends GameButton 
{
	final LobbyScreen screen;

	MoneyButton(LobbyScreen screen, String text, aj drawable) 
	{
		super(text, drawable);
		this.screen = screen;
	}
	
	@Override
	public final void onClick()
	{
		if(GameState.getInstance().loginType!=10)
			screen.game.paymentDialog.onPaymentTick();
		else
		{
			screen.game.loadingDialog.show();
			Connection connection=screen.game.game.connection;
		}
	}
}
