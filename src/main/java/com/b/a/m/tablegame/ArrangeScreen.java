/*
 * Runs a four-seat card table in which each seat's thirteen cards are split into piles of three,
 * five and five. Server callbacks (startRound, resetAndStart, resetSeats, onPlayerTurn,
 * setCardsFor) fill seats through dealCards, or through dealOwnCards for the local seat 0, which
 * is sorted instead. While the timer panel is visible, render counts down and submits seat 0's
 * arrangement once, when two seconds remain. FinishButton submits it by hand. onPlayerAction
 * reveals one pile per seat for each chi, and on the third chi it triggers a finish click.
 * onRoomInfo sets lockedFlag and onCardsSnapshot sets settledFlag, and either flag stops further
 * submissions. onStartGame must create the seats, and initExtras the buttons and icons, before the
 * other methods touch them.
 */
package com.b.a.m.tablegame;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.math.MathUtils;
import com.badlogic.gdx.math.Vector2;
import com.game.screen.GameScreen;
import com.cymetec.client.common.Assets;
import com.b.a.table.GameState;
import com.game.handler.PacketSender;
import com.b.a.net.Packet;
import com.badlogic.gdx.f.a.Action;
import com.badlogic.gdx.f.a.Actions;
import com.badlogic.gdx.f.a.Actor;
import com.badlogic.gdx.f.a.Actor;
import com.badlogic.gdx.f.a.Image;
import com.badlogic.gdx.f.a.Label;
import com.badlogic.gdx.f.a.Actions.MoveCallback;
import com.badlogic.gdx.f.a.Actions.ParallelAction;
import com.game.base.TableScreen;
import com.evvitra.screen.BattleScreen;
import com.b.a.ui.CountdownWidget;
import com.b.a.ui.GameButton;

public final class ArrangeScreen extends TableScreen {

   /**
    * Both buttons are placed at the same spot in initExtras. onPlayerTurn shows one and hides the
    * other, and the remaining callers hide both.
    */
   public GameButton rearrangeButton, finishButton;
   /** The four Mậu binh seats (the same array as seats). */
   public BattleScreen[] userSlots;

   /*
    * --- Time's instances ...
    */
   Actor timerPanel = new Actor();
   Label timerText = new Label("", Assets.getInstance().moneyGoldLabel);
   Image bonusIconOne, bonusIconTwo, bonusIconThree, lungIcon, turnIndicator;

   /**
    * Seconds the countdown starts from. render subtracts the whole seconds elapsed since
    * startTime.
    */
   int countdownSeconds;
   long startTime;
   /**
    * Set once seat 0's arrangement has been submitted, either by render's two-second auto-submit
    * or by FinishButton. This keeps the auto-submit to at most one per round. startRound and
    * resetAndStart clear it.
    */
   boolean finishedFlag;
   /**
    * Set by onStatusCode and cleared by startRound.
    */
   public boolean readyFlag;
   /**
    * Becomes true on the first onPlayerAction of a round, so that action's one-time reset runs
    * only once. resetTable clears it.
    */
   boolean startedFlag;

   protected CountdownWidget statusLamp;
   byte roundLevel;

   /**
    * Set by onRoomInfo. While true, FinishButton.onClick returns at once and setLungVisible does
    * nothing. startRound clears it.
    */
   boolean lockedFlag = false;
   /**
    * Set by onCardsSnapshot, and also makes FinishButton.onClick return at once. startRound and
    * clearAll clear it.
    */
   boolean settledFlag = false;

  public ArrangeScreen(final GameScreen screen) {
    super(screen);

    timerText.setWidth(100.0f);
    timerText.setAlignment(1);
    timerPanel.addActor(timerText);
    timerPanel.setScale(1.0f);
    // The timer panel starts hidden. The round-start methods and resetSeats show it, and render
    // hides it again when it reaches zero.
    timerPanel.setPosition(355.0f, 281.0f);
    addActor(timerPanel);
    timerPanel.visible = false;

    /*
     * --- Turn to create, since that one of three slot which have turn
     * indicator
     */
    turnIndicator = new Image(Assets.getInstance().chiImages[0]);
    // Offset from the point (400, 240) by -70 and -50. onPlayerAction swaps chiImages[0] for the
    // image of the current chi.
    turnIndicator.setPosition(400.0f
        + (turnIndicator.az / 2) - 70, 240.0f
        - (turnIndicator.aA / 2) -50);
    addActor(turnIndicator);
    turnIndicator.visible = false;

    timerPanel.visible = false;

    /*
     * --- Status indicator.
     */
    statusLamp = new CountdownWidget();
    // Starts at status 0. onStatusCode, resetAndStart and resetTable restart it with other values.
    statusLamp.start(0);
    addActor(statusLamp);
    statusLamp.setPosition(400.0f - (statusLamp.az / 2) - 4,
        240.0f - (statusLamp.aA / 2));
    /*
     * - add help button
     */
    addActor(helpButton);
  }

