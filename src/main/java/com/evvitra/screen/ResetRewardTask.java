/*
 * Runnable that calls m() on the owning RewardScreen's rewardActor; showOutcome queues it first.
 */
package com.evvitra.screen;

final class ResetRewardTask implements Runnable {

	final RewardScreen owner;

	ResetRewardTask(RewardScreen s_rewardScreen) {
		owner = s_rewardScreen;
	}

	public final void run() {
		owner.rewardActor.m();
	}
}
