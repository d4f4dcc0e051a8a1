/*
 * Slot 1 of SpinWheelPanel: each click may send item id 1 for the seat's user, then always
 * refreshes the seat's action display through showActions.
 */
package com.b.a.table;

import com.game.handler.PacketSender;
import com.b.a.ui.GameButton;

/**
 * First slot of the panel; sends item 1 when clicked.
 */
final class BkgSlot extends GameButton {

	final SpinWheelPanel wheel;

	BkgSlot(SpinWheelPanel wheel, com.badlogic.gdx.graphics.g2d.aj upImage) {
		super(upImage);
		this.wheel = wheel;
	}

	@Override
	public final void onClick() {

		// The 10000 ms gate uses the panel's shared lastSpinTime, so a send at t=5000 blocks every
		// slot of that panel until t=15001.
		if (System.currentTimeMillis() - wheel.lastSpinTime > 10000) {
			PacketSender.sendIdNamePair(1, GameState.getInstance().player.name, wheel.game.userName);
			wheel.lastSpinTime = System.currentTimeMillis();
		}

		if (wheel.game.parentScreen.maxPlayers > 4 || wheel.game.parentScreen.screen.tableInfo.gameId == 3) {
			wheel.game.showActions(false, !wheel.game.infoShown, !wheel.game.infoShown);
		} else {
			wheel.game.showActions(!wheel.game.infoShown, !wheel.game.infoShown, !wheel.game.infoShown);
		}
	}
}