  /**
   * Splits cardsData into indices 0–4, 5–9 and 10–12, empties the seat's three piles, then queues
   * three deal steps and a button update. cardsData needs at least 13 entries, or the slicing
   * throws. With repositionNeeded the deal steps are 0.5 s apart; without it the delays are zero.
   * The button update always follows 0.5 s after the last deal.
   */
  private void dealCards(final int[] cardsData, final int seatIndex,
      final boolean repositionNeeded, final boolean finishFlag) {

    // clear all three piles
    seats[seatIndex].piles[0].setCards(new int[] {});
    seats[seatIndex].piles[1].setCards(new int[] {});
    seats[seatIndex].piles[2].setCards(new int[] {});

    int[] topCardsData = {
        cardsData[0],
        cardsData[1],
        cardsData[2],
        cardsData[3],
        cardsData[4],
    };

    int[] midCardsData = {
        cardsData[5],
        cardsData[6],
        cardsData[7],
        cardsData[8],
        cardsData[9],
    };

    int[] longCardsData = {
        cardsData[10],
        cardsData[11],
        cardsData[12],
    };

    MoveCallback aDealTopStack = Actions.run(new FirstPileDeal(this, seatIndex,
        topCardsData, repositionNeeded, repositionNeeded));
    MoveCallback aDealMidStack = Actions.run(new SecondPileDeal(
        this, seatIndex, midCardsData, repositionNeeded, repositionNeeded));
    // The last deal step also receives the two earlier slices along with its own three values.
    MoveCallback aDealLongStack = Actions.run(new DealCardsTask(
        this, seatIndex, longCardsData, repositionNeeded, repositionNeeded,
        midCardsData, topCardsData));

    float time2 = repositionNeeded ? 0.5f : 0.0f;
    MoveCallback aUpdateButtons = Actions.run(new UpdateBetButtonTask(
        this, seatIndex, finishFlag, repositionNeeded));

    addAction(Actions.sequence(
        aDealTopStack,
        Actions.delay(time2),
        aDealMidStack,
        Actions.delay(time2),
        aDealLongStack,
        Actions.delay(0.5f),
        aUpdateButtons)
        );

  }

  /**
   * Always targets seat 0. PileSorter gets the three slices, and TableRefresher runs only after it
   * in the same sequence.
   */
  private void dealOwnCards(final int[] cardsData) {

    // clear all three piles
    seats[0].piles[0].setCards(new int[] {});
    seats[0].piles[1].setCards(new int[] {});
    seats[0].piles[2].setCards(new int[] {});

    int[] topCardsData = {
        cardsData[0],
        cardsData[1],
        cardsData[2],
        cardsData[3],
        cardsData[4],
    };

    int[] midCardsData = {
        cardsData[5],
        cardsData[6],
        cardsData[7],
        cardsData[8],
        cardsData[9],
    };

    int[] longCardsData = {
        cardsData[10],
        cardsData[11],
        cardsData[12],
    };

    MoveCallback aRefresh = Actions.run(new TableRefresher(
        this));

    Action aSort = new PileSorter(this, topCardsData,
    		                        midCardsData, longCardsData);
    
    addAction(Actions.sequence(
        aSort,
        aRefresh
        )); 
  }
  
  /**
   * For zone 1, pile 1 moves to pileArrangedPositions[1] over 0.2 s while PileRefresher runs
   * alongside. FinishButton runs the actions for zones 0, 1 and 2 in parallel.
   */
  Action makeSlotAction(final int zone) {
    ParallelAction aSlotSequence = Actions.parallel(
        Actions.moveTo(seats[0].pileArrangedPositions[zone].d,
            seats[0].pileArrangedPositions[zone].e, 0.2f, null),
        Actions.run(new PileRefresher(this,
            zone)));
    return new PileAction(this, zone,
        aSlotSequence);
  }

