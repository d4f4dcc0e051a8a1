/*
 * Animates a thrown item at a table. The small image starts centred on the thrower's seat and
 * moves to the target's seat in 0.6 s. Each frame of the item's set is then shown, re-centred on
 * the target, for 0.1 s. Finally the image is removed. All of this is one action sequence on the
 * image.
 */
package com.game.base;

import com.b.a.table.SeatView;
import com.badlogic.gdx.f.a.Action;
import com.badlogic.gdx.f.a.Actions;
import com.badlogic.gdx.f.a.Image;
import com.badlogic.gdx.graphics.g2d.aj;
import com.badlogic.gdx.scenes.scene2d.utils.TextureRegionDrawable;
import com.cymetec.client.common.Assets;

/**
 * A thrown item (TableScreen.prepareBoard): its small image flies from the thrower's seat to the
 * target's, then plays its frames there and goes. Items as the item panel's slots send them:
 * 1 beer, 2 tomato, 3 flip-flop, 4 rose, 5 grenade, 6 egg.
 */
final class ItemThrowTask implements Runnable {
	/** Seconds of the flight and of each frame. */
	static final float FLIGHT = 0.6F;
	static final float FRAME = 0.1F;

	final TableScreen table;
	final int item;
	final String from;
	final String to;

	ItemThrowTask(final TableScreen table, final int item, final String from, final String to) {
		this.table = table;
		this.item = item;
		this.from = from;
		this.to = to;
	}

	@Override
	public final void run() {
		final Assets assets = Assets.getInstance();
		final aj[][] small = { assets.biaSmall, assets.cachuaSmall, assets.deptongSmall, assets.hoahongSmall,
				assets.bomSmall, assets.trungSmall };
		final aj[][] frames = { assets.biaSet, assets.cachuaSet, assets.deptongSet, assets.hoahongSet,
				assets.bomSet, assets.trungSet };
		final SeatView thrower = table.seats[table.indexOfPlayer(from)];
		final SeatView target = table.seats[table.indexOfPlayer(to)];
		// item selects index item − 1 in both arrays, so only 1 to 6 are in range.
		final Image flying = new Image(small[item - 1][0]);
		flying.setPosition(thrower.ax - flying.az / 2.0F, thrower.ay - flying.aA / 2.0F);
		table.addActor(flying);
		final aj[] set = frames[item - 1];
		// One move, a run and a delay for each frame, and one final remove. A 3-frame set gives 8
		// steps and lasts 0.6 + 0.3 s.
		final Action[] steps = new Action[2 + 2 * set.length];
		steps[0] = Actions.moveTo(target.ax - flying.az / 2.0F, target.ay - flying.aA / 2.0F, FLIGHT, null);
		for (int i = 0; i < set.length; i++) {
			final aj frame = set[i];
			// each frame centred on the target's seat
			steps[1 + 2 * i] = Actions.run(() -> {
				flying.setDrawable(new TextureRegionDrawable(frame));
				flying.setSize(frame.q, frame.r);
				flying.setPosition(target.ax - frame.q / 2.0F, target.ay - frame.r / 2.0F);
			});
			steps[2 + 2 * i] = Actions.delay(FRAME);
		}
		steps[steps.length - 1] = Actions.run(flying::remove);
		flying.addAction(Actions.sequence(steps));
	}
}
