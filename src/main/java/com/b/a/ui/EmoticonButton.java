/*
 * A button in the chat emoticon grid that sends the emoticon text at its index and then closes the
 * chat panel.
 */
package com.b.a.ui;

final class EmoticonButton
  extends GameButton
{
  final int index;
  final ChatPanel owner;
  
  EmoticonButton(ChatPanel panel, com.badlogic.gdx.graphics.g2d.aj region, int emoticonIndex)
  {
    super(region);
    owner = panel;
    index = emoticonIndex;
  }
  
  @Override
  public final void onClick()
  {
    com.game.handler.PacketSender.sendTextRequest(ChatPanel.emoticons[index]);
    owner.hideChat();
  }
}
