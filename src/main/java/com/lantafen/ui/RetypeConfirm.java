/*
 * Callback for the retype field's button; it holds its listener and its execute body is empty.
 */
package com.lantafen.ui;

import com.cymetec.client.common.Callback;

final class RetypeConfirm implements Callback {

    /** A listener */
    final RetypeListener listener;

    RetypeConfirm(RetypeListener l) {
        listener = l;
    }

    @Override
    public final void execute() {
    }

}
