/*
 * Refreshes the raise dialog's amount label with GameState.betAmount plus the highest seat stake
 * minus seat 0's stake; for example, 200 + 300 - 100 shows 400.
 */
package com.game.base;

import com.b.a.table.GameState;

final class BalanceUpdater implements Runnable {
    BalanceUpdater(GameTable table) {
        this.table = table;
    }

    @Override
    public final void run() {
        this.table.amountLabel
                .setText(GameState.formatNumber(GameState.getInstance().betAmount + this.table.getMaxSeatBalance()
                        - this.table.seats[0].bet.amount));
    }

    final GameTable table;
}
