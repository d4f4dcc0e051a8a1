/*
 * Chat speech-bubble actor built from a left background image, a second bubble image on top, a
 * corner icon that starts hidden, and a label for the message. The bubble takes its size from the
 * left background. setMessage resizes the label to fit new text on one line. ChatBubbleHideA, B
 * and C hide the bubble.
 */
package com.b.a.ui;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.g2d.d;
import com.cymetec.client.common.Assets;
import com.badlogic.gdx.f.a.Actor;
import com.badlogic.gdx.f.a.Image;
import com.badlogic.gdx.f.a.Label;
import com.badlogic.gdx.f.a.Widget;

public final class ChatBubble extends Actor {
   public Image background = new Image(Assets.getInstance().chatLeftBg);
   public Image bubbleIcon;
   public Image cornerIcon;
   public Label chatText;

   public ChatBubble() {
      this.setWidth(this.background.az);
      this.background.originX = this.background.az / 2.0F;
      this.setHeight(this.background.aA);
      this.background.originY = this.background.aA / 2.0F;
      this.addActor(this.background);
      this.bubbleIcon = new Image(Assets.getInstance().chatRightBg);
      this.addActor(this.bubbleIcon);
      this.cornerIcon = new Image(Assets.getInstance().sodoAtlas.a("a1"));
      this.cornerIcon.originX = this.cornerIcon.az / 2.0F;
      this.cornerIcon.originY = this.cornerIcon.aA / 2.0F;
      this.addActor(this.cornerIcon);
      this.cornerIcon.visible = false;
      this.originX = this.az / 2.0F;
      this.chatText = new Label("noi dung chat", Assets.getInstance().chatTextStyle);
      this.chatText.setColor(com.badlogic.gdx.graphics.b.c);
      this.chatText.setPosition(10.0F, this.background.aA / 2.0F - 10.0F);
      this.addActor(this.chatText);
   }

   public final void draw(d batch, float parentAlpha) {
      // The origin is recomputed every frame from the background's current az and aA, so the pivot
      // follows any later change to the background.
      this.background.originX = this.background.az / 2.0F;
      this.background.originY = this.background.aA / 2.0F;
      super.draw(batch, parentAlpha);
   }

   public final void setMessage(String message) {
      // With wrapping off, the preferred width is the whole text's width, so a long message gives
      // a wide label rather than extra lines.
      this.chatText.setWrap(false);
      this.chatText.setText(message);
      Widget label = this.chatText;
      label.setSize(label.getPrefWidth(), label.getPrefHeight());
      // validate lays the label out now instead of at the next draw.
      label.validate();
   }
}
