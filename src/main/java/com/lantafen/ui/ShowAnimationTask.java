package com.lantafen.ui;

import com.badlogic.gdx.f.a.Actions;

/**
 * Plays the popup's closing scale animation, but only while the popup is up.
 */
final class ShowAnimationTask implements Runnable {

    final BaseScreen owner;

    ShowAnimationTask(BaseScreen owner) {
        this.owner = owner;
    }

    @Override
    public final void run() {
        // A popup that is not up is left alone (a screen change closes every popup).
        if (this.owner.visible) {
            PopupBase content = this.owner.content;
            content.hide();
            content.m();
            // Snaps to scale 1, grows to 1.1 over 0.2 s, shrinks to 0 over 0.1 s, then runs
            // ResetFlagTask.
            content.a(Actions.a(Actions.b(1.0F, 1.0F, 0.0F, null),
                                Actions.b(1.1F, 1.1F, 0.2F, com.badlogic.gdx.math.d.a),
                                Actions.b(0.0F, 0.0F, 0.1F, com.badlogic.gdx.math.d.a),
                                Actions.a(new ResetFlagTask(content))));
            this.owner.g();
        }
    }
}
