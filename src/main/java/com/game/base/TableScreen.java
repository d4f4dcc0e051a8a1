/*
 * Abstract base for card and betting table screens. It builds the table furniture (board and table
 * images, corner buttons, labels, status panels) and keeps one SeatView per seat, with index 0
 * always the local player and the others placed relative to the local player's server seat. It
 * reads room packets in a fixed field order and applies them to those seats: join, balances,
 * results, turns, dealt cards and snapshots. Subclasses fill in the many empty on* hooks. The
 * constructor calls loadBackground, the two start hooks and initExtras in a fixed order, and most
 * later methods expect seats to be set by then.
 */
package com.game.base;

import com.b.a.animation.DelayedAnimation;
import com.cymetec.client.common.Assets;
import com.evvitra.screen.BattleScreen;
import com.lantafen.config.GameConstants;
import com.game.handler.PacketSender;
import com.lantafen.meld.CardCombinations;
import com.game.client.model.PlayerInfo;
import com.b.a.model.MailItem;
import com.b.a.model.SaveData;
import com.b.a.net.Packet;
import com.lantafen.ui.PokerScreen;
import com.lantafen.ui.WaitingScreen;
import com.b.a.ui.game.XocDiaTable;
import com.b.a.m.tablegame.ArrangeScreen;
import com.b.a.m.tablegame.BettingScreen;
import com.b.a.m.tablegame.BettingTableScreen;
import com.b.a.m.tablegame.CardGameScreen;
import com.b.a.m.tablegame.CardGameScreen2;
import com.b.a.m.tablegame.CardTableScreen;
import com.b.a.m.tablegame.ChooseOpenScreen;
import com.b.a.m.tablegame.GameTablePanel;
import com.game.screen.GameScreen;
import com.b.a.table.GameState;
import com.b.a.table.SeatView;
import com.b.a.ui.ArrangeItemsRunnable;
import com.b.a.ui.FaceSprite;
import com.b.a.ui.GameButton;
import com.b.a.ui.HandLayout;
import com.b.a.ui.SequenceTask;
import com.b.a.ui.StatusPanel;
import com.badlogic.gdx.f.a.Actions;
import com.badlogic.gdx.f.a.Actor;
import com.badlogic.gdx.f.a.Label;
import com.badlogic.gdx.f.a.Actions.MoveAction;
import com.badlogic.gdx.f.a.Actions.MoveCallback;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Vector;

public abstract class TableScreen extends TableSeatLayout {
   /**
    * Static, so every table screen shares one list; each constructor replaces it with a new empty
    * list, and clearAll calls two methods on each entry before emptying it.
    */
   public static ArrayList<DelayedAnimation> pendingRooms;
   public static Vector<FaceSprite> cards = new Vector();
   /**
    * Set to the visible card values in dealCardsTo, but only when the game's selectedIndex is 1 or
    * 6.
    */
   public int[] selectedIndices;
   public GameButton readyButton;
   public HandLayout centerPile;
   public HandLayout handPile;
   public HandLayout tempPile;
   protected long lastUpdateTime;
   /**
    * Index 0 is the local player; seatPlayer fills the rest relative to it. Loops run to
    * maxPlayers or to seats.length, so the array needs at least maxPlayers entries.
    */
   public SeatView[] seats;
   /**
    * Name of the room owner, taken from the join packet and changed by setCurrentUser; auto-ready
    * is skipped when it equals the local user's name.
    */
   public String currentUser;
   public byte gameType;
   /**
    * Picked by loadBackground from the runtime subclass; when more than one instanceof check
    * matches, the last one wins.
    */
   public com.badlogic.gdx.graphics.g2d.aa tableImage;
   public boolean playing;
   public boolean isReady;
   public boolean cardsVisible;
   public boolean isPaused;
   /**
    * Holds the turn length handed to the seat timer (timeLeft or GameState.turnTime), not a clock
    * reading; resetAndStart sets it back to 0.
    */
   public long actionStartTime;
   public Label centerLabel;
   /** The game-name label over the table (the same label as centerLabel). */
   public Label titleLabel;
   /** Set when an arrange or bet timer starts; nothing reads it. */
   public int timeLimit;
   /** True while the local player only watches this table. */
   public boolean spectator;

   /**
    * The constructor sizes statusPanels from this after onStartGame and onRoomReady have run. A
    * subclass field initializer runs only after this constructor returns, so a change made there
    * comes too late for statusPanels, while a change made inside those hooks takes effect.
    */
   public int maxPlayers = 4;
   public boolean isFinished = false;
   /**
    * Copied from the join packet's flag. When set, every joined player's ready flag is forced off
    * and auto-ready is not sent.
    */
   public boolean readyDisabled = false;
   public int turnDuration = 30;

   public String currentTurnName = "";
   public String currentPlayer = "";

   /**
    * Nine slots, enough for the largest layout; layoutSeats fills only 4, 5 or 9 of them, and any
    * other maxPlayers leaves them all null.
    */
   public com.badlogic.gdx.math.aj[] seatPositions = new com.badlogic.gdx.math.aj[9];
   /**
    * Raised only by startRound; resetAndStart leaves it alone.
    */
   int roundCount = 0;

   /**
    * Both are -1 when nothing is chosen, and resetAndStart sets them back to -1.
    */
   public int selectedSeat = -1;
   public int lastSeat = -1;
   /**
    * False after construction and after initLayout; when false, onRoomInfo may send the automatic
    * ready toggle.
    */
   boolean readyToggled = false;
   /**
    * The first entry is the resendLabel's starting text.
    */
   protected String[] resendOptions = {"TÁI GỬI", "KHÔNG TÁI GỬI"};
   protected com.badlogic.gdx.graphics.g2d.aa boardImage;
   public Label statusLabel;
   public Label messageLabel;
   public Label resendLabel;
   public GameButton backButton;

