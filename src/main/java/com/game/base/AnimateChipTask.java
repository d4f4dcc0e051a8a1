/*
 * Runnable that sets a FaceSprite to frameIndex, plays the chip sound, sets its scale to (0,
 * scaleY), resets it and adds an alphaTo action lasting 0.6 seconds. The first argument to alphaTo
 * is scaleY when scaleX is under 0.8 and scaleX otherwise, so scaleX 0.5 with scaleY 1 gives 1.
 */
package com.game.base;

import com.badlogic.gdx.f.a.Actions;
import com.b.a.table.GameState;
import com.b.a.ui.FaceSprite;

final class AnimateChipTask implements Runnable {
	final TableScreen table;
	final FaceSprite sprite;
	final int frameIndex;

	AnimateChipTask(final TableScreen table, final FaceSprite sprite,
			final int frameIndex) {
		this.table = table;
		this.sprite = sprite;
		this.frameIndex = frameIndex;
	}

	@Override
	public final void run() {
		// Both scale values are read before setScale sets scaleX to 0; reading them afterwards
		// would always pick scaleY.
		final float alpha = sprite.scaleX;
		final float originY = sprite.scaleY;
		final float dur = (alpha < 0.8F) ? originY : alpha;
		sprite.setFrame(frameIndex);
		GameState.getInstance().playChipSound();
		sprite.setScale(0.0F, originY);
		sprite.reset();
		sprite.addAction(Actions.alphaTo(dur, originY, 0.6F, null));
	}
}
