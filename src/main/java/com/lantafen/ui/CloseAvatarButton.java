/*
 * Close button of AvatarScreen: clears GameConstants.dialogConfirmed and closes type; no packet is
 * sent and profile is left as it was.
 */
package com.lantafen.ui;

import com.badlogic.gdx.graphics.g2d.aj;
import com.lantafen.config.GameConstants;
import com.b.a.ui.GameButton;

final class CloseAvatarButton extends GameButton {

    /** A screen */
    final AvatarScreen screen;

    CloseAvatarButton(AvatarScreen as,
            aj r) {
        super(r);
        screen = as;
    }

    @Override
    public final void onClick() {
        GameConstants.dialogConfirmed = false;
        screen.type.close();
    }
}
