/*
 * Drives a four-seat card table. It builds the buttons, countdown pile and card layouts, then
 * reacts to callbacks from the StartGameButtonPanel parent by updating seats and switching which
 * buttons are enabled for the local user. Most overrides call their super method first and then
 * adjust play, skip, declare, pass, ready, start and bet. The countdown pile is shared with the
 * small runnable, button and listener classes in this package: seatCardPile writes targetX and
 * targetY for ShowCardPileRunnable, hideCardPile runs HideCardPileRunnable, and the declare, pass
 * and pile-click handlers reset it. The handlers dereference the buttons and centerPoint created
 * in initExtras, so initExtras must have run before them.
 */
package com.b.a.m.tablegame;

import com.badlogic.gdx.f.a.Actor;
import com.cymetec.client.common.Assets;
import com.b.a.net.Packet;
import com.b.a.table.GameState;
import com.b.a.ui.CountdownPanel;
import com.b.a.ui.FaceSprite;
import com.b.a.ui.GameButton;
import com.b.a.ui.HandLayout;
import com.lantafen.meld.CardCombos;
import com.game.base.StartGameButtonPanel;
import com.game.screen.GameScreen;
import com.evvitra.screen.TableauScreen;

public final class GameTablePanel extends StartGameButtonPanel {
    // Nút đánh
    GameButton playButton;

    // Bỏ lượt
    GameButton skipButton;

    // Nút báo sâm và không báo sâm
    public GameButton submitSpecialButton, passButton;

    // Nút đặt cược
    GameButton betButton;

    /** The owner's lock button (overlayButton), enabled for the owner only. */
    GameButton joinButton;

    // Tỏ trạng thái đếm ngược
    CountdownPanel cardPile;

    // Boolean xác định xem nút Bỏ lượt có bị khóa hay không ở lượt sau
    boolean skipWasEnabled;

    // Vị trí hiện tại của trạm đếm ngược
    int currentSeat;

    // Biến targetX cho việc đếm ngược
    float targetX;

    // Biến targetY cho việc đếm ngược
    float targetY;

    // Vị trí vẽ phẳng của trạm đếm ngược
    private com.badlogic.gdx.math.aj centerPoint;

    // Vị trí tung ra của nút đánh bài và bỏ lượt
    float playButtonX, playButtonY, skipButtonX, skipButtonY;

    /**
     * Creates both card layouts after the parent's room setup. centerPile sits at height 225 and
     * is locked, while handPile sits at 180 and is left unlocked. Both share the x of 400 minus
     * half of 0.8 times the frame width; with a frame width of 100 that is 400 - 40 = 360.
     */
    @Override
    protected final void onRoomReady() {
        super.onRoomReady();

        // Khởi tạo xấp bài trung tâm
        centerPile = new HandLayout(0, 266, false, 10, false, screen.game);
        centerPile.setPosition(400 - FaceSprite.getFrameWidth() * 0.8F / 2, 225);

        handPile = new HandLayout(0, 266, false, 10, false, screen.game);

        // Danh sách lựa chọn bằng không 
        selectedIndices = null;
        handPile.setPosition(400 - FaceSprite.getFrameWidth() * 0.8F / 2, 180);

        // Both layouts become actors here; clearSelection and animateSelect are later called on
        // them, so this setup must come first.
        addActor(centerPile);
        addActor(handPile);

        centerPile.setLocked(true);
        handPile.setLocked(false);
    }

    /**
     * The inherited overlayButton is reused as joinButton and starts disabled. onMessage and
     * setCurrentUser later enable it only for the local user.
     */
    public GameTablePanel(GameScreen screen) {
        super(screen);
        joinButton = overlayButton;
        joinButton.enabled = false;
        addActor(joinButton);
    }

