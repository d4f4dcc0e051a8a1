/*
 * Callback that ShowRankAction builds on each click with a reference back to that button; execute
 * reads GameConstants.vibrationEnabled.
 */
package com.game.base;

import com.cymetec.client.common.Callback;
import com.lantafen.config.GameConstants;

final class RankConfirmListener implements Callback {
	final ShowRankAction action;

	RankConfirmListener(final ShowRankAction action) {
		this.action = action;
	}

	@Override
	public final void execute() {
		final boolean vibrationEnabled = GameConstants.vibrationEnabled;
	}
}
