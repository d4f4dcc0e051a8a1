/*
 * A quick-chat list button that sends its fixed phrase and then closes the chat panel.
 */
package com.b.a.ui;

import com.badlogic.gdx.graphics.Color;

final class QuickChatButton
  extends GameButton
{
  /**
   * The text that is sent. ChatPanel passes the same string as the label.
   */
  final String text2;
  final ChatPanel owner;
  
  QuickChatButton(ChatPanel panel, String label, com.badlogic.gdx.graphics.g2d.aj region, com.badlogic.gdx.graphics.g2d.e font, Color color, String text)
  {
    super(label, region, font, color);
    owner = panel;
    text2 = text;
  }
  
  @Override
  public final void onClick()
  {
    com.game.handler.PacketSender.sendTextRequest(text2);
    owner.hideChat();
  }
}
