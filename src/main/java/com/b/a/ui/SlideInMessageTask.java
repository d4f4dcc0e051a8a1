/*
 * A Runnable that sets the message text and shows the panel. It slides the panel down over 0.5
 * seconds until its y is 480 minus its aA, waits, and then runs SlideInDoneTask, which starts the
 * slide back up.
 */
package com.b.a.ui;

import com.badlogic.gdx.f.a.Action;
import com.badlogic.gdx.f.a.Actions;

final class SlideInMessageTask
  implements Runnable
{
  final SlidingMessagePanel owner;
  final String text;
  final int index;
  
  SlideInMessageTask(SlidingMessagePanel panel, String text, int index)
  {
    owner = panel;
    this.text = text;
    this.index = index;
  }
  
  @Override
  public final void run()
  {
    owner.nameLabel.setText(text);
    owner.visible = true;
    owner.clearActions();
    // The wait is index minus 2 seconds, so an index of 5 holds the message for 3 seconds.
    owner.addAction(Actions.sequence(new Action[] { Actions.moveTo(owner.ax, 480.0F - owner.aA, 0.5F, null), Actions.delay(index - 2), Actions.run(new SlideInDoneTask(this)) }));
  }
}
