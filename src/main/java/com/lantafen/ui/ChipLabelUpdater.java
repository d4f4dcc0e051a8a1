/*
 * Runnable that reads smsChips10k and smsChips15k from the GameState instance and passes each,
 * formatted and followed by " Chip", to the matching label on the screen's smsPanel.
 */
package com.lantafen.ui;

import com.b.a.table.GameState;

final class ChipLabelUpdater implements Runnable {

    final TopUpScreen screen;

    ChipLabelUpdater(TopUpScreen screen) {
        this.screen = screen;
    }

    @Override
    public final void run() {
        this.screen.smsPanel.chipLabel10k.a(GameState.formatNumber(GameState.getInstance().smsChips10k) + " Chip");
        this.screen.smsPanel.chipLabel15k.a(GameState.formatNumber(GameState.getInstance().smsChips15k) + " Chip");
    }
}
