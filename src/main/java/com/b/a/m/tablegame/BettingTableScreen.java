/*
 * Drives a four-seat card screen. It builds the play, skip, ready and bet buttons and two card
 * rows, then reacts to server packets and table events by reading fields in a fixed order and
 * toggling which buttons show. Visibility mostly turns on whether a name matches the local player,
 * whether a game is playing or in a round, and whether selectedIndices holds cards. onStartGame
 * creates the seats and onRoomReady the two rows, and the handlers that touch buttons assume
 * initExtras has already created them. The three button classes keep this screen as owner, and
 * PlayCardsButton shares skipWasVisible with showCantPlayMessage.
 */
package com.b.a.m.tablegame;

import com.cymetec.client.common.Assets;
import com.b.a.net.Packet;
import com.game.screen.GameScreen;
import com.game.base.StartGameButtonPanel;
import com.evvitra.screen.DealScreen;
import com.b.a.table.GameState;
import com.badlogic.gdx.f.a.Actor;
import com.lantafen.meld.CardCombos;
import com.b.a.ui.FaceSprite;
import com.b.a.ui.GameButton;
import com.b.a.ui.HandLayout;

/**
 * Four-seat table layout where cards are played onto a center pile
 */
public final class BettingTableScreen extends StartGameButtonPanel
{
    /**
     * Home positions of play and skip, captured in initExtras and reapplied whenever the turn
     * handlers move these buttons back.
     */
    float playButtonX;
    float playButtonY;
    float skipButtonX;
    float skipButtonY;
    /**
     * Skip's visibility as saved by PlayCardsButton just before a play is sent, so
     * showCantPlayMessage can put skip back as it was.
     */
    boolean skipWasVisible;
    GameButton playButton, skipButton;
    private GameButton betButton;
    /** The owner's lock button (overlayButton), shown to the owner only. */
    GameButton exitButton;

    public BettingTableScreen(GameScreen gs)
    {
        super(gs);
        // exitButton aliases the inherited overlayButton and starts hidden until onMessage or
        // setCurrentUser finds that the local player owns it.
        exitButton = overlayButton;
        exitButton.visible = false;
        addActor(exitButton);
    }

    /**
     * Reset all
     */
    @Override
    public final void resetSeats(Packet p, String ti, int mi, byte m)
    {
        // The superclass reads its part of the packet first; this loop then reads, for each of the
        // m players, a UTF name and a byte card count x.
        super.resetSeats(p, ti, mi, m);
        try
        {
            String[] names = new String[m];
            for (int i = 0; i < m; ++i)
            {
                names[i] = p.in.readUTF();
                seats[indexOfPlayer(names[i])].setSeated(true);
                byte x = p.in.readByte();
                // The hand is filled with x copies of 52, so a count of 3 yields {52, 52, 52}, and
                // the count label shows the same x.
                int[] beg = new int[x];
                for (int j = 0; j < beg.length; ++j)
                    beg[j] = 52;
                seats[indexOfPlayer(names[i])].hand
                        .animateSelect(beg, false, true, false);
                seats[indexOfPlayer(names[i])].cardBackground.visible = true;
                seats[indexOfPlayer(names[i])].resultLabel.visible = true;
                seats[indexOfPlayer(names[i])]
                        .showCardCount(Integer.parseInt(String.valueOf(x)));
                seats[indexOfPlayer(names[i])]
                        .setStatusVisible(true, false, false, 0);
            }
            // Reached only if every read succeeds; any exception ends the method silently and this
            // call sets no turn.
            setCurrentTurn(ti, mi);
        }
        catch (Exception ignore)
        {
        }
    }

    /**
     * Shows the owner controls when the given user is the local player
     *
     * @param username
     */
    @Override
    public final void onMessage(final String username)
    {
        super.onMessage(username);
        // For the local user, the owner's start, bet and exit controls show and ready hides; for
        // anyone else ready shows only while GameState.inRound is false.
        if (GameState.getInstance().player.name.equals(username))
        {
            startButton.visible = true;
            betButton.visible = true;
            readyButton.visible = false;
            exitButton.visible = true;
        }
        else
        {
            exitButton.visible = false;
            if (!GameState.getInstance().inRound)
                readyButton.visible = true;
            else
                readyButton.visible = false;
            startButton.visible = false;
            betButton.visible = false;
        }
        // The ready label is reset on every call, whichever branch ran.
        readyButton.setLabelText("Sẵn sàng");
    }

