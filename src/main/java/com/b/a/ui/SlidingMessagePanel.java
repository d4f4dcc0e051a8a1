/*
 * A message strip with a background and a centered, wrapping label. It starts hidden at y 483.
 * showMessage passes a SlideInMessageTask to com.badlogic.gdx.h.a.a. That task slides the strip
 * down, waits, and then through SlideInDoneTask and ShowMessageTextTask clears the text and slides
 * it back up.
 */
package com.b.a.ui;

import com.badlogic.gdx.graphics.Color;
import com.cymetec.client.common.Assets;
import com.badlogic.gdx.f.a.Actor;
import com.badlogic.gdx.f.a.Label.ColoredLabel;
import com.badlogic.gdx.f.a.Image;
import com.badlogic.gdx.f.a.Label;

public final class SlidingMessagePanel
  extends Actor
{
  Label nameLabel;
  
  public SlidingMessagePanel()
  {
    au = com.badlogic.gdx.f.a.a_2.b;
    Image background = new Image(Assets.getInstance().sodoAtlas.a("txtchung"));
    background.setSize(341.0F, 41.0F);
    // This text is only a placeholder. SlideInMessageTask overwrites it before the panel becomes
    // visible.
    nameLabel = new Label("Lê Minh Khoa", new ColoredLabel(Assets.getInstance().tahoma18Font, com.badlogic.gdx.graphics.b.c));
    nameLabel.setPosition(0.0F, 0.0F);
    nameLabel.setSize(background.az, background.aA);
    nameLabel.setAlignment(1, 1);
    nameLabel.setWrap(true);
    setSize(background.az, background.aA);
    // The x is 400 minus half the panel's az. y 483 is the resting position that
    // ShowMessageTextTask returns it to.
    setPosition(400.0F - this.az / 2.0F, 483.0F);
    addActor(background);
    addActor(nameLabel);
    visible = false;
  }
  
  /**
   * index sets the hold time in SlideInMessageTask, index minus 2 seconds.
   */
  public final void showMessage(String text, int index)
  {
    com.badlogic.gdx.h.a.a(new SlideInMessageTask(this, text, index));
  }
}
