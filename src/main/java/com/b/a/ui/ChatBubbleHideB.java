/*
 * One-shot action that hides its ChatBubble; returning true ends it after the first act call.
 */
package com.b.a.ui;

import com.badlogic.gdx.f.a.Action;

public final class ChatBubbleHideB extends Action {
   final ChatBubble owner;

   public ChatBubbleHideB(ChatBubble owner) {
      this.owner = owner;
   }

   public final boolean act(float delta) {
      this.owner.visible = false;
      return true;
   }
}
