/*
 * Runs after SlideInMessageTask's hold and hands a ShowMessageTextTask to com.badlogic.gdx.h.a.a
 * for the same panel.
 */
package com.b.a.ui;

final class SlideInDoneTask
  implements Runnable
{
  final SlideInMessageTask owner;
  
  SlideInDoneTask(SlideInMessageTask owner)
  {
    this.owner = owner;
  }
  
  @Override
  public final void run()
  {
    SlidingMessagePanel panel = owner.owner;
    com.badlogic.gdx.h.a.a(new ShowMessageTextTask(panel));
  }
}
