/*
 * Shows handRankImages[index][0] on a BattleScreen's hiddenImage and hides it again. run calls m,
 * makes the image visible, passes the texture's q and r scaled by 0.7 (100 and 60 become 70 and
 * 42), then queues HidePreviewTask after a delay of 2.
 */
package com.evvitra.screen;

import com.badlogic.gdx.f.a.b.h;
import com.cymetec.client.common.Assets;
import com.badlogic.gdx.f.a.Actions;

final class ShowPreviewTask implements Runnable {
	final BattleScreen screen;
	final int index;

	ShowPreviewTask(BattleScreen screen, int index) {
		this.screen = screen;
		this.index = index;
	}

	@Override
	public final void run() {
		this.screen.hiddenImage.m();
		this.screen.hiddenImage.visible = true;

		h resultTexture = new h(Assets.getInstance().handRankImages[this.index][0]);
		this.screen.hiddenImage.a(resultTexture);
		this.screen.hiddenImage.a(resultTexture.h.q * 0.7F,
				resultTexture.h.r * 0.7F);
		this.screen.hiddenImage.d(this.screen.hiddenImage.az / 2,
				this.screen.hiddenImage.aA / 2);

		this.screen.hiddenImage.a(Actions.sequence(Actions.delay(2), Actions
				.run(new HidePreviewTask(this))));
	}
}
