/*
 * Switches the keyboard between letters (mode 0) and the first number page (mode 1) and relabels
 * the mode and shift buttons to match; any mode other than 0, including 2, returns to letters.
 */
package com.b.a.ui;

import com.badlogic.gdx.f.a.InputEvent;
import com.badlogic.gdx.f.a.InputListener;

final class ModeSwitchListener extends InputListener {
    final Keyboard keyboard;

    ModeSwitchListener(Keyboard keyboard) {
        super();
        this.keyboard = keyboard;
    }

    @Override
    public final boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
        // mode 0 switches to the number page, any other mode back to letters
        if (keyboard.mode == 0) {
            keyboard.showNumbers(true);
            keyboard.mode = 1;
            keyboard.modeButton.setText("ABC");
            // On the number pages the shift key switches between symbol pages, so it is relabelled
            // #+=.
            keyboard.shiftButton.setText("#+=");
        } else {
            keyboard.showLetters();
            keyboard.mode = 0;
            keyboard.modeButton.setText("123");
            keyboard.setUpperCase(false);
        }

        com.b.a.table.GameState.getInstance().playClick();

        return super.touchDown(event, x, y, pointer, button);
    }
}
