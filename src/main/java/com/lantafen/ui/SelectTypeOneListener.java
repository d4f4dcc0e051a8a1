/*
 * Tab listener for list type 1: marks carrier1Tab and shows only carrier1Pane. If the game's ready
 * list has entries, it preselects entry 0 with type 1 and copies its fee, chip points, detail plus
 * currency unit, and rank into the panel, as a CardItemButton click does.
 */
package com.lantafen.ui;

import com.badlogic.gdx.f.a.InputEvent;
import com.badlogic.gdx.f.a.InputListener;
import com.b.a.table.GameState;

final class SelectTypeOneListener extends InputListener {

	final SmsPanel panel;

	final TopUpScreen topUpScreen;

	SelectTypeOneListener(SmsPanel smspanel, TopUpScreen topupscreen) {
		panel = smspanel;
		topUpScreen = topupscreen;
	}

	@Override
	public final void clicked(InputEvent inputevent, float f, float f1) {
		super.clicked(inputevent, f, f1);
		panel.carrier1Tab.setSelected(true);
		panel.carrier2Tab.setSelected(false);
		panel.carrier3Tab.setSelected(false);
		panel.carrier3Pane.visible = false;
		panel.carrier1Pane.visible = true;
		panel.carrier2Pane.visible = false;
		if (panel.screen.game.ready.size() > 0) {
			panel.selectCarrierItem(0, (byte) 1);
			// A title that does not parse as a long throws here, after selectCarrierItem has
			// already run.
			panel.fee = Long.parseLong(panel.screen.game.ready.get(0).title);
			panel.chipAmount = panel.screen.game.ready.get(0).points;
			panel.numberField.a((new StringBuilder())
					.append(panel.screen.game.ready.get(0).detail).append(" ")
					.append(GameState.getInstance().user.currencyUnit)
					.toString());
			panel.selectedCode = panel.screen.game.ready.get(0).rank;
		}
	}
}
