/*
 * Callback for the old-password field's Next button; it holds its listener and its execute body is
 * empty.
 */
package com.lantafen.ui;

import com.cymetec.client.common.Callback;

final class OldPasswordConfirm implements Callback {

    /**
     * A listener
     */
    final OldPasswordListener listener;

    OldPasswordConfirm(OldPasswordListener l) {
        listener = l;
    }

    @Override
    public final void execute() {
    }

}
