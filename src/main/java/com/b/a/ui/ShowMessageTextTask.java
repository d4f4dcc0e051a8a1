/*
 * A Runnable that clears the sliding message label and moves the panel back up to y 483 over 0.5
 * seconds. This is the start position set by SlidingMessagePanel's constructor.
 */
package com.b.a.ui;

import com.badlogic.gdx.f.a.Action;
import com.badlogic.gdx.f.a.Actions;

final class ShowMessageTextTask
  implements Runnable
{
  final SlidingMessagePanel owner;
  
  ShowMessageTextTask(SlidingMessagePanel panel)
  {
    owner = panel;
  }
  
  @Override
  public final void run()
  {
    owner.nameLabel.setText("");
    owner.visible = true;
    owner.clearActions();
    // slide back up above the top edge
    owner.addAction(Actions.sequence(new Action[] { Actions.moveTo(owner.ax, 483.0F, 0.5F, null) }));
  }
}
