/*
 * Runs the four-seat card table screen. It turns server events (room info, seating, turns,
 * discards, draws, meld plays, round start and game end) into updates of the seat views, four
 * discard piles, a counter and a set of action buttons. Seat 0 is the local player's seat: hand
 * arrangement, discard options and the own pile all read seats[0] and piles[0], while other
 * players are found through indexOfPlayer. Seats are built in onStartGame, piles and the deck
 * display in onRoomReady, and buttons in initExtras, and the event handlers assume all three
 * already exist. Turn handlers work out four booleans and pass them to setButtonStates, which is
 * the one place that decides which in-play buttons show.
 */
package com.b.a.m.tablegame;

import com.badlogic.gdx.math.Vector2;
import com.cymetec.client.common.Assets;
import com.lantafen.config.GameConstants;
import com.game.handler.PacketSender;
import com.lantafen.meld.CardCombinations;
import com.game.client.model.PlayerInfo;
import com.b.a.net.Packet;
import com.game.base.StartGameButtonPanel;
import com.badlogic.gdx.f.a.Actions;
import com.badlogic.gdx.f.a.Actor;
import com.badlogic.gdx.f.a.Actor;
import com.badlogic.gdx.f.a.Label.ColoredLabel;
import com.badlogic.gdx.f.a.Image;
import com.badlogic.gdx.f.a.Label;
import com.game.screen.GameScreen;
import com.evvitra.screen.CardMoveTask;
import com.evvitra.screen.ScrollScreen;
import com.b.a.table.GameState;
import com.b.a.table.SeatView;
import com.b.a.ui.FaceSprite;
import com.b.a.ui.GameButton;
import com.b.a.ui.HandLayout;
import java.io.IOException;
import java.util.Vector;

/**
 * Seats, seatPositions, playing, selectedSeat, lastSeat, currentPlayer and the ready, start and
 * overlay buttons come from StartGameButtonPanel. This class adds the discard piles, the deck
 * display and the game's own buttons.
 */
public final class CardGameScreen extends StartGameButtonPanel {
    /**
     * One discard pile per seat, using the same index as seats. When the local pile holds four
     * cards, the local player can only lay down.
     */
    public HandLayout[] piles;
    /**
     * Set to frame 52, the same value resetSeats uses to fill the placeholder hands of the other
     * seats.
     */
    public FaceSprite deck;
    /**
     * Holds the deck sprite, the background image and infoLabel, so the three move as one group.
     */
    public Actor deckGroup;
    /**
     * Spans the background inside deckGroup and is centred with alignment 1.
     */
    Label infoLabel;
    /**
     * Created hidden, scaled to 0.8 and centred on the deck sprite.
     */
    Image background;
    /**
     * The in-play buttons below are created in initExtras. playButton, drawButton, eatButton and
     * layButton are switched on and off through setButtonStates and hidden again by resetBoard.
     */
    private GameButton playButton;
    private GameButton dealButton;
    private GameButton swapRuleButton;
    GameButton layButton;
    GameButton eatButton;
    GameButton drawButton;
    private GameButton betButton;
    /** The owner's start button (StartGameButtonPanel.startButton) and lock button (overlayButton). */
    GameButton infoButton, tipButton;
    /** Number of seats: four. */
    int n;

    /**
     * Count passed to CountdownTask on each refreshCounter call. A new round sets it to active
     * seats × 4 − 1, onPlayerPoints lowers it by one, and onPlayerTurn and resetSeats recompute it
     * from the pile sizes. Example: three ready seats start at 3×4−1 = 11.
     */
    public int pendingCount = 0;
    /**
     * Filled from the packet in onGameEnd and cleared at the start of each such call. Cards in it
     * that are also in the local hand are marked active.
     */
    private Vector<Integer> eatenCards = new Vector<>();
    /**
     * Set when the local pile reaches four cards and cleared again by startRound.
     */
    public boolean pilesPrepared = false;

    public CardGameScreen(GameScreen screen) {
        super(screen);
        // tipButton and overlayButton are the same object, so any later change to
        // tipButton.visible also shows or hides the inherited overlay button.
        this.tipButton = this.overlayButton;
        tipButton.visible = false;
        addActor(this.tipButton);
    }

    // Steps the local player's hand to the next possible card arrangement.
    static void retry(CardGameScreen screen) {
        // The first call after isPlaying is cleared builds every arrangement. bestSplitReversed
        // seeds chooseBestPlay, and the index starts at the last entry so the step below wraps it
        // to 0. Example: with three arrangements the index is set to 2, this call shows 0, then 1,
        // then 2, then 0 again.
        if (!screen.seats[0].isPlaying) {
            int[] cards = screen.seats[0].cup.getSelectedIds();
            screen.seats[0].resultGrid = CardCombinations.chooseBestPlay(cards,
                    CardCombinations.bestSplitReversed(cards, screen.seats[0].getSlotValues()), screen.seats[0].getSlotValues());
            screen.seats[0].arrangementIndex = screen.seats[0].resultGrid.length - 1;
            screen.seats[0].isPlaying = true;
        }
        // If no arrangement could be built, nothing moves. Otherwise the index advances cyclically
        // through resultGrid.
        if (screen.seats[0].resultGrid != null) {
            if (screen.seats[0].arrangementIndex < screen.seats[0].resultGrid.length - 1) {
                screen.seats[0].arrangementIndex++;
            } else {
                screen.seats[0].arrangementIndex = 0;
            }
            ScrollScreen seat = (ScrollScreen) screen.seats[0];
            int[] arrangement = screen.seats[0].resultGrid[screen.seats[0].arrangementIndex];
            com.badlogic.gdx.h.a.a(new CardMoveTask(seat, arrangement));
            // isPlaying stays true, so later calls only cycle. onPlayerMessage, onCardsPlayed,
            // onPlayerPoints, dealCardsTo and startRound clear it, which forces a rebuild on the
            // next call.
            screen.seats[0].isPlaying = true;
        }
    }

