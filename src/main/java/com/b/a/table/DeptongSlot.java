/*
 * Slot 3 of SpinWheelPanel: sends id 3 for the seat's user at most once per 10-second window and
 * refreshes the seat's actions on every click.
 */
package com.b.a.table;

import com.game.handler.PacketSender;
import com.b.a.ui.GameButton;

/**
 * Third slot of the panel; sends item 3 when clicked.
 */
final class DeptongSlot extends GameButton {

	final SpinWheelPanel wheel;

	DeptongSlot(SpinWheelPanel wheel, com.badlogic.gdx.graphics.g2d.aj upImage) {
		super(upImage);
		this.wheel = wheel;
	}

	@Override
	public final void onClick() {

		if (System.currentTimeMillis() - wheel.lastSpinTime > 10000) {
			// lastSpinTime starts at 0, so the first click after the panel is built always passes
			// the gate.
			PacketSender.sendIdNamePair(3, GameState.getInstance().player.name, wheel.game.userName);
			wheel.lastSpinTime = System.currentTimeMillis();
		}

		if (wheel.game.parentScreen.maxPlayers > 4 || wheel.game.parentScreen.screen.tableInfo.gameId == 3) {
			wheel.game.showActions(false, !wheel.game.infoShown, !wheel.game.infoShown);
		} else {
			wheel.game.showActions(!wheel.game.infoShown, !wheel.game.infoShown, !wheel.game.infoShown);
		}
	}
}
