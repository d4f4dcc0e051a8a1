/*
 * Callback for the new-password field's Next button; it holds its listener and its execute body is
 * empty.
 */
package com.lantafen.ui;

import com.cymetec.client.common.Callback;

final class NewPasswordConfirm implements Callback {

    /**
     * A listener
     */
    final NewPasswordListener listener;

    NewPasswordConfirm(NewPasswordListener l) {
        listener = l;
    }

    @Override
    public final void execute() {
    }

}