   public PokerScreen maskGroup;
   WaitingScreen overlayGroup;
   public GameButton helpButton;
   public GameButton settingsButton;
   public GameButton overlayButton;

   /**
    * Sits inside overlayButton, centred on it by the constructor.
    */
   public LockButton lockButton;
   public GameButton chatButton;
   public StatusPanel[] statusPanels;

   /**
    * Builds the shared widgets and places them against an 800 by 480 frame, then runs the subclass
    * hooks. loadBackground has to come first because it creates centerLabel and reads tableImage.
    */
   public TableScreen(GameScreen screen) {
      super(screen);
      readyToggled = false;
      // The static list is replaced on every construction, so it always belongs to the most
      // recently built table screen.
      pendingRooms = new ArrayList();
      this.boardImage = new com.badlogic.gdx.graphics.g2d.aa(Assets.getInstance().boardRegion);
      this.loadBackground();
      // Copies the reference that loadBackground just created, so both fields name one label.
      this.titleLabel = this.centerLabel;
      this.statusLabel = new Label("Info", Assets.getInstance().infoFont);
      this.statusLabel.a(8);
      this.statusLabel.au = com.badlogic.gdx.f.a.a_2.b;
      this.messageLabel = new Label("Info", Assets.getInstance().infoFont);
      this.messageLabel.a(16);
      this.messageLabel.au = com.badlogic.gdx.f.a.a_2.b;
      this.resendLabel = new Label(this.resendOptions[0], Assets.getInstance().infoFont);
      this.resendLabel.au = com.badlogic.gdx.f.a.a_2.b;
      this.resendLabel.b(80.0F);
      this.resendLabel.a(16);
      this.backButton = new LeaveSeatAction(this, Assets.getInstance().sodoAtlas.a("back"));
      this.maskGroup = new PokerScreen();
      // Both groups are shifted left by GameState.offsetX and start hidden.
      this.maskGroup.b(0.0F - GameState.offsetX, 0.0F);
      this.maskGroup.visible = false;
      this.overlayGroup = new WaitingScreen();
      this.overlayGroup.b(0.0F - GameState.offsetX, 0.0F);
      this.overlayGroup.visible = false;
      this.helpButton = new ShowPanelAction(this, Assets.getInstance().sodoAtlas.a("trogiup"));
      this.settingsButton = new OpenMenuAction(this, Assets.getInstance().sodoAtlas.a("caidat"));
      this.overlayButton = new LockTableAction(this, Assets.getInstance().sodoAtlas.a("btn_trongsuot"));
      this.lockButton = new LockButton(this);
      // overlayButton takes the lock button's measures, and the lock button is then offset by half
      // the difference between the two on each axis and nested inside it.
      this.overlayButton.a(this.lockButton.az, this.lockButton.aA);
      this.overlayButton.p();
      this.lockButton.b(this.overlayButton.az / 2.0F - this.lockButton.az / 2.0F, this.overlayButton.aA / 2.0F - this.lockButton.aA / 2.0F);
      this.lockButton.setLocked(false);
      this.overlayButton.b(this.lockButton);
      this.overlayButton.visible = true;
      this.chatButton = new ShowRankAction(this, Assets.getInstance().sodoAtlas.a("Chat_nhanh"));
      // The back button sits 10 from the left edge and 5 below the 480 top. The help and overlay
      // buttons both take the slot 10 to its right at the same height.
      this.backButton.b(10.0F, 480.0F - this.backButton.aA - 5.0F);
      this.helpButton.b(this.backButton.ax + this.backButton.az + 10.0F, this.backButton.ay);
      this.overlayButton.b(this.backButton.ax + this.backButton.az + 10.0F, this.backButton.ay);
      this.messageLabel.a(176.0F, this.messageLabel.f());
      // Settings sits 10 in from the 800 right edge. The chat button is placed left of it using
      // settings' own measure, so a settings button 50 wide at x 740 puts chat at x 680.
      this.settingsButton.b(800.0F - this.settingsButton.az - 10.0F, this.backButton.ay);
      this.chatButton.b(this.settingsButton.ax - this.settingsButton.az - 10.0F, this.settingsButton.ay);
      this.resendLabel.b(this.settingsButton.ax - 20.0F, this.settingsButton.ay - this.resendLabel.aA - 10.0F);
      this.statusLabel.b(this.backButton.i(16) + this.backButton.az + 15.0F, this.backButton.ay + 20.0F);
      this.messageLabel.b(this.chatButton.ax - this.messageLabel.az - 5.0F, this.chatButton.ay + 25.0F);
      this.a(this.backButton);
      this.a(this.settingsButton);
      this.a(this.chatButton);
      this.a(this.centerLabel);
      this.a(this.statusLabel);
      this.a(this.messageLabel);
      // BettingTableScreen and GameTablePanel run onRoomReady before onStartGame; every other
      // subclass runs them the other way round.
      if (!(this instanceof BettingTableScreen) && !(this instanceof GameTablePanel)) {
         this.onStartGame();
         this.onRoomReady();
      } else {
         this.onRoomReady();
         this.onStartGame();
      }

      this.statusPanels = new StatusPanel[this.maxPlayers];

      for(int i = 0; i < this.maxPlayers; ++i) {
         this.statusPanels[i] = new StatusPanel(this);
         this.statusPanels[i].visible = false;
         // The panels are added to the screen's uiStage rather than to this table, and they stay
         // hidden until a subclass shows them.
         screen.uiStage.a(this.statusPanels[i]);
      }

      // initExtras runs after the panels exist. The mask and overlay groups are added last, after
      // every other child the constructor adds.
      this.initExtras();
      this.a(this.maskGroup);
      this.a(this.overlayGroup);
   }