    /**
     * Records the seat and computes where the countdown pile goes beside it: the seat's ax minus
     * half of cardPile.az, and its ay minus a quarter of cardPile.aA, then a per-seat nudge. Seats
     * 0, 1 and 3 add 50 to Y, seat 2 subtracts 70 from X, and any other index gets no nudge.
     */
    private void seatCardPile(int seat, boolean animate) {
        currentSeat = seat;
        targetX = seats[seat].ax - cardPile.az / 2;
        targetY = seats[seat].ay - cardPile.aA / 4;

        switch (seat) {
        case 0:
        case 1:
        case 3:
            targetY += 50;
            break;
        case 2:
            targetX -= 70;
            break;
        default:
            break;
        }

        // Without animation the pile jumps to the target at half scale. With animation,
        // ShowCardPileRunnable reads targetX and targetY when it runs, which is why they are set
        // above first.
        if (!animate) {
            cardPile.setScale(0.5f);
            cardPile.enabled = true;
            cardPile.setPosition(targetX, targetY);
        } else {
            com.badlogic.gdx.h.a.a(new ShowCardPileRunnable(this));
        }
    }

    /**
     * Rebuilds the seats from a packet after the parent has read its part. It reads, in order: for
     * each of playerCount players a UTF name and a byte card count, then a UTF pile owner name,
     * then a byte countdown. A read error is printed and the rest of the packet is skipped, so
     * seats filled before the error keep their state.
     */
    @Override
    public final void resetSeats(Packet packet, String turnName, int turnTime, byte playerCount) {
        super.resetSeats(packet, turnName, turnTime, playerCount);

        try {
            String[] names = new String[playerCount];

            for (int i = 0; i < playerCount; ++i) {
                names[i] = packet.in.readUTF();
                this.seats[this.indexOfPlayer(names[i])].setActive(true);
                byte cardCount = packet.in.readByte();
                // Only a count is read for each player, so the hand is filled with that many
                // entries of the value 52. A count of 0 gives an empty hand.
                int[] hiddenCards = new int[cardCount];

                for (int j = 0; j < hiddenCards.length; ++j) {
                    hiddenCards[j] = 52;
                }

                this.seats[this.indexOfPlayer(names[i])].hand.animateSelect(hiddenCards, false, true, false);
                this.seats[this.indexOfPlayer(names[i])].avatar.visible = true;
                this.seats[this.indexOfPlayer(names[i])].cardBackground.visible = true;
                this.seats[this.indexOfPlayer(names[i])].resultLabel.visible = true;
                this.seats[this.indexOfPlayer(names[i])].showCardCount(cardCount);
            }

            this.setCurrentTurn(turnName, turnTime);
            String pileOwner = packet.in.readUTF();

            // When the owner name is empty, the pile stays where it is. Otherwise it snaps to that
            // player's seat without animation.
            if (!pileOwner.equals("")) {
                this.seatCardPile(this.indexOfPlayer(pileOwner), false);
            }

            byte countdown = packet.in.readByte();

            // A positive countdown restarts the pile with that value, centred at full scale. This
            // overrides the seat placement just made.
            if (countdown > 0) {
                this.cardPile.start(countdown);
                this.cardPile.enabled = true;
                this.cardPile.setPosition(this.centerPoint.d, this.centerPoint.e);
                this.cardPile.setScale(1.0F);
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }

    }

    /**
     * When userName is the local user, start, bet and join are enabled and ready is disabled. For
     * anyone else, join, start and bet go off and ready follows the global waiting flag. The ready
     * label is reset in both cases, replacing any "Xin chờ..." text set by onJoinRoom.
     */
    @Override
    public final void onMessage(String userName) {
        super.onMessage(userName);

        if (GameState.getInstance().user.name.equals(userName)) {
            this.startButton.enabled = true;
            this.betButton.enabled = true;
            this.readyButton.enabled = false;
            this.joinButton.enabled = true;
        } else {
            this.joinButton.enabled = false;
            if (!GameState.getInstance().waiting) {
                this.readyButton.enabled = true;
            } else {
                this.readyButton.enabled = false;
            }

            this.startButton.enabled = false;
            this.betButton.enabled = false;
        }

        this.readyButton.setLabelText("Sẵn sàng");
    }

    /**
     * Enables play for the local user when it is their turn, comparing names after lowercasing
     * both. Skip is enabled only when selectedIndices holds at least one entry; null and empty
     * both leave it disabled. The packet is only handed to the parent here, and setPlayerState and
     * onPlayerReset pass null.
     */
    @Override
    public final void setTurnFromPacket(String userName, Packet packet) {
        super.setTurnFromPacket(userName, packet);

        try {
            // Nếu userName là người chơi riêng.
            if (userName.toLowerCase().equals(GameState.getInstance().user.name.toLowerCase())) {
                playButton.enabled = true;

                // Bỏ lượt
                if (selectedIndices != null) {
                    if (selectedIndices.length > 0) {
                        // The positions saved in initExtras are reapplied, so the buttons return
                        // to their original layout.
                        skipButton.setPosition(skipButtonX, skipButtonY);
                        playButton.setPosition(playButtonX, playButtonY);
                        skipButton.enabled = true;
                    } else {
                        playButton.setPosition(playButtonX, playButtonY);
                        skipButton.enabled = false;
                    }
                } else {
                    playButton.setPosition(playButtonX, playButtonY);
                    skipButton.enabled = false;
                }
            }
            else {
                playButton.enabled = false;
                skipButton.enabled = false;
            }

            this.currentTurnName = userName;

            // When the turn reaches currentPlayer (the last name read in onPlayerTurn), the board
            // is wiped the same way clearAnimations does it: both piles emptied, the selection
            // dropped, skip disabled and every seat's hand disabled.
            if (this.currentTurnName.equals(this.currentPlayer)) {
                this.locked = true;
                this.centerPile.animateSelect(new int[0], false, false, false);
                this.handPile.animateSelect(new int[0], false, false, false);
                this.selectedIndices = null;
                this.skipButton.enabled = false;
                this.playButton.setPosition(playButtonX, playButtonY);

                for (int i = 0; i < this.seats.length; ++i) {
                    this.seats[i].hand.setAllEnabled(false);
                }
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }

        // This runs even if the block above threw. Any running countdown is cancelled on a turn
        // change: it is reset, declare and pass go off, and the pile shrinks away through
        // hideCardPile.
        if (this.cardPile.running) {
            this.cardPile.reset();
            this.submitSpecialButton.enabled = false;
            this.passButton.enabled = false;
            this.hideCardPile();
        }

    }

    @Override
    public final void setPlayerState(String playerName, String turnName) {
        super.setPlayerState(playerName, turnName);
        // Passes a null packet and lets setTurnFromPacket refresh the buttons for turnName.
        this.setTurnFromPacket(turnName, (Packet) null);
    }

    @Override
    public final void dealCardsTo(String playerName, String nextName, int[] cards) {
        super.dealCardsTo(playerName, nextName, cards);
        // When the local seat has cards marked and CardCombos.beats returns false for them against
        // the dealt cards, the hand is laid out again. With nothing marked, the hand is left
        // alone.
        if (this.seats[0].hand.getMarkedIds() != null && !CardCombos.beats(this.seats[0].hand.getMarkedIds(), cards)) {
            this.seats[0].hand.relayout();
        }

    }

    /**
     * After the parent runs, play and skip are disabled and both piles and selectedIndices are
     * cleared. Seat 0 gets the cards through shakeCup, and every other seat in the game is filled
     * with 10 cards. Spectators end up with start and bet disabled.
     */
    @Override
    public final void startRound(int[] cards, Packet packet, String[] names) {
        super.startRound(cards, packet, names);
        this.playButton.enabled = false;
        this.skipButton.enabled = false;
        this.centerPile.clearSelection();
        this.handPile.clearSelection();
        this.selectedIndices = null;
        this.seats[0].shakeCup(cards, true, false);

        for (int i = 1; i < this.seats.length; ++i) {
            if (this.seats[i].isInGame()) {
                this.fillSeatCards(10, i);
            }
        }

        if (GameState.getInstance().spectating) {
            this.startButton.enabled = false;
            this.betButton.enabled = false;
        }

    }

    /**
     * Same clearing and 10-card fill of the other seats as startRound, but seat 0 gets no cards
     * and no buttons change.
     */
    @Override
    public final void resetAndStart(String[] names, Packet packet) {
        super.resetAndStart(names, packet);
        this.centerPile.clearSelection();
        this.handPile.clearSelection();
        this.selectedIndices = null;

        for (int i = 1; i < this.seats.length; ++i) {
            if (this.seats[i].isInGame()) {
                this.fillSeatCards(10, i);
            }
        }

    }

    /**
     * Puts the table into a neutral state: play, skip, declare and pass are disabled, and the
     * countdown is stopped and hidden without animation. handPile is given the largest possible
     * z-index.
     */
    @Override
    public final void onRoomInfo(Packet packet) {
        super.onRoomInfo(packet);
        this.playButton.enabled = false;
        this.skipButton.enabled = false;
        this.submitSpecialButton.enabled = false;
        this.passButton.enabled = false;
        this.cardPile.reset();
        this.cardPile.enabled = false;
        this.centerPile.clearSelection();
        this.handPile.setZIndex(Integer.MAX_VALUE);

    }

    /**
     * Records userName and walks the first maxPlayers seats, skipping null ones. The matching seat
     * shows its stamp and loses its ready mark; every other seat hides its stamp.
     */
    @Override
    public final void setCurrentUser(String userName) {
        this.currentUser = userName;
        if (this.seats != null) {
            for (int i = 0; i < this.maxPlayers; ++i) {
                if (this.seats[i] != null) {
                    if (this.seats[i].userName.equals(userName)) {
                        this.seats[i].setStampVisible(true);
                        // joinButton follows whether the matching seat belongs to the local user.
                        // If no seat matches, joinButton keeps its previous state.
                        if (this.seats[i].userName.equals(GameState.getInstance().user.name)) {
                            this.joinButton.enabled = true;
                        } else {
                            this.joinButton.enabled = false;
                        }

                        this.seats[i].setReady(false);
                        this.seats[i].setReadyVisible(false); // the owner shows no ready mark
                        // The lobby buttons are only changed between games. For anyone other than
                        // the local user, ready is disabled if seat 0 is waiting and enabled if
                        // the global waiting flag is off. If seat 0 is not waiting but the global
                        // flag is on, ready is left as it was.
                        if (!this.playing) {
                            if (userName.equals(GameState.getInstance().user.name)) {
                                this.startButton.enabled = true;
                                this.betButton.enabled = true;
                                this.readyButton.enabled = false;
                            } else {
                                this.startButton.enabled = false;
                                this.betButton.enabled = false;
                                if (this.seats[0].waiting) {
                                    this.readyButton.enabled = false;
                                } else if (!GameState.getInstance().waiting) {
                                    this.readyButton.enabled = true;
                                }
                            }
                        }
                    } else {
                        this.seats[i].setStampVisible(false);
                    }
                }
            }
        }

    }

    /**
     * Declare and pass are offered only when seat 0 is in the game and belongs to the local user.
     * The pile is started and shown centred at full scale regardless of who the local user is.
     */
    @Override
    public final void onRoundInfo(byte countdown) {
        super.onRoundInfo(countdown);
        if (this.seats[0].isInGame() && this.seats[0].userName.equals(GameState.getInstance().user.name)) {
            this.submitSpecialButton.enabled = true;
            this.passButton.enabled = true;
        }

        this.cardPile.start(countdown);
        this.cardPile.enabled = true;
        this.cardPile.setPosition(this.centerPoint.d, this.centerPoint.e);
        this.cardPile.setScale(1.0F);
    }

    /**
     * Creates the buttons and the countdown pile, then lays them out on an 800 by 480 area. Later
     * positions are computed from earlier ones, so the order of the setPosition calls matters.
     */
    @Override
    public final void initExtras() {
        super.initExtras();
        this.startButton.visible = true; // hidden by the panel above; this table shows it by enabled

        // Initialize a slew of buttons to be laid out as desired.
        this.playButton = new PlayButton2(this, "Đánh bài", Assets.getInstance().sodoAtlas.a("btngame2"),
                Assets.getInstance().damBtFont, com.badlogic.gdx.graphics.b.c);
        this.playButton.enabled = false;
        this.addActor(this.playButton);
        this.skipButton = new SkipTurnButton(this, "Bỏ lượt", Assets.getInstance().sodoAtlas.a("btngame1"),
                Assets.getInstance().damBtFont, com.badlogic.gdx.graphics.b.c);
        this.skipButton.enabled = false;
        // skipWasEnabled starts false, matching the disabled skip button, so a showCantPlayMessage
        // before any play leaves skip off.
        this.skipWasEnabled = this.skipButton.enabled;
        this.addActor(this.skipButton);
        this.submitSpecialButton = new SubmitSpecialButton(this, "Báo sâm", Assets.getInstance().sodoAtlas.a("btngame2"),
                Assets.getInstance().damBtFont, com.badlogic.gdx.graphics.b.c);
        this.submitSpecialButton.enabled = false;
        this.addActor(this.submitSpecialButton);
        this.passButton = new PassButton2(this, "Bỏ qua", Assets.getInstance().sodoAtlas.a("btngame1"),
                Assets.getInstance().damBtFont, com.badlogic.gdx.graphics.b.c);
        this.passButton.enabled = false;
        this.addActor(this.passButton);
        this.readyButton = new ReadyButton2(this, "Sẵn sàng", Assets.getInstance().sodoAtlas.a("btngame1"),
                Assets.getInstance().damBtFont, com.badlogic.gdx.graphics.b.c);
        this.addActor(this.readyButton);
        this.betButton = new BetButton2(this, "Đặt cược", Assets.getInstance().sodoAtlas.a("btngame1"),
                Assets.getInstance().damBtFont, com.badlogic.gdx.graphics.b.c);
        // The bet button is made 10 wider than its az, keeping its aA.
        this.betButton.setSize(this.betButton.az + 10.0F, this.betButton.aA);
        this.betButton.enabled = false;
        this.addActor(this.betButton);

        // Nút đếm ngược
        this.cardPile = new CountdownPanel(this);
        // A click on the pile itself declares through TableClickListener.
        this.cardPile.addListener(new TableClickListener(this));
        // centerPoint is half of 800 minus half of az, and half of 480 minus half of aA minus 15.
        // With az 100 and aA 60 it is (350, 195). clearAll, onRoundInfo and resetSeats move the
        // pile back here.
        this.centerPoint = new com.badlogic.gdx.math.aj(800.0F / 2 - this.cardPile.az / 2.0F,
                480.0F / 2 - this.cardPile.aA / 2.0F - 15);
        this.cardPile.setPosition(this.centerPoint.d, this.centerPoint.e);
        this.addActor(this.cardPile);
        this.cardPile.enabled = false;
        // The origin is set to half of az and aA, the point the scale animations scale around.
        this.cardPile.setOrigin(this.cardPile.az / 2.0F, this.cardPile.aA / 2.0F);

        // Buttons are right-aligned with 5-unit gaps: declare at 800 minus its az minus 5, and
        // pass to its left. Play is placed the same way, with skip to its left. Start, play and
        // ready also add GameState.offsetX.
        this.submitSpecialButton.setPosition(800 - this.submitSpecialButton.az - 5, 0);
        this.passButton.setPosition(this.submitSpecialButton.ax - this.passButton.az - 5, this.submitSpecialButton.ay);
        this.startButton.setPosition(800 - this.startButton.az - 5 + GameState.offsetX, 0);
        this.playButton.setPosition(800 - this.playButton.az - 5 + GameState.offsetX, 0);
        this.skipButton.setPosition(this.playButton.ax - this.playButton.az - 5, this.playButton.ay);
        // The play and skip positions are saved so setTurnFromPacket can put both buttons back
        // there.
        this.playButtonX = this.playButton.ax;
        this.playButtonY = this.playButton.ay;
        this.skipButtonX = this.skipButton.ax;
        this.skipButtonY = this.skipButton.ay;
        // Bet sits 5 to the left of start, at start's height.
        this.betButton.setPosition(this.startButton.ax - this.betButton.az - 5, this.startButton.ay);
        this.readyButton.setPosition(800 - this.playButton.az - 5 + GameState.offsetX, 3F);
    }

    /**
     * Fixed points for four seats: seat 0 at (47, 63), seats 1 and 3 at height 225 and mirrored
     * 330 either side of x 400, and seat 2 on x 400 at height 375.
     */
    @Override
    public final void layoutSeats() {
        // Vị trí ghế player 0
        seatPositions[0] = new com.badlogic.gdx.math.aj(47.0F, 63.0F);

        // Vị trí ghế player 1
        seatPositions[1] = new com.badlogic.gdx.math.aj(730.0F, 225.0F);

        // Vị trí ghế player 2
        seatPositions[2] = new com.badlogic.gdx.math.aj(400.0F, 375.0F);

        // Vị trí ghế player 3
        seatPositions[3] = new com.badlogic.gdx.math.aj(70.0F, 225.0F);
    }

    /**
     * Restores the local view of a game in progress. It reads, in order: a byte card count
     * followed by that many byte cards, a byte selected count followed by that many bytes, the UTF
     * turn name, an int turn time, and the UTF name stored as currentPlayer. It sets the global
     * countdown to 20 and marks the table as playing.
     */
    @Override
    public final void onPlayerTurn(Packet packet) {
        try {
            GameState.getInstance().waiting = false;
            GameState.getInstance().countdown = 20;
            this.playing = true;
            this.seats[0].setActive(true);
            // If the pile belongs to seat 0 and no countdown runs, it is placed by seat 0 at ax
            // minus half of az and ay minus a quarter of aA.
            if (this.currentSeat == 0 && !this.cardPile.running) {
                this.cardPile.setPosition(this.seats[0].ax - this.cardPile.az / 2.0F,
                        this.seats[0].ay - this.cardPile.aA / 4.0F);
            }

            // This override of resetBoard disables every turn and lobby button before the reads,
            // so only the branches below turn any back on.
            this.resetBoard();
            byte cardCount = packet.in.readByte();
            int[] cards = new int[cardCount];

            for (int i = 0; i < cardCount; ++i) {
                cards[i] = packet.in.readByte();
            }

            this.seats[0].shakeCup(cards, false, false);
            byte selectedCount = packet.in.readByte();
            // A selected count of zero or less leaves selectedIndices unchanged.
            if (selectedCount > 0) {
                int[] selected = new int[selectedCount];

                for (int j = 0; j < selectedCount; ++j) {
                    selected[j] = packet.in.readByte();
                }

                this.selectedIndices = selected;
                this.handPile.setSelected(selected);
            }

            String turnName = packet.in.readUTF();
            int turnTime = packet.in.readInt();
            this.currentPlayer = packet.in.readUTF();
            this.setCurrentTurn(turnName, turnTime);
            if (turnName.toLowerCase().equals(GameState.getInstance().user.name.toLowerCase())) {
                this.playButton.enabled = true;
                if (this.selectedIndices != null) {
                    if (this.selectedIndices.length > 0) {
                        this.skipButton.enabled = true;
                    } else {
                        this.skipButton.enabled = false;
                    }
                } else {
                    this.skipButton.enabled = false;
                }
            } else {
                this.playButton.enabled = false;
                this.skipButton.enabled = false;
            }

            // A running countdown takes precedence over the turn: declare and pass are enabled,
            // and play and skip are forced off.
            if (this.cardPile.running) {
                this.submitSpecialButton.enabled = true;
                this.passButton.enabled = true;
                this.playButton.enabled = false;
                this.skipButton.enabled = false;
            }
        } catch (Exception ex) {
        }

    }

    /**
     * Stops the countdown, animates the pile to userName's seat, then refreshes the turn buttons
     * for that player.
     */
    @Override
    public final void onPlayerReset(String userName) {
        super.onPlayerReset(userName);
        this.submitSpecialButton.enabled = false;
        this.passButton.enabled = false;
        this.cardPile.reset();
        this.seatCardPile(this.indexOfPlayer(userName), true);
        this.setTurnFromPacket(userName, (Packet) null);
    }

    /**
     * Returns the table to its starting state. Selections are cleared, play, skip, declare and
     * pass are disabled, and the pile is stopped, hidden and moved back to centerPoint at full
     * scale, undoing seatCardPile's half scale.
     */
    @Override
    public final void clearAll() {
        super.clearAll();
        this.centerPile.clearSelection();
        this.handPile.clearSelection();
        this.selectedIndices = null;
        this.playButton.enabled = false;
        this.skipButton.enabled = false;
        this.submitSpecialButton.enabled = false;
        this.passButton.enabled = false;
        this.cardPile.reset();
        this.cardPile.enabled = false;
        this.cardPile.setPosition(this.centerPoint.d, this.centerPoint.e);
        this.cardPile.setScale(1.0F);
    }

    /**
     * When seat 0 is the local user, the ready label reads "Xin chờ..." for a spectator and "Sẵn
     * sàng" otherwise. Skip and play are then disabled for everyone.
     */
    @Override
    public final void onJoinRoom(Packet packet) {
        super.onJoinRoom(packet);
        if (this.seats[0].userName.equals(GameState.getInstance().user.name)) {
            if (this.spectator) {
                this.readyButton.setLabelText("Xin chờ...");
            } else {
                this.readyButton.setLabelText("Sẵn sàng");
            }
        }

        this.skipButton.enabled = false;
        this.playButton.enabled = false;
    }

    /**
     * After the parent runs, four seat positions are filled by layoutSeats, then each
     * TableauScreen is created with its index and added as an actor.
     */
    @Override
    public final void onStartGame() {
        super.onStartGame();
        this.maxPlayers = 4;
        this.layoutSeats();
        this.seats = new TableauScreen[this.maxPlayers];

        for (int i = 0; i < this.maxPlayers; ++i) {
            this.seats[i] = new TableauScreen(i, this);
            this.addActor((Actor) this.seats[i]);
        }

    }

    /**
     * Disables ready, start, bet, play, skip, declare and pass while keeping startButton visible.
     * joinButton is left as it was.
     */
    @Override
    public final void resetBoard() {
        super.resetBoard();
        this.startButton.visible = true; // as in initExtras
        this.readyButton.enabled = false;
        this.startButton.enabled = false;
        this.betButton.enabled = false;
        this.playButton.enabled = false;
        this.skipButton.enabled = false;
        this.submitSpecialButton.enabled = false;
        this.passButton.enabled = false;
    }

    /**
     * Locks the table, empties both piles, drops the selection, disables skip and disables every
     * seat's hand.
     */
    @Override
    public final void clearAnimations() {
        super.clearAnimations();
        this.locked = true;
        this.centerPile.animateSelect(new int[0], false, false, false);
        this.handPile.animateSelect(new int[0], false, false, false);
        this.selectedIndices = null;
        this.skipButton.enabled = false;

        for (int i = 0; i < this.seats.length; ++i) {
            this.seats[i].hand.setAllEnabled(false);
        }

    }

    /**
     * Re-enables play and restores skip to the state PlayButton2 saved in skipWasEnabled just
     * before it disabled both buttons.
     */
    @Override
    public final void showCantPlayMessage() {
        super.showCantPlayMessage();
        this.skipButton.enabled = skipWasEnabled;
        this.playButton.enabled = true;
    }

    /** The Sâm declaration countdown ran out (its buttons are already hidden): the pile goes. */
    public final void onCountdownFinished() {
        this.hideCardPile();
    }

    /**
     * Hands HideCardPileRunnable to com.badlogic.gdx.h.a.a. The pile shrinks to zero and is then
     * disabled, keeping its position.
     */
    public final void hideCardPile() {
        com.badlogic.gdx.h.a.a(new HideCardPileRunnable(this));
    }
}
