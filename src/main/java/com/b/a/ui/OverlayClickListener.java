/*
 * A listener on the chat overlay: a tap closes the chat panel, but only while the panel's canSend
 * is true.
 */
package com.b.a.ui;

import com.badlogic.gdx.f.a.InputEvent;
import com.badlogic.gdx.f.a.InputListener;

final class OverlayClickListener
  extends InputListener
{
  final ChatPanel owner;
  
  OverlayClickListener(ChatPanel panel)
  {
    owner = panel;
  }
  
  @Override
  public final void clicked(InputEvent event, float x, float y)
  {
    super.clicked(event, x, y);
    if (owner.canSend) {
      owner.hideChat();
    }
  }
}