   /**
    * Returns true at the first match. A null or empty array gives false, so containsValue(3, {1,
    * 3}) is true and containsValue(3, null) is false.
    */
   public static boolean containsValue(int value, int[] values) {
      boolean found = false;
      if (values != null) {
         for (int index = 0; index < values.length; index++) {
            if (value == values[index]) {
               return true;
            }
         }
         return found;
      }
      return found;
   }

   public static void prepareRound() {
   }

   /**
    * A thrown item (-75): it flies from the thrower's seat to the target's and plays its frames
    * there (ItemThrowTask, on the render thread).
    */
   public void prepareBoard(int item, String from, String to) {
      com.badlogic.gdx.h.a.a(new ItemThrowTask(this, item, from, to));
   }

   public static void prepareTurn() {
   }

   /**
    * The board image and then the table image are drawn inside the batch calls before super.draw,
    * so whatever super.draw paints lands over them.
    */
   @Override
   public void draw() {
      this.batch.a();
      this.boardImage.a(this.batch);
      this.drawBackground(this.batch);
      this.batch.b();
      super.draw();
   }

   public void onStatusCode(byte status) {
   }

   public void onStatusValue(byte status, long value) {
   }

   /**
    * onCardsSnapshot calls this once for each entry of a snapshot whose phase is neither 4 nor 5.
    */
   public void onPlayerAction(byte phase, String user, byte action, long amount, int[] playedCards) {
   }

   public void onBetUpdate(long amount, long total, String user, Packet packet) {
   }

   public void onBetRecord(long amount, String user, Packet packet) {
   }

   /**
    * Queues an AnimateChipTask for the sprite and target through the same posting call the other
    * tasks use.
    */
   public final void animateCard(FaceSprite sprite, int target) {
      com.badlogic.gdx.h.a.a(new AnimateChipTask(this, sprite, target));
   }

   /**
    * onBalanceUpdate uses this for each entry not marked silent.
    */
   public final void animateSeat(SeatView seat) {
      com.badlogic.gdx.h.a.a(new LabelAnimator(this, seat));
   }

   /**
    * Reads a signed count byte, then for each entry a UTF name, a long balance, a long delta and a
    * boolean silent flag, in that order. A count above 127 reads as negative and skips the loop.
    * Any read error is printed and the remaining entries are dropped.
    */
   public void onBalanceUpdate(Packet packet) {
      try {
         byte count = packet.in.readByte();

         for(int i = 0; i < count; ++i) {
            String name = packet.in.readUTF();
            long balance = packet.in.readLong();
            long delta = packet.in.readLong();
            boolean silent = packet.in.readBoolean();
            // indexOfPlayer returns 0 for a name not seated, so such an entry shows its delta on
            // the local seat.
            int seat = this.indexOfPlayer(name);
            this.seats[seat].showDelta(delta);
            if (!silent) {
               this.animateSeat(this.seats[seat]);
            }

            // only the local player's balance is stored
            if (seat == 0 && this.seats[0].userName.equals(name) && !GameState.getInstance().spectating) {
               // The balance is stored only for seat 0 whose name matches the entry and only while
               // not spectating; currencyType 0 stores it as gems, and any other value stores it
               // as energy.
               if (GameState.getInstance().currencyType == 0) {
                  GameState.getInstance().user.gems = balance;
               } else {
                  GameState.getInstance().user.energy = balance;
               }
            }
         }
      } catch (Exception ex) {
         ex.printStackTrace();
      }

   }

   /**
    * The arguments are not read; it only clears the ready flag on every seat in the array.
    */
   public void resetSeats(Packet packet, String user, int points, byte roundType) {
      for(int i = 0; i < this.seats.length; ++i) {
         this.seats[i].setReady(false);
      }

   }

   /**
    * Converts the player's server seat into a local index. With maxPlayers 4 and ownSeat 2, server
    * seat 1 gives -1 and wraps to 3, while server seat 3 gives 1. Nothing happens while seats is
    * null.
    */
   public void seatPlayer(PlayerInfo player, int ownSeat) {
      if (this.seats != null) {
         // seat index relative to the local player
         int seat = player.seatIndex - ownSeat;
         if (seat < 0) {
            seat += this.maxPlayers;
         }

         this.seats[seat].bindPlayer(player);
      }

   }

   /**
    * Draws tableImage, so loadBackground must have set it before the first draw.
    */
   protected void drawBackground(com.badlogic.gdx.graphics.g2d.d batch) {
      this.tableImage.a(batch);
   }

   /**
    * Called by onRoomInfo with currentUser and by onJoinRoom with the owner's name.
    */
   public void onMessage(String user) {
   }

   public void onPlayerStatus(String user, byte status) {
   }

   public void onPlayerEvent(String user, byte type, long value, int extra) {
   }

   /**
    * An empty name changes nothing. Otherwise every seat's timer is stopped and only the named
    * seat's timer starts with timeLeft; an unknown name lands on seat 0.
    */
   public final void setCurrentTurn(String nextPlayer, int timeLeft) {
      if (!nextPlayer.equals("")) {
         for(int index = 0; index < this.maxPlayers; ++index) {
            this.seats[index].startTimer(false, 0);
         }

         this.seats[this.indexOfPlayer(nextPlayer)].startTimer(true, timeLeft);
         this.actionStartTime = (long)timeLeft;
         GameState.getInstance().turnSound.b();
         this.currentTurnName = nextPlayer;
      }

   }

   public void onPlayerTime(String user, long time) {
   }

