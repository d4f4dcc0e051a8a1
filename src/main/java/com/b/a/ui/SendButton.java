/*
 * The chat panel's send button: sends the text field's contents if there are any, clears the
 * field, hides the panel, and closes soundManager.
 */
package com.b.a.ui;

import com.badlogic.gdx.graphics.Color;

final class SendButton
  extends GameButton
{
  final ChatPanel owner;
  
  SendButton(ChatPanel owner, String label, com.badlogic.gdx.graphics.g2d.aj region, com.badlogic.gdx.graphics.g2d.e font, Color color)
  {
    super(label, region, font, color);
    this.owner = owner;
  }
  
  @Override
  public final void onClick()
  {
    // An empty field sends nothing, but the panel still hides and soundManager still closes.
    if (owner.inputField.getText().length() > 0)
    {
      com.game.handler.PacketSender.sendTextRequest(owner.inputField.getText().toString());
      owner.inputField.setText("");
    }
    owner.hideChat();
    owner.game.screen.soundManager.close();
  }
}
