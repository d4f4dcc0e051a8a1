/*
 * Runnable that shows one reward stage. It calls m() on rewardActor, makes it visible with image
 * rewards[x][0] and passes that drawable's h.q and h.r to it. It then places it at minus half its
 * az and -50 and attaches an Actions sequence ending in HideRewardTask.
 */
package com.evvitra.screen;

import com.badlogic.gdx.f.a.Actions;
import com.cymetec.client.common.Assets;

final class ShowRewardStageTask implements Runnable {

	final RewardScreen owner;
	final int x;

	ShowRewardStageTask(RewardScreen s_rewardScreen, int s_x) {
		owner = s_rewardScreen;
		x = s_x;
	}

	public final void run() {
		owner.rewardActor.m();
		owner.rewardActor.visible=true;
		com.badlogic.gdx.f.a.b.h drawable = new com.badlogic.gdx.f.a.b.h(Assets.getInstance().rewards[x][0]);
		owner.rewardActor.a(drawable);
		owner.rewardActor.a(drawable.h.q, drawable.h.r);
		owner.rewardActor.b(-owner.rewardActor.az/2,-50);

		owner.rewardActor.a(Actions.a(Actions.a(owner.rewardActor.ax,-50,0.5f,null), Actions.a(1.5f), Actions.a(new HideRewardTask(this))));
	}
}