   /**
    * The packet is not read, and the timer length comes from GameState.turnTime rather than from
    * the caller. The turn alert plays only when the turn maps to seat 0, and vibration needs an
    * exact match with the local user's name plus vibrateEnabled.
    */
   public void setTurnFromPacket(String nextPlayer, Packet packet) {
      if (!nextPlayer.equals("")) {
         for(int i = 0; i < this.seats.length; ++i) {
            this.seats[i].startTimer(false, 0);
         }

         GameState.getInstance().turnSound.b();
         if (this.indexOfPlayer(nextPlayer) == 0) {
            GameState.getInstance().playTurnAlert();
         }

         this.currentTurnName = nextPlayer;
         this.actionStartTime = GameState.getInstance().turnTime;
         this.seats[this.indexOfPlayer(nextPlayer)].startTimer(true, (int)this.actionStartTime);
         if (nextPlayer.equals(GameState.getInstance().user.name) && GameState.getInstance().vibrateEnabled) {
            com.badlogic.gdx.h.d.c(50);
         }
      }

   }

   /**
    * The state text is ignored: the seat moves to slot 1 and its timer stops.
    */
   public void setPlayerState(String user, String state) {
      this.seats[this.indexOfPlayer(user)].moveToSlot(1);
      this.seats[this.indexOfPlayer(user)].startTimer(false, 0);
      GameState.getInstance().turnSound.b();
   }

   public void onPlayerMessage(String user, String message, int type) {
   }

   /**
    * Moves the played cards from the player's cup toward a target and counts down opponents'
    * remaining cards, then hands the turn on. In selectedIndex 1 or 6 the targets follow
    * handPile's card positions; otherwise they aim at the screen centre, 400 by 240, less the
    * hand's offsets.
    */
   public void dealCardsTo(String user, String nextTurn, int[] visibleCards) {
      this.currentPlayer = user;
      this.cardsVisible = false;
      HandLayout hand = this.seats[this.indexOfPlayer(user)].cup;
      if (visibleCards != null) {
         if (this.screen.game.selectedIndex == 1 || this.screen.game.selectedIndex == 6) {
            this.selectedIndices = visibleCards;
         }

         // remember the positions of visible cards that were not played
         hand.freePositions.clear();
         // Keeps the positions of cards that are visible and not among the played values. With an
         // empty visibleCards the inner loop never runs, so every card, hidden ones too, is kept.
         for (int i = 0; i < hand.count; ++i) {
            boolean keep = true;
            for (int j = 0; j < visibleCards.length; ++j) {
               if (hand.cards.get(i).frameIndex == visibleCards[j] || !hand.cards.get(i).visible) {
                  keep = false;
                  break;
               }
            }

            if (keep) {
               hand.freePositions.add(new com.badlogic.gdx.math.aj(hand.cards.get(i).ax, hand.cards.get(i).ay));
            }
         }

         int length = visibleCards.length;
         for (int i = 0; i < visibleCards.length; ++i) {
            FaceSprite sprite = hand.findCard(visibleCards[i]);
            float xOffset = hand.spacing;
            boolean flag = false;
            hand.isHidden = false;
            float xTarget;
            float yTarget;
            // a card missing from the hand is shown on a hidden slot instead
            if (sprite == null) {
               // Precondition: the hand must already hold at least i + 1 cards. The slot's card
               // takes the played value, the hand is marked hidden and the x shift drops to 0.8
               // times the spacing.
               hand.selectedIds.set(i, visibleCards[i]);
               hand.cards.get(i).setFrame(visibleCards[i]);
               sprite = hand.cards.get(i);
               hand.isHidden = true;
               xOffset = hand.spacing * 0.8f;
               flag = true;
            }

            // Stops the remaining cards only if the slot at i was itself null.
            if (sprite == null) {
               break;
            }

            int cardIdx = sprite.frameIndex;
            xTarget = 400.0f - hand.ar.ax - xOffset;
            yTarget = 240.0f - hand.ar.ay;
            if (this.screen.game.selectedIndex == 1 || this.screen.game.selectedIndex == 6) {
               // Only on the first card, the centre pile starts at y 180 and moves to y 225 over
               // half of minScale, showing handPile's previous selection; handPile then takes the
               // new cards and is hidden.
               if (i == 0) {
                  if (this.handPile.getSelectedIds() != null) {
                     try {
                        this.centerPile.b(400.0f - FaceSprite.getFrameWidth() * 0.8f / 2.0f, 180.0f);
                        this.centerPile.a(Actions.moveTo(400.0f - FaceSprite.getFrameWidth() * 0.8f / 2.0f, 225.0f, GameConstants.minScale / 2.0f, null));
                     } catch (Exception ex) {
                        this.centerPile.b(400.0f - FaceSprite.getFrameWidth() * 0.8f / 2.0f, 225.0f);
                        ex.printStackTrace();
                     }

                     this.centerPile.animateSelect(this.handPile.getSelectedIds(), false, false, false);
                  }

                  this.handPile.animateSelect(visibleCards, false, false, false);
                  this.handPile.visible = false;
               }

               Actor view = this.handPile.getCard(i);
               // Values outside 0..51, and slot cards reused above, aim straight at handPile's
               // card; found cards with values 0..51 land 20 lower.
               if (cardIdx > 51 || cardIdx < 0) {
                  xTarget = view.ar.ax + view.ax - hand.ar.ax - hand.ax;
                  yTarget = view.ar.ay + view.ay - hand.ar.ay - hand.ay;
               } else if (!flag) {
                  xTarget = view.ar.ax + view.ax - hand.ar.ax - hand.ax;
                  yTarget = view.ar.ay + view.ay - hand.ar.ay - hand.ay - 20.0f;
               } else {
                  xTarget = view.ar.ax + view.ax - hand.ar.ax - hand.ax;
                  yTarget = view.ar.ay + view.ay - hand.ar.ay - hand.ay;
               }
            }

            // Each card gets its own move of minScale duration, followed by an
            // ArrangeItemsRunnable told the value, its index and the total count.
            MoveAction move = Actions.moveTo(xTarget, yTarget, GameConstants.minScale, null);
            MoveCallback callback = Actions.run(new ArrangeItemsRunnable(hand, cardIdx, i, length));
            com.badlogic.gdx.h.a.a(new SequenceTask(hand, sprite, move, callback));
         }
      }

      // This step runs even when visibleCards is null, but the remaining-count step below then
      // would read visibleCards.length, so it is skipped when the array is null.
      this.seats[this.indexOfPlayer(user)].startTimer(false, 0);
      // Skipped for seat 0, including unknown names that fall back to it. The result label text
      // must parse as an integer; "13" with 3 played shows 10, and anything below zero shows 0.
      if (this.indexOfPlayer(user) != 0 && visibleCards != null) {
         int remaining = Integer.parseInt(this.seats[this.indexOfPlayer(user)].resultLabel.c.toString()) - visibleCards.length;
         if (remaining < 0) {
            remaining = 0;
         }

         this.seats[this.indexOfPlayer(user)].showResult(remaining);
      }

      // An empty nextTurn leaves all timers stopped.
      this.setTurnFromPacket(nextTurn, (Packet)null);
   }

