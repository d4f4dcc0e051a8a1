/*
 * Final step of the keyboard's slide-out sequence: hides the keyboard and removes it, finishing in
 * one act call by returning true.
 */
package com.b.a.ui;

final class HideAction extends com.badlogic.gdx.f.a.Action {
    final SlideOutRunnable runnable;

    HideAction(SlideOutRunnable runnable) {
        super();
        this.runnable = runnable;
    }

    @Override
    public final boolean act(float delta) {
        // hide keyboard after this animation
        runnable.keyboard.visible = false;
        runnable.keyboard.remove();
        return true;
    }
}
