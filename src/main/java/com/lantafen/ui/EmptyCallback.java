package com.lantafen.ui;

import com.cymetec.client.common.Callback;

/**
 * Callback whose execute does nothing; StartButtonListener hands one to show.
 */
final class EmptyCallback implements Callback {
    final StartButtonListener owner;
    EmptyCallback(StartButtonListener owner1) {
        this.owner = owner1;
    }

    @Override
    public final void execute() {
    }
}