  /** Shows the frame on a card of seat 0 and slides the card to (x, y), as MoveFinisher does. */
  static void moveCardTo(final ArrangeScreen screen, final com.b.a.ui.FaceSprite card,
      final int frame, final float x, final float y) {
    new MoveFinisher(screen, card, frame, x, y).run();
  }

  /*
   * --- Move a pile back to its start position and re-place its cards
   */
  void restoreSlot(final int zone) {
    // Moves seat 0's pile back to its start position in 0.2 s, while ShowSlotCardsTask sends each
    // card to its start spot.
    ParallelAction aSlotSequence = Actions.parallel(
        Actions.moveTo(seats[0].pileStartPositions[zone].d,
            seats[0].pileStartPositions[zone].e, 0.2f, null),
        Actions.run(new ShowSlotCardsTask(this, zone)));
    // Posted to the render thread. ResetSlotTask clears the pile's current actions before queuing
    // this move, so an earlier move does not keep running alongside it.
    Gdx.app.postRunnable(new ResetSlotTask(this, zone, aSlotSequence));
  }

  /**
   * Hides the icons and slot images, uncovers seat 0's piles, stops the timer, and sets the lamp
   * to 0. It then puts seat 0's cards back at their start positions and empties every seat's
   * piles. If any step throws, the trace is printed and the remaining steps are skipped.
   */
  private void resetTable() {
    try {
      bonusIconOne.visible = bonusIconTwo.visible = bonusIconThree.visible = lungIcon.visible = false;
      seats[0].leftSlot.visible = false;
      seats[0].hiddenImage.visible = false;
      seats[0].rightSlot.visible = false;
      seats[0].piles[2].setCovered(false);
      seats[0].piles[1].setCovered(false);
      seats[0].piles[0].setCovered(false);

      timerPanel.visible = false;
      turnIndicator.visible = false;
      startedFlag = false;
      statusLamp.start(0);

      resetSlots();
      for (int i = 0; i < seats.length; i++) {
        seats[i].piles[0].clearCards();
        seats[i].piles[1].clearCards();
        seats[i].piles[2].clearCards();
        
        seats[i].resultLabel.visible = false;
        seats[i].setPlayState(0);
      }
      rearrangeButton.visible = false;

    } catch (Exception e) {
      e.printStackTrace();
    }
  }

  /**
   * Pins seat 0's piles and cards at their arranged positions. Pile 0's three cards use positions
   * 0–2, pile 1 uses 3–7 and pile 2 uses 8–12; for example, card 4 of pile 2 takes position 12.
   * Pile 0 must hold at least 3 cards and piles 1 and 2 at least 5.
   */
  final void saveArrangement() {
    bonusIconOne.visible = bonusIconTwo.visible = bonusIconThree.visible = lungIcon.visible = false;

    // Motion is stopped before the final coordinates are set below.
    seats[0].piles[0].stopMoving();
    seats[0].piles[1].stopMoving();
    seats[0].piles[2].stopMoving();

    seats[0].piles[0].setY(seats[0].pileArrangedPositions[0].e);
    seats[0].piles[1].setY(seats[0].pileArrangedPositions[1].e);
    seats[0].piles[2].setY(seats[0].pileArrangedPositions[2].e);

    for (int i = 0; i < 3; i++) {
      seats[0].piles[0].getCard(i).setX(seats[0].cardArrangedPositions[i].d);
    }
    for (int i = 0; i < 5; i++) {
      seats[0].piles[1].getCard(i).setX(seats[0].cardArrangedPositions[i + 3].d);
    }
    for (int i = 0; i < 5; i++) {
      seats[0].piles[2].getCard(i).setX(seats[0].cardArrangedPositions[i + 8].d);
    }
  }

  @Override
  public void onStatusCode(byte status) {
    super.onStatusCode(status);
    roundLevel = status;
    readyFlag = true;
    statusLamp.start(status);
  }

