/*
 * Accept button of NotificationScreen, the counterpart of CloseNotificationButton: it sets
 * GameConstants.dialogConfirmed to true, runs confirmListener if one is set, and then closes type.
 * The flag is shared static state, so it holds whichever button was pressed last.
 */
package com.lantafen.ui;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.g2d.aj;
import com.badlogic.gdx.graphics.g2d.e;
import com.lantafen.config.GameConstants;
import com.b.a.ui.GameButton;

final class ConfirmButton extends GameButton {

    /**
     * A screen
     */
    final NotificationScreen screen;

    ConfirmButton(NotificationScreen s, String string, aj r,
            e f, Color color) {
        super(string, r, f, color);
        screen = s;
    }

    @Override
    public final void onClick() {
        GameConstants.dialogConfirmed = true;
        if (screen.confirmListener != null) {
            screen.confirmListener.execute();
        }
        screen.type.close();
    }
}
