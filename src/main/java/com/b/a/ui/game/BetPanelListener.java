/*
 * Gives a BetPanel press feedback and click handling: touchDown shows the hit texture, touchUp
 * restores the normal one, and a completed click calls the panel's onSpinEnd.
 */
package com.b.a.ui.game;

import com.badlogic.gdx.f.a.b.h;
import com.badlogic.gdx.f.a.InputListener;

final class BetPanelListener extends InputListener {
    
    final BetPanel owner;
    
    BetPanelListener(BetPanel owner) {
        this.owner = owner;
    }
    
    @Override
    public final void clicked(com.badlogic.gdx.f.a.InputEvent event, float x, float y) {
        super.clicked(event, x, y);
        owner.onSpinEnd();
    }
    
    @Override
    public final void touchUp(com.badlogic.gdx.f.a.InputEvent event, float x, float y, int pointer, int button) {
        super.touchUp(event, x, y, pointer, button);
        owner.cell.setDrawable(new h(owner.cellTexture));
    }
    
    @Override
    public final boolean touchDown(com.badlogic.gdx.f.a.InputEvent event, float x, float y, int pointer, int button) {
        // The texture is swapped before delegating, so the pressed look appears whatever value
        // super returns.
        owner.cell.setDrawable(new h(owner.hitTexture));
        return super.touchDown(event, x, y, pointer, button);
    }
}
