/*
 * Posted task that slides its ChatPanel's emoticon view up into sight. It acts only when
 * owner.game.callback is set and emoticons aren't already open. The only constructor sets forced
 * to false.
 */
package com.b.a.ui;

import com.cymetec.client.common.Connection;
import com.badlogic.gdx.f.a.Actions;

public final class TableEnterTask implements Runnable {
   final ChatPanel owner;
   final boolean forced;

   public TableEnterTask(ChatPanel owner) {
      this.owner = owner;
      this.forced = false;
   }

   public final void run() {
      if (this.owner.game.callback != null) {
         Connection callback = this.owner.game.callback;
         if (!this.owner.emoticonsOpen) {
            // The maximum z-index draws the panel above its siblings, and clearActions stops a
            // slide already running before the new one starts.
            this.owner.setZIndex(Integer.MAX_VALUE);
            this.owner.clearActions();
            // Start below the screen and slide up into view.
            this.owner.setPosition(this.owner.ax, -400.0F);
            this.owner.visible = true;
            this.owner.addAction(Actions.sequence(Actions.moveTo(this.owner.ax, -10.0F, 0.2F, null)));
            this.owner.emoticonsOpen = true;
            this.owner.showEmoticons(this.forced);
         }
      }
   }
}