  @SuppressWarnings("incomplete-switch")
  @Override
  public void onPlayerAction(byte chiId, String name, byte money, long value,
      int[] cardsData) {
    super.onPlayerAction(chiId, name, money, value, cardsData);

    timerPanel.visible = false;
    rearrangeButton.visible = false;

    /*
     * ---- Show slot effect
     */
    turnIndicator.visible = true;
    // chiId 1, 2 or 3 selects chiImages[0], [1] or [2].
    turnIndicator.setDrawable(new com.badlogic.gdx.f.a.b.h(
        Assets.getInstance().chiImages[chiId - 1]));
    // Maps chi to pile in reverse: 1 to pile 2, 2 to pile 1, 3 to pile 0. Any other chiId leaves
    // pile 0.
    int effectChi = 0;
    switch (chiId) {
    case 1:
      effectChi = 2;
      break;
    case 2:
      effectChi = 1;
      break;
    case 3:
      effectChi = 0;
      break;
    }

    int seatIndex = -1;
    seatIndex = indexOfPlayer(name);

    // The first action of a round hides the timer, resets every seat's play state and stops the
    // tick sound.
    if (!startedFlag) {
      startedFlag = true;
      timerPanel.visible = false;

      for (int i = 0; i < seats.length; i++) {
        seats[i].setPlayState(0);
      }

      GameState.getInstance().tickSound
          .stop();
    }

    // Update card
    if (seatIndex != 0) {
      /*
       * --- Begin update
       */
      seats[indexOfPlayer(name)].piles[effectChi].setCards(cardsData);
    } else {
      /*
       * --- When i'm finished, do nothing!!!
       */
      if (!(seats[0].userName.equals(
          GameState.getInstance().user.name))) {
        // When seat 0 is not the local user, its piles are filled and pinned at their arranged
        // positions. For the local user the cards are left where they already lie.
        seats[indexOfPlayer(name)].piles[effectChi].setCards(cardsData);
        saveArrangement();
      }
    }
    seats[seatIndex].showDelta(value);// update
    animateSeat(seats[seatIndex]);

    /*
     * --- Update money
     */
    seats[seatIndex].onStatus(chiId);
    seats[seatIndex].showResult(money);

    /*
     * --- Sound effect
     */
    GameState gameState = GameState.getInstance();
    if (gameState.soundEnabled && gameState.cardSound != null) {
      gameState.cardSound.play();
    }

    // A win voice plays only for a positive result on seat 0 when seat 0 is the local user.
    if (value > 0 && seatIndex == 0
        && seats[seatIndex].userName.equals(
            GameState.getInstance().user.name)) {

      /*
       * --- Select mutiple sound for effect
       */
      GameState gameState2 = GameState.getInstance();
      // Both bounds are inclusive, so each of the four cases below can be chosen.
      int SfxVoice = MathUtils.random(1, 4);

      switch (SfxVoice) {
      case (1):
        if (gameState2.soundEnabled && gameState2.winSound1 != null) {
          gameState2.winSound1.play();
        }
        break;
      case (2):
        if (gameState2.soundEnabled && gameState2.winSound2 != null) {
          gameState2.winSound2.play();
        }
        break;
      case (3):
        if (gameState2.soundEnabled && gameState2.winSound3 != null) {
          gameState2.winSound3.play();
        }
        break;
      case (4):
        if (gameState2.soundEnabled && gameState2.winSound4 != null) {
          gameState2.winSound4.play();
        }
        break;
      }
    }

    // All three piles are covered, then the switch uncovers only the pile for this chi. After each
    // action, only that pile is face up.
    seats[seatIndex].piles[0].setCovered(true);
    seats[seatIndex].piles[1].setCovered(true);
    seats[seatIndex].piles[2].setCovered(true);

    switch (chiId) {
    case 1:
      seats[seatIndex].piles[2].setCovered(false); // first long
      break;

    case 2:
      seats[seatIndex].piles[1].setCovered(false); // open middle pile
      // The revealed pile and hiddenImage are raised to the top, and the other piles are sent to
      // the back.
      seats[seatIndex].piles[1].setZIndex(Integer.MAX_VALUE);

      seats[seatIndex].hiddenImage.setZIndex(Integer.MAX_VALUE);

      /*
       * --- Prepare for last action
       */
      seats[seatIndex].piles[0].setZIndex(0);
      seats[seatIndex].piles[2].setZIndex(0);
      break;

    case 3:
      seats[seatIndex].piles[0].setCovered(false); // finish bottom pile

      seats[seatIndex].piles[0].setZIndex(Integer.MAX_VALUE);
      seats[seatIndex].hiddenImage.setZIndex(Integer.MAX_VALUE);

      seats[seatIndex].piles[2].setZIndex(0); // second long

      /*
       * --- Prepare for last action
       */
      seats[seatIndex].hiddenImage.setZIndex(Integer.MAX_VALUE);
      seats[seatIndex].piles[1].setZIndex(0);

      // On the third chi, a finish click is posted to the render thread. The cast holds because
      // initExtras builds finishButton as a FinishButton. The click's lockedFlag and settledFlag
      // guards can still make it do nothing.
      Gdx.app.postRunnable(new Runnable() {
        @Override
        public void run() {
          final FinishButton button = (FinishButton) finishButton;
          button.onClick();
        }
      });
      break;
    }
  }

