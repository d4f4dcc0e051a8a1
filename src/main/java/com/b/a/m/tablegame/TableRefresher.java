/*
 * Each run saves the current arrangement of the table through the screen.
 */
package com.b.a.m.tablegame;

final class TableRefresher implements Runnable {
    final ArrangeScreen dm;

    TableRefresher(ArrangeScreen dm) {
        this.dm = dm;
    }

    @Override
    public final void run() {
        this.dm.saveArrangement();
    }
}
