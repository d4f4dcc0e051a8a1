/*
 * Runnable that runs a DelayedAnimation's onFinish hook first and then tells its listener that the
 * animation finished.
 */
package com.b.a.animation;

final class AnimationFinishTask implements Runnable {
    final DelayedAnimation animation;

    AnimationFinishTask(DelayedAnimation animation) {
        this.animation = animation;
    }
    @Override
    public final void run() {
        animation.onFinish();
        animation.listener.onAnimationFinished(animation);
    }
}
