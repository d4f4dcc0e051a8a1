/*
 * Runs a five-seat table game client where each player holds two cards and, when the server
 * prompts, picks one to reveal within a countdown. onStatusValue starts the countdown, and update
 * rewrites chooseLabel every frame until the countdown reaches zero. Packet handlers read fixed
 * field layouts from paramPacket.in after calling their super method. onSeatsChanged and
 * onPlayerPoints then rearrange or fill in the seats' cards. initExtras must create chooseLabel
 * before update or onStatusValue runs, and onStartGame must build the seats before any handler
 * indexes them.
 */
package com.b.a.m.tablegame;

import com.cymetec.client.common.Assets;
import com.b.a.model.ResourceBar;
import com.b.a.model.SaveData;
import com.b.a.net.Packet;
import com.game.base.GameTable;
import com.evvitra.screen.RewardScreen;
import com.game.handler.PacketSender;
import com.b.a.table.GameState;
import com.lantafen.meld.HandEvaluator;
import com.game.screen.GameScreen;
import com.badlogic.gdx.f.a.Actor;
import com.badlogic.gdx.f.a.Label;
import java.io.IOException;

public final class ChooseOpenScreen
  extends GameTable
{
  /**
   * True while the local player must choose a card. While it is false, the label shows the waiting
   * text.
   */
  public boolean choosing;
  Label chooseLabel;
  int countdownSeconds;
  /**
   * The start time is compared with System.currentTimeMillis, so it is in milliseconds on the same
   * clock.
   */
  long countdownStart;
  
  public ChooseOpenScreen(GameScreen paramGameScreen)
  {
    super(paramGameScreen);
  }
  
  @Override
  public final void onStatusValue(byte paramByte, long paramLong)
  {
    this.choosing = true;
    this.chooseLabel.visible = true;
    this.withdrawButton.visible = false;
    this.countdownSeconds = paramByte;
    this.countdownStart = paramLong;
  }
  
  @Override
  public final void update(float paramFloat)
  {
    super.update(paramFloat);
    if (this.chooseLabel.visible)
    {
      // Counts whole seconds down. For example, with 10 seconds and 3500 ms elapsed, 10 - 3 = 7.
      long l = this.countdownSeconds - (System.currentTimeMillis() - this.countdownStart) / 1000L;
      if (this.choosing) {
        this.chooseLabel.setText("Chọn 1 trong 2 quân bài để mở: " + l);
      } else {
        this.chooseLabel.setText("Chờ: " + l);
      }
      // The label hides, and choosing ends, only on a frame where the remaining count is exactly
      // 0.
      if ((byte)(int)l == 0)
      {
        this.chooseLabel.visible = false;
        this.choosing = false;
      }
    }
  }
  
  @Override
  public final void resetSeats(Packet paramPacket, String paramString, int paramInt, byte paramByte)
  {
    super.resetSeats(paramPacket, paramString, paramInt, paramByte);
    try
    {
      for (int i = 0; i < paramByte; i++)
      {
        String str = paramPacket.in.readUTF();
        byte b = paramPacket.in.readByte();
        long l = paramPacket.in.readLong();
        this.seats[indexOfPlayer(str)].setClockTime(l);
        this.seats[indexOfPlayer(str)].setReady(true);
        int k = indexOfPlayer(str);
        // After the name, status and clock comes a card count and that many ints. The cup is
        // cleared and given 99 first, then each card value that is not -1 is added.
        int m = paramPacket.in.readInt();
        this.seats[k].cup.clear();
        this.seats[k].cup.add(99);
        for (int n = 0; n < m; n++)
        {
          int i1 = paramPacket.in.readInt();
          if (i1 != -1) {
            this.seats[k].cup.add(i1);
          }
        }
        if (b == 0) {
          this.seats[k].cup.setLocked(true);
        }
      }
      // Next comes a count of bars. Each bar has a total and a list of names, and each name
      // receives an equal share. For example, a total of 900 with 3 names gives each 300. A count
      // of 0 adds no entries, so the division never runs.
      byte b = paramPacket.in.readByte();
      for (int j = 0; j < b; j++)
      {
        long l = paramPacket.in.readLong();
        byte b2 = paramPacket.in.readByte();
        for (int i2 = 0; i2 < b2; i2++)
        {
          String str2 = paramPacket.in.readUTF();
          this.seats2[j].addEntry(l / b2, str2);
        }
        this.seats2[j].setTotal(l);
      }
      setCurrentTurn(paramString, paramInt);
    }
    catch (Exception localException) {}
  }
  
  @Override
  protected final void settleRound(SaveData paramSaveData)
  {
    super.settleRound(paramSaveData);
    int i = indexOfPlayer(paramSaveData.name);
    // Only versions 0 to 8 select a hand-rank image, and any other value leaves the reward actor
    // unchanged.
    if ((paramSaveData.version >= 0) && (paramSaveData.version <= 8))
    {
      com.badlogic.gdx.f.a.b.h handImage = new com.badlogic.gdx.f.a.b.h(Assets.getInstance().handRankImages[paramSaveData.version][0]);
      this.seats[i].rewardActor.setDrawable(handImage);
      this.seats[i].rewardActor.setPosition(handImage.h.q, handImage.h.r);
      // Moves the image left by half its width and down by 30. It is shown only when the seat has
      // a user name.
      this.seats[i].rewardActor.moveBy(-this.seats[i].rewardActor.az / 2.0F, -30.0F);
      if (this.seats[i].userName.length() > 0) {
        this.seats[i].rewardActor.visible = true;
      }
    }
  }
  
  @Override
  public final void setTurnFromPacket(String paramString, Packet paramPacket)
  {
    super.setTurnFromPacket(paramString, paramPacket);
    try
    {
      if (this.playing)
      {
        long l = paramPacket.in.readLong();
        this.chooseLabel.visible = false;
        // Names are compared ignoring case. Only IOException is caught here.
        if (paramString.toLowerCase().equals(GameState.getInstance().player.name.toLowerCase()))
        {
          if (this.seats[0].lastTime == 0L) {
            PacketSender.sendSyncRequest();
          } else {
            updateWinState(l);
          }
        }
        else
        {
          if (this.seats[0].getReady()) {
            updateButtons(true, true);
          } else {
            updateButtons(true, false);
          }
          setButtonsEnabled(false);
          updateSettled();
        }
      }
    }
    catch (IOException localIOException)
    {
      localIOException.printStackTrace();
    }
  }
  
  @Override
  public final void startRound(int[] paramArrayOfInt, Packet paramPacket, String[] paramArrayOfString)
  {
    super.startRound(paramArrayOfInt, paramPacket, paramArrayOfString);
    // Only the first two values are dealt to the local seat. The hand is evaluated only if the
    // seat is ready, and both cards are then marked revealed.
    this.seats[0].shakeCup(new int[] { paramArrayOfInt[0], paramArrayOfInt[1] }, true, false);
    if (this.seats[0].getReady()) {
      this.seats[0].onRound(HandEvaluator.evaluateHand(this.seats[0].cup.toArray()));
    }
    this.seats[0].cup.get(0).revealed = true;
    this.seats[0].cup.get(1).revealed = true;
    for (int i = 0; i < this.seats.length; i++) {
      if (this.seats[i].getReady())
      {
        this.seats[i].setClockTime(GameState.getInstance().baseTime);
        if (i != 0) {
          // Each ready opponent gets two face-down cards.
          this.seats[i].shakeCup(new int[] { 52, 52 }, true, false);
        }
      }
    }
  }
  
  @Override
  public final void resetAndStart(String[] paramArrayOfString, Packet paramPacket)
  {
    super.resetAndStart(paramArrayOfString, paramPacket);
    for (int i = 0; i < this.seats.length; i++) {
      if (this.seats[i].getReady())
      {
        this.seats[i].setClockTime(GameState.getInstance().baseTime);
        // Each ready seat starts with a single face-down card.
        this.seats[i].shakeCup(new int[] { 52 }, true, false);
      }
    }
  }
  
  @Override
  public final void onSeatsChanged(byte paramByte)
  {
    super.onSeatsChanged(paramByte);
    // A choice of 0 swaps the two cards by re-dealing them in reverse order. For example, frames
    // [7, 20] become [20, 7]. In every case the first card ends up revealed and the second hidden.
    if (paramByte == 0)
    {
      int i = this.seats[0].cup.get(0).frameIndex;
      int j = this.seats[0].cup.get(1).frameIndex;
      this.seats[0].cup.deal(new int[] { j, i }, false, false, false);
    }
    this.seats[0].cup.get(0).revealed = true;
    this.seats[0].cup.get(1).revealed = false;
  }
  
  @Override
  public final void onPlayerPoints(String paramString, int paramInt)
  {
    refreshSeats();
    // indexOfPlayer returns -1 for an unseated player, and that player is skipped.
    int i = indexOfPlayer(paramString);
    if (i != -1)
    {
      // 52 marks a card that is still face down
      if (this.seats[i].cup.get(1).frameIndex == 52) {
        this.seats[i].cup.setCards(new int[] { 52, paramInt });
      } else {
        this.seats[i].onSeatChanged(paramInt, false);
      }
    }
    if ((i == 0) && (this.seats[0].getReady())) {
      this.seats[0].onRound(HandEvaluator.evaluateHand(this.seats[0].cup.toArray()));
    }
  }
  
  @Override
  public final void initExtras()
  {
    // gameMode is set before super.initExtras runs, so the base setup already sees mode 1.
    this.gameMode = 1;
    super.initExtras();
    this.chooseLabel = new Label("Chọn 1 trong 2 quân bài để mở: ", Assets.getInstance().tahoma18Label);
    this.chooseLabel.visible = false;
    this.chooseLabel.setAlignment(1);
    this.chooseLabel.au = com.badlogic.gdx.f.a.a_2.b;
    this.chooseLabel.setWidth(800.0F);
    this.chooseLabel.setPosition(0.0F, 215.0F);
    addActor(this.chooseLabel);
  }
  
  @Override
  public final void onPlayerTurn(Packet paramPacket)
  {
    try
    {
      this.playing = true;
      this.seats[0].setReady(true);
      // This layout is the same as the three-card table, except that card bytes of -1 are skipped
      // and the cup is rebuilt one card at a time.
      byte b1 = paramPacket.in.readByte();
      this.seats[0].cup.clear();
      for (int i = 0; i < b1; i++)
      {
        byte b2 = paramPacket.in.readByte();
        if (b2 != -1) {
          this.seats[0].cup.add(b2);
        }
      }
      if (paramPacket.in.readBoolean()) {
        this.seats[0].cup.setLocked(true);
      }
      String str = paramPacket.in.readUTF();
      int j = paramPacket.in.readInt();
      long l1 = paramPacket.in.readLong();
      long l2 = paramPacket.in.readLong();
      paramPacket.in.readLong();
      this.seats[0].setClockTime(l2);
      setCurrentTurn(str, j);
      if (str.toLowerCase().equals(GameState.getInstance().player.name.toLowerCase()))
      {
        updateWinState(l1);
      }
      else
      {
        if (this.seats[0].getReady()) {
          updateButtons(true, true);
        } else {
          updateButtons(true, false);
        }
        updateSettled();
      }
    }
    catch (Exception localException) {}
  }
  
  @Override
  public final void onStartGame()
  {
    super.onStartGame();
    // Builds the table the same way as the three-card table, with RewardScreen seats.
    this.maxPlayers = 5;
    GameState.getInstance().maxPlayers = this.maxPlayers;
    this.seats2 = new ResourceBar[this.maxPlayers];
    layoutSeats();
    this.seats = new RewardScreen[this.maxPlayers];
    for (int i = 0; i < this.maxPlayers; i++)
    {
      this.seats[i] = new RewardScreen(i, this);
      addActor((Actor)this.seats[i]);
    }
  }
}
