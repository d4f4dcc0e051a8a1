package com.lantafen.ui;

import com.cymetec.client.common.Callback;

/**
 * Callback whose execute does nothing; SecondaryButtonListener's click handler passes one to show.
 */
final class SecondaryEmptyCallback implements Callback {
    final SecondaryButtonListener owner;
    SecondaryEmptyCallback(SecondaryButtonListener owner1) {
        this.owner = owner1;
    }

    @Override
    public final void execute() {
    }
}
