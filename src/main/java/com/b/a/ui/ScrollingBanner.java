/*
 * A 460 by 50 marquee that scrolls one label right to left and repeats. act moves the content left
 * by 88 units per second of delta. Once the text's right end has passed the left edge, it restarts
 * at the right edge. draw limits the children to viewBounds through the stage's scissor
 * calculation. setText updates the label and textWidth inside SetBannerTextTask.
 */
package com.b.a.ui;

import com.cymetec.client.common.Assets;
import com.badlogic.gdx.f.a.Actor;
import com.badlogic.gdx.f.a.Label;
import com.badlogic.gdx.f.a.Stage;

public final class ScrollingBanner
  extends Actor
{
  private final com.badlogic.gdx.math.ai viewBounds = new com.badlogic.gdx.math.ai();
  private final com.badlogic.gdx.math.ai tmpBounds = new com.badlogic.gdx.math.ai();
  /**
   * Negative values move the text left. The offset changes by this times delta on each act call.
   */
  private float scrollSpeed = -88.0F;
  Stage host;
  Label marqueeLabel;
  /**
   * Must match the label's current width, or the wrap point in act is wrong.
   */
  float textWidth;
  private Actor content;
  private float startX;
  private float startY;
  private float loopWidth;
  private float loopHeight;
  private float offsetX;
  
  public ScrollingBanner(Stage host)
  {
    this.host = host;
    setSize(460.0F, 50.0F);
    au = com.badlogic.gdx.f.a.a_2.b;
    marqueeLabel = new Label("", Assets.getInstance().tahoma22Label);
    marqueeLabel.pack();
    textWidth = marqueeLabel.layout.width;
    marqueeLabel.setPosition(0.0F, 15.0F);
    content = new Actor();
    content.addActor(marqueeLabel);
    content.setSize(this.az, this.aA);
    this.addActor(content);
    startX = 0.0F;
    startY = 0.0F;
    loopWidth = this.az;
    loopHeight = this.aA;
    // viewBounds receives startX, startY, loopWidth and loopHeight, here 0, 0, 460 and 50.
    viewBounds.a(startX, startY, loopWidth, loopHeight);
    // The text starts just past the right edge.
    offsetX = (startX + loopWidth);
  }
  
  @Override
  public final void act(float delta)
  {
    super.act(delta);
    offsetX += scrollSpeed * delta;
    // once the text has scrolled fully out on the left, restart it at the right edge
    if (offsetX < startX - textWidth) {
      offsetX = (startX + loopWidth);
    }
    content.setX(offsetX);
  }
  
  @Override
  public final void draw(com.badlogic.gdx.graphics.g2d.d batch, float delta)
  {
    if (this.transform) {
      applyTransform(batch, computeTransform());
    }
    // clip the children to the banner area
    host.calculateScissors(viewBounds, tmpBounds);
    // Children are drawn only when this check on tmpBounds passes. The transform is applied before
    // it and reset after it.
    if (com.badlogic.gdx.f.a.b.f.a(tmpBounds))
    {
      drawChildren(batch, delta);
      com.badlogic.gdx.f.a.b.f.a();
    }
    if (this.transform) {
      resetTransform(batch);
    }
  }
  
  public final void setText(String text)
  {
    com.badlogic.gdx.h.a.a(new SetBannerTextTask(this, text));
  }
}
