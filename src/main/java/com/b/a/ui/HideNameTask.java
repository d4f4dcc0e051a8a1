/*
 * The last step of ShowNameTask's animation: hides the NamePanel after it fades out.
 */
package com.b.a.ui;

final class HideNameTask
  implements Runnable
{
  final ShowNameTask owner;
  
  HideNameTask(ShowNameTask owner)
  {
    this.owner = owner;
  }
  
  @Override
  public final void run()
  {
    owner.owner.visible = false;
  }
}
