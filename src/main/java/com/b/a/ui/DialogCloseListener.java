package com.b.a.ui;

import com.game.client.scene.InputEvent;
import com.game.client.scene.InputListener;
import com.game.client.settings.Settings;

/**
 * Click listener that hides the owning keyboard and turns vibration off.
 */
final class DialogCloseListener extends InputListener {
   final Keyboard owner;

   DialogCloseListener(Keyboard owner) {
      this.owner = owner;
   }

   public final void clicked(InputEvent event, float x, float y) {
      super.clicked(event, x, y);
      this.owner.hide();
      Settings.vibrationEnabled = false;
   }
}