    static void playCards(CardGameScreen screen, int[] cards) {
        // Copies seat 0's slot values into a new array. When there are none, null is passed to
        // filterCombinations instead of an empty array.
        int length = ((ScrollScreen) screen.seats[0]).getSlotValues().length;
        int[] slotValues;
        if (length > 0) {
            slotValues = new int[((ScrollScreen) screen.seats[0]).getSlotValues().length];
        } else {
            slotValues = null;
        }
        for (int i = 0; i < length; i++) {
            slotValues[i] = ((ScrollScreen) screen.seats[0]).getSlotValues()[i];
        }
        int[][] combos = CardCombinations.filterCombinations(cards, slotValues);
        // A null result sends a null matrix and leaves layButton as it is. A real result sends the
        // combinations and hides layButton so they are not sent twice.
        if (combos == null) {
            PacketSender.sendByteMatrix((int[][]) null);
        } else {
            PacketSender.sendByteMatrix(combos);
            screen.layButton.visible = false;
        }
        System.out.println("size eatArr: " + length);
    }

    /**
     * Sends the same null matrix that playCards sends when no combination is found, and hides
     * layButton.
     */
    static void showSelectPrompt(CardGameScreen screen) {
        screen.layButton.visible = false;
        PacketSender.sendByteMatrix((int[][]) null);
    }

    /**
     * Stores the count first, then hands that value to a new CountdownTask, so pendingCount and
     * the task always start equal.
     */
    private void refreshCounter(int count) {
        pendingCount = count;
        com.badlogic.gdx.h.a.a(new CountdownTask(this, pendingCount));
    }

    /**
     * Counts ready seats among the first n. Seats that are not ready do not add to the counter
     * formulas.
     */
    private int countActive() {
        int count = 0;
        for (int i = 0; i < n; i++) {
            if (this.seats[i].getReady()) ++count;
        }
        return count;
    }


    /**
     * Reads one record per active player, in this order: a UTF name, an int count followed by that
     * many ints passed to onEvent, an int pile count followed by that many ints added to the
     * player's pile, and a byte count followed by that many bytes passed to onCards. The read
     * order must match the packet exactly. Any exception stops the loop silently and skips both
     * the counter refresh and setCurrentTurn.
     */
    @Override
    public final void resetSeats(Packet packet, String str, int timer, byte activeCount) {
        super.resetSeats(packet, str, timer, activeCount);
        try {
            int playersWithCards = 0;
            for (int p = 0; p < activeCount; p++) {
                String playerName = packet.in.readUTF();

                // No -1 check here. The name is expected to belong to a seated player, and an
                // unknown name makes the array access throw into the catch below.
                int seatIdx = indexOfPlayer(playerName);

                this.seats[seatIdx].setReady(true);
                this.seats[seatIdx].setStatusVisible(true, false, false, 0);
                this.seats[seatIdx].resultLabel.visible = false;
                this.seats[seatIdx].cardBackground.visible = false;

                // Each listed player gets a placeholder hand of nine cards with value 52, matching
                // showResult(9).
                int[] dummyCards = new int[9];
                for (int d = 0; d < 9; d++) dummyCards[d] = 52;

                this.seats[seatIdx].cup.animateSelect(dummyCards, false, true, false);
                this.seats[seatIdx].showResult(9);

                int cupPlayed = packet.in.readInt();

                for (int cp = 0; cp < cupPlayed; cp++) {
                    this.seats[seatIdx].onEvent(packet.in.readInt());
                }

                int cardCount = packet.in.readInt();

                for (int cc = 0; cc < cardCount; cc++) {
                    this.piles[seatIdx].addSelected(packet.in.readInt());
                }

                playersWithCards += cardCount;

                // The count is a signed byte, so only positive values read extra cards.
                byte extra = packet.in.readByte();

                if (extra > 0) {
                    int[] extraCards = new int[extra];
                    for (int ec = 0; ec < extra; ec++) {
                        extraCards[ec] = packet.in.readByte();
                    }
                    this.seats[seatIdx].onCards(extraCards);
                }
            }

            // Số lượng đã úp còn thiếu
            int leftover = activeCount * 4 - playersWithCards;
            System.out.println(leftover);
            // Example: with three players whose piles hold 2, 1 and 0 cards, leftover is 3×4 − 3 =
            // 9.
            refreshCounter(leftover);
            this.setCurrentTurn(str, timer);
        } catch (Exception ignored) {
        }
    }


    /**
     * Turns the server seat index into a seat on screen relative to posIndex, adding n once when
     * the difference is negative. Example: with n = 4, seatIndex 1 and posIndex 3, the result is 1
     * − 3 = −2, then +4 = 2. Both values are expected to be in 0..n−1. Nothing happens before
     * seats are built.
     */
    @Override
    public final void seatPlayer(PlayerInfo settings, int posIndex) {
        if (this.seats == null)
            return;
        int index = settings.seatIndex - posIndex;
        if (index < 0) {
            index = index + this.n;
        }
        this.seats[index].bindPlayer(settings);
        this.seats[index].setPosition(seatPositions[index].d, seatPositions[index].e);
    }


    /**
     * When the message equals the local user's name, the info, tip, swap-rule and bet buttons show
     * and ready hides. For any other name they hide, and ready shows unless the user is
     * spectating. Either way the ready label is reset.
     */
    @Override
    public final void onMessage(String msg) {
        super.onMessage(msg);
        if (GameState.getInstance().user.name.equals(msg)) {
            this.infoButton.visible = true;
            this.readyButton.visible = false;
            this.tipButton.visible = true;
            this.swapRuleButton.visible = true;
            betButton.visible = true;
        } else {
            this.tipButton.visible = false;
            if (!GameState.getInstance().spectating) {
                this.readyButton.visible = true;
            } else {
                this.readyButton.visible = false;
            }
            this.betButton.visible = false;
            this.infoButton.visible = false;
            this.swapRuleButton.visible = false;
        }
        this.readyButton.setLabelText("Sẵn sàng");
    }

