/*
 * Runs a five-seat table game client where each player holds three cards. The local player's hand
 * is named by evaluateHand, and that name is shown on the seat. Each packet handler calls its
 * super method first and then reads its fields from paramPacket.in in a fixed order, so reading
 * one field too many or too few shifts every field after it. Seat 0 is the local player's seat,
 * and other players' cards are dealt as the value 52. onStartGame must run before any handler,
 * because it builds the seats array that every handler indexes.
 */
package com.b.a.m.tablegame;

import com.b.a.model.MailItem;
import com.b.a.model.ResourceBar;
import com.b.a.net.Packet;
import com.game.base.GameTable;
import com.evvitra.screen.ResultScreen;
import com.game.handler.PacketSender;
import com.b.a.table.GameState;
import com.lantafen.meld.HandEvaluator;
import com.game.screen.GameScreen;
import com.badlogic.gdx.f.a.Actor;

public final class CardGameScreen2
  extends GameTable
{
  public CardGameScreen2(GameScreen paramGameScreen)
  {
    super(paramGameScreen);
  }
  
  // A card's rank is card % 13 + 1
  public static String evaluateHand(int[] paramArrayOfInt)
  {
    int[] arrayOfInt = HandEvaluator.sortByRank(paramArrayOfInt);
    if (isAllSameRank(arrayOfInt)) {
      return "Sáp";
    }
    boolean straight;
    check:
    {
      // A null hand or one with fewer than three cards is never a straight.
      if ((arrayOfInt == null) || (arrayOfInt.length < 3))
      {
        straight = false;
        break check;
      }
      // 2-3-A and Q-K-A count as straights without the consecutive check
      if (((arrayOfInt[0] % 13 + 1 != 2) || (arrayOfInt[1] % 13 + 1 != 3) || (arrayOfInt[2] % 13 + 1 != 1))
          && ((arrayOfInt[0] % 13 + 1 != 12) || (arrayOfInt[1] % 13 + 1 != 13) || (arrayOfInt[2] % 13 + 1 != 1))) {
        // Each pair of neighbouring sorted ranks must differ by exactly one. For example, ranks
        // 4,5,6 pass, 4,4,5 fail because n == m, and 4,6,7 fail because the gap is 2.
        for (int j = 0; j < arrayOfInt.length - 1; j++)
        {
          int m = arrayOfInt[j] % 13 + 1;
          int n = arrayOfInt[(j + 1)] % 13 + 1;
          if ((Math.abs(n - m) > 1) || (n == m))
          {
            straight = false;
            break check;
          }
        }
      }
      straight = true;
    }
    if (straight) {
      return "Liêng";
    }
    // Only ranks 11 to 13 count as face cards, so a hand with an ace (rank 1) never scores "Ảnh".
    boolean allFaces = true;
    for (int k = 0; k < arrayOfInt.length; k++) {
      if (arrayOfInt[k] % 13 + 1 < 11)
      {
        allFaces = false;
        break;
      }
    }
    // The last digit of the point sum is used. For example, ranks 7, 8 and K give 7 + 8 + 0 = 15,
    // which shows as "5 điểm".
    return allFaces ? "Ảnh" : sumPoints(paramArrayOfInt) % 10 + " điểm";
  }
  
  /**
   * Compares every card's rank with the first card's rank. An empty array returns true, because
   * the loop never runs.
   */
  public static boolean isAllSameRank(int[] paramArrayOfInt)
  {
    for (int j = 0; j < paramArrayOfInt.length; j++) {
      if (paramArrayOfInt[j] % 13 + 1 != paramArrayOfInt[0] % 13 + 1) {
        return false;
      }
    }
    return true;
  }
  
  /**
   * Ranks 1 to 10 add their own value and ranks 11 to 13 add nothing. A null hand sums to 0.
   */
  private static int sumPoints(int[] paramArrayOfInt)
  {
    int i = 0;
    if (paramArrayOfInt != null) {
      for (int j = 0; j < paramArrayOfInt.length; j++) {
        if (paramArrayOfInt[j] % 13 + 1 > 10) {
          i += 0;
        } else {
          i += (1 + paramArrayOfInt[j] % 13);
        }
      }
    }
    return i;
  }
  
  @Override
  public final void resetSeats(Packet paramPacket, String paramString, int paramInt, byte paramByte)
  {
    super.resetSeats(paramPacket, paramString, paramInt, paramByte);
    try
    {
      // Each entry holds a name, a status byte and a clock value. The listed player's seat gets
      // three face-down cards, and the cup is locked when the status byte is 0.
      String[] arrayOfString = new String[paramByte];
      for (int i = 0; i < paramByte; i++)
      {
        arrayOfString[i] = paramPacket.in.readUTF();
        byte b = paramPacket.in.readByte();
        long l = paramPacket.in.readLong();
        this.seats[indexOfPlayer(arrayOfString[i])].setClockTime(l);
        this.seats[indexOfPlayer(arrayOfString[i])].setReady(true);
        this.seats[indexOfPlayer(arrayOfString[i])].cup.deal(new int[] { 52, 52, 52 }, false, false, false);
        if (b == 0) {
          this.seats[indexOfPlayer(arrayOfString[i])].cup.setLocked(true);
        }
      }
      // The turn is set only after every seat is restored. An exception while reading skips this
      // step, and the seats already updated stay as they are.
      setCurrentTurn(paramString, paramInt);
      return;
    }
    catch (Exception localException) {}
  }
  
  @Override
  public final void setTurnFromPacket(String paramString, Packet paramPacket)
  {
    super.setTurnFromPacket(paramString, paramPacket);
    try
    {
      if (this.playing)
      {
        // The long is read only while a round is playing.
        long l = paramPacket.in.readLong();
        if (paramString.equals(GameState.getInstance().player.name))
        {
          // While the local seat's lastTime is still 0, the client asks the server for a sync
          // instead of updating the win state.
          if (this.seats[0].lastTime == 0L) {
            PacketSender.sendSyncRequest();
          } else {
            updateWinState(l);
          }
        }
        else
        {
          // When it is another player's turn, the second flag follows whether the local seat is
          // ready, and then the buttons are disabled.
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
    catch (Exception localException)
    {
      localException.printStackTrace();
    }
  }
  
  @Override
  public final void startRound(int[] paramArrayOfInt, Packet paramPacket, String[] paramArrayOfString)
  {
    super.startRound(paramArrayOfInt, paramPacket, paramArrayOfString);
    // Only seat 0 receives the real card values. The loop below starts at seat 1 and gives every
    // ready opponent three 52s.
    this.seats[0].shakeCup(paramArrayOfInt, true, false);
    // Dealt face down: the values stay in the hand and the player flips them (TouchDragHandler).
    this.seats[0].cup.setCovered(true);
    this.seats[0].setClockTime(GameState.getInstance().baseTime);
    this.seats[0].showStatusText(evaluateHand(paramArrayOfInt));
    for (int i = 1; i < this.seats.length; i++) {
      if (this.seats[i].getReady())
      {
        this.seats[i].shakeCup(new int[] { 52, 52, 52 }, true, false);
        this.seats[i].setClockTime(GameState.getInstance().baseTime);
      }
    }
    // Resets timeLimit to 0 for the new round.
    this.timeLimit = 0;
  }
  
  @Override
  public final void resetAndStart(String[] paramArrayOfString, Packet paramPacket)
  {
    super.resetAndStart(paramArrayOfString, paramPacket);
    for (int i = 0; i < this.seats.length; i++) {
      if (this.seats[i].getReady()) {
        this.seats[i].shakeCup(new int[] { 52, 52, 52 }, true, false);
      }
    }
    this.timeLimit = 0;
  }
  
  @Override
  public final void onRoomInfo(Packet paramPacket)
  {
    try
    {
      int j = 0;
      this.spectator = false;
      this.lastSeat = -1;
      this.selectedSeat = -1;
      this.playing = false;
      // Reads a ranking count, then for each entry a name, a byte that is skipped and a long
      // score.
      byte b = paramPacket.in.readByte();
      GameState.getInstance().rankList.clear();
      for (int i = 0; i < b; i++)
      {
        String str = paramPacket.in.readUTF();
        paramPacket.in.readByte();
        long l = paramPacket.in.readLong();
        // The flag is true only for the entry whose player sits at seat 0.
        if (indexOfPlayer(str) == 0) {
          GameState.getInstance().rankList.add(new MailItem(i + 1 + ". ", str, l, true));
        } else {
          GameState.getInstance().rankList.add(new MailItem(i + 1 + ". ", str, l, false));
        }
        // Hides the ready marker on the seat of each player in the ranking.
        for (int k = 0; k < this.maxPlayers; k++) {
          if ((this.seats[k].getReady()) && (this.seats[k].userName.equals(str)))
          {
            this.seats[k].setReadyVisible(false);
            break;
          }
        }
      }
      this.currentPlayer = "";
      resetBoard();
      requestSync();
      // Ready seats show their label for other players, or the local hand's evaluation for the
      // local player. Each ready seat is then cleared, and every seat's timer is stopped.
      for (; j < this.maxPlayers; j++)
      {
        if (this.seats[j].getReady())
        {
          if (!this.seats[j].userName.equals(GameState.getInstance().player.name)) {
            this.seats[j].showStatusText(this.seats[j].label);
          } else {
            this.seats[j].showStatusText(evaluateHand(this.seats[j].cup.getValues()));
          }
          this.seats[j].setReady(false);
        }
        this.seats[j].startTimer(false, 0);
      }
      GameState.getInstance().rankBoard.refresh();
    }
    catch (Exception localException)
    {
      localException.printStackTrace();
    }
  }
  
  @Override
  public final void onPlayerTurn(Packet paramPacket)
  {
    try
    {
      this.playing = true;
      this.seats[0].setReady(true);
      // Packet layout: a card count, one byte per card, a locked flag, the turn player's name, an
      // int, a long for the win state, a long for the clock, and one more long that is discarded.
      byte i = paramPacket.in.readByte();
      int[] arrayOfInt = new int[i];
      for (int j = 0; j < i; j++) {
        arrayOfInt[j] = paramPacket.in.readByte();
      }
      this.seats[0].cup.setCards(arrayOfInt);
      if (paramPacket.in.readBoolean()) {
        this.seats[0].cup.setLocked(true);
      }
      String str = paramPacket.in.readUTF();
      int k = paramPacket.in.readInt();
      long l1 = paramPacket.in.readLong();
      long l2 = paramPacket.in.readLong();
      paramPacket.in.readLong();
      this.seats[0].setClockTime(l2);
      setCurrentTurn(str, k);
      // Names are compared with exact case here.
      if (str.equals(GameState.getInstance().player.name))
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
  public final void clearAll()
  {
    super.clearAll();
  }
  
  @Override
  public final void onStartGame()
  {
    super.onStartGame();
    // maxPlayers is mirrored into GameState. seats2 is allocated before layoutSeats is called, and
    // the seats array is filled after it.
    this.maxPlayers = 5;
    GameState.getInstance().maxPlayers = this.maxPlayers;
    this.seats2 = new ResourceBar[this.maxPlayers];
    layoutSeats();
    this.seats = new ResultScreen[this.maxPlayers];
    for (int i = 0; i < this.maxPlayers; i++)
    {
      this.seats[i] = new ResultScreen(i, this);
      addActor((Actor)this.seats[i]);
    }
  }
}
