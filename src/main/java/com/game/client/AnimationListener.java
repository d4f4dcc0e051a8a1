/*
 * Declares the callback that runs once a DelayedAnimation has finished.
 */
package com.game.client;

import com.b.a.animation.DelayedAnimation;

/**
 * Told when a DelayedAnimation has shown its animation for its delay and run onFinish.
 */
public interface AnimationListener {
	void onAnimationFinished(DelayedAnimation animation);
}