    /**
     * dealCardsTo calls this with a null packet, and this override never reads the packet.
     * dealOption starts true and stays true on the local turn unless the pile is full. On another
     * player's turn it is false, and the other options stay false too.
     */
    @Override
    public final void  setTurnFromPacket(String turnPlayer, Packet packet) {
        super.setTurnFromPacket(turnPlayer, packet);
        if (this.playing) {
            boolean drawOption = false;
            boolean eatOption = false;
            boolean layOption = false;
            boolean dealOption = true;

            // Names are compared case-insensitively here, while other handlers use equals.
            if (turnPlayer.toLowerCase().equals(GameState.getInstance().user.name.toLowerCase())) {
                // Drawing is offered only while the local hand has fewer than ten cards.
                if (this.seats[0].cup.selectedIds.size() < 10) {
                    drawOption = true;
                }
                // A full pile of four switches the local player to lay down only, and every other
                // option is turned off.
                if(this.piles[0].selectedIds.size()==4){
                    GameState.getInstance().ready = true;
                    pilesPrepared = true;
                    layOption = true;
                    dealOption = false;
                    drawOption = false;
                    eatOption = false;
                }else{
                    // handle select group card
                    int[][] combos = CardCombinations.buildSequences(this.seats[0].cup.getSelectedIds(), seats[0].getSlotValues(), selectedSeat);
                    if (selectedSeat != -1 && combos != null) {
                        int comboFound = -1;
                        for (int i = 0; i < combos.length; i++) {
                            for (int j = 0; j < combos[i].length; j++) {
                                if (selectedSeat == combos[i][j]) {
                                    comboFound = i;
                                    break;
                                }
                            }
                            if (comboFound != -1)
                                break;
                        }

                        // set card can push
                        if(comboFound!=-1){
                            for (int i = 0; i < combos[comboFound].length; i++) {
                                FaceSprite f=this.seats[0].cup.findCard(combos[comboFound][i]);
                                if(f!=null){
                                    f.setActive(true);
                                }
                            }
                        }
                        // eatOption is set whenever a card is selected and buildSequences returns
                        // groups, even when no group contains the card.
                        eatOption = true;

                        for (int i = 0; i < 4; i++) {
                            if(containsValue(selectedSeat,this.piles[i].getSelectedIds())){
                                break;
                            }
                        }
                    }
                }
            } else {
                dealOption = false;
            }

            // Buttons change only while seat 0 is ready. Otherwise they keep whatever state they
            // had before.
            if (this.seats[0].getReady()) {
                setButtonStates(drawOption, eatOption, layOption, dealOption);
            }
        }
    }