    @Override
    public final void setTurnFromPacket(final String nextTurn, Packet p)
    {
        super.setTurnFromPacket(nextTurn, p);
        try
        {
            // Names are compared case-insensitively. On the local turn play always shows and
            // returns to its home position, while skip shows only when selectedIndices holds at
            // least one entry.
            if (nextTurn.toLowerCase().equals(
                    GameState.getInstance().player.name.toLowerCase()))
            {
                playButton.visible = true;
                if (selectedIndices != null)
                {
                    if (selectedIndices.length > 0)
                    {
                        skipButton.setPosition(skipButtonX, skipButtonY);
                        playButton.setPosition(playButtonX, playButtonY);
                        skipButton.visible = true;
                    }
                    else
                    {
                        playButton.setPosition(playButtonX, playButtonY);
                        skipButton.visible = false;
                    }
                }
                else
                {
                    playButton.setPosition(playButtonX, playButtonY);
                    skipButton.visible = false;
                }
            }
            else
            {
                playButton.visible = false;
                skipButton.visible = false;
            }
            // When the new turn name equals currentPlayer the board is locked: both piles are
            // emptied, selectedIndices is cleared, skip hides and every seat's hand is disabled,
            // the same steps clearAnimations takes.
            this.currentTurnName = nextTurn;
            if (this.currentTurnName.equals(currentPlayer))
            {
                locked = true;
                handPile.animateSelect(new int[0], false, false, false);
                centerPile.animateSelect(new int[0], false, false, false);
                selectedIndices = null;
                skipButton.visible = false;
                playButton
                        .setPosition(playButtonX, playButtonY);
                for (int i = 0; i < seats.length; ++i)
                    seats[i].hand.setAllEnabled(false);
            }
        }
        catch (Exception e)
        {
            e.printStackTrace();
        }
    }

    @Override
    public final void setPlayerState(final String from, String state)
    {
        super.setPlayerState(from, state);
        // Reuses the turn logic with the state string as the turn name and a null packet; this
        // override never reads the packet itself.
        setTurnFromPacket(state, null);
    }

    @Override
    public final void dealCardsTo(String from, String to, int[] cards)
    {
        super.dealCardsTo(from, to, cards);
        // When the local seat has marked cards and CardCombos.beats reports they do not beat the
        // dealt cards, the local hand is laid out again; with no marks nothing happens.
        if (seats[0].hand.getMarkedIds() != null)
        {
            if (!CardCombos.beats(seats[0].hand.getMarkedIds(), cards))
            {
                seats[0].hand.relayout();
            }
        }
    }

    /**
     * @param hand    Cards for the local seat
     * @param players Player list
     */
    @Override
    public final void startRound(int[] hand, final Packet p,
                                 final String[] players)
    {
        super.startRound(hand, p, players);
        // Clearing selectedIndices here matters because setTurnFromPacket decides skip's
        // visibility from it.
        handPile.clearSelection();
        centerPile.clearSelection();
        selectedIndices = null;
        // The local seat gets the real hand; the loop starts at 1, so only other occupied seats
        // get 13 filler entries.
        seats[0].shakeCup(hand, true, false);
        for (int i = 1; i < seats.length; ++i)
        {
            if (seats[i].isOccupied())
                fillSeatCards(13, i);
        }
        // Play and skip both show only when inRound is false, and a spectator has start and bet
        // hidden.
        if (!GameState.getInstance().inRound)
        {
            playButton.visible = true;
            skipButton.visible = true;
        }
        if (GameState.getInstance().spectating)
        {
            startButton.visible = false;
            betButton.visible = false;
        }
    }

    @Override
    public final void resetAndStart(String[] players, Packet p)
    {
        // Unlike startRound, this loop starts at seat 0, so the local seat also gets 13 filler
        // entries.
        super.resetAndStart(players, p);
        readyButton.visible = false;
        handPile.clearSelection();
        centerPile.clearSelection();
        selectedIndices = null;
        for (int i = 0; i < seats.length; ++i)
        {
            if (seats[i].isOccupied())
                fillSeatCards(13, i);
        }
    }

    @Override
    public final void onRoomInfo(final Packet p)
    {
        super.onRoomInfo(p);
        playButton.visible = false;
        skipButton.visible = false;
        handPile.clearSelection();
        centerPile.setLimit(Integer.MAX_VALUE);
    }

