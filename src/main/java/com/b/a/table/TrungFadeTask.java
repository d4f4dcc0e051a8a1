package com.b.a.table;

import com.badlogic.gdx.f.a.Actions;

/**
 * Moves the last slot to the panel origin over 0.3 seconds, then hides the panel.
 */
final class TrungFadeTask implements Runnable {

	final SpinWheelPanel wheel;

	TrungFadeTask(SpinWheelPanel wheel) {
		this.wheel = wheel;
	}

	@Override
	public final void run() {
		// move the last slot to the center, then hide the panel
		wheel.trungSlot.a(Actions.a(
				Actions.a(-wheel.trungSlot.az / 2, -wheel.trungSlot.aA / 2, 0.3f, null),
				Actions.a(new ClearFlagTask(this))));
	}
}
