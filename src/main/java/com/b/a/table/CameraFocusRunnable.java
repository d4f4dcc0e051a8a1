/*
 * Plays the flip sound, then animates a FaceSprite relative to a HandLayout and chains
 * CameraFocusCallback so the layout is relaid out when the move finishes.
 */
package com.b.a.table;

import com.badlogic.gdx.f.a.Actions;
import com.lantafen.config.GameConstants;
import com.b.a.ui.FaceSprite;
import com.b.a.ui.HandLayout;

final class CameraFocusRunnable implements Runnable {
    final SeatView screen;
    final FaceSprite actor;
    final HandLayout target;

    CameraFocusRunnable(SeatView seatView, FaceSprite sprite, HandLayout layout) {
        screen = seatView;
        actor = sprite;
        target = layout;
    }

    @Override
    public final void run() {
        GameState.getInstance().playFlipSound();
        actor.m();
        // ax and ay are saved before b is called, so moveTo takes the sprite back to its values on
        // entry; with az 100 and target.ar.ax 50, b gets 400 - 50 - 50 = 300 as its first
        // argument.
        final float ax = actor.ax;
        final float ay = actor.ay;
        actor.b((400F - actor.az / 2.0F) - target.ar.ax, (240F - actor.aA / 2.0F) - target.ar.ay);
        actor.a(
                Actions.sequence(Actions.moveTo(ax, ay, GameConstants.minScale, null),
                        Actions.run(new CameraFocusCallback(this))));
    }
}