   public void onCardsUpdate(String user, String nextTurn, int[] playedCards, int[] remainingCards) {
   }

   public void onCardsPlayed(String user, int[] playedCards) {
   }

   public void onPlayerList(Vector<SaveData> players) {
   }

   public void onCardsSelected(int[] selectedCards) {
   }

   /**
    * Resets the turn time to 30, counts the round, clears occupied seats, then marks only the
    * listed players ready. The dealt cards and packet are not read, and any listed name not seated
    * marks seat 0.
    */
   public void startRound(int[] dealtCards, Packet packet, String[] players) {
      GameState.getInstance().turnTime = 30;
      this.playing = true;
      ++this.roundCount;
      this.resetBoard();
      GameState.getInstance().hasPassed = false;

      int i;
      for(i = 0; i < this.seats.length; ++i) {
         if (this.seats[i].userName.length() > 0) {
            this.seats[i].setReadyVisible(false);
            this.seats[i].resetView();
            this.seats[i].setReady(false);
         }
      }

      for(i = 0; i < players.length; ++i) {
         this.seats[this.indexOfPlayer(players[i])].setReady(true);
      }

   }

   /**
    * Same seat reset as startRound, but it clears the turn-tracking fields instead of touching
    * roundCount, turnTime or hasPassed.
    */
   public void resetAndStart(String[] players, Packet packet) {
      this.selectedSeat = -1;
      this.lastSeat = -1;
      this.currentTurnName = "";
      this.turnDuration = 30;
      this.actionStartTime = 0L;
      this.playing = true;
      this.resetBoard();

      int i;
      for(i = 0; i < this.seats.length; ++i) {
         if (this.seats[i].userName.length() > 0) {
            this.seats[i].setReadyVisible(false);
            this.seats[i].resetView();
            this.seats[i].setReady(false);
         }
      }

      for(i = 0; i < players.length; ++i) {
         this.seats[this.indexOfPlayer(players[i])].setReady(true);
      }

   }

   /**
    * Only keyCode 4 opens the quit confirmation with an ExitGameListener; the method returns false
    * in every case.
    */
   @Override
   public final boolean onBackPressed(int keyCode) {
      if (keyCode == 4) {
         if (keyCode == 4) {
            this.screen.confirmDialog.show("Bạn muốn thoát game?", "", new ExitGameListener(this));
         }
      }

      return false;
   }

   /**
    * Checks the first maxPlayers seats, skipping empty names. A miss returns 0, the same value as
    * the local player, so callers cannot tell the two apart.
    */
   public int indexOfPlayer(String user) {
      for(int i = 0; i < this.maxPlayers; ++i) {
         if (this.seats[i].userName.length() > 0 && this.seats[i].userName.equals(user)) {
            return i;
         }
      }

      return 0;
   }

   public void onSeatsChanged(byte status) {
   }

   /**
    * Hides the seat's result label and card background and fills its cup with cardCount copies of
    * 52; for example, 13 gives thirteen entries and a result of 13. A count of 0 gives an empty
    * array.
    */
   public final void fillSeatCards(int cardCount, int seat) {
      this.seats[seat].resultLabel.visible = false;
      this.seats[seat].cardBackground.visible = false;
      int[] hiddenCards = new int[cardCount];

      // 52 is the face-down card
      for(int i = 0; i < hiddenCards.length; ++i) {
         hiddenCards[i] = 52;
      }

      this.seats[seat].cup.animateSelect(hiddenCards, true, true, false);
      this.seats[seat].showResult(cardCount);
   }

