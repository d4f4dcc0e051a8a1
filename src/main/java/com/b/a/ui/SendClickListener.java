/*
 * The callback for the Send action bound by InputFocusListener. It acts only when
 * GameConstants.vibrationEnabled is set: it sends any non-empty field text, clears the field, and
 * hides the chat. Otherwise it does nothing.
 */
package com.b.a.ui;

import com.lantafen.config.GameConstants;
import com.cymetec.client.common.Callback;

final class SendClickListener
  implements Callback
{
  final InputFocusListener owner;
  
  SendClickListener(InputFocusListener listener)
  {
    owner = listener;
  }
  
  @Override
  public final void execute()
  {
    if (GameConstants.vibrationEnabled) {
      if (owner.owner.inputField.getText().length() > 0)
      {
        com.game.handler.PacketSender.sendTextRequest(owner.owner.inputField.getText().toString());
        owner.owner.inputField.setText("");
      }
      owner.owner.hideChat();
    }
  }
}
