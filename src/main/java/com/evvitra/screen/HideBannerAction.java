/*
 * Hides BattleScreen's rightSlot when a runs, returning true; onHide queues it after a delay of 3.
 */
package com.evvitra.screen;

import com.badlogic.gdx.f.a.Action;

final class HideBannerAction extends Action {
	final BattleScreen screen;

	HideBannerAction(BattleScreen screen) {
		this.screen = screen;
	}

	@Override
	public final boolean a(float delta) {
		this.screen.rightSlot.visible = false;
		return true;
	}
}
