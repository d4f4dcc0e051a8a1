/*
 * Runnable that adds amount to a ResourceBar's total through setTotal, which turns a result at or
 * below zero into zero, then calls refresh on the PotWidget. Example: total 30 with amount -50
 * gives 0.
 */
package com.b.a.model;

import com.b.a.ui.PotWidget;

public final class AddTotalTask implements Runnable {
    final ResourceBar owner;
    final ResourceBar bar;
    final long amount;
    final PotWidget widget;

    public AddTotalTask(ResourceBar context, ResourceBar bar, long amount, PotWidget widget) {
        this.owner = context;
        this.bar = bar;
        this.amount = amount;
        this.widget = widget;
    }

    @Override
    public final void run() {
        this.bar.setTotal(this.bar.total + this.amount);
        this.widget.refresh();
    }
}
