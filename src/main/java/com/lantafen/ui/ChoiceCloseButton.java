/*
 * Close button of ChoiceScreen: it records a refusal in GameConstants.dialogConfirmed before
 * running closeListener, so the listener can read it, and then closes type.
 */
package com.lantafen.ui;

import com.badlogic.gdx.graphics.g2d.aj;
import com.lantafen.config.GameConstants;
import com.b.a.ui.GameButton;

final class ChoiceCloseButton extends GameButton {

    final ChoiceScreen screen;

    ChoiceCloseButton(ChoiceScreen s,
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
