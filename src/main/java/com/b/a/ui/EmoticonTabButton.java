/*
 * A tab button that switches the chat panel to its emoticon grid.
 */
package com.b.a.ui;

final class EmoticonTabButton
  extends GameButton
{
  final ChatPanel owner;
  
  EmoticonTabButton(ChatPanel owner, com.badlogic.gdx.graphics.g2d.aj region)
  {
    super(region);
    this.owner = owner;
  }
  
  @Override
  public final void onClick()
  {
    owner.showEmoticons(true);
  }
}
