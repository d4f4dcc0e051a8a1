/*
 * Uses a HandLayout cup scaled by 1.18 and adds a hint image to the view. onRound posts
 * HintShowTask for values 0 to 8 to flash a hand-rank image. resetView, setFlashVisible,
 * bindPlayer and clearSeat hide the hint again. showOutcome reports wins and losses to GameState
 * for seat 0 only.
 */
package com.evvitra.screen;

import com.badlogic.gdx.Gdx;
import com.cymetec.client.common.Assets;
import com.b.a.ui.HandLayout;
import com.b.a.table.GameState;
import com.b.a.table.SeatView;
import com.game.client.model.PlayerInfo;
import com.game.base.TableScreen;
import com.badlogic.gdx.f.a.Image;

public final class SolitaireScreen extends SeatView
{

   public SolitaireScreen(int seat, TableScreen parent)
   {
      super(seat, parent);
      // hint is created only after super returns, so the overrides below check it for null before
      // use.
      hint = new Image(Assets.getInstance().handRankImages[0][1]);
      hint.au = com.badlogic.gdx.f.a.a_2.b;
      hint.visible = false;
      b(hint);
      parent.a(cardSet);
   }

   @Override
   protected void onInit()
   {
      super.onInit();
      resultLabel.visible = false;
      cardBackground.visible = false;
      stampImage.visible = false;
   }

   @Override
   public void arrangeForSeat(int index)
   {
      super.arrangeForSeat(index);
   }

   @Override
   public void onSeatChanged(int newSeat, boolean taken)
   {
      super.onSeatChanged(newSeat, taken);
      pickResult(cup, newSeat, true, false);
   }

   @Override
   public void bindPlayer(PlayerInfo settings)
   {
      super.bindPlayer(settings);
      if (hint != null)
         hint.visible = false;
   }

   @Override
   protected void createCup()
   {
      if (this.seat == 0)
      {
         // Seat 0 passes false as the third argument and other seats pass true; both are scaled by
         // 1.18.
         cup = new HandLayout(0, 110, false, 2, false,
               parentScreen.screen.game);
         cup.f(1.18f);
      }
      else
      {
         cup = new HandLayout(0, 110, true, 2, false,
               parentScreen.screen.game);
         cup.f(1.18f);
      }

   }

   @Override
   public void showOutcome(int rank)
   {
      Gdx.app.postRunnable(new HintRefreshTask(this));
      hint.b(0, -25);

      // Ranks 1 and 5 show the spinner and, for seat 0, call onWin. Ranks 0, 2, 3 and 4 call
      // onLose for seat 0. Any other rank only gets the refresh and the hint.b call above.
      switch (rank)
      {
      case 0:
         if (this.seat == 0)
         {
            GameState.getInstance().onLose();
         }
         break;
      case 1:
         this.spinner.visible = true;
         if (this.seat == 0)
         {
            GameState.getInstance().onWin();
         }
         break;
      case 3:
         if (this.seat == 0)
         {
            GameState.getInstance().onLose();
         }
         break;
      case 4:
         if (this.seat == 0)
         {
            GameState.getInstance().onLose();
         }
         break;
      case 2:
         if (this.seat == 0)
         {
            GameState.getInstance().onLose();
         }
         break;
      case 5:
         this.spinner.visible = true;
         if (this.seat == 0)
         {
            GameState.getInstance().onWin();
         }
         break;
      }
   }

   @Override
   public void resetView()
   {
      super.resetView();
      if (this.hint != null)
         this.hint.visible = false;
   }

   @Override
   public void setFlashVisible(boolean visible)
   {
      super.setFlashVisible(visible);
      if (this.hint != null)
         this.hint.visible = false;
      // The result flash is hidden whatever visible is.
      this.resultFlash.visible = false;
   }

   @Override
   public void onRound(int seat)
   {
      super.onRound(seat);
      // The value picks a row of handRankImages; for example, 3 shows handRankImages[3][0]. Values
      // outside 0 to 8 show no hint.
      if ((seat >= 0) && (seat <= 8))
      {
         Gdx.app.postRunnable(new HintShowTask(this, seat));
      }
   }

   @Override
   public void clearSeat()
   {
      super.clearSeat();
      if (hint != null)
         hint.visible = false;
   }
}
