/*
 * Callback that ChangePasswordScreenListener hands to showInput. Its execute body is empty, so
 * finishing password input runs nothing here.
 */
package com.game.client.menu;

import com.cymetec.client.common.Callback;

final class EmptyChangePasswordCallback implements Callback {
    final ChangePasswordScreenListener owner;

    EmptyChangePasswordCallback(ChangePasswordScreenListener listener) {
        this.owner = listener;
    }

    @Override
    public final void execute() {

    }
}
