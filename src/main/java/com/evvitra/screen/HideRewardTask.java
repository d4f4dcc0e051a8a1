/*
 * Runnable that hides the rewardActor of the RewardScreen reached through its ShowRewardStageTask
 * owner.
 */
package com.evvitra.screen;

final class HideRewardTask implements Runnable {

	final ShowRewardStageTask owner;

	HideRewardTask(ShowRewardStageTask s_showRewardStageTask) {
		owner = s_showRewardStageTask;
	}

	@Override
	public final void run() {
		owner.owner.rewardActor.visible=false;
	}
}
