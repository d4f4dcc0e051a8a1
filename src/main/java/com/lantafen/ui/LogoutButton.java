package com.lantafen.ui;

import com.badlogic.gdx.graphics.g2d.aj;
import com.lantafen.config.GameConstants;
import com.b.a.ui.GameButton;
import com.b.a.table.GameState;

/**
 * Button that logs the player out and closes the choice screen it belongs to.
 */
final class LogoutButton extends GameButton {
    final ChoiceScreen screen;
    
    LogoutButton(ChoiceScreen screen, String str, aj textureRegion)
    {
        super(str, textureRegion);
        this.screen = screen;
    }
    
    @Override
    public final void onClick()
    {
        // Sound is switched off before the logged-in flag is cleared; the screen closes last.
        GameConstants.soundEnabled = false;
        GameState gameState = GameState.getInstance();
        gameState.loggedIn = false;
        screen.type.close();
    }
}
