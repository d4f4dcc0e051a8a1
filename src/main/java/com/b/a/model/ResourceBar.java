/*
 * Actor that keeps named ResourceEntry amounts plus a running total, and mirrors the total onto a
 * child PotWidget. setTotal and setDisplayValue clamp to zero and push the value to the widget,
 * while addEntryWithTotal changes total directly without touching the widget. Entries are matched
 * by exact name, zero amounts are ignored, and removeEmpty later drops entries at zero or below.
 */
package com.b.a.model;

import com.badlogic.gdx.f.a.Actor;
import com.b.a.ui.PotWidget;
import java.util.Vector;

public final class ResourceBar extends Actor {
    private PotWidget progressBar = new PotWidget();

    public Vector<ResourceEntry> entries = new Vector<ResourceEntry>();
    public long total = 0;

    public ResourceBar() {
        this.b(this.progressBar);
        this.au = com.badlogic.gdx.f.a.a_2.b;
        this.a(this.progressBar.az, this.progressBar.aA);
        this.setDisplayValue(0);
    }

    public final void clearEntries() {
        this.entries.clear();
        this.setTotal(0);
    }

    public final void setTotal(long amount) {
        if (amount <= 0) {
            amount = 0;
        }

        this.total = amount;
        this.progressBar.setValue(amount);
    }

    public final void addEntry(long amount, String itemName) {
        // A name already present gets the amount added to its first match; otherwise a new
        // non-premium entry is appended. Example: with {gold:5}, addEntry(3, "gold") leaves
        // {gold:8} and leaves total unchanged.
        if (amount != 0 && !itemName.equals("")) {
            if (this.hasEntry(itemName)) {
                for (int i = 0; i < this.entries.size(); i++) {
                    if (itemName.equals(this.entries.get(i).name)) {
                        this.entries.get(i).amount = this.entries.get(i).amount + amount;
                        return;
                    }
                }
            } else {
                this.entries.add(new ResourceEntry(itemName, amount, false));
            }
        }
    }

    public final void addEntryWithTotal(long amount, String itemName, boolean discounted) {
        if (amount != 0) {
            // Total grows even when the name is empty, in which case no entry is recorded; the
            // widget is not updated here.
            this.total = this.total + amount;
            if (!itemName.equals("")) {
                if (this.hasEntry(itemName)) {
                    for (int i = 0; i < this.entries.size(); i++) {
                        if (itemName.equals(this.entries.get(i).name)) {
                            this.entries.get(i).amount = this.entries.get(i).amount + amount;
                            return;
                        }
                    }
                } else {
                    this.entries.add(new ResourceEntry(itemName, amount, discounted));
                }
            }
        }
    }

    public final void subtractEntry(String itemName, long amount) {
        if (amount != 0) {
            for (int i = 0; i < this.entries.size(); i++) {
                if (this.entries.get(i).name.equals(itemName)) {
                    // A subtraction larger than the stored amount is skipped entirely, so this
                    // path never takes an amount below zero. Example: with {gold:5},
                    // subtractEntry("gold", 7) changes nothing.
                    if (this.entries.get(i).amount >= amount) {
                        this.entries.get(i).amount = this.entries.get(i).amount - amount;
                    }
                    break;
                }
            }
        }
    }

    public final boolean hasEntry(String itemName) {
        boolean found = false;

        for (int i = 0; i < this.entries.size(); i++) {
            if (itemName.equals(this.entries.get(i).name)) {
                found = true;
                break;
            }
        }

        return found;
    }

    public final void removeEmpty() {
        int i = 0;

        while (i < this.entries.size()) {
            if (this.entries.get(i).amount <= 0) {
                this.entries.remove(i);
                // Restarts from the front after each removal, so every remaining entry is checked
                // again.
                i = 0;
            } else {
                ++i;
            }
        }
    }
    public final void setDisplayValue(long amount) {
        if (amount <= 0) {
            amount = 0;
        }

        this.total = amount;
        this.progressBar.setValue(amount);
    }
}
