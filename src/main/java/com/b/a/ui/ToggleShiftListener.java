/*
 * Shift key. On letters (mode 0) it flips the case and the shifted flag together. On the number
 * pages it alternates mode 1 and mode 2: showNumbers(true) gives page 1 and showNumbers(false)
 * gives page 2.
 */
package com.b.a.ui;

import com.badlogic.gdx.f.a.InputEvent;
import com.badlogic.gdx.f.a.InputListener;

final class ToggleShiftListener extends InputListener {
    final Keyboard keyboard;

    ToggleShiftListener(Keyboard keyboard) {
        super();
        this.keyboard = keyboard;
    }

    @Override
    public final boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
        // mode 0 toggles upper case, otherwise switch between the two non-letter pages
        if (keyboard.mode == 0) {
            // setUpperCase gets the new state before shifted is flipped, so the case and the flag
            // end up matching.
            keyboard.setUpperCase(!keyboard.shifted);
            keyboard.shifted = !keyboard.shifted;
        } else if (keyboard.mode == 1) {
            keyboard.showNumbers(false);
            keyboard.mode = 2;
        } else {
            keyboard.showNumbers(true);
            keyboard.mode = 1;
        }

        com.b.a.table.GameState.getInstance().playClick();
        return super.touchDown(event, x, y, pointer, button);
    }
}
