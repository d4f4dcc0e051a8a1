/*
 * Runnable that only calls refresh on the given PotWidget; the ResourceBar passed in is kept as
 * owner.
 */
package com.b.a.model;

import com.b.a.ui.PotWidget;

public final class RefreshBarTask implements Runnable {
    final ResourceBar owner;
    final PotWidget widget;

    public RefreshBarTask(ResourceBar context, PotWidget widget) {
        this.owner = context;
        this.widget = widget;
    }

    @Override
    public final void run() {
        this.widget.refresh();
    }
}
