/*
 * Actor that starts a one-shot animation once no given action is still attached. It hides and
 * stops the idle AnimationActor, shows and plays the shown one, then hands a an Actions.a chain of
 * the delay, an AnimationHideAction and an AnimationFinishTask. The started flag is never reset,
 * so this happens at most once per instance; subclasses supply onFinish.
 */
package com.b.a.animation;

import com.game.client.AnimationListener;
import com.badlogic.gdx.f.a.Actions;
import com.badlogic.gdx.f.a.Actor;

public abstract class DelayedAnimation extends Actor {
    AnimationListener listener;
    private float delay;

    private boolean started;

    AnimationActor shownAnimation;
    private AnimationActor idleAnimation;


    @Override
    public final void a(float delta) {
        super.a(delta);
        if (!actionsPending() && !started) {
            started = true;
            idleAnimation.visible = false;
            shownAnimation.visible = true;
            idleAnimation.playing = false;
            shownAnimation.playing = true;
            a(
                Actions.a(Actions.a(delay), new AnimationHideAction(this), Actions.a(new AnimationFinishTask(this)))
            );
        }
    }
    public abstract void onFinish();

    /** The actions given to this actor; an action that has run out or been cleared has no actor. */
    private final java.util.ArrayList<com.badlogic.gdx.f.a.Action> given = new java.util.ArrayList<com.badlogic.gdx.f.a.Action>();

    @Override
    public void addAction(com.badlogic.gdx.f.a.Action action) {
        super.addAction(action);
        given.add(action);
    }

    private boolean actionsPending() {
        // Walks backwards so a removal does not skip the next index, and drops any action whose
        // getActor is no longer this actor.
        for (int i = given.size() - 1; i >= 0; i--)
            if (given.get(i).getActor() != this)
                given.remove(i);
        return !given.isEmpty();
    }
}
