package com.lantafen.ui;

import com.badlogic.gdx.graphics.g2d.aj;
import com.lantafen.config.GameConstants;
import com.b.a.ui.GameButton;

/**
 * Close button for EventScreen that sets the shared static GameConstants.dialogConfirmed to false
 * and only then closes the popup through screen.type.
 */
final class CloseEventButton extends GameButton
{
    final EventScreen screen;

    CloseEventButton(EventScreen eventScreen, aj textureRegion)
    {
        super(textureRegion);
        screen = eventScreen;
    }

    @Override
    public final void onClick()
    {
        GameConstants.dialogConfirmed = false;
        screen.type.close();
    }
}