   /**
    * Result packet: a count byte, then per player a UTF name, an outcome byte and a long chip
    * amount. The result list is rebuilt from scratch; outcome 1 or 5 gets a "+" sign, and the
    * entry is flagged local when the name maps to seat 0.
    */
   public void onRoomInfo(Packet packet) {
      try {
         this.isReady = false;
         this.playing = false;
         byte playerCount = packet.in.readByte();
         GameState.getInstance().resultList.clear();

         String currentPlayer;
         int i;
         byte outcome;
         long chips;
         for(i = 0; i < this.maxPlayers; ++i) {
            this.seats[i].resetClock();
            this.seats[i].startTimer(false, 0);
         }

         for(i = 0; i < playerCount; ++i) {
            currentPlayer = packet.in.readUTF();
            outcome = packet.in.readByte();
            chips = packet.in.readLong();
            String sign = "";
            if (outcome == 1 || outcome == 5) {
               sign = "+";
            }

            if (this.indexOfPlayer(currentPlayer) == 0) {
               GameState.getInstance().resultList.add(new MailItem(sign, currentPlayer, chips, true));
            } else {
               GameState.getInstance().resultList.add(new MailItem(sign, currentPlayer, chips, false));
            }

            // This clears the field, not the local variable read above.
            this.currentPlayer = "";

            for(int seat = 0; seat < this.maxPlayers; ++seat) {
               // Only a seat that is still ready and holds the same name shows the outcome, and
               // the search ends at the first such seat.
               if (this.seats[seat].getReady() && this.seats[seat].userName.equals(currentPlayer)) {
                  this.seats[seat].showOutcome(outcome);
                  this.seats[seat].setReadyVisible(false);
                  break;
               }
            }
         }

         this.onMessage(this.currentUser);

         // Seats that were ready lose the flag; the rest get lastValue 555. Every timer is stopped
         // either way.
         for(i = 0; i < this.maxPlayers; ++i) {
            if (this.seats[i].getReady()) {
               this.seats[i].setReady(false);
            } else {
               this.seats[i].lastValue = 555;
            }

            this.seats[i].startTimer(false, 0);
         }

         GameState.getInstance().turnSound.b();
         // The automatic ready is sent only when readyToggled is false, auto-ready is on, the
         // subclass is one of the three listed and the local user does not own the room; the ready
         // button is hidden first.
         if (!this.readyToggled && GameState.getInstance().autoReadyEnabled && (this instanceof BettingTableScreen || this instanceof CardGameScreen || this instanceof GameTablePanel) && !GameState.getInstance().user.name.equals(this.currentUser)) {
            this.readyButton.visible = false;
            PacketSender.sendToggleOn();
         }
      } catch (Exception ex) {
         ex.printStackTrace();
      }

   }

   public void onPlayerPoints(String user, int points) {
   }

   public void onPlayerBet(String user, long amount) {
   }

   public void onPlayerJoin(String user, Packet packet) {
   }

   public void onPlayerRemove(String user, String reason, int type) {
   }

   /**
    * Cards are sorted by rank first and revealed only when that seat is ready.
    */
   public void setCardsFor(String user, int[] playerCards) {
      int[] sorted = CardCombinations.sortByRank(playerCards);
      if (this.seats[this.indexOfPlayer(user)].getReady()) {
         this.seats[this.indexOfPlayer(user)].revealCards(sorted);
      }

   }

   /**
    * readyToggled is cleared after the parent layout, so the next results packet may auto-ready
    * again.
    */
   @Override
   public final void initLayout() {
      super.initLayout();
      this.readyToggled = false;
   }

   public final void postStatus(byte status) {
      com.badlogic.gdx.h.a.a(new LabelUpdater(this, status));
   }

   public void onRoomCommand(Packet packet) {
   }

   /**
    * Stamps the seat whose name equals the owner and hides its ready mark, and clears the stamp on
    * all other seats. overlayButton shows only when that owner is the local user; if no seat holds
    * the name, its visibility stays as it was.
    */
   public void setCurrentUser(String user) {
      this.currentUser = user;
      if (this.seats != null) {
         for (int i = 0; i < this.maxPlayers; i++) {
            if (this.seats[i] != null) {
               if (this.seats[i].userName.equals(user)) {
                  this.seats[i].setStampVisible(true);
                  if (this.seats[i].userName.equals(GameState.getInstance().user.name)) {
                     this.overlayButton.visible = true;
                  } else {
                     this.overlayButton.visible = false;
                  }
                  this.seats[i].setReadyVisible(false);
               } else {
                  this.seats[i].setStampVisible(false);
               }
            }
         }
      }
   }

   public void onRoundInfo(byte round) {
   }

   public void onCountdown(int seconds) {
   }

   public void onPlayerRejoin(Packet packet) {
   }

   /**
    * Clears only the first seat with that name. The count is taken after clearing, so with two
    * players seated, one leaving gives 1, and a local owner gets the overlay shown and the lock
    * released.
    */
   public void removePlayer(String user) {
      for(int i = 0; i < this.maxPlayers; ++i) {
         if (this.seats[i] != null && this.seats[i].userName.equals(user)) {
            this.seats[i].clearSeat();
            if (this.countActivePlayers() <= 1 && GameState.getInstance().user.name.equals(this.currentUser)) {
               this.overlayButton.visible = true;
               this.lockButton.setLocked(false);
            }
            break;
         }
      }

   }

   /**
    * Runs near the end of the constructor, after statusPanels exist and before the mask and
    * overlay groups are added.
    */
   protected void initExtras() {
   }

   public void onTimer(int seconds) {
   }

   /**
    * Phase 4 carries a list of UTF name and long bet; phase 5 carries a list of UTF name and long
    * time. Any other phase carries name, action byte, long amount and a byte-counted list of card
    * bytes for each player. Read errors end the method silently.
    */
   public void onCardsSnapshot(Packet packet) {
      try {
         // Exactly four seats are reset through a BattleScreen cast, so seats must hold at least
         // four such views.
         for(int seat = 0; seat < 4; ++seat) {
            ((BattleScreen)this.seats[seat]).setPoints(0);
         }

         byte phase = packet.in.readByte();
         int i;
         byte count;
         if (phase != 4 && phase != 5) {
            count = packet.in.readByte();

            for(i = 0; i < count; ++i) {
               String user = packet.in.readUTF();
               byte action = packet.in.readByte();
               long amount = packet.in.readLong();
               byte cardCount = packet.in.readByte();
               int[] playedCards = new int[cardCount];

               for(int j = 0; j < cardCount; ++j) {
                  playedCards[j] = packet.in.readByte();
               }

               this.onPlayerAction(phase, user, action, amount, playedCards);
            }
         } else {
            if (phase == 4) {
               count = packet.in.readByte();

               for(i = 0; i < count; ++i) {
                  String user = packet.in.readUTF();
                  long amount = packet.in.readLong();
                  this.onPlayerBet(user, amount);
               }
            } else if (phase == 5) {
               count = packet.in.readByte();

               for(i = 0; i < count; ++i) {
                  this.onPlayerTime(packet.in.readUTF(), packet.in.readLong());
               }
            }

            return;
         }
      } catch (Exception ex) {
      }

   }