    /**
     * Moves a card from one player to another: the sender's seat gets onEvent(card), and the card
     * is removed from the pile of the ready seat whose seat field equals the receiver's index.
     * Nothing happens if either name is unknown or the card is −1.
     */
    @Override
    public final void onPlayerMessage(String from, String to, int card) {
        super.onPlayerMessage(from, to, card);
        GameState state = GameState.getInstance();
        if (state.soundEnabled && state.betListener != null)
            state.betListener.run();
        int fromIndex = indexOfPlayer(from);
        int toIndex = indexOfPlayer(to);
        if (fromIndex != -1 && toIndex != -1 && card != -1) {
            this.seats[fromIndex].onEvent(card);
            // For the local sender, isPlaying is cleared so retry rebuilds its arrangements. The
            // hand is then regrouped with bestSplit and combineGroups, and the result label and
            // card background are hidden.
            if (fromIndex == 0) {
                this.seats[0].isPlaying = false;
                this.seats[0].onSeatChanged( card, true);
                int[] selectedIds = CardCombinations.combineGroups(seats[0].cup.getSelectedIds(),
                        CardCombinations.bestSplit(seats[0].cup.getSelectedIds(), seats[0].getSlotValues()));
                SeatView seat = this.seats[0];
                int[] slotValues = this.seats[0].getSlotValues();
                seat.resultLabel.visible = false;
                seat.cardBackground.visible = false;
                seat.cup.setCards(selectedIds, slotValues);
            }

            try {
                for (int i = 0; i < this.seats.length; i++) {
                    if (this.seats[i].getReady()) {
                        if (this.seats[i].seat == toIndex) {
                            this.piles[i].removeSelected(card);
                        }
                    }

                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * param is the player discarding, params[0] the card and param1 the player whose turn follows.
     * The card is stored as currentPlayer's selectedSeat, so the next turn check can search for
     * groups containing it.
     */
    @Override
    public final void dealCardsTo(String param, String param1, int[] params) {
        GameState.getInstance().playDanhBaiSound();
        int card = params[0];
        currentPlayer = param;
        selectedSeat = params[0];

        this.locked = false;
        int index = indexOfPlayer(param);
        if (index == 0) {
            seats[0].isPlaying = false;
        }
        // Every card already in the pile is highlighted. After the new card is added, only the
        // last pile card is un-highlighted, which sets the newest card apart.
        for (int i = 0; i < this.piles[index].selectedIds.size(); i++) {
            this.piles[index].getCard(i).highlighted = true;
        }
        Actor player = this.seats[index];
        HandLayout playerSelectContainer = this.seats[index].cup;
        HandLayout container = this.piles[index];
        Actor v = playerSelectContainer.findCard(card);
        // If the hand view is empty, no card is moved. If the card is not in the hand view, the
        // animation starts from the hand's first card.
        if (playerSelectContainer.selectedIds.size() != 0) {
            if (v == null) {
                v = playerSelectContainer.getCard(0);
            }
            // Works out the start point in the parent's coordinates, then subtracts the pile's own
            // position (f.ar) so the card starts at the hand's spot in pile coordinates and slides
            // to its slot. Example: a seat at (47,63) with the card at (10,0) gives (57,63). With
            // the pile at (386,130), the start is (−329,−67).
            float rx = player.ax + v.ax;
            float ry = player.ay + v.ay;
            playerSelectContainer.removeSelected(card);
            container.addSelected(card);
            FaceSprite f = container.findCard(card);
            if (f == null) {
                f = container.getCard(container.selectedIds.size() - 1);
            }
            rx = rx - f.ar.ax;
            ry = ry - f.ar.ay;
            float ox = f.ax;
            float oy = f.ay;
            f.setPosition(rx, ry);
            f.addAction(Actions.moveTo(ox, oy, GameConstants.minScale, null));
        }
        this.piles[index].getCard(this.piles[index].selectedIds.size() - 1).highlighted = false;
        // Passes the turn to param1 with a null packet, which recomputes the local options.
        setTurnFromPacket(param1, null);
    }

    /**
     * param is the source player and param1 the target. The target seat shows params through
     * onCards. When the local user is the source, the cards in params2 are removed from the local
     * hand while the source seat is locked, and the turn listener sound plays if sound is on.
     */
    @Override
    public final void onCardsUpdate(String param, String param1, int[] params, int[] params2) {
        super.onCardsUpdate(param, param1, params, params2);
        int index = indexOfPlayer(param1);
        int indexFrom = indexOfPlayer(param);
        if (param.equals(GameState.getInstance().user.name)) {
            GameState state = GameState.getInstance();
            if (state.soundEnabled && state.turnListener != null) {
                state.turnListener.run();
            }
        }

        if (index != -1) {
            this.seats[index].onCards(params);
            if (param.equals(GameState.getInstance().user.name)) {
                synchronized (this.seats[indexFrom]) {
                    for (int i = 0; i < params2.length; i++) {
                        this.seats[indexFrom].cup.removeSelected(params2[i]);
                    }
                }
            }
        }
    }

    /**
     * Builds combined as the seat's altValues followed by cards. Example: altValues [5,6] and
     * cards [7] give [5,6,7], and null altValues give just a copy of cards. The seat's hand cards
     * are disabled, and the combined cards are shown.
     */
    @Override
    public final void onCardsPlayed(String winner, int[] cards) {
        super.onCardsPlayed(winner, cards);
        int index = indexOfPlayer(winner);
        if (index != -1) {
            this.seats[index].isPlaying = false;
            int[] combined;
            if (this.seats[index].getAltValues() == null) {
                combined = new int[cards.length];

                for (int i = 0; i < cards.length; i++) {
                    combined[i] = cards[i];
                }
            } else {
                combined = new int[this.seats[index].getAltValues().length + cards.length];

                for (int i = 0; i < this.seats[index].getAltValues().length; i++) {
                    combined[i] = this.seats[index].getAltValues()[i];
                }

                for (int i = this.seats[index].getAltValues().length; i < cards.length
                        + this.seats[index].getAltValues().length; i++) {
                    combined[i] = cards[i - this.seats[index].getAltValues().length];
                }
            }

            this.seats[index].cup.setAllEnabled(false);
            this.seats[index].onCards(combined);
            // Only the local hand holds real card ids, so only seat 0 removes the played cards
            // from its hand.
            if (index == 0) {
                for (int i = 0; i < cards.length; i++) {
                    this.seats[index].cup.removeSelected(cards[i]);
                }
            }

            try {
                for (int i = 0; i < this.seats[index].scores.length; i++) {
                    this.seats[index].scores[i] = -1;
                }
            } catch (Exception ignored) {
            }
            // A local win hides every game button through resetBoard and, if sound is on, runs the
            // result listener.
            if (winner.equals(GameState.getInstance().user.name)) {
                this.resetBoard();
                GameState state = GameState.getInstance();
                if (state.soundEnabled && state.resultListener != null) {
                    state.resultListener.run();
                }
            }
        }
    }

    /**
     * Does nothing for spectators. Rules: deal always shows, eat follows canEat and lay follows
     * canLay. When canPlay is true, draw shows if canDraw and play shows if it does not, so never
     * both. When canPlay is false, play hides and draw follows canDraw. play and lay share one
     * position in initExtras, as do play and draw when their heights match.
     */
    protected final void setButtonStates(boolean canDraw, boolean canEat, boolean canLay, boolean canPlay) {
        if (!GameState.getInstance().spectating) {
            this.dealButton.visible = true;
            this.drawButton.visible = true;
            this.eatButton.visible = true;
            this.layButton.visible = true;
            this.playButton.visible = true;
            if (canPlay) {
                this.playButton.visible = true;
                if (canDraw) {
                    this.drawButton.visible = true;
                    this.playButton.visible = false;
                } else {
                    this.drawButton.visible = false;
                    this.playButton.visible = true;
                }
            } else {
                this.playButton.visible = false;
                if (canDraw) {
                    this.drawButton.visible = true;
                } else {
                    this.drawButton.visible = false;
                }
            }
            this.dealButton.visible = true;
            if (canEat) {
                this.eatButton.visible = true;
            } else {
                this.eatButton.visible = false;
            }
            if (canLay) {
                this.layButton.visible = true;
            } else {
                this.layButton.visible = false;
            }
        }
    }

    /**
     * Resets every seat's three cups, scores and slotValues and clears all four piles. It then
     * lays out the local hand as groups, using bestSplit against seat 0's scores, which were just
     * set to −1. An exception prints its trace and skips the rest of the steps.
     */
    @Override
    public final void startRound(int[] cards, Packet packet, String[] winnerName) {
        super.startRound(cards, packet, winnerName);
        this.swapRuleButton.visible = false;
        this.pilesPrepared = false;
        if (this.seats[0].waiting) {
            this.infoButton.visible = false;
            this.betButton.visible = false;
        }
        try {
            for (int i = 0; i < this.seats.length; i++) {
                this.seats[i].cups[0].clearSelection();
                this.seats[i].cups[1].clearSelection();
                this.seats[i].cups[2].clearSelection();
                this.seats[i].scores[0] = -1;
                this.seats[i].scores[1] = -1;
                this.seats[i].scores[2] = -1;
                this.seats[i].slotValues = null;
                this.seats[i].isPlaying = false;
            }
            this.seats[0].resultGrid = null;
            // Clear 4 pile
            for (int i = 0; i < 4; ++i) {
                this.piles[i].clearSelection();
            }

            GameState.getInstance().ready = false;
            this.seats[0].setPosition(seatPositions[0].d, seatPositions[0].e);
            this.seats[0].shakeCup(CardCombinations.combineGroups(cards, CardCombinations.bestSplit(cards, this.seats[0].scores)), true, false);
            this.seats[0].isPlaying = false;
            // Example: four ready seats give 4×4 − 1 = 15.
            pendingCount = countActive() * 4 - 1;
            refreshCounter(pendingCount);
            // Seats 1 and up that are ready get a placeholder hand of nine cards. Seat 0 already
            // received its real cards above.
            for (int seatIndex = 1; seatIndex < this.seats.length; seatIndex++) {
                if (this.seats[seatIndex].getReady())
                    this.fillSeatCards(9, seatIndex);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Hides the five in-play buttons, resets the counter from the ready seats, gives the other
     * ready seats nine placeholder cards, then clears cups, scores, slot values and piles. It does
     * not lay out a local hand.
     */
    @Override
    public final void resetAndStart(String[] winnerNames, Packet packet) {
        super.resetAndStart(winnerNames, packet);
        com.badlogic.gdx.h.a.a(new WaitingLabelTask(this));
        if (this.seats[0].waiting) {
            this.infoButton.visible = false;
        }
        dealButton.visible = false;
        eatButton.visible = false;
        drawButton.visible = false;
        playButton.visible = false;
        layButton.visible = false;
        GameState.getInstance().ready = false;
        pendingCount = countActive() * 4 - 1;
        refreshCounter(pendingCount);

        for (int i = 1; i < seats.length; ++i) {
            if (this.seats[i].getReady())
                this.fillSeatCards(9, i);
        }

        for (int i = 0; i < this.seats.length; i++) {
            this.seats[i].cups[0].clearSelection();
            this.seats[i].cups[1].clearSelection();
            this.seats[i].cups[2].clearSelection();
            this.seats[i].scores[0] = -1;
            this.seats[i].scores[1] = -1;
            this.seats[i].scores[2] = -1;
            this.seats[i].slotValues = null;
        }
        // Clear 4 pile
        for (int i = 0; i < 4; ++i) {
            this.piles[i].clearSelection();
        }
    }

    /**
     * Shows the status of every occupied seat with its lastValue and clears all piles. lastSeat
     * and selectedSeat are set to −1, so the group search in the turn handlers is skipped until
     * dealCardsTo stores a card.
     */
    @Override
    public final void onRoomInfo(Packet packet) {
        super.onRoomInfo(packet);

        dealButton.visible = false;
        eatButton.visible = false;
        drawButton.visible = false;
        playButton.visible = false;
        layButton.visible = false;
        for (int i = 0; i < 4; i++) {
            if (this.seats[i].userName.length() > 0) {
                this.seats[i].setStatusVisible(false, false, true, this.seats[i].lastValue);
            }
            this.piles[i].clearSelection();
        }
        lastSeat = -1;
        selectedSeat = -1;
    }

    /**
     * The local seat calls onSeatChanged with true and clears isPlaying, so retry rebuilds its
     * arrangements. Each known player lowers pendingCount by one and refreshes the counter.
     */
    @Override
    public final void onPlayerPoints(String username, int score) {
        super.onPlayerPoints(username, score);
        int seatIndex = indexOfPlayer(username);
        GameState.getInstance().playDanhBaiSound();
        if (seatIndex != -1) {
            if (this.seats[seatIndex].userName.equals(GameState.getInstance().user.name)) {
                this.seats[seatIndex].onSeatChanged(score,true);
                this.seats[seatIndex].isPlaying = false;
            } else {
                this.seats[seatIndex].onSeatChanged(score,false);
            }
            --pendingCount;
            refreshCounter(pendingCount);
        }
    }

    @Override
    public final void onPlayerRemove(String username, String username1, int card) {
        super.onPlayerRemove(username, username1, card);
        try {
            super.onPlayerRemove(username, username1, card);
            // Moves the card from username's pile to username1's pile, and only when both names
            // are seated.
            int serverIndex = indexOfPlayer(username);
            int clientIndex = indexOfPlayer(username1);
            if (serverIndex != -1 && clientIndex != -1) {
                this.piles[serverIndex].removeSelected(card);
                this.piles[clientIndex].addSelected(card);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Moves each seat's cup to its listStart, sorts the cards by rank, and for a ready player
     * stores sumWeights as lastValue before revealing the cards grouped by bestSplit with no slot
     * values. All four piles are cleared afterwards.
     */
    @Override
    public final void setCardsFor(String username, int[] cards) {
        for (int p = 0; p < 4; p++) {
            this.seats[p].cup.setPosition(((ScrollScreen) this.seats[p]).listStart.d, ((ScrollScreen) this.seats[p]).listStart.e);
        }
        int[] cards2 = CardCombinations.sortByRank(cards);
        int playerIdx = indexOfPlayer(username);

        if (this.seats[playerIdx].getReady()) {
            this.seats[playerIdx].lastValue = CardCombinations.sumWeights(cards2);
            this.seats[playerIdx].revealCards(CardCombinations.combineGroups(cards2,CardCombinations.bestSplit(cards2,new int[0])));
        }
        for (int k = 0; k < 4; k++) {
            this.piles[k].clearSelection();
        }
    }

    /**
     * Only the seat whose userName matches gets the stamp, and all other seats lose it. tipButton
     * shows only when that seat is the local user.
     */
    @Override
    public final void setCurrentUser(String username) {
        currentUser = username;
        if (this.seats != null) {
            for (int o = 0; o < this.n; o++) {
                if (this.seats[o] != null) {
                    if (this.seats[o].userName.equals(username)) {
                        this.seats[o].setStampVisible(true);
                        if (this.seats[o].userName.equals(GameState.getInstance().user.name)) {
                            this.tipButton.visible = true;
                        } else {
                            this.tipButton.visible = false;
                        }
                        this.seats[o].setReadyVisible(false);
                        // Between games, the info, bet and swap-rule buttons follow whether the
                        // named user is the local user. readyButton shows for others only when
                        // seat 0 is not waiting and the user is not spectating. During a game,
                        // only swapRuleButton is hidden for the local user.
                        if (!this.playing) {
                            if (username.equals(GameState.getInstance().user.name)) {
                                this.infoButton.visible = true;
                                betButton.visible = true;

                                this.readyButton.visible = false;
                                this.swapRuleButton.visible = true;

                            } else {
                                this.infoButton.visible = false;
                                betButton.visible = false;
                                if (this.seats[0].waiting) {
                                    this.readyButton.visible = false;
                                } else {
                                    if (!GameState.getInstance().spectating) {
                                        this.readyButton.visible = true;
                                    }
                                    this.swapRuleButton.visible = false;
                                }
                            }
                        } else {
                            if (username.equals(GameState.getInstance().user.name)) {
                                this.swapRuleButton.visible = false;
                            }
                        }
                    } else {
                        this.seats[o].setStampVisible(false);
                    }
                }
            }
        }
    }

    /**
     * Only the first seat with that name is moved back to its layout position and cleared.
     */
    @Override
    public final void removePlayer(String username) {
        super.removePlayer(username);
        for (int i = 0; i < this.n; i++) {
            if (this.seats[i] != null && this.seats[i].userName.equals(username)) {
                this.seats[i].setPosition(seatPositions[i].d, seatPositions[i].e);
                this.seats[i].clearSeat();
                break;
            }
        }
    }

    @Override
    public final void initExtras() {
        super.initExtras();
        // infoButton is the inherited startButton, so this has to run after super.initExtras has
        // set it.
        this.infoButton = this.startButton;
        dealButton = new RetryButton(this, "Xếp bài", Assets.getInstance().sodoAtlas.findRegion("btngame1"),
                Assets.getInstance().damBtFont, com.badlogic.gdx.graphics.b.c);
        dealButton.visible = false;

        drawButton = new ConfirmButton(this, "Bốc bài", Assets.getInstance().sodoAtlas.findRegion("btngame2"),
                Assets.getInstance().damBtFont, com.badlogic.gdx.graphics.b.c);
        drawButton.visible = false;
        eatButton = new CancelButton(this, "Ăn bài", Assets.getInstance().sodoAtlas.findRegion("btngame2"),
                Assets.getInstance().damBtFont, com.badlogic.gdx.graphics.b.c);
        eatButton.visible = false;
        layButton = new PlayButton(this, "Hạ bài", Assets.getInstance().sodoAtlas.findRegion("btngame2"),
                Assets.getInstance().damBtFont, com.badlogic.gdx.graphics.b.c);
        layButton.visible = false;
        playButton = new SelectCardButton(this, "Đánh bài", Assets.getInstance().sodoAtlas.findRegion("btngame2"),
                Assets.getInstance().damBtFont, com.badlogic.gdx.graphics.b.c);
        playButton.visible = false;
        swapRuleButton = new LeaveTableButton(this, "Đổi luật", Assets.getInstance().sodoAtlas.findRegion("btngame2"),
                Assets.getInstance().damBtFont, com.badlogic.gdx.graphics.b.c);
        swapRuleButton.visible = false;
        readyButton = new MusicButton(this, "Sẵn sàng", Assets.getInstance().sodoAtlas.findRegion("btngame1"),
                Assets.getInstance().damBtFont, com.badlogic.gdx.graphics.b.c);
        readyButton.visible = false;
        betButton = new ExitButton(this, "Đặt cược", Assets.getInstance().sodoAtlas.findRegion("btngame1"),
                Assets.getInstance().damBtFont, com.badlogic.gdx.graphics.b.c);


        // The bet and swap-rule buttons copy the info button's size, so the right-hand column has
        // one width.
        betButton.setSize(this.infoButton.az, this.infoButton.aA);
        betButton.visible = false;
        swapRuleButton.setSize(betButton.az, betButton.aA);

        // Buttons are right-aligned to x = 800 + offsetX minus their width and a small margin.
        // Example: a dealButton 100 wide and 40 high sits at x = 698 + offsetX, y = 3, drawButton
        // sits at y = 48 and eatButton at y = 93.
        readyButton.setPosition(800.0f - readyButton.az - 5.0f + GameState.offsetX, 3.0f);
        dealButton.setPosition(800.0f - dealButton.az - 2.0f + GameState.offsetX, 3.0f);
        drawButton.setPosition(dealButton.ax, dealButton.ay + dealButton.aA + 5.0f);
        eatButton.setPosition(drawButton.ax, drawButton.ay + drawButton.aA + 5.0f);
        // playButton sits one button height above dealButton, which is drawButton's row when the
        // heights match, and layButton takes playButton's exact position. setButtonStates keeps
        // the buttons sharing a row from showing together.
        playButton.setPosition(dealButton.ax, dealButton.ay + 5.0f + playButton.aA);
        layButton.setPosition(playButton.ax, playButton.ay);

        infoButton.setPosition(800.0f - infoButton.az - 7.0f + GameState.offsetX, 3.0f);
        swapRuleButton.setPosition(infoButton.ax, infoButton.ay + 5.0f + swapRuleButton.aA);
        betButton.setPosition(swapRuleButton.ax, swapRuleButton.ay + 5.0f + betButton.aA);

        addActor(this.dealButton);
        addActor(this.drawButton);
        addActor(this.eatButton);
        addActor(this.layButton);
        addActor(this.playButton);
        addActor(this.swapRuleButton);
        addActor(this.betButton);
        addActor(this.readyButton);
        addActor(this.resendLabel);
    }

    /**
     * onStartGame calls this before creating the seats, because the seat loop reads these
     * positions.
     */
    @Override
    public final void layoutSeats() {
        /* N seats - bottom/right/top/left */
        seatPositions[0] = new com.badlogic.gdx.math.aj(47.0f, 63.0f);
        seatPositions[1] = new com.badlogic.gdx.math.aj(730.0f, 250.0f);
        seatPositions[2] = new com.badlogic.gdx.math.aj(410.0f, 375.0f);
        seatPositions[3] = new com.badlogic.gdx.math.aj(70.0f, 250.0f);
    }

    /**
     * Reads in this order: a byte count of hand cards, a byte count of cards for the local pile, a
     * byte count of values for onEvent, a byte count of extra cards for onCards, then a UTF turn
     * player and an int time left. Every count is a signed byte. Any exception is ignored, and the
     * buttons keep the state resetBoard gave them.
     */
    @Override
    public final void onPlayerTurn(Packet packet) {
        try {
            boolean drawOption = false;
            boolean eatOption = false;
            boolean layOption = false;
            boolean dealOption = false;

            this.resetBoard();

            this.playing = true;
            this.seats[0].setReady(true);
            this.seats[0].setPosition(seatPositions[0].d, seatPositions[0].e);

            byte cardCount = packet.in.readByte();
            int[] cards = new int[cardCount];
            for (int i = 0; i < cardCount; i++) {
                cards[i] = packet.in.readByte();
            }

            this.seats[0].shakeCup(cards, false, false);
            this.seats[0].setStatusVisible(true, false, false, 0);
            this.seats[0].markBusy();
            this.dealButton.visible = true;


            byte pileCardCount = packet.in.readByte();
            for (int i = 0; i < pileCardCount; i++) {
                this.piles[0].addSelected(packet.in.readByte());
            }

            byte eventCount = packet.in.readByte();
            for (int i = 0; i < eventCount; i++) {
                this.seats[0].onEvent(packet.in.readByte());
            }

            byte extraCount = packet.in.readByte();
            if (extraCount > 0) {

                int[] extraCards = new int[extraCount];
                for (int i = 0; i < extraCount; ++i) {
                    extraCards[i] = packet.in.readByte();
                }
                this.seats[0].onCards(extraCards);
            }

            int activeSeats = 0;
            int placedCards = 0;

            for (int i = 0; i < this.seats.length; ++i) {
                if (this.seats[i] == null || !this.seats[i].getReady())
                    continue;
                ++activeSeats;
                placedCards += this.piles[i].selectedIds.size();
            }

            // Example: three ready seats whose piles hold 2, 2 and 1 cards give 5 + 1 = 6, so the
            // counter is 12 − 6 = 6.
            placedCards = placedCards + 1;


            this.refreshCounter(activeSeats * 4 - placedCards);

            String turnPlayer = packet.in.readUTF();
            int timeLeft = packet.in.readInt();
            this.setCurrentTurn(turnPlayer, timeLeft);
            if (this.currentTurnName.equals(GameState.getInstance().user.name)) {
                // With a full pile of four, only lay down is offered. Otherwise draw is offered
                // below ten cards and deal at ten or more.
                if(this.piles[0].selectedIds.size()==4){
                    GameState.getInstance().ready = true;
                    pilesPrepared = true; // as setTurnFromPacket: the melds to lay down are marked together
                    layOption = true;
                }else{
                    // Kiểm tra có thể rút bài không
                    if (this.seats[0].cup.selectedIds.size() < 10) {
                        drawOption = true;
                    } else {
                        dealOption = true;
                    }
                    // handle select group card
                    int[][] combos = CardCombinations.buildSequences(this.seats[0].cup.getSelectedIds(), seats[0].getSlotValues(), selectedSeat);
                    if (selectedSeat != -1 && combos != null) {
                        int comboFound = -1;
                        for (int i = 0; i < combos.length; i++) {
                            for (int j = 0; j < combos[i].length; j++) {
                                if (selectedSeat == combos[i][j]) {
                                    comboFound = i;
                                    break;
                                }
                            }
                            if (comboFound != -1)
                                break;
                        }

                        // set card can push
                        if (comboFound != -1) {
                            for (int i = 0; i < combos[comboFound].length; i++) {
                                FaceSprite f=this.seats[0].cup.findCard(combos[comboFound][i]);
                                if(f!=null){
                                    f.setActive(true);
                                }
                            }
                        }
                        // When the selected card joins a group, draw and eat are both offered.
                        drawOption = true;
                        eatOption = true;
                    }
                }
            }

            // Called even when it is not the local turn, so all options are false and only deal
            // shows, because of setButtonStates' rules.
            setButtonStates(drawOption, eatOption, layOption, dealOption);
        } catch (Exception ignored) {
            // Ignored
        }
    }

    /**
     * Sets the counter to zero, moves cups back to listHome, marks every seat not ready, clears
     * cups, scores, slot values and piles, puts the seats back in place and hides the buttons.
     */
    @Override
    public final void clearAll() {
        super.clearAll();
        refreshCounter(0);
        for (int i = 0; i < 4; i++) {
            this.seats[i].cup.setPosition(((ScrollScreen) this.seats[i]).listHome.d, ((ScrollScreen) this.seats[i]).listHome.e);
        }
        try {
            for (int i = 0; i < this.seats.length; i++) {
                this.seats[i].cups[0].clearSelection();
                this.seats[i].cups[1].clearSelection();
                this.seats[i].cups[2].clearSelection();
                this.seats[i].scores[0] = -1;
                this.seats[i].scores[1] = -1;
                this.seats[i].scores[2] = -1;
                this.seats[i].slotValues = null;
                this.seats[i].setReady(false);
            }
            // Clear 4 pile
            for (int i = 0; i < 4; ++i) {
                this.piles[i].clearSelection();
            }
            for (int i = 0; i < n; i++) {
                this.seats[i].setPosition(seatPositions[i].d, seatPositions[i].e);
            }
            GameState.getInstance().ready = false;
            this.resetBoard();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public final void onJoinRoom(Packet packet) {
        super.onJoinRoom(packet);
        com.badlogic.gdx.h.a.a(new StatusLabelTask(this));
    }


    /**
     * Sets n to 4, runs layoutSeats and only then creates the seats, because each new seat is
     * placed at its seatPositions entry.
     */
    @Override
    protected final void onStartGame() {
        super.onStartGame();
        this.n = 4;
        this.seats = new ScrollScreen[this.n];
        this.layoutSeats();
        for (int i = 0; i < this.n; ++i) {
            this.seats[i] = new ScrollScreen(i, this);
            this.seats[i].setPosition(seatPositions[i].d, seatPositions[i].e);
            addActor((Actor) this.seats[i]);
        }
    }


    /**
     * Reads an int group count, and for each group an int size followed by that many int card ids.
     * If an IOException occurs, the ids read so far are still marked.
     */
    @Override
    public final void onGameEnd(Packet packet) {
        super.onGameEnd(packet);
        eatenCards.clear();
        try {
            int groupCount = packet.in.readInt();
            for (int i = 0; i < groupCount; i++) {
                int groupSize = packet.in.readInt();
                for (int j = 0; j < groupSize; j++) {
                    int cardId = packet.in.readInt();
                    eatenCards.add(cardId);
                }
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
        if(eatenCards.size()>0)
        for (int i = 0; i < eatenCards.size(); i++) {
            FaceSprite f = this.seats[0].cup.findCard(eatenCards.get(i));
            if (f != null) {
                f.setActive(true);
            }
        }
    }

    /**
     * The deck group sits near the screen centre: x = 400 − half the deck width + 16. Background
     * and label are added to deckGroup, so their positions are relative to the group.
     */
    @Override
    protected final void onRoomReady() {
        this.deck = new FaceSprite();
        this.deck.setFrame(52);

        this.deckGroup = new Actor();
        this.deckGroup.addActor(this.deck);
        this.deckGroup.au = com.badlogic.gdx.f.a.a_2.b;
        this.deckGroup.setSize(this.deck.az, this.deck.aA);
        this.deckGroup.setPosition(400 - this.deck.az / 2.0f - 4.0f + 20.0f, 240.0f - this.deck.aA / 4.0f - 10.0f);
        addActor(this.deckGroup);


        // discard piles of the four seats
        this.piles = new HandLayout[4];
        // Each pile's width argument is 80% of four card frames minus 20. Example: a 50 px frame
        // gives 160 − 20 = 140.
        this.piles[0] = new HandLayout(0, (int) (FaceSprite.getFrameWidth() * 4 * 0.8f) - 20, true, 4, false, screen.game);
        this.piles[0].setPosition(386.0f, 130.0f);
        addActor(this.piles[0]);

        this.piles[1] = new HandLayout(2, (int) (FaceSprite.getFrameWidth() * 4 * 0.8f) - 20, true, 4, false, screen.game);
        this.piles[1].setPosition(570.0f, 210.0f);
        addActor(this.piles[1]);

        this.piles[2] = new HandLayout(2, (int) (FaceSprite.getFrameWidth() * 4 * 0.8f) - 20, true, 4, false, screen.game);
        this.piles[2].setPosition(250.0f, 362.0f);
        addActor(this.piles[2]);

        this.piles[3] = new HandLayout(1, (int) (FaceSprite.getFrameWidth() * 4 * 0.8f) - 20, true, 4, false, screen.game);
        this.piles[3].setPosition(175.0f, 210.0f);
        addActor(this.piles[3]);


        this.background = new Image(Assets.getInstance().sodoAtlas.findRegion("bkg_sobai"));
        this.background.au = com.badlogic.gdx.f.a.a_2.b;
        this.background.setSize(this.background.az * 0.8f, this.background.aA * 0.8f);
        // Centres the background on the deck's centre in deckGroup coordinates.
        this.background.setPosition(this.deck.ax + this.deck.az / 2.0f - this.background.az / 2.0f,
                this.deck.ay + this.deck.aA / 2.0f - this.background.aA / 2.0f);
        this.background.visible = false;
        this.deckGroup.addActor(this.background);
        this.infoLabel = new Label("", new ColoredLabel(Assets.getInstance().tahoma24Font, com.badlogic.gdx.graphics.b.c));
        this.infoLabel.setSize(this.background.az, this.background.aA);
        this.infoLabel.setAlignment(1);
        this.infoLabel.setPosition(this.background.ax + 2.0f,
                this.background.ay + 2.0f);
        this.deckGroup.addActor(this.infoLabel);
        // Starts the counter at zero once the deck group and label are in place.
        this.refreshCounter(0);
    }

    /**
     * Hides every button this class adds, plus readyButton and infoButton, after the superclass
     * reset.
     */
    @Override
    public final void resetBoard() {
        super.resetBoard();
        this.eatButton.visible = false;
        this.infoButton.visible = false;
        this.swapRuleButton.visible = false;
        this.drawButton.visible = false;
        this.playButton.visible = false;
        this.layButton.visible = false;
        this.readyButton.visible = false;
        this.dealButton.visible = false;
        this.betButton.visible = false;
    }
}
