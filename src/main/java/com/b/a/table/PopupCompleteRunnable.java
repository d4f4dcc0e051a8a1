/*
 * Runs after PopupAnimationRunnable's move: passes the stored clockXPos and clockYPos to the
 * clock's b method and resets the clock time to zero.
 */
package com.b.a.table;

final class PopupCompleteRunnable implements Runnable {
    PopupCompleteRunnable(PopupAnimationRunnable animation) {
        parent = animation;
    }

    final PopupAnimationRunnable parent;

    @Override
    public final void run() {
        parent.screen.clock.b(parent.screen.clockXPos, parent.screen.clockYPos);
        parent.screen.setClockTime(0L);
    }
}