   public void onPlayerNameChange(String user) {
   }

   /**
    * Fixed positions on the 800 by 480 frame. With 5 or 9 seats, index 0 sits at bottom centre (x
    * 400) and the rest go round the table; the 4-seat layout puts index 0 at 47, 63.
    */
   public void layoutSeats() {
      if (this.maxPlayers == 4) {
         this.seatPositions[0] = new com.badlogic.gdx.math.aj(47.0F, 63.0F);
         this.seatPositions[1] = new com.badlogic.gdx.math.aj(690.0F, 225.0F);
         this.seatPositions[2] = new com.badlogic.gdx.math.aj(405.0F, 375.0F);
         this.seatPositions[3] = new com.badlogic.gdx.math.aj(111.0F, 225.0F);
      } else if (this.maxPlayers == 5) {
         this.seatPositions[0] = new com.badlogic.gdx.math.aj(400.0F, 128.0F);
         this.seatPositions[1] = new com.badlogic.gdx.math.aj(640.0F, 128.0F);
         this.seatPositions[2] = new com.badlogic.gdx.math.aj(640.0F, 359.0F);
         this.seatPositions[3] = new com.badlogic.gdx.math.aj(160.0F, 359.0F);
         this.seatPositions[4] = new com.badlogic.gdx.math.aj(160.0F, 128.0F);
      } else if (this.maxPlayers == 9) {
         this.seatPositions[0] = new com.badlogic.gdx.math.aj(400.0F, 96.0F);
         this.seatPositions[1] = new com.badlogic.gdx.math.aj(533.0F, 96.0F);
         this.seatPositions[2] = new com.badlogic.gdx.math.aj(666.0F, 160.0F);
         this.seatPositions[3] = new com.badlogic.gdx.math.aj(666.0F, 320.0F);
         this.seatPositions[4] = new com.badlogic.gdx.math.aj(533.0F, 384.0F);
         this.seatPositions[5] = new com.badlogic.gdx.math.aj(266.0F, 384.0F);
         this.seatPositions[6] = new com.badlogic.gdx.math.aj(133.0F, 320.0F);
         this.seatPositions[7] = new com.badlogic.gdx.math.aj(133.0F, 160.0F);
         this.seatPositions[8] = new com.badlogic.gdx.math.aj(266.0F, 96.0F);
      }

   }

   public void onSeatIndex(int seat) {
   }

   public void onPlayerTurn(Packet packet) {
   }

   public void onPlayerReset(String user) {
   }

   /**
    * Queues an UpdateTableInfoTask; onJoinRoom calls it even when reading the packet failed.
    */
   public final void scheduleRefresh() {
      com.badlogic.gdx.h.a.a(new UpdateTableInfoTask(this));
   }

   public void onLobbyUpdate(Packet packet) {
   }

   /**
    * Empties every seat, hides the panels, stops play and releases the lock. An exception at any
    * step is printed and the steps after it are skipped.
    */
   public void clearAll() {
      try {
         for(int i = 0; i < this.seats.length; ++i) {
            this.seats[i].clearSeat();
         }

         for(int i = 0; i < this.statusPanels.length; ++i) {
            this.statusPanels[i].visible = false;
         }

         this.resetBoard();
         this.playing = false; // a round left mid-way sends its result to the others only
         if (pendingRooms != null && pendingRooms.size() > 0) {
            for(int i = 0; i < pendingRooms.size(); ++i) {
               pendingRooms.get(i).m();
               pendingRooms.get(i).l();
            }

            pendingRooms.clear();
         }

         this.lockButton.setLocked(false);
      } catch (Exception ex) {
         ex.printStackTrace();
      }

   }

   public void onPlayerResult(Packet packet) {
   }

   /**
    * Counts seats with a non-empty name across the whole seats array.
    */
   public final int countActivePlayers() {
      int count = 0;

      for(int i = 0; i < this.seats.length; ++i) {
         if (!this.seats[i].userName.equals("")) {
            ++count;
         }
      }

      return count;
   }