    @Override
    public final void setCurrentUser(final String name)
    {
        // currentUser is stored before the null check, so a call made before the seats exist still
        // records the name.
        this.currentUser = name;
        if (seats == null)
            return;
        // Loops over maxPlayers and skips null seats. Only the seat whose userName equals name
        // gets the stamp, and exit shows only if that seat is the local player.
        for (int i = 0; i < maxPlayers; ++i)
        {
            if (seats[i] == null)
                continue;
            if (seats[i].userName.equals(name))
            {
                seats[i].setStampVisible(true);
                if (seats[i].userName
                        .equals(GameState.getInstance().player.name))
                    exitButton.visible = true;
                else
                    exitButton.visible = false;
                seats[i].setReadyVisible(false);
                // Start, bet and ready change only while no game is playing. For a non-local name,
                // ready hides while seats[0].waiting, shows when inRound is false, and is
                // otherwise left as it was.
                if (!playing)
                {
                    if (name.equals(GameState.getInstance().player.name))
                    {
                        startButton.visible = true;
                        betButton.visible = true;
                        readyButton.visible = false;
                    }
                    else
                    {
                        startButton.visible = false;
                        betButton.visible = false;
                        if (seats[0].waiting)
                            readyButton.visible = false;
                        else if (!GameState.getInstance().inRound)
                            readyButton.visible = true;
                    }
                }
            }
            else
            {
                seats[i].setStampVisible(false);
            }
        }
    }

    @Override
    protected final void initExtras()
    {
        super.initExtras();
        // Play is added at once; the other buttons are positioned below before they are added.
        playButton = new PlayCardsButton(this, "Đánh bài",
                Assets.getInstance().sodoAtlas.a("btngame2"),
                Assets.getInstance().damBtFont, com.badlogic.gdx.graphics.b.c);
        playButton.visible = false;
        addActor(playButton);
        skipButton = new PassButton(this, "Bỏ lượt",
                                    Assets.getInstance().sodoAtlas
                                            .a("btngame1"),
                                    Assets.getInstance().damBtFont, com.badlogic.gdx.graphics.b.c
        );
        skipButton.visible = false;
        skipWasVisible = skipButton.visible;
        // Replaces the inherited readyButton with a ReadyButton bound to this screen.
        readyButton = new ReadyButton(this, "Sẵn sàng",
                                      Assets.getInstance().sodoAtlas
                                              .a("btngame1"),
                                      Assets.getInstance().damBtFont, com.badlogic.gdx.graphics.b.c
        );
        betButton = new BetButton(this, "Đặt cược",
                                  Assets.getInstance().sodoAtlas.a("btngame1"),
                                  Assets.getInstance().damBtFont, com.badlogic.gdx.graphics.b.c
        );
        // Bet copies start's az and aA so the two buttons match.
        betButton.setSize(startButton.az, startButton.aA);
        betButton.visible = false;
        // Start and play share x = 800 - az - 5 + GameState.offsetX at y 0; with az 100 and
        // offsetX 0 that is 695. Skip then sits play's az plus 5 further left, at 590.
        startButton.setPosition(
                800.0f - startButton.az - 5.0f + GameState.offsetX,
                0.0f);
        playButton.setPosition(
                800.0f - playButton.az - 5.0f + GameState.offsetX,
                0.0f);
        skipButton
                .setPosition(playButton.ax - playButton.az - 5.0f,
                             playButton.ay);
        // The home positions are read back only after setPosition, so the turn handlers restore
        // exactly these values.
        playButtonX = playButton.ax;
        playButtonY = playButton.ay;
        skipButtonX = skipButton.ax;
        skipButtonY = skipButton.ay;
        // Bet sits 10 left of start, shifted by its own az.
        betButton.setPosition(
                startButton.ax - 10.0f - betButton.az,
                0.0f);
        // Ready shares play's x but sits at y 3.
        readyButton
                .setPosition(
                        800.0f - playButton.az - 5.0f +
                                GameState.offsetX, 3.0f);
        // Skip, ready and bet are added here; play was added above.
        addActor(skipButton);
        addActor(readyButton);
        addActor(betButton);
    }

    @Override
    public final void onJoinRoom(final Packet p)
    {
        super.onJoinRoom(p);
        // Spectators get a waiting label on ready instead of the ready label; play and skip hide
        // in both cases.
        if (spectator)
            readyButton.setLabelText("Xin chờ...");
        else
            readyButton.setLabelText("Sẵn sàng");
        skipButton.visible = false;
        playButton.visible = false;
    }

    @Override
    protected final void onStartGame()
    {
        super.onStartGame();
        // maxPlayers is set to 4 before layoutSeats runs and before the seat array is sized from
        // it.
        maxPlayers = 4;
        layoutSeats();
        this.seats = new DealScreen[maxPlayers];
        for (int i = 0; i < maxPlayers; ++i)
        {
            seats[i] = new DealScreen(i, this);
            addActor((Actor) seats[i]);
        }
    }

