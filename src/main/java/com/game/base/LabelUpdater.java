/*
 * When run, passes resendOptions[index] to resendLabel.a if selectedIndex is 0, or an empty string
 * for any other selection.
 */
package com.game.base;

final class LabelUpdater implements Runnable {
    final byte index;
    final TableScreen screen;

    LabelUpdater(TableScreen level, byte index) {
        this.screen = level;
        this.index = index;
    }

    @Override
    public final void run() {
        if (screen.screen.game.selectedIndex == 0) {
            screen.resendLabel.a(screen.resendOptions[index]);
        } else {
            screen.resendLabel.a("");
        }
    }
}
