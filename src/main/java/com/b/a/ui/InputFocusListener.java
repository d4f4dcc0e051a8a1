/*
 * When the chat text field is tapped, opens soundManager's input, attaches inputField with its
 * hint text, and binds a Send action that runs SendClickListener.
 */
package com.b.a.ui;

import com.badlogic.gdx.f.a.InputEvent;
import com.badlogic.gdx.f.a.InputListener;

final class InputFocusListener
  extends InputListener
{
  final ChatPanel owner;
  
  InputFocusListener(ChatPanel panel)
  {
    owner = panel;
  }
  
  @Override
  public final void clicked(InputEvent event, float x, float y)
  {
    super.clicked(event, x, y);
    owner.game.screen.soundManager.open();
    owner.game.screen.soundManager.attach(owner.inputField, false, "Nội dung chat");
    // The Send action calls back into SendClickListener, which sends the field's text and hides
    // the chat.
    owner.game.screen.soundManager.setAction("Send", true, owner, new SendClickListener(this));
  }
}
