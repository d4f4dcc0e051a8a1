package com.lantafen.ui;

/**
 * Clears the screen's busy flag when run.
 */
final class ResetFlagTask implements Runnable {
    final PopupBase owner;
    ResetFlagTask(PopupBase owner1) {
        this.owner = owner1;
    }

    @Override
    public final void run() {
        this.owner.type.busy = false;
        // The shrink has played out: the popup leaves the stage.
        this.owner.type.visible = false;
        this.owner.type.remove();
    }
}
