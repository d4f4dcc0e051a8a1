/*
 * Shows handRankImages[index][0] on the solitaire screen's hint for about two seconds. It builds
 * an h from that image and hands it, along with its h.q and h.r values, to the hint. It then runs
 * a 0.5 s moveTo, a 1.5 s delay and HintHideTask in sequence. index comes from
 * SolitaireScreen.onRound and stays within 0 to 8.
 */
package com.evvitra.screen;

import com.badlogic.gdx.f.a.b.h;
import com.cymetec.client.common.Assets;
import com.badlogic.gdx.f.a.Actions;

final class HintShowTask implements Runnable
{
   final SolitaireScreen screen;
   final int index;

   HintShowTask(SolitaireScreen sc, int idx)
   {
      this.screen = sc;
      this.index = idx;
   }

   @Override
   public final void run()
   {
      this.screen.hint.m();
      this.screen.hint.visible = true;
      h resultLabel = new h(Assets.getInstance().handRankImages[this.index][0]);
      this.screen.hint.a(resultLabel);
      this.screen.hint.a(resultLabel.h.q, resultLabel.h.r);
      this.screen.hint.b((-this.screen.hint.az / 2f), -50);
      // Slide in, hold for a moment, then hide
      this.screen.hint.a(Actions.sequence(Actions.moveTo(this.screen.hint.ax, -50, 0.5f,
            null), Actions.delay(1.5f), Actions.run(new HintHideTask(this))));
   }
}