  /**
   * Example: with countdownSeconds 30 and 28.9 s gone, elapsedTime is 28 and remainTime is 2,
   * which triggers the auto-submit.
   */
  @Override
  public void render(float deltaTime) {
    super.render(deltaTime);

    if (timerPanel.visible) {
      long curTime = System.currentTimeMillis();
      long elapsedTime = (curTime - startTime) / 1000;
      long remainTime = countdownSeconds - elapsedTime;

      // Called on every rendered frame while fewer than 10 seconds remain.
      if (remainTime < 10)
        GameState.getInstance().playTickSound();

      // finishedFlag keeps this block to a single run, even though many frames fall within the
      // same second.
      if ((int) remainTime == 2 && !finishedFlag) {
        finishedFlag = true;

        /*
         * ---- Submit the current arrangement shortly before time runs out
         */
        int[] cardsData = new int[13];
        // The values are packed in the order pile 2, pile 1, pile 0, each sorted by rank, into
        // slots 0–4, 5–9 and 10–12.
        int[] topCardsData = com.lantafen.meld.HandEvaluator
            .sortByRank(seats[0].piles[2].getCardValues());
        int[] midCardsData = com.lantafen.meld.HandEvaluator
            .sortByRank(seats[0].piles[1].getCardValues());
        int[] longCardsData = com.lantafen.meld.HandEvaluator
            .sortByRank(seats[0].piles[0].getCardValues());

        int index = 0;
        for (int i = 0; i < topCardsData.length; i++) {
          index = i;
          cardsData[index] = topCardsData[i];
        }

        // Example: i = 7 stores midCardsData[2] in cardsData[7].
        for (int i = 5; i < 5 + midCardsData.length; i++) {
          index = i;
          cardsData[index] = midCardsData[index - 5];
        }

        for (int i = 10; i < 10 + longCardsData.length; i++) {
          index = i;
          cardsData[index] = longCardsData[index - 10];
        }

        /*
         * ---- Send now
         */
        PacketSender.sendRawByteArray(cardsData);
        finishButton.visible = false;
        saveArrangement();
      }

      // The label update is posted to the render thread on every frame the panel is shown.
      Gdx.app.postRunnable(new CountdownTask2(this,
          remainTime));
      // The panel is hidden only when remainTime equals zero.
      if (remainTime == 0) {

        /*
         * ---- Hide the timer
         */
        timerPanel.visible = false;
        GameState.getInstance().tickSound
            .stop();
      }
    }

  }

  @Override
  public void resetSeats(Packet packet, String ownerName,
      int timeBalance, byte playerCount) {
    super.resetSeats(packet, ownerName, timeBalance, playerCount);

    // Thirteen placeholders of 52. That value falls outside the 0–51 range FinishButton accepts as
    // a real card.
    int[] cardsData = new int[13];
    for (int i = 0; i < cardsData.length; i++) {
      cardsData[i] = 52;
    }

    try {
      for (int i = 0; i < playerCount; i++) {
        // Each player record is a UTF name followed by a ready boolean. Ready maps to play state
        // 1, otherwise state 2.
        final String playerName = packet.in.readUTF();
        final boolean readyFlag = packet.in.readBoolean();

        seats[indexOfPlayer(playerName)].setActive(true);

        /*
         * ----- Is playing some one
         */
        indexOfPlayer(playerName);
        if (readyFlag)
          seats[indexOfPlayer(playerName)].setPlayState(1);
        else
          seats[indexOfPlayer(playerName)].setPlayState(2);
        dealCards(cardsData, indexOfPlayer(playerName), false, false);
      }

      // The countdown resumes only when time is left. Any read exception stops the remaining reads
      // and leaves the timer as it was.
      if (timeBalance > 0) {
        countdownSeconds = timeBalance;

        /*
         * --- Set to start count
         */
        this.timeLimit = 0;
        startTime = System.currentTimeMillis();
        timerText.setText("" + countdownSeconds);
        timerPanel.visible = true;
      }
    } catch (Exception e) {
    }
  }

  @Override
  public void onPlayerStatus(String name, byte readyState) {
    super.onPlayerStatus(name, readyState);
    seats[indexOfPlayer(name)].setReadyState(readyState);
  }

