/*
 * One-shot action that hides its ChatPanel and reports itself finished on the first act call.
 */
package com.b.a.ui;

import com.badlogic.gdx.f.a.Action;

final class HideFlagAction extends Action {
   final ChatPanel owner;

   HideFlagAction(ChatPanel owner) {
      this.owner = owner;
   }

   public final boolean act(float delta) {
      this.owner.visible = false;
      return true;
   }
}
