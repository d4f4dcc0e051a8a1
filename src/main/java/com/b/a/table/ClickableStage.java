/*
 * Click listener for a SeatView: after the superclass handles the click, it passes false for all
 * three flags to showActions and hides the background.
 */
package com.b.a.table;

import com.badlogic.gdx.f.a.InputEvent;
import com.badlogic.gdx.f.a.InputListener;

final class ClickableStage extends InputListener {
    final SeatView screen;

    ClickableStage(SeatView seatView) {
        screen = seatView;
    }

    @Override
    public final void clicked(InputEvent inputevent, float x, float y) {
        super.clicked(inputevent, x, y);
        screen.showActions(false, false, false);
        screen.background.visible = false;
    }
}
