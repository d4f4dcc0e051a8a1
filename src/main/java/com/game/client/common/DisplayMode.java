/*
 * Sets the card-face order: 0 is the plain order, 1 the alternate. The value is passed straight to
 * FaceSprite.setMode.
 */
package com.game.client.common;

import com.b.a.ui.FaceSprite;

/**
 * The card-face order of the game being joined, as GameScreen.selectTab also sets it: 0 the
 * plain order (Phỏm, Xì Tố, Ba Cây, Liêng), 1 the alternate one (the other games).
 */
public final class DisplayMode {

    private DisplayMode() {
    }

    /** Sets the card-face order the card sprites draw with. */
    public static void set(int mode) {
        FaceSprite.setMode(mode);
    }
}
