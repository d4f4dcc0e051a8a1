/*
 * Input listener that ChipPurchaseCard attaches to itself: a press calls the card's f with 0.9, a
 * release calls f with 1.0, and a finished click runs the card's onClick.
 */
package com.lantafen.ui;

import com.badlogic.gdx.f.a.InputEvent;
import com.badlogic.gdx.f.a.InputListener;

final class ChipCardTouchListener extends InputListener {
    final com.lantafen.ui.ChipPurchaseCard owner;

    ChipCardTouchListener(com.lantafen.ui.ChipPurchaseCard owner) {
        this.owner = owner;
    }

    @Override
    public final void clicked(InputEvent event, float x, float y) {
        super.clicked(event, x, y);
        owner.onClick();
    }

    @Override
    public final void touchUp(InputEvent event, float x, float y, int pointer, int button) {
        super.touchUp(event, x, y, pointer, button);
        owner.f(1.0F);
    }

    @Override
    public final boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
        // f(0.9F) runs before super.touchDown, so it happens whatever the superclass returns for
        // this press.
        owner.f(0.9F);
        return super.touchDown(event, x, y, pointer, button);
    }
}
