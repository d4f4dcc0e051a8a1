/*
 * Sets the visible field of the fade task's panel to false.
 */
package com.b.a.table;

final class ClearFlagTask implements Runnable {

	final TrungFadeTask task;

	ClearFlagTask(TrungFadeTask task) {
		this.task = task;
	}

	@Override
	public final void run() {
		task.wheel.visible = false;
	}
}
