/*
 * Last step of SlotIconRunnable's sequence: hides the lose image after its move and delay.
 */
package com.b.a.table;

final class SlotIconCallback implements Runnable {
    final SlotIconRunnable parent;

    SlotIconCallback(SlotIconRunnable icon) {
        parent = icon;
    }

    @Override
    public final void run() {
        parent.screen.loseImage.visible = false;
    }
}
