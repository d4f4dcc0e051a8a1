/*
 * A Runnable that shows a name on a NamePanel. It sets the label, makes the panel visible, and
 * replaces any running animation. A new call therefore restarts the display instead of queueing.
 */
package com.b.a.ui;

import com.badlogic.gdx.f.a.Action;
import com.badlogic.gdx.f.a.Actions;

final class ShowNameTask
  implements Runnable
{
  final String name;
  final NamePanel owner;
  
  ShowNameTask(NamePanel panel, String name)
  {
    owner = panel;
    this.name = name;
  }
  
  @Override
  public final void run()
  {
    owner.nameLabel.setText(name);
    owner.visible = true;
    owner.clearActions();
    // fade in, hold for three seconds, fade out, then hide
    owner.addAction(Actions.sequence(new Action[] { Actions.alpha(0.0F, 0.0F), Actions.alpha(1.0F, 0.5F), Actions.delay(3.0F), Actions.alpha(0.0F, 0.5F), Actions.run(new HideNameTask(this)) }));
  }
}
