/*
 * A Runnable that replaces a FaceSprite's actions with a two-step sequence, from then to. Clearing
 * first stops any earlier animation from running alongside the new one.
 */
package com.b.a.ui;

import com.badlogic.gdx.f.a.Action;
import com.badlogic.gdx.f.a.Actions;

public final class SequenceTask
  implements Runnable
{
  final HandLayout owner;
  final FaceSprite screen;
  final Action from;
  final Action to;
  
  public SequenceTask(HandLayout owner, FaceSprite screen, Action from, Action to)
  {
    this.owner = owner;
    this.screen = screen;
    this.from = from;
    this.to = to;
  }
  
  @Override
  public final void run()
  {
    screen.clearActions();
    screen.addAction(Actions.sequence(new Action[] { from, to }));
  }
}
