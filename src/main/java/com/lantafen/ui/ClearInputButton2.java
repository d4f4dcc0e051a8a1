/*
 * Cancel-style button on the create-table screen. It resets the player-count field to a default
 * tied to the selected game, empties the password field and closes the screen.
 */
package com.lantafen.ui;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.g2d.aj;
import com.badlogic.gdx.graphics.g2d.e;
import com.b.a.ui.GameButton;

final class ClearInputButton2 extends GameButton {	
    final CreateTableScreen screen;
    
    ClearInputButton2(CreateTableScreen screen, String text, aj region, e font, Color color) {
        super(text, region, font, color);
        this.screen = screen;
    }

    @Override
    public final void onClick() {
        // Game indices 0, 1, 3 and 6 get "4", and 2, 4, 5 and 8 get "5". These are the upper
        // limits CreateTableButton accepts for those groups. Any other index, such as 9, leaves
        // the field as it is.
        if (screen.game.selectedIndex == 1 || screen.game.selectedIndex == 0
                    || screen.game.selectedIndex == 3 || screen.game.selectedIndex == 6) {
            screen.nameField.a("4");
            
        } else if (screen.game.selectedIndex == 8 || screen.game.selectedIndex == 2
                || screen.game.selectedIndex == 5 || screen.game.selectedIndex == 4) {
            screen.nameField.a("5");
        }
        screen.passwordField.a("");
        // The bet slider may be absent, so it is only touched when set.
        if(screen.betSlider!=null){
        	screen.betSlider.h(screen.betSlider.a);
        }
        screen.type.close();
    }
}
