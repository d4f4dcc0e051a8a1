/*
 * Button on the create-table screen whose click only closes that screen through its type field's
 * close call.
 */
package com.lantafen.ui;

import com.badlogic.gdx.graphics.g2d.aj;
import com.b.a.ui.GameButton;

final class BackButton extends GameButton {
	final CreateTableScreen screen;

    BackButton(CreateTableScreen screen,aj region) {
        super(region);
        this.screen = screen;
    }

    @Override
	public final void onClick() {
		 screen.type.close();
	}

}
