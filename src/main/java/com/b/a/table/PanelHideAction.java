/*
 * One-shot action that hides the status label and shows the name label; returning true from update
 * tells the stage the action is done.
 */
package com.b.a.table;

import com.badlogic.gdx.f.a.Action;

final class PanelHideAction extends Action {
    PanelHideAction(SeatView seatView) {
        screen = seatView;
    }

    final SeatView screen;

    @Override
    public final boolean update(float delta) {
        screen.statusLabel.visible = false;
        screen.nameLabel.visible = true;
        return true;
    }
}