  @Override
  public void onPlayerTime(String name, long time) {
    super.onPlayerTime(name, time);
    if (name.equals(GameState.getInstance().user.name)) {

      /*
       * --- Play sound
       */
      GameState gameState = GameState.getInstance();
      if (gameState.soundEnabled && gameState.turnSound != null) {
        gameState.turnSound.play();
      }
    }
    seats[indexOfPlayer(name)].showResult(-1);
  }

  public void setLungVisible(boolean lungFlag) {
    if (!lockedFlag)
      lungIcon.visible = lungFlag;
  }

  /**
   * Only seat 0 dealt to the local user gets its cards sorted.
   */
  @Override
  public void onCardsSelected(int[] cardsData) {
    super.onCardsSelected(cardsData);

    if (seats[0].userName.equals(
        GameState.getInstance().user.name))
      dealOwnCards(cardsData);
  }

  /**
   * Clears the round flags, then resets the table. If the countdown byte cannot be read, the
   * previous countdownSeconds is kept.
   */
  @Override
  public void startRound(int[] cardsData, Packet packet,
      String[] nameList) {
    super.startRound(cardsData, packet, nameList);

    this.rearrangeButton.setSelected(false);
    this.finishButton.setSelected(false);
    lockedFlag = false;

    finishedFlag = false;
    readyFlag = false;
    settledFlag = false;

    rearrangeButton.visible = false;

    resetTable();

    try {
      countdownSeconds = packet.in.readByte();
    } catch (Exception e) {
    }

    /*
     * --- Set to start count
     */
    timeLimit = 0;
    startTime = System.currentTimeMillis();
    timerText.setText("" + countdownSeconds);
    timerPanel.visible = true;

    int[] tempList = new int[13];
    for (int i = 0; i < tempList.length; i++) {
      tempList[i] = 52;
    }

    /*
     * ----- Not me, == public data list
     */
    for (int i = 1; i < seats.length; i++) {
      if (seats[i].isActive()) {
        seats[i].setPlayState(1); // is playing
        dealCards(tempList, i, true, false);
      }
    }

    /*
     * ---- My data list, come here
     */
    finishButton.visible = false;
    seats[0].setPlayState(1); // is playing
    dealCards(cardsData, 0, true, false);
  }

  /**
   * Uses a fixed 60-second countdown and lamp status 1. Every active seat, seat 0 included, is
   * dealt placeholders.
   */
  @Override
  public void resetAndStart(String[] playingOrder, Packet packet) {
    super.resetAndStart(playingOrder, packet);

    resetTable();
    finishedFlag = false;
    this.timeLimit = 0;
    countdownSeconds = 60;

    startTime = System.currentTimeMillis();
    rearrangeButton.visible = false;
    finishButton.visible = false;
    timerText.setText("" + countdownSeconds);
    timerPanel.visible = true;
    statusLamp.start(1);

    int[] cardsData = new int[13];
    for (int i = 0; i < cardsData.length; i++) {
      cardsData[i] = 52;
    }

    /*
     * ---- Start card table
     */
    for (int i = 0; i < seats.length; i++) {
      if (seats[i].isActive()) {
        seats[i].setPlayState(1);
        dealCards(cardsData, i, true, false);
      }
    }
  }

  @Override
  public void onRoomInfo(Packet packet) {
    super.onRoomInfo(packet);
    this.finishButton.setSelected(true);
    this.rearrangeButton.setSelected(true);

    final GameState gameState = GameState.getInstance();
    if (gameState.soundEnabled && gameState.lockSound != null) {
      gameState.lockSound.play();
    }

    // Locks the table, which blocks finish clicks and lung updates until startRound clears it.
    lockedFlag = true;
    Gdx.app.postRunnable(new ResetTable(this));
  }

  @Override
  public void onPlayerBet(String name, long number) {
    super.onPlayerBet(name, number);
    System.out.println("Sap 3 chi: " + name + ", money: " + number);
    // A negative amount also hides the seat before the delta is shown.
    if (number < 0) {
      seats[indexOfPlayer(name)].onHide();
    }
    seats[indexOfPlayer(name)].showDelta(number);
    animateSeat(seats[indexOfPlayer(name)]);
  }

