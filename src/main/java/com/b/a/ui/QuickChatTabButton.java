/*
 * A tab button that switches the chat panel to its quick-chat list.
 */
package com.b.a.ui;

final class QuickChatTabButton
  extends GameButton
{
  final ChatPanel owner;
  
  QuickChatTabButton(ChatPanel owner, com.badlogic.gdx.graphics.g2d.aj region)
  {
    super(region);
    this.owner = owner;
  }
  
  @Override
  public final void onClick()
  {
    owner.showEmoticons(false);
  }
}
