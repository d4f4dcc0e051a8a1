/*
 * Close button of NotificationScreen: sets GameConstants.dialogConfirmed to false first, so a
 * closeListener, run only when set, can tell a dismissal from ConfirmButton's acceptance, then
 * closes type.
 */
package com.lantafen.ui;

import com.badlogic.gdx.graphics.g2d.aj;
import com.lantafen.config.GameConstants;
import com.b.a.ui.GameButton;

final class CloseNotificationButton extends GameButton {

    /**
     * A screen
     */
    final NotificationScreen screen;

    CloseNotificationButton(NotificationScreen s,
            aj r) {
        super(r);
        screen = s;
    }

    @Override
    public final void onClick() {
        GameConstants.dialogConfirmed = false;
        if (screen.closeListener != null) {
            screen.closeListener.execute();
        }
        screen.type.close();
    }
}