    @Override
    protected final void onRoomReady()
    {
        super.onRoomReady();
        // Both rows take the same HandLayout arguments; handPile sits at y 225 above centerPile at
        // y 180, both at x = 400 - frameWidth * 0.8 / 2, which is 360 for a frame width of 100.
        handPile = new HandLayout(0, 266, false, 13, false, screen.game);
        handPile.setPosition(
                400.0f - FaceSprite.getFrameWidth() * 0.8f / 2.0f,
                225.0f);
        centerPile = new HandLayout(0, 266, false, 13, false, screen.game);
        selectedIndices = null;
        centerPile.setPosition(
                400.0f - FaceSprite.getFrameWidth() * 0.8f /
                        2.0f, 180.0f);
        // centerPile is added first, so handPile comes later in the actor order, and only
        // handPile's cards are enabled.
        addActor(centerPile);
        addActor(handPile);
        handPile.setAllEnabled(true);
        centerPile.setAllEnabled(false);
    }

    @Override
    public final void resetBoard()
    {
        super.resetBoard();
        // Hides all five buttons of this screen; onPlayerTurn calls this before it shows play and
        // skip again.
        readyButton.visible = false;
        startButton.visible = false;
        betButton.visible = false;
        playButton.visible = false;
        skipButton.visible = false;
    }

    @Override
    public final void clearAnimations()
    {
        super.clearAnimations();
        // Same locking steps as in setTurnFromPacket: both piles are emptied, selectedIndices is
        // dropped, skip hides and every hand is disabled.
        locked = true;
        handPile.animateSelect(new int[0], false, false, false);
        centerPile.animateSelect(new int[0], false, false, false);
        selectedIndices = null;
        skipButton.visible = false;
        for (int i = 0; i < seats.length; ++i)
            seats[i].hand.setAllEnabled(false);
    }

    @Override
    public final void showCantPlayMessage()
    {
        super.showCantPlayMessage();
        // Restores skip to the value PlayCardsButton saved in skipWasVisible and shows play again.
        skipButton.visible = skipWasVisible;
        playButton.visible = true;
    }

    /**
     * Start
     *
     * @param p Packet
     */
    @Override
    public final void onPlayerTurn(final Packet p)
    {
        try
        {
            // inRound is cleared and countdown set to 20 before any read, and playing is set
            // before resetBoard hides the buttons.
            GameState.getInstance().inRound = false;
            GameState.getInstance().countdown = 20;
            playing = true;
            seats[0].setSeated(true);
            resetBoard();
            // The packet holds a byte count and that many byte cards for the local hand, a byte
            // count n and n byte center cards, a UTF turn name, and an int countdown.
            byte x = p.in.readByte();
            int[] beg = new int[x];
            for (int i = 0; i < x; ++i)
            {
                beg[i] = p.in.readByte();
            }
            seats[0].shakeCup(beg, false, false);
            seats[0].setStatusVisible(true, false, false, 0);
            seats[0].markBusy();
            byte n = p.in.readByte();
            // Only a positive n replaces selectedIndices and the center selection; with n at 0
            // both stay as they were.
            if (n > 0)
            {
                int[] army = new int[n];
                for (int i = 0; i < n; ++i)
                {
                    army[i] = p.in.readByte();
                }
                selectedIndices = (army);
                centerPile.setSelected(army);
            }
            // Both buttons are shown and then narrowed: on the local turn play stays and skip
            // shows only if n > 0, while on any other turn both hide.
            playButton.visible = true;
            skipButton.visible = true;
            String usernameTurn = p.in.readUTF();
            int countdown = p.in.readInt();
            setCurrentTurn(usernameTurn, countdown);
            if (usernameTurn.toLowerCase().equals(
                    GameState.getInstance().player.name
                            .toLowerCase()))
            {
                playButton.visible = true;
                if (n > 0)
                {
                    skipButton.visible = true;
                }
                else
                {
                    skipButton.visible = false;
                }
            }
            else
            {
                playButton.visible = false;
                skipButton.visible = false;
            }
        }
        catch (Exception ex)
        {
            ex.printStackTrace();
        }
    }

    @Override
    public final void clearAll()
    {
        // Ready, start and bet are left as the superclass leaves them.
        super.clearAll();
        handPile.clearSelection();
        centerPile.clearSelection();
        selectedIndices = null;
        playButton.visible = false;
        skipButton.visible = false;
    }
}
