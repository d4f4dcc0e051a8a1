/*
 * Confirm button of the withdraw popup. A click first records in GameState whether auto-withdraw
 * is on and, if so, stores the selected amount as maxAmount. It then sends one of three requests
 * chosen by the screen's mode and closes the popup in every case.
 */
package com.lantafen.ui;

import com.b.a.ui.GameButton;
import com.b.a.table.GameState;
import com.b.a.model.PlayerProfile;

final class WithdrawButton extends GameButton
{
	final WithdrawScreen screen;
	
	WithdrawButton(WithdrawScreen screen, String text, com.badlogic.gdx.graphics.g2d.aj background)
	{
		super(text, background);
		this.screen = screen;
	}
	
	@Override
	public void onClick()
	{
		// With auto-withdraw off, only cashMode is cleared, and maxAmount keeps whatever it held
		// before.
		if (screen.autoWithdraw)
		{
			GameState.getInstance().cashMode = true;
			GameState.getInstance().maxAmount = screen.selectedAmount;
		}
		else
		{
			GameState.getInstance().cashMode = false;
		}
		
		// the request sent depends on where the screen was opened from
		switch (screen.mode)
		{
		// Mode 0 refreshes the header bar and, unless stage is 1, sends slotId with an empty name
		// and the amount. Mode 1 narrows moveType to byte and the slot values to short, so 200
		// would arrive as -56. Mode 2 sends only the amount, and any other mode sends nothing.
		case 0:
			screen.context.screen.headerBar.refresh();
			
			if (screen.stage != 1)
			{
				PlayerProfile profile = GameState.getInstance().profile;
				com.game.handler.PacketSender.sendNamedLong(screen.slotId, "", screen.selectedAmount);
			}
			break;
		case 1:
			com.game.handler.PacketSender.sendMoveEvent((byte) screen.moveType, (short) screen.slotRow,
					(short) screen.slotId, screen.selectedAmount);
			break;
		case 2:
			com.game.handler.PacketSender.sendLongCommand(screen.selectedAmount);
			break;
		default:
			break;
		}
		screen.type.close();
	}
}
