/*
 * Forwards each completed click to the owning panel's onClick after the base class has processed
 * it.
 */
package com.b.a.ui.game;

import com.badlogic.gdx.f.a.InputListener;

final class ValuePanelListener extends InputListener {
    
    final ValueLabelPanel owner;
    
    ValuePanelListener(ValueLabelPanel owner) {
        this.owner = owner;
    }
    
    @Override
    public final void clicked(com.badlogic.gdx.f.a.InputEvent event, float x, float y) {
        super.clicked(event, x, y);
        owner.onClick();
    }
}
