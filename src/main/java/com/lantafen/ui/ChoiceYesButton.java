/*
 * Confirm button of ChoiceScreen: sets GameConstants.dialogConfirmed to true before
 * confirmListener runs, so the listener sees the acceptance, then closes type; a null listener is
 * skipped.
 */
package com.lantafen.ui;

import com.badlogic.gdx.graphics.g2d.aj;
import com.lantafen.config.GameConstants;
import com.b.a.ui.GameButton;

final class ChoiceYesButton extends GameButton {

    final ChoiceScreen screen;

    ChoiceYesButton(ChoiceScreen s, String string, aj r) {
        super(string, r);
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
