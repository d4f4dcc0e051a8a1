/*
 * Callback for the keyboard's Done action set by DoneListener; its execute body is empty, so it
 * adds no step of its own.
 */
package com.lantafen.ui;

import com.cymetec.client.common.Callback;

final class DoneCallback implements Callback {
	final DoneListener owner;

    DoneCallback(DoneListener owner) {
        this.owner = owner;
    }

    @Override
    public final void execute() {

	}
}
