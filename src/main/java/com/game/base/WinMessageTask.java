/*
 * Queued by GameTable.updateWinState when the amount is positive but below seat 0's lastTime. It
 * selects standButton, labels doubleButton with the callLabels entry for gameMode followed by the
 * formatted amount, and shows that amount on progressBar.
 */
package com.game.base;

import com.lantafen.config.GameConstants;
import com.b.a.table.GameState;

final class WinMessageTask implements Runnable {
    WinMessageTask(GameTable table, long amount) {
        this.table = table;
        this.amount = amount;
    }

    @Override
    public final void run() {
        this.table.standButton.setSelected(true);
        this.table.doubleButton.setLabelText(GameConstants.callLabels[this.table.gameMode] + " "
                + GameState.formatNumber(this.amount));
        this.table.progressBar.setValue(this.amount);
    }

    final GameTable table;
    final long amount;
}
