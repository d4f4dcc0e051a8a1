/*
 * Callback for the Next action of the username input. Its execute body is empty, so it adds no
 * step of its own.
 */
package com.game.client.menu;

import com.cymetec.client.common.Callback;

final class LoginNextCallback implements Callback {
    final LoginScreenListener owner;

    LoginNextCallback(LoginScreenListener listener) {
        this.owner = listener;
    }

    @Override
    public final void execute() {

    }
}