  @Override
  public void setCardsFor(String owner, int[] cardsData) {
    // Other seats are dealt only when cards are present. Seat 0 is dealt only when it does not
    // belong to the local user.
    if (indexOfPlayer(owner) != 0) {

      if (cardsData.length > 0) {
        dealCards(cardsData, indexOfPlayer(owner),
            false, false);
      }
    }

    if (indexOfPlayer(owner) == 0) {
      if (!GameState.getInstance().user.name.equals(owner)) {
        dealCards(cardsData, indexOfPlayer(owner),
            false, false);
      }
    }
  }

  /**
   * An id of 1, 2 or 3 selects an icon; any other id is ignored. level indexes handRankDrawables.
   */
  public void showBonusIcon(int id, int level) {
    if (id == 1) {
      bonusIconOne.visible = true;
      bonusIconOne.setDrawable(Assets.getInstance().handRankDrawables[level]);

    } else if (id == 2) {
      bonusIconTwo.visible = true;
      bonusIconTwo.setDrawable(Assets.getInstance().handRankDrawables[level]);
    } else if (id == 3) {
      bonusIconThree.visible = true;
      bonusIconThree.setDrawable(Assets.getInstance().handRankDrawables[level]);
    }
  }

  @Override
  public void initExtras() {
    super.initExtras();

    // Both buttons are placed at x = 800 − their az − 5 + offsetX, y = 3, so they overlap.
    finishButton = new FinishButton(this,
        "Xếp xong",
        Assets.getInstance().sodoAtlas.findRegion("btngame2"),
        Assets.getInstance().damBtFont, com.badlogic.gdx.graphics.b.c);
    finishButton.setSize(
        finishButton.az - 5.0f,
        finishButton.aA);
    finishButton
        .setPosition(800.0f - (finishButton.az)
            - 5.0f + GameState.offsetX,
            3.0f);
    finishButton.visible = false;
    addActor(finishButton);

    rearrangeButton = new ShowdownTask(this,
        "Xếp lại", Assets.getInstance().sodoAtlas.findRegion("btngame1"),
        Assets.getInstance().damBtFont, com.badlogic.gdx.graphics.b.c);
    rearrangeButton.setSize(
        rearrangeButton.az - 5.0f,
        rearrangeButton.aA);
    rearrangeButton
        .setPosition(800.0f
            - (rearrangeButton.az) - 5.0f + GameState.offsetX,
            3.0f);
    rearrangeButton.visible = false;
    addActor(rearrangeButton);

    bonusIconOne = new Image(
        Assets.getInstance().sodoAtlas.findRegion("mauthau"));
    bonusIconTwo = new Image(
        Assets.getInstance().sodoAtlas.findRegion("mauthau"));
    bonusIconThree = new Image(
        Assets.getInstance().sodoAtlas.findRegion("mauthau"));
    lungIcon = new Image(
        Assets.getInstance().sodoAtlas.findRegion("binhlung"));

    /*
     * ---- Compute position
     */
    bonusIconOne.setScale(0.5f);
    bonusIconTwo.setScale(0.5f);
    bonusIconThree.setScale(0.5f);
    lungIcon.setScale(0.6f);

    bonusIconOne.setPosition(548.f, 60.0f);
    // The bonus icons stack upward, each raised by 0.9 times the az-paired aA of the one below.
    bonusIconTwo
        .setPosition(bonusIconOne.ax, bonusIconOne.ay
            + (bonusIconOne.aA * 0.9f));
    bonusIconThree
        .setPosition(bonusIconTwo.ax, bonusIconTwo.ay
            + (bonusIconTwo.aA * 0.9f));
    // The lung icon sits 5 to the right of the first bonus icon and one aA of its own below it.
    lungIcon.setPosition(bonusIconOne.ax + 5.0f,
        bonusIconOne.ay - lungIcon.aA);

    bonusIconOne.visible = bonusIconTwo.visible = bonusIconThree.visible = lungIcon.visible = false;

    addActor(bonusIconOne);
    addActor(bonusIconTwo);
    addActor(bonusIconThree);
    addActor(lungIcon);
  }

  @Override
  public void onCardsSnapshot(Packet packet) {
    super.onCardsSnapshot(packet);
    // Marks the round as settled, which blocks FinishButton and hides both buttons.
    this.settledFlag = true;

    finishButton.visible = false;
    rearrangeButton.visible = false;
    this.finishButton.setSelected(true);
    this.rearrangeButton.setSelected(true);
  }

