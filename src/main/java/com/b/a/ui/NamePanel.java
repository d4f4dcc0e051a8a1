/*
 * A name banner built from a background image and a centered, wrapping label. It stays hidden
 * until setName passes a ShowNameTask to com.badlogic.gdx.h.a.a. That task sets the text, fades
 * the panel in, holds it for three seconds, fades it out, and hides it through HideNameTask.
 */
package com.b.a.ui;

import com.badlogic.gdx.graphics.Color;
import com.cymetec.client.common.Assets;
import com.badlogic.gdx.f.a.Actor;
import com.badlogic.gdx.f.a.Label.ColoredLabel;
import com.badlogic.gdx.f.a.Image;
import com.badlogic.gdx.f.a.Label;

public final class NamePanel
  extends Actor
{
  com.game.screen.GameScreen screen;
  Label nameLabel;
  
  public NamePanel(com.game.screen.GameScreen screen)
  {
    this.screen = screen;
    au = com.badlogic.gdx.f.a.a_2.b;
    Image background = new Image(Assets.getInstance().sodoAtlas.a("txtchung"));
    background.setSize(341.0F, 41.0F);
    // This text is only a placeholder. ShowNameTask overwrites it before the panel becomes
    // visible.
    nameLabel = new Label("Lê Minh Khoa", new ColoredLabel(Assets.getInstance().tahoma18Font, com.badlogic.gdx.graphics.b.c));
    nameLabel.setPosition(0.0F, 0.0F);
    nameLabel.setSize(background.az, background.aA);
    nameLabel.setAlignment(1, 1);
    nameLabel.setWrap(true);
    setSize(background.az, background.aA);
    setPosition(400.0F - this.az / 2.0F, 200.0F);
    addActor(background);
    addActor(nameLabel);
    // Stays hidden until a ShowNameTask runs.
    visible = false;
  }
  
  /**
   * The label, visibility and animation change inside ShowNameTask.run, not in this call.
   */
  public final void setName(String name)
  {
    com.badlogic.gdx.h.a.a(new ShowNameTask(this, name));
  }
}
