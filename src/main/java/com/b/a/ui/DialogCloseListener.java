/*
 * Click handler that, after the base listener has handled the click, hides its Keyboard and clears
 * GameConstants.vibrationEnabled.
 */
package com.b.a.ui;

import com.badlogic.gdx.f.a.InputEvent;
import com.badlogic.gdx.f.a.InputListener;
import com.lantafen.config.GameConstants;

final class DialogCloseListener extends InputListener {
   final Keyboard owner;

   DialogCloseListener(Keyboard owner) {
      this.owner = owner;
   }

   public final void clicked(InputEvent event, float x, float y) {
      super.clicked(event, x, y);
      this.owner.hide();
      GameConstants.vibrationEnabled = false;
   }
}