  @Override
  public void onPlayerNameChange(String playerName) {
    super.onPlayerNameChange(playerName);

    // The renamed player's seat goes to play state 2, and seat 0's slot images are hidden.
    seats[indexOfPlayer(playerName)].setPlayState(2);
    seats[0].leftSlot.visible = false;
    seats[0].hiddenImage.visible = false;
    seats[0].rightSlot.visible = false;
  }

  @Override
  public void layoutSeats() {
    seatPositions[0] = new com.badlogic.gdx.math.aj(97, 38);
    seatPositions[1] = new com.badlogic.gdx.math.aj(689, 210);
    seatPositions[2] = new com.badlogic.gdx.math.aj(406, 408);
    seatPositions[3] = new com.badlogic.gdx.math.aj(111, 210);
  }

  @Override
  public void onPlayerTurn(Packet packet) {
    super.onPlayerTurn(packet);

    try {
      /*
       * -- Player start to arrange cards
       */
      playing = true;
      seats[0].setActive(true);
      seats[0].setX(seatPositions[0].d);

      // The record holds a saved boolean, a count byte and then that many card bytes.
      boolean savedFlag = packet.in.readBoolean();
      byte length = packet.in.readByte();

      byte[] bCardsData = new byte[length];
      packet.in.read(bCardsData, 0, bCardsData.length);

      int[] cardsData = new int[bCardsData.length];
      for (int i = 0; i < cardsData.length; i++) {
        cardsData[i] = bCardsData[i];
      }

      /*
       * --- Reset all slots for count, prepare for the new deal
       */
      Gdx.app.postRunnable(new FinishDealTask(this));
      finishButton.setSelected(false);

      // A saved hand is dealt in its stored order with the finish button showing. Otherwise the
      // hand is sorted and the rearrange button is shown.
      if (savedFlag) {
        /*
         * --- Decide to save
         */
        seats[0].setPlayState(1);// is playing
        dealCards(cardsData, 0, false, true);
        finishButton.visible = true;
        rearrangeButton.visible = false;
      } else {
        /*
         * --- For round random
         */
        seats[0].setPlayState(2);// is playing
        dealOwnCards(cardsData);
        finishButton.visible = false;
        rearrangeButton.visible = true;
      }
    } catch (Exception exception) {
    }
  }

  @Override
  public void clearAll() {
    super.clearAll();
    resetTable();
    settledFlag = false;
  }

  /**
   * Seat positions are laid out before the four seats are built and added as actors.
   */
  @Override
  public void onStartGame() {
    maxPlayers = 4;
    GameState.getInstance().maxPlayers = maxPlayers;

    layoutSeats();

    seats = new BattleScreen[maxPlayers];
    // userSlots and seats refer to the same array.
    userSlots = (BattleScreen[]) seats;
    for (int i = 0; i < maxPlayers; i++) {
      seats[i] = new BattleScreen(i, this);
      addActor((Actor) seats[i]);
    }
  }

  @Override
  public void resetBoard() {
    super.resetBoard();
    finishButton.visible = false;
    rearrangeButton.visible = false;
  }

  /*
   * --- The target are to reset all cards position
   */
  final void resetSlots() {
    seats[0].piles[0].stopMoving();
    seats[0].piles[1].stopMoving();
    seats[0].piles[2].stopMoving();

    seats[0].piles[0].setY(seats[0].pileStartPositions[0].e);
    seats[0].piles[1].setY(seats[0].pileStartPositions[1].e);
    seats[0].piles[2].setY(seats[0].pileStartPositions[2].e);

    for (int i = 0; i < 3; i++) {
      seats[0].piles[0].getCard(i).setX(seats[0].cardStartPositions[i].d);
    }

    for (int i = 0; i < 5; i++) {
      seats[0].piles[1].getCard(i).setX(seats[0].cardStartPositions[i + 3].d);
    }

    for (int i = 0; i < 5; i++) {
      seats[0].piles[2].getCard(i).setX(seats[0].cardStartPositions[i + 8].d);
    }

    seats[0].piles[0].setCovered(false);
    seats[0].piles[1].setCovered(false);
    seats[0].piles[2].setCovered(false);

    seats[0].piles[0].setZIndex(Integer.MAX_VALUE);
    seats[0].piles[1].setZIndex(Integer.MAX_VALUE);
    seats[0].piles[2].setZIndex(Integer.MAX_VALUE);

    seats[0].leftSlot.setZIndex(Integer.MAX_VALUE);
    seats[0].hiddenImage.setZIndex(Integer.MAX_VALUE);
    seats[0].rightSlot.setZIndex(Integer.MAX_VALUE);
  }
}
