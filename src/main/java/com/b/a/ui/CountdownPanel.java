/*
 * A round countdown timer that fills a progress arc over a whole-number duration. start(duration)
 * resets the elapsed time and shows the arc. Each act call then adds delta and sets the arc to
 * elapsed as a percent of duration. When time runs out, it disables the table's
 * submitSpecialButton and passButton, calls onCountdownFinished on the GameTablePanel, and resets
 * itself. The enabled flag turns off both drawing and touches.
 */
package com.b.a.ui;

import com.cymetec.client.common.Assets;
import com.badlogic.gdx.f.a.Actor;
import com.badlogic.gdx.f.a.Image;

public final class CountdownPanel
  extends Actor
{
  public boolean running;
  /**
   * Compared against elapsed, which grows by the delta passed to act.
   */
  private int duration;
  /**
   * Set back to 0 by start, and on every act call while the timer is not running.
   */
  private float elapsed = 0.0F;
  private com.b.a.model.ProgressArc progressBar = new com.b.a.model.ProgressArc(Assets.getInstance().sodoAtlas.a("timebaoxam"), new com.badlogic.gdx.graphics.g2d.z());
  private Image timeImage;
  private com.b.a.m.tablegame.GameTablePanel screen;
  
  public CountdownPanel(com.b.a.m.tablegame.GameTablePanel screen)
  {
    setSize(progressBar.az, progressBar.aA);
    addActor(progressBar);
    timeImage = new Image(Assets.getInstance().sodoAtlas.a("baoxam"));
    timeImage.setPosition(this.az / 2.0F - timeImage.az / 2.0F, this.aA / 2.0F - timeImage.aA / 2.0F);
    setOrigin(this.az / 2.0F, this.aA / 2.0F);
    addActor(timeImage);
    this.screen = screen;
  }
  
  /** Whether the control is shown and takes touches. */
  public boolean enabled = true;

  @Override
  public void draw(com.badlogic.gdx.graphics.g2d.d batch, float parentAlpha) {
    if(enabled)
      super.draw(batch, parentAlpha);
  }

  @Override
  public com.badlogic.gdx.f.a.Actor hit(float x, float y) {
    // Returning null lets touches pass through to actors beneath while disabled.
    return enabled ? super.hit(x, y) : null;
  }

  /**
   * Stops the timer and hides the arc. elapsed is cleared on the next act call through the
   * not-running branch.
   */
  public final void reset()
  {
    progressBar.setProgress(0.0F);
    running = false;
    progressBar.visible = false;
  }
  
  @Override
  public final void act(float delta)
  {
    super.act(delta);
    if (running)
    {
      elapsed += delta;
      if (elapsed < duration)
      {
        // With duration 10 and elapsed 2.5 this gives 25, so the arc runs from 0 to just under
        // 100.
        float percent = elapsed * 100.0F / duration;
        if (duration == 0) {
          percent = 1.0F;
        }
        progressBar.setProgress(percent);
      }
      else
      {
        // time is up: hide the action buttons and let the table handle the timeout
        com.b.a.m.tablegame.GameTablePanel table = screen;
        // Both buttons are disabled before the table's timeout handler runs.
        table.submitSpecialButton.enabled = false;
        table.passButton.enabled = false;
        table.onCountdownFinished();
        reset();
      }
    }
    else
    {
      elapsed = 0.0F;
    }
  }
  
  /**
   * Calling this while already running restarts the count from zero with the new duration.
   */
  public final void start(int duration)
  {
    this.duration = duration;
    elapsed = 0.0F;
    running = true;
    progressBar.visible = true;
  }
}
