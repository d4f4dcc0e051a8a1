package com.lantafen.ui;

import com.badlogic.gdx.graphics.g2d.aj;
import com.lantafen.config.GameConstants;
import com.b.a.ui.GameButton;
import com.b.a.table.GameState;

/**
 * "Hủy tất cả" on an invitation: refuses it and turns invitations off, then closes the choice screen.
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
        GameConstants.dialogConfirmed = false;
        GameState gameState = GameState.getInstance();
        gameState.inviteEnabled = false;
        screen.type.close();
    }
}
