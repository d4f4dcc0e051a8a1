/*
 * Action whose a call stops the shown AnimationActor of a DelayedAnimation, clears its visible
 * flag and always returns true.
 */
package com.b.a.animation;

import com.badlogic.gdx.f.a.Action;

final class AnimationHideAction extends Action {
    final DelayedAnimation animation;
    AnimationHideAction(DelayedAnimation animation) {
        this.animation = animation;
    }

    @Override
    public final boolean a(float delta) {
        this.animation.shownAnimation.playing = false;
        this.animation.shownAnimation.visible = false;
        return true;
    }
}