   /**
    * Join packet order: game type byte, owner UTF, player count byte, turn time int and watcher
    * flag. Then for each player three UTF strings, an int, a seat byte, a long, a ready boolean
    * and a long, and finally the currency type int. Fields must be read in exactly this order.
    */
   public void onJoinRoom(Packet packet) {
      int ownSeat = 0;
      GameState.getInstance().spectating = false;
      GameState.getInstance().isQueued = false;
      GameState.getInstance().resetRoomState();

      try {
         // clearAll already empties every seat; the loop below clears them again before the new
         // players are bound.
         clearAll();

         for(int i = 0; i < this.seats.length; ++i) {
            this.seats[i].clearSeat();
         }

         this.gameType = packet.in.readByte();
         this.postStatus(this.gameType);
         String owner = packet.in.readUTF();
         this.currentUser = owner;
         byte playerCount = packet.in.readByte();
         GameState.getInstance().turnTime = packet.in.readInt();
         // the watcher flag (XocDiaTable reads it as spectator): a joined player is seated unless set
         this.spectator = this.readyDisabled = packet.in.readBoolean();
         PlayerInfo[] players = new PlayerInfo[playerCount];

         for(int i = 0; i < playerCount; ++i) {
            String userName = packet.in.readUTF();
            String displayName = packet.in.readUTF();
            String avatar = packet.in.readUTF();
            int level = packet.in.readInt();
            byte seatIndex = packet.in.readByte();
            long money = packet.in.readLong();
            boolean ready = packet.in.readBoolean();
            long experience = packet.in.readLong();
            players[i] = new PlayerInfo();
            players[i].userName = userName;
            players[i].seatIndex = seatIndex;
            players[i].money = money;
            players[i].experience = experience;
            players[i].displayName = displayName;
            players[i].avatarUrl = avatar;
            players[i].avatarId = level;
            // The owner gets isHost, and the badge only if the owner is the local user. Other
            // players take the packet's ready flag, which readyDisabled then forces off.
            if (players[i].userName.equals(owner)) {
               players[i].isHost = true;
               if (players[i].userName.equals(GameState.getInstance().user.name)) {
                  players[i].showOwnerBadge = true;
               } else {
                  players[i].showOwnerBadge = false;
               }
            } else {
               players[i].isReady = ready;
            }

            if (this.readyDisabled) {
               players[i].isReady = false;
            }

            // the local player always takes the first seat
            if (players[i].userName.equals(GameState.getInstance().user.name)) {
               // The local player is bound straight to seat 0 with no badge, and its server seat
               // becomes the base for the others.
               players[i].showOwnerBadge = false;
               this.seats[0].bindPlayer(players[i]);
               ownSeat = players[i].seatIndex;
            }
         }

         GameState.getInstance().currencyType = packet.in.readInt();

         // Every player whose server seat differs from ownSeat is seated relatively. If the local
         // user is absent from the list, ownSeat stays 0, so a player in server seat 0 is not
         // bound.
         for(int i = 0; i < playerCount; ++i) {
            if (players[i].seatIndex != ownSeat) {
               this.seatPlayer(players[i], ownSeat);
            }
         }

         this.onMessage(owner);
         // Same auto-ready rule as onRoomInfo, except that readyDisabled takes the place of
         // readyToggled and the owner comes from this packet.
         if (!this.readyDisabled && GameState.getInstance().autoReadyEnabled && (this instanceof BettingTableScreen || this instanceof CardGameScreen || this instanceof GameTablePanel) && !GameState.getInstance().user.name.equals(owner)) {
            this.readyButton.visible = false;
            PacketSender.sendToggleOn();
         }
      } catch (IOException ex) {
         ex.printStackTrace();
      }

      try {
         this.scheduleRefresh();
      } catch (Exception ex) {
         ex.printStackTrace();
      }

   }

   /**
    * Called from the constructor, before statusPanels exist; its order relative to onRoomReady
    * depends on the subclass.
    */
   protected void onStartGame() {
   }

   public void onGameEnd(Packet packet) {
   }

   protected void onRoomReady() {
   }

   public void onRoomLeft(Packet packet) {
   }

   /**
    * Chooses the table image by subclass and places it around the point 400, 240 using half of d()
    * and e(); the XocDiaTable image is raised 40 more. centerLabel then takes the image's measures
    * and position, so tableImage must be set by one of these checks.
    */
   protected void loadBackground() {
      if (this instanceof BettingTableScreen || this instanceof CardGameScreen || this instanceof GameTablePanel || this instanceof ArrangeScreen) {
         this.tableImage = new com.badlogic.gdx.graphics.g2d.aa(Assets.getInstance().sodoAtlas.a("ban_tienlen"));
         this.tableImage.b(400.0F - this.tableImage.d() / 2.0F, 240.0F - this.tableImage.e() / 2.0F);
      }

      if (this instanceof ChooseOpenScreen || this instanceof CardGameScreen2 || this instanceof BettingScreen || this instanceof CardTableScreen) {
         this.tableImage = new com.badlogic.gdx.graphics.g2d.aa(Assets.getInstance().sodoAtlas.a("ban_xito"));
         this.tableImage.b(400.0F - this.tableImage.d() / 2.0F, 240.0F - this.tableImage.e() / 2.0F);
      }

      if (this instanceof XocDiaTable) {
         this.tableImage = new com.badlogic.gdx.graphics.g2d.aa(Assets.getInstance().sodoAtlas.a("banxocdia"));
         this.tableImage.b(400.0F - this.tableImage.d() / 2.0F, 240.0F - this.tableImage.e() / 2.0F + 40.0F);
      }

      this.centerLabel = new Label("Game: Ten Game", Assets.getInstance().tenGameLabel);
      this.centerLabel.aG.L = 0.5F;
      this.centerLabel.a(1);
      this.centerLabel.au = com.badlogic.gdx.f.a.a_2.b;
      this.centerLabel.a(this.tableImage.d(), this.tableImage.e());
      this.centerLabel.b(this.tableImage.b(), this.tableImage.c());
   }

   public void onServerNotice(Packet packet) {
   }

   /**
    * Called by startRound, resetAndStart and clearAll.
    */
   public void resetBoard() {
   }

   public void onRoundStart(Packet packet) {
   }

   public void onPlayerDealt(Packet packet) {
   }

   public void onTableUpdate(Packet packet) {
   }

   public void clearAnimations() {
   }

   public void onPlayerWon(Packet packet) {
   }

   /**
    * Shows the "can't play" toast on the owning screen.
    */
   public void showCantPlayMessage() {
      this.screen.toast.show("Không đánh được!");
   }

   public void onPlayerSkip(Packet packet) {
   }

   public void onShowdown(Packet packet) {
   }

   /**
    * Calls finishClock on each of the first maxPlayers seats.
    */
   public void refreshSeats() {
      for(int i = 0; i < this.maxPlayers; ++i) {
         this.seats[i].finishClock();
      }

   }
}
