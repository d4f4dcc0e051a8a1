/*
 * Callback for the keyboard's Next action set by NextListener; execute has an empty body.
 */
package com.lantafen.ui;

import com.cymetec.client.common.Callback;

final class NextCallback implements Callback {
	final NextListener owner;

    NextCallback(NextListener owner) {
        this.owner = owner;
    }

    @Override
    public final void execute() {

	}
}
