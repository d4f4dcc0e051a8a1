/*
 * Toggles a sliding panel: a CardGameScreen2 table uses overlayGroup, and any other table uses
 * maskGroup. If that panel's flag (waiting or ready) is set, it calls fadeOut or
 * startSlideAnimation. Otherwise it makes the panel visible, moves it in over 0.5 seconds, runs
 * ShowWaitingAction or ReadyListener at the end and sets the z-index to Integer.MAX_VALUE.
 */
package com.game.base;

import com.badlogic.gdx.graphics.g2d.aj;
import com.lantafen.ui.PokerScreen;
import com.lantafen.ui.ReadyListener;
import com.lantafen.ui.ShowWaitingAction;
import com.lantafen.ui.WaitingScreen;
import com.b.a.m.tablegame.CardGameScreen2;
import com.badlogic.gdx.f.a.Actions;
import com.b.a.table.GameState;
import com.b.a.ui.GameButton;

final class ShowPanelAction extends GameButton {
	final TableScreen table;

	ShowPanelAction(final TableScreen table, final aj region) {
		super(region);
		this.table = table;
	}

	@Override
	public final void onClick() {
		if (this.table instanceof CardGameScreen2) {
			if (((TableScreen) this.table).overlayGroup.waiting) {
				((TableScreen) this.table).overlayGroup.fadeOut();
			} else {
				final WaitingScreen panel = ((TableScreen) this.table).overlayGroup;
				panel.visible = true;
				// The panel starts at x = -panel.az and ends at 0 - slideDistance; with az 400 and
				// slideDistance 20, x goes from -400 to -20.
				panel.setPosition(-panel.az, 0.0f);
				panel.addAction(
						Actions.sequence(
								Actions.moveTo(
										0.0f
												- GameState.slideDistance,
										0.0f, 0.5f, null),
								new ShowWaitingAction(panel)));
				((TableScreen) this.table).overlayGroup
						.setZIndex(Integer.MAX_VALUE);
			}
		} else if (this.table.maskGroup.ready) {
			this.table.maskGroup.startSlideAnimation();
		} else {
			final PokerScreen panel2 = this.table.maskGroup;
			panel2.visible = true;
			panel2.setPosition(-panel2.az, 0.0f);
			panel2.addAction(
					Actions.sequence(
							Actions.moveTo(
									0.0f
											- GameState.slideDistance,
									0.0f, 0.5f, null),
							new ReadyListener(panel2)));
			this.table.maskGroup.setZIndex(Integer.MAX_VALUE);
		}
	}

}
