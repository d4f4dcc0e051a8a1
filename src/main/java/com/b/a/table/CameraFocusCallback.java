/*
 * Final step of CameraFocusRunnable's move sequence: once the move ends, it relayouts the parent's
 * HandLayout target.
 */
package com.b.a.table;

final class CameraFocusCallback implements Runnable {
    final CameraFocusRunnable parent;

    CameraFocusCallback(CameraFocusRunnable focus) {
        parent = focus;
    }

    @Override
    public final void run() {
        parent.target.relayout();
    }
}
