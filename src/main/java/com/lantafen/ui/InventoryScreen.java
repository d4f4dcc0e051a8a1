/*
 * Popup wrapper around a PhoneRegisterDialog; each refresh first calls a on its phoneField with an
 * empty string, then BaseScreen's refresh.
 */
package com.lantafen.ui;

import com.lantafen.game.CardGame;
import com.badlogic.gdx.f.a.Dialog.WindowStyle.Stage;

public final class InventoryScreen extends BaseScreen {
    public InventoryScreen(Stage stage, CardGame game) {
        super(stage, game);
    }

    @Override
    public final void refresh() {
        ((PhoneRegisterDialog) this.content).phoneField.a("");
        super.refresh();
    }

    @Override
    public final void createContent() {
        content = new PhoneRegisterDialog(this.game, this);
    }
}
