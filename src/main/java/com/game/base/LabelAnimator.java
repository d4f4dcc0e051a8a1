/*
 * Shows a seat's money change on that seat's status panel. run works out x and y from the seat's
 * ax, ay and frame az, adjusted by seat and screen.screen.game.selectedIndex. A '+' in
 * moneyChangeText picks the top label, anything else the bottom one. The label text is set through
 * a runnable posted to the render thread, and an action sequence ends in a hide action.
 */
package com.game.base;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.f.a.Actions;
import com.b.a.table.SeatView;
import com.b.a.ui.HideBottomLabelDelayedAction;
import com.b.a.ui.HideTopLabelDelayedAction;
import com.b.a.ui.SetBottomLabelTextFromItemRunnable;
import com.b.a.ui.SetTopLabelTextFromItemRunnable;
import com.b.a.ui.StatusPanel;

final class LabelAnimator implements Runnable {
    final SeatView level;
    final TableScreen screen;

    /**
     * The TableScreen is stored in screen and the SeatView in level, and run reads the seat only
     * through level.
     */
    LabelAnimator(TableScreen level, SeatView seatView) {
        this.screen = level;
        this.level = seatView;
    }

    @Override
    public final void run() {
        screen.statusPanels[level.seat].visible = true;
        StatusPanel statusPanel = screen.statusPanels[level.seat];
        SeatView seatView = level;
        int gameType = screen.screen.game.selectedIndex;
        // Default y is 50 above ay, or 20 above it for seat 2. Default x is ax minus half the
        // frame's az, so ax 300 and az 100 give x 250.
        float y = seatView.ay + 50.0f;
        float x = seatView.ax - (seatView.frame.az / 2.0f);
        if (seatView.seat == 2) {
            y = seatView.ay + 20.0f;
        }
        switch (gameType) {
            case 0:
            case 1:
                if (seatView.seat == 1) {
                    // Seat 1 moves 80 further left, so ax 300 and az 100 give 170.
                    x = (seatView.ax - (seatView.frame.az / 2.0f)) - 80.0f;
                    break;
                }
                break;
            case 2:
            case 4:
            case 5:
            case 8:
                if (seatView.seat == 2 || seatView.seat == 3) {
                    y = seatView.ay + 10.0f;
                    break;
                }
                break;
            // Seat 1 starts from ax plus half az minus 300 and passes 16 to both labels' a; other
            // seats pass 8. y becomes ay-50 for seat 2 and ay+140 for seats 1 and 3.
            case 3:
                if (seatView.seat == 1) {
                    x = (seatView.ax + (seatView.frame.az / 2.0f)) - 300.0f;
                    statusPanel.bottomLabel.a(16);
                    statusPanel.topLabel.a(16);
                } else {
                    statusPanel.bottomLabel.a(8);
                    statusPanel.topLabel.a(8);
                }
                if (seatView.seat == 2) {
                    y = seatView.ay - 50.0f;
                }
                if (seatView.seat == 1 || seatView.seat == 3) {
                    y = seatView.ay + 140.0f;
                    break;
                }
                break;
            case 6:
                if (seatView.seat == 1) {
                    x = (seatView.ax - (seatView.frame.az / 2.0f)) - 80.0f;
                    break;
                }
                break;
            // Selection 9 drops the seat-2 y offset; selections not listed keep the defaults.
            case 9:
                y = seatView.ay;
                x = seatView.ax - (seatView.frame.az / 2.0f);
                break;
        }
        statusPanel.m();
        // moveTo reads statusPanel.ax after b(x, y), ends 50 above y over 0.8s, then waits 2.5s
        // before hiding.
        if (seatView.moneyChangeText.contains("+")) {
            statusPanel.topLabel.visible = true;
            statusPanel.bottomLabel.visible = false;
            Gdx.app.postRunnable(new SetTopLabelTextFromItemRunnable(statusPanel, seatView));
            statusPanel.b(x, y);
            statusPanel.a(Actions.sequence(Actions.moveTo(statusPanel.ax, y + 50.0f, 0.8f, null), Actions.delay(2.5f), new HideTopLabelDelayedAction(statusPanel)));
            return;
        }
        statusPanel.bottomLabel.visible = true;
        statusPanel.topLabel.visible = false;
        statusPanel.b(x, y);
        Gdx.app.postRunnable(new SetBottomLabelTextFromItemRunnable(statusPanel, seatView));
        statusPanel.a(Actions.sequence(Actions.moveTo(statusPanel.ax, y + 50.0f, 0.8f, null), Actions.delay(2.5f), new HideBottomLabelDelayedAction(statusPanel)));
    }
}
