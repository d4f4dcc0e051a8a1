/*
 * Runs a betting card table screen by turning server callbacks (bets, joins, turn changes, room
 * info, payout lists) into seat states, stakes and button states. Seat stakes are swept into
 * betPool and split into pots held in seats2, and those pots are then paid out to winners one at a
 * time with animated chip widgets. The raise dialog keeps GameState.betAmount between maxPayout
 * and getAvailableBet(), and its amount label follows that value. Shared state lives in the
 * GameState singleton: betAmount, maxBet, savedRounds and resourceBar. The buttons, pot bars and
 * betPool are created in initExtras, so the callbacks that use them depend on it having run.
 */
package com.game.base;

import com.b.a.m.tablegame.CardTableScreen;
import com.b.a.model.AddTotalTask;
import com.b.a.model.MailItem;
import com.b.a.model.RefreshBarTask;
import com.b.a.model.ResourceBar;
import com.b.a.model.SaveData;
import com.b.a.net.Packet;
import com.cymetec.client.common.Assets;
import com.badlogic.gdx.f.a.Action;
import com.badlogic.gdx.f.a.Actions;
import com.badlogic.gdx.f.a.Actor;
import com.badlogic.gdx.f.a.Image;
import com.badlogic.gdx.f.a.Label;
import com.badlogic.gdx.f.a.Slider;
import com.game.screen.GameScreen;
import com.b.a.table.GameState;
import com.b.a.ui.CountdownWidget;
import com.b.a.ui.GameButton;
import com.b.a.ui.PotWidget;

import java.util.Vector;

public class GameTable extends TableScreen {

    /**
     * effectLayer starts at 0 until a status code arrives, and onStatusCode restarts it with that
     * code. helpButton is given the highest z index.
     */
    public GameTable(GameScreen gameScreen) {
        super(gameScreen);
        this.effectLayer.start(0);
        addActor(this.effectLayer);
        this.effectLayer.setPosition(400.0f - this.effectLayer.az / 2.0f - 4.0f,
                480.0f - this.effectLayer.aA * 2.0f + 15.0f);
        addActor(this.helpButton);
        this.helpButton.setZIndex(Integer.MAX_VALUE);
    }

    @Override
    public final void onStatusCode(byte statusCode) {
        super.onStatusCode(statusCode);
        this.ready2 = true;
        resetBoard();
        updateButtons(true, false);
        this.speed = statusCode;
        this.effectLayer.start(this.speed);
    }

    /**
     * Builds the raise dialog over the table: a background, title image, header, amount label,
     * slider, confirm button (CashOutButton) and close button, all placed relative to
     * backgroundImage. The slider gets betAmount and initialBetAmount as its first two arguments
     * and reports each move to setBetAmount through BetSliderListener. The amount label first
     * shows betAmount truncated to int; setBetAmount(maxPayout) then replaces that text through
     * BalanceUpdater.
     */
    public final void setBetRange(float betAmount, float initialBetAmount) {
        this.backgroundImage = new Image(Assets.getInstance().dialogBg);
        this.backgroundImage.setPosition(400.0f - (this.backgroundImage.az / 2.0f),
                240.0f - (this.backgroundImage.aA / 2.0f));
        addActor(this.backgroundImage);
        this.titleLabel2 = new Image(Assets.getInstance().sodoAtlas.a("txtchung"));
        this.titleLabel2.setSize(200.0f, 40.0f);
        this.titleLabel2.setPosition(
                (this.backgroundImage.ax + (this.backgroundImage.az / 2.0f)) - (this.titleLabel2.az / 2.0f),
                (this.backgroundImage.ay + (this.backgroundImage.aA / 2.0f)) + 20.0f);
        addActor(this.titleLabel2);
        this.headerLabel = new Label("Tố Tăng Tiền Cược", Assets.getInstance().vangLabel);
        this.headerLabel.setSize(this.backgroundImage.az, 45.0f);
        this.headerLabel.au = com.badlogic.gdx.f.a.a_2.b;
        this.headerLabel.setPosition(this.backgroundImage.ax,
                (this.backgroundImage.ay + this.backgroundImage.aA) - 43.0f);
        this.headerLabel.setAlignment(1);
        addActor(this.headerLabel);
        this.amountLabel = new Label(GameState.formatNumber((int) betAmount), Assets.getInstance().tahoma22Label);
        this.amountLabel.setSize(200.0f, 40.0f);
        this.amountLabel.setAlignment(1);
        this.amountLabel.setPosition(
                (this.backgroundImage.ax + (this.backgroundImage.az / 2.0f)) - (this.amountLabel.az / 2.0f),
                (this.backgroundImage.ay + (this.backgroundImage.aA / 2.0f)) + 23.0f);
        addActor(this.amountLabel);
        this.betSlider = new Slider(betAmount, initialBetAmount, 0.9f,
                Assets.getInstance().ratioGrey);
        this.betSlider.setWidth(450.0f);
        this.betSlider.setHeight(110.0f);
        this.betSlider.setPosition((this.backgroundImage.ax + (this.backgroundImage.az / 2.0f))
                        - (this.betSlider.az / 2.0f),
                (this.amountLabel.ay - this.betSlider.aA) + 10.0f);
        this.betSlider.setListener(new BetSliderListener(this));
        addActor(this.betSlider);
        // The starting amount is the available bet capped at GameState.maxBet; setBetAmount
        // recomputes the same cap itself.
        this.maxPayout = getAvailableBet();
        if (this.maxPayout > GameState.getInstance().maxBet) {
            this.maxPayout = GameState.getInstance().maxBet;
        }
        setBetAmount(this.maxPayout);
        this.confirmButton = new CashOutButton(this, "TỐ", Assets.getInstance().sodoAtlas.a("btngame1"),
                Assets.getInstance().damBtFont, com.badlogic.gdx.graphics.b.a("ef9100"));
        this.confirmButton.setPosition((this.backgroundImage.ax + (this.backgroundImage.az / 2.0f))
                        - (this.confirmButton.az / 2.0f),
                this.backgroundImage.ay + 10.0f);
        addActor(this.confirmButton);
        this.closeButton = new GameTableButton(this, "", Assets.getInstance().sodoAtlas.a("close"));
        this.closeButton.setPosition(
                (this.backgroundImage.ax + this.backgroundImage.az) - (this.closeButton.az / 2.0f) - 10.0f,
                (this.backgroundImage.ay + this.backgroundImage.aA) - (this.closeButton.aA / 2.0f) - 10.0f);
        addActor(this.closeButton);
    }

    /**
     * Clamps the requested amount to at least maxPayout, rounds it up to a multiple of 10, caps it
     * at getAvailableBet(), stores it in GameState.betAmount and queues BalanceUpdater to redraw
     * the label. Example with available 125, maxBet 200 and a request of 50: maxPayout is 125, the
     * request is lifted to 125, rounded to 130, then cut back to 125. The final value can
     * therefore miss a multiple of 10 when the cap does.
     */
    protected final void setBetAmount(long betAmount) {
        long newBetAmount;
        this.maxPayout = getAvailableBet();
        if (this.maxPayout > GameState.getInstance().maxBet) {
            this.maxPayout = GameState.getInstance().maxBet;
        }
        if (this.maxPayout < 0) {
            this.maxPayout = 0L;
        }
        // Any request below maxPayout is lifted to it, so slider values under the cap end up at
        // the cap.
        if (betAmount < this.maxPayout) {
            betAmount = this.maxPayout;
        }
        // round up to the next multiple of 10
        if (betAmount % ((long) 10) != 0) {
            // Rounding example: 123 becomes 123 - 3 + 10 = 130, while an exact multiple such as
            // 120 is kept.
            betAmount = 10 + (betAmount - (betAmount % ((long) 10)));
        }
        if (betAmount > getAvailableBet()) {
            newBetAmount = getAvailableBet();
        } else {
            newBetAmount = betAmount;
        }
        // Exceptions from storing or queuing are swallowed, leaving the previous label text.
        try {
            GameState.getInstance().betAmount = newBetAmount;
            com.badlogic.gdx.h.a.a(new BalanceUpdater(this));
        } catch (Exception e) {
        }
    }

    @Override
    public final void onBetUpdate(long totalBet, long betAmount, String playerName, Packet pkt) {
        if ((2 * GameState.getInstance().baseBet) >= totalBet) {
            GameState.getInstance().maxBet = 2 * GameState.getInstance().baseBet;
        } else {
            GameState.getInstance().maxBet = totalBet;
        }
        int i = 0;
        while (true) {
            if (i >= this.maxPlayers) {
                break;
            } else if (this.seats[i].isOccupied() && this.seats[i].userName.equals(playerName)) {
                this.roundCount2++;
                if (this.gameMode == 1) {
                    this.seats[i].setState(7);
                } else {
                    this.seats[i].setState(8);
                }
                this.seats[i].setBet(this.seats[i].bet.amount + betAmount);
                GameState instance = GameState.getInstance();
                // The GameState callback is refreshed only when autoRefresh is on and a callback
                // is set.
                if (instance.autoRefresh && instance.callback != null) {
                    instance.callback.refresh();
                }
                break;
            } else {
                i++;
            }
        }
        // A failed read of the turn name is ignored, so setTurnFromPacket is not called.
        try {
            setTurnFromPacket(pkt.in.readUTF(), pkt);
        } catch (Exception e) {
        }
    }

    @Override
    public final void onBetRecord(long totalAmount, String playerName, Packet pkt) {
        super.onBetRecord(totalAmount, playerName, pkt);
        if (totalAmount == 0) {
            if (this.gameMode == 1) {
                this.seats[indexOfPlayer(playerName)].setState(0);
            } else {
                this.seats[indexOfPlayer(playerName)].setState(2);
            }
        } else if (this.gameMode == 1) {
            this.seats[indexOfPlayer(playerName)].setState(3);
        } else {
            this.seats[indexOfPlayer(playerName)].setState(4);
        }
        this.seats[indexOfPlayer(playerName)]
                .setBet(this.seats[indexOfPlayer(playerName)].bet.amount + totalAmount);
        try {
            setTurnFromPacket(pkt.in.readUTF(), pkt);
        } catch (Exception e) {
        }
    }

    /**
     * Pays one winner from the pots. Every seat's indicator is activated and reset and its avatar
     * and timeLabel hidden; then the winner's avatar is shown if the seat has a name, and its
     * indicators are turned off. When saveData.timestamp > 0, each non-empty pot that lists the
     * winner is split evenly among the savedRounds entries that are in that pot and share the
     * winner's size value. This winner's share is then animated from the pot to its seat. Finally
     * the winner's own entry in savedRounds gets size -1, which drops it from the counts made by
     * later calls.
     */
    protected void settleRound(SaveData saveData) {
        int i = 0;
        for (int i2 = 0; i2 < this.seats.length; i2++) {
            this.seats[i2].indicator.setActive(true);
            this.seats[i2].avatar.visible = false;
            // timeLabel and extraIndicator are touched inside try blocks, so a seat without them
            // does not stop the loop.
            try {
                this.seats[i2].timeLabel.visible = false;
            } catch (Exception e) {
            }
            try {
                this.seats[i2].extraIndicator.setActive(true);
            } catch (Exception e2) {
            }
            this.seats[i2].indicator.reset();
        }
        int indexOfPlayer = indexOfPlayer(saveData.name);
        if (this.seats[indexOfPlayer].userName.length() > 0) {
            this.seats[indexOfPlayer].avatar.visible = true;
        }
        this.seats[indexOfPlayer].indicator.setActive(false);
        try {
            this.seats[indexOfPlayer].extraIndicator.setActive(false);
        } catch (Exception e3) {
        }
        // size is the tie key: only entries with the same value share a pot.
        int size = saveData.size;
        if (saveData.timestamp > 0) {
            for (int i4 = 0; i4 < this.seats2.length; i4++) {
                if (this.seats2[i4].total != 0) {
                    int matchCount = 0;
                    for (int i6 = 0; i6 < GameState.getInstance().savedRounds.size(); i6++) {
                        if (this.seats2[i4].hasEntry(GameState.getInstance().savedRounds.get(i6).name)
                                && GameState.getInstance().savedRounds.get(i6).size == size) {
                            matchCount++;
                        }
                    }
                    if (matchCount != 0 && this.seats2[i4].hasEntry(saveData.name)) {
                        // Integer division leaves the remainder for the last tied winner. A 1000
                        // pot with three tied winners pays 333, then 667 / 2 = 333, then 334 / 1 =
                        // 334, because the pot total was already reduced and each earlier winner
                        // now has size -1.
                        long share = this.seats2[i4].total / matchCount;
                        int i7 = 0;
                        while (true) {
                            if (i7 >= GameState.getInstance().savedRounds.size()) {
                                break;
                            } else if (this.seats2[i4]
                                    .hasEntry(GameState.getInstance().savedRounds.get(i7).name)
                                    && GameState.getInstance().savedRounds.get(i7).size == size) {
                                break;
                            } else {
                                i7++;
                            }
                        }
                        ResourceBar resourceBar = this.seats2[i4];
                        Actor cardView = this.seats[indexOfPlayer];
                        // A zero share, as when the pot holds less than the number of tied
                        // winners, moves nothing.
                        if (share != 0) {
                            // The pot total drops at once; the chip widget then moves to the
                            // seat's position over 1.0 seconds and runs RefreshBarTask at the end.
                            resourceBar.setTotal(resourceBar.total - share);
                            PotWidget potWidget = new PotWidget();
                            potWidget.setValue(share);
                            potWidget.setPosition(resourceBar.ax, resourceBar.ay);
                            addActor(potWidget);
                            potWidget.addAction(Actions.sequence(Actions.moveTo(cardView.ax, cardView.ay, 1.0f, null),
                                    Actions.run(new RefreshBarTask(resourceBar, potWidget))));
                        }
                    }
                }
            }
        }
        while (true) {
            if (i >= GameState.getInstance().savedRounds.size()) {
                return;
            }
            // Matching is by identity, so saveData must be the very object stored in savedRounds,
            // as ApplyRoundTask passes it; an equal copy would leave size untouched.
            if (saveData == GameState.getInstance().savedRounds.get(i)) {
                GameState.getInstance().savedRounds.get(i).size = -1;
                return;
            }
            i++;
        }
    }

    @Override
    protected final void drawBackground(com.badlogic.gdx.graphics.g2d.d batch) {
        super.drawBackground(batch);
    }

    @Override
    public final void onMessage(String msg) {
        super.onMessage(msg);
        for (int i = 0; i < this.maxPlayers; i++) {
            this.seats[i].setCurrent(false);
        }
        this.currentUser = "";
    }

    @Override
    public void setTurnFromPacket(String playerName, Packet pkt) {
        super.setTurnFromPacket(playerName, pkt);
        if (!playerName.equals(GameState.getInstance().loggedInUser.name)) {
            requestSync();
        }
    }

    @Override
    public final void onPlayerList(Vector<SaveData> playerList) {
        GameState.getInstance().savedRounds = playerList;
        refreshSeats();
        this.timestamp = System.currentTimeMillis();
        if (playerList.size() != 0) {
            Action[] actions = new Action[playerList.size()];
            for (int i = playerList.size() - 1; i >= 0; i--) {
                actions[i] = Actions.sequence(Actions.delay(1.5f), Actions.run(new ApplyRoundTask(this, playerList, i)));
            }
            addAction(Actions.sequence(actions));
        }
    }

    @Override
    public void resetAndStart(String[] activePlayers, Packet pkt) {
        super.resetAndStart(activePlayers, pkt);
        for (int i = 0; i < this.seats.length; i++) {
            this.seats[i].setBet(0);
        }
        updateSettled();
        if (this.seats2 != null) {
            for (int i2 = 0; i2 < this.seats2.length; i2++) {
                this.seats2[i2].clearEntries();
            }
        }
        this.betPool.clearEntries();
        updateButtons(true, false);
        this.roundCount2 = 0;
    }

    @Override
    public void startRound(int[] cards, Packet pkt, String[] players) {
        super.startRound(cards, pkt, players);
        for (int i = 0; i < this.seats.length; i++) {
            this.seats[i].setBet(0);
        }
        this.ready2 = false;
        updateSettled();
        if (this.seats2 != null) {
            for (int i2 = 0; i2 < this.seats2.length; i2++) {
                this.seats2[i2].clearEntries();
            }
        }
        this.betPool.clearEntries();
        updateButtons(true, false);
        GameState.getInstance().maxBet = 2 * GameState.getInstance().baseBet;
        this.roundCount2 = 0;
    }

    /**
     * true clears the selected flag on the four action buttons; false sets it on all four and also
     * zeroes progressBar. Only selection changes, never visibility.
     */
    public final void setButtonsEnabled(boolean enabled) {
        if (enabled) {
            this.doubleButton.setSelected(false);
            this.standButton.setSelected(false);
            this.cashOutButton.setSelected(false);
            this.dealButton.setSelected(false);
            return;
        }
        this.dealButton.setSelected(true);
        this.standButton.setSelected(true);
        this.doubleButton.setSelected(true);
        this.cashOutButton.setSelected(true);
        this.progressBar.setValue(0);
    }

    /**
     * Picks the button state by comparing the amount with seat 0's lastTime. Zero or less selects
     * doubleButton; an amount below lastTime queues WinMessageTask; lastTime or more selects stand
     * and cash-out and queues ResetUiTask. With lastTime 1000, for example, 400 takes the
     * WinMessageTask path and 1000 the ResetUiTask path. Every path runs updateSettled first and
     * then updateButtons(false, true).
     */
    public final void updateWinState(long totalWin) {
        updateSettled();
        if (totalWin <= 0) {
            updateButtons(false, true);
            this.doubleButton.setSelected(true);
        } else if (totalWin < this.seats[0].lastTime) {
            updateButtons(false, true);
            this.standButton.setSelected(true);
            com.badlogic.gdx.h.a.a(new WinMessageTask(this, totalWin));
        } else {
            updateButtons(false, true);
            this.standButton.setSelected(true);
            this.cashOutButton.setSelected(true);
            com.badlogic.gdx.h.a.a(new ResetUiTask(this));
        }
        // Cash-out is selected whenever getAvailableBet() is 0, whichever branch ran above.
        if (getAvailableBet() == 0) {
            this.cashOutButton.setSelected(true);
        }
    }

    /**
     * spectating forces the same path as canDouble false and isWin false: the action buttons are
     * hidden and withdraw is hidden as well.
     */
    public final void updateButtons(boolean canDouble, boolean isWin) {
        // Starts with every action button unselected; only cash-out's selection changes below.
        setButtonsEnabled(true);
        // The two branches queue different tasks and give cash-out opposite selection; spectating
        // always takes the first branch.
        if (!canDouble || GameState.getInstance().spectating) {
            com.badlogic.gdx.h.a.a(new ShowRoundAltTask(this));
            this.cashOutButton.setSelected(false);
        } else {
            com.badlogic.gdx.h.a.a(new ShowRoundTask(this));
            this.cashOutButton.setSelected(true);
        }
        this.progressBar.setValue(0);
        // The four action buttons and withdrawButton are never shown together, and when spectating
        // all five are hidden.
        if (!isWin || GameState.getInstance().spectating) {
            this.dealButton.visible = false;
            this.standButton.visible = false;
            this.doubleButton.visible = false;
            this.progressBar.setValue(0);
            this.cashOutButton.visible = false;
            if (GameState.getInstance().spectating) {
                this.withdrawButton.visible = false;
                return;
            } else {
                this.withdrawButton.visible = true;
                return;
            }
        }
        this.dealButton.visible = true;
        this.standButton.visible = true;
        this.doubleButton.visible = true;
        this.cashOutButton.visible = true;
        this.withdrawButton.visible = false;
    }

    @Override
    public void onRoomInfo(Packet pkt) {
        try {
            this.spectator = false;
            this.lastSeat = -1;
            this.selectedSeat = -1;
            this.playing = false;
            int count = pkt.in.readByte();
            // mailItems is cleared before reading, so it holds only this result.
            GameState.getInstance().mailItems.clear();
            for (int i = 0; i < count; i++) {
                String playerName = pkt.in.readUTF();
                pkt.in.readByte();
                long readLong = pkt.in.readLong();
                if (indexOfPlayer(playerName) == 0) {
                    GameState.getInstance().mailItems
                            .add(new MailItem(new StringBuilder(String.valueOf(i + 1)).append(". ").toString(),
                                    playerName, readLong, true));
                } else {
                    GameState.getInstance().mailItems
                            .add(new MailItem(new StringBuilder(String.valueOf(i + 1)).append(". ").toString(),
                                    playerName, readLong, false));
                }
                for (int i2 = 0; i2 < this.maxPlayers; i2++) {
                    if (this.seats[i2].isOccupied() && this.seats[i2].userName.equals(playerName)) {
                        this.seats[i2].setOccupied(false);
                        break;
                    }
                }
            }
            // After the list is read, the board is reset, every occupied seat gets
            // setRevealed(false), and every seat gets startTimer(false, 0).
            this.currentPlayer = "";
            resetBoard();
            requestSync();
            for (int i3 = 0; i3 < this.maxPlayers; i3++) {
                if (this.seats[i3].isOccupied()) {
                    this.seats[i3].setRevealed(false);
                }
                this.seats[i3].startTimer(false, 0);
            }
            GameState.getInstance().resourceBar.removeEmpty();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Queues a ClearResourcesTask for this table; it is called after cash-out, after a turn passes
     * to another player, and after room info.
     */
    public final void requestSync() {
        com.badlogic.gdx.h.a.a(new ClearResourcesTask(this));
    }

    @Override
    public final void onPlayerJoin(String playerName, Packet pkt) {
        super.onPlayerJoin(playerName, pkt);
        if (this.gameMode == 1) {
            this.seats[indexOfPlayer(playerName)].setState(5);
        } else {
            this.seats[indexOfPlayer(playerName)].setState(6);
        }
        this.seats[indexOfPlayer(playerName)].startTimer(false, 0);
        this.seats[indexOfPlayer(playerName)].setStatus(4);
        this.seats[indexOfPlayer(playerName)].indicator.setActive(true);
        this.seats[indexOfPlayer(playerName)].setRevealed(false);
        if (indexOfPlayer(playerName) == 0) {
            resetBoard();
        }
        try {
            setTurnFromPacket(pkt.in.readUTF(), pkt);
        } catch (Exception e) {
        }
    }

    @Override
    public final void setCurrentUser(String currentUser) {
        super.setCurrentUser(currentUser);
        this.currentUser = "";
        for (int i = 0; i < this.maxPlayers; i++) {
            this.seats[i].setCurrent(false);
        }
    }

    @Override
    public void initExtras() {
        super.initExtras();
        this.gameMode = 1;
        this.dealButton = new ResetButton(this, "", Assets.getInstance().sodoAtlas.a("btngame1"),
                Assets.getInstance().damBtFont, com.badlogic.gdx.graphics.b.c);
        this.dealButton.visible = true;
        this.standButton = new ExitTableAction(this, "", Assets.getInstance().sodoAtlas.a("btngame1"),
                Assets.getInstance().damBtFont, com.badlogic.gdx.graphics.b.c);
        this.standButton.visible = true;
        this.doubleButton = new LeaveTableAction(this, "", Assets.getInstance().sodoAtlas.a("btngame1"),
                Assets.getInstance().damBtFont, com.badlogic.gdx.graphics.b.c);
        this.doubleButton.visible = true;
        this.cashOutButton = new StartTurnAction(this, "", Assets.getInstance().sodoAtlas.a("btngame1"),
                Assets.getInstance().damBtFont, com.badlogic.gdx.graphics.b.c);
        this.cashOutButton.visible = true;
        this.withdrawButton = new WithdrawAction(this, "Rút Tiền", Assets.getInstance().sodoAtlas.a("btngame2"),
                Assets.getInstance().damBtFont, com.badlogic.gdx.graphics.b.c);
        this.progressBar = new PotWidget();
        this.progressBar.setScale(0.8f);
        this.progressBar.setValue(0);
        this.withdrawButton.setPosition(400.0f - this.withdrawButton.az / 2.0f, 3.0f);
        // The buttons form a row starting at x 100: deal, cash-out, stand, then double, each
        // placed 2 units past the previous one's ax plus az.
        this.dealButton.setPosition((float) 100, (float) 0);
        this.cashOutButton.setPosition(this.dealButton.ax + this.dealButton.az + 2.0f, this.dealButton.ay);
        this.standButton.setPosition(this.cashOutButton.ax + this.cashOutButton.az + 2.0f, this.cashOutButton.ay);
        this.doubleButton.setPosition(this.standButton.ax + this.standButton.az + 2.0f, this.standButton.ay);
        this.progressBar.setPosition(this.doubleButton.ax + 20.0f,
                (this.doubleButton.ay + this.doubleButton.aA) - 10.0f);
        addActor(this.dealButton);
        addActor(this.standButton);
        addActor(this.doubleButton);
        addActor(this.cashOutButton);
        addActor(this.withdrawButton);
        updateButtons(true, false);
        // seats2 must already be allocated; each slot gets a fresh ResourceBar.
        for (int i = 0; i < this.seats2.length; i++) {
            this.seats2[i] = new ResourceBar();
            this.seats2[i].setScale(1.0f);
            addActor(this.seats2[i]);
        }
        try {
            // Both layouts index bars 0 to 4; with fewer bars, the exception is printed and
            // construction continues.
            if (this instanceof CardTableScreen) {
                this.seats2[0].setPosition(250.0f, 265.0f);
                this.seats2[1].setPosition(500.0f, 265.0f);
                this.seats2[2].setPosition(175.0f, 205.0f);
                this.seats2[3].setPosition(570.0f, 205.0f);
                this.seats2[4].setPosition(370.0f, 195.0f);
            } else {
                // This layout reverses the order, with bar 0 at (370, 237) between bars 2 and 1.
                this.seats2[4].setPosition(250.0f, 264.0f);
                this.seats2[3].setPosition(500.0f, 264.0f);
                this.seats2[2].setPosition(250.0f, 237.0f);
                this.seats2[1].setPosition(500.0f, 237.0f);
                this.seats2[0].setPosition(370.0f, 237.0f);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        this.betPool = new ResourceBar();
        this.betPool.setPosition(391.19998f, 240.0f);
        addActor(this.betPool);
        this.betPool.clearEntries();
        if (this.seats2 != null) {
            for (int i2 = 0; i2 < this.seats2.length; i2++) {
                this.seats2[i2].clearEntries();
            }
        }
        updateSettled();
    }

    @Override
    public void clearAll() {
        super.clearAll();
        if (this.seats2 != null) {
            for (int i = 0; i < this.seats2.length; i++) {
                this.seats2[i].clearEntries();
            }
        }
        if (this.betPool != null) {
            this.betPool.clearEntries();
        }
        this.effectLayer.start(0);
    }

    @Override
    protected final void loadBackground() {
        super.loadBackground();
        this.girlImage = new Image(Assets.getInstance().sodoAtlas.a("girl"));
        this.girlImage.setPosition((this.tableImage.b() + (this.tableImage.d() / 2.0f))
                        - (this.girlImage.az / 2.0f),
                (this.tableImage.c() + this.tableImage.e()) - 70.0f);
        this.girlImage.setZIndex(Integer.MAX_VALUE);
    }

    /** Shown: the round result (onRoomInfo) tidies this table's pot as GameState.resourceBar. */
    @Override
    public void show() {
        super.show();
        GameState.getInstance().resourceBar = this.betPool;
    }

    @Override
    public final void resetBoard() {
        super.resetBoard();
        updateButtons(true, false);
    }

    /**
     * Computes how far seat 0 is short of the highest stake; stakes of 500 and 200 with seat 0 on
     * 200 give 300. A zero result hides timeLabel, while any other value queues UpdateTimerTask
     * with it and selects standButton. When seat 0's lastTime is 0, all action buttons are
     * selected and ResetTimerTask is queued. The result is stored in settledTotal, but any
     * exception silently skips the remaining steps and leaves settledTotal unchanged.
     */
    public final void updateSettled() {
        try {
            long maxSeatBalance = getMaxSeatBalance() - this.seats[0].bet.amount;
            if (maxSeatBalance == 0) {
                if (this.timeLabel != null)
                    this.timeLabel.visible = false;
            } else {
                com.badlogic.gdx.h.a.a(new UpdateTimerTask(this, maxSeatBalance));
                this.standButton.setSelected(true);
            }
            if (this.seats[0].lastTime == 0) {
                setButtonsEnabled(false);
                com.badlogic.gdx.h.a.a(new ResetTimerTask(this));
            }
            this.settledTotal = maxSeatBalance;
        } catch (Exception e) {
        }
    }

    /**
     * Returns the highest stake over all seats, occupied or not. It starts at 0, so it is never
     * negative and is 0 when there are no seats.
     */
    protected final long getMaxSeatBalance() {
        long max = 0;
        for (int i = 0; i < this.seats.length; i++) {
            if (this.seats[i].bet.amount > max) {
                max = this.seats[i].bet.amount;
            }
        }
        return max;
    }

    /**
     * Works out how much can still be bet. Each seat's value is its lastTime minus what it must
     * add to match the highest stake. Seat 0's value is capped by the largest value among occupied
     * other seats, and the result is floored at 0. Example with a highest stake of 300: seat 0
     * with lastTime 1000 and stake 100 gives 800; opponents give 500 (lastTime 500, stake 300) and
     * 1700 (lastTime 2000, stake 0); so the result is min(800, 1700) = 800.
     */
    protected final long getAvailableBet() {
        long fallback = 0;
        long balance = (this.seats[0].lastTime - getMaxSeatBalance()) + this.seats[0].bet.amount;
        long bestOther = 0;
        for (int i = 1; i < this.seats.length; i++) {
            // bestOther starts at 0, so with no occupied opponent, or only negative opponent
            // values, the result is 0.
            if (this.seats[i].isOccupied() && ((this.seats[i].lastTime - getMaxSeatBalance()) + this.seats[i].bet.amount) >= bestOther) {
                bestOther = (this.seats[i].lastTime - getMaxSeatBalance()) + this.seats[i].bet.amount;
            }
        }
        if (bestOther < balance) {
            balance = bestOther;
        }
        return balance >= 0 ? balance : fallback;
    }

    @Override
    public final void refreshSeats() {
        GameState.getInstance().maxBet = 2 * GameState.getInstance().baseBet;
        int i = 0;
        // Finds the pot to continue: 0 if pot 0 is empty, otherwise the last non-empty pot before
        // the first empty one, or the last pot if all are filled. Totals of 500, 200, 0 pick pot
        // 1.
        for (int i2 = 0; i2 < this.seats2.length; i2++) {
            if (i2 == 0 && this.seats2[i2].total == 0) {
                i = i2;
                break;
            } else if (this.seats2[i2].total != 0) {
                if (i2 == this.seats2.length - 1 && this.seats2[i2].total != 0) {
                    i = i2;
                    break;
                }
            } else {
                i = i2 - 1;
                break;
            }
        }
        // If an occupied seat with no current stake is listed in that pot, new chips start one pot
        // later.
        boolean foundFolded = false;
        for (int i3 = 0; i3 < this.maxPlayers; i3++) {
            if (this.seats[i3].isOccupied() && this.seats[i3].bet.amount == 0) {
                for (int i4 = 0; i4 < this.seats2[i].entries.size(); i4++) {
                    if (this.seats[i3].userName.equals(this.seats2[i].entries.get(i4).name)) {
                        foundFolded = true;
                    }
                }
            }
        }
        if (foundFolded) {
            i++;
        }
        for (int i5 = 0; i5 < this.maxPlayers; i5++) {
            if (this.seats[i5].isOccupied()) {
                if (this.seats[i5].bet.amount > 0) {
                    // Occupied seats pass false and empty seats pass true as the last argument; in
                    // both cases the seat's stake is cleared once it is in the pool.
                    this.betPool.addEntryWithTotal(this.seats[i5].bet.amount, this.seats[i5].userName, false);
                    this.seats[i5].clearBet();
                }
            } else if (!this.seats[i5].isOccupied() && this.seats[i5].bet.amount > 0) {
                this.betPool.addEntryWithTotal(this.seats[i5].bet.amount, this.seats[i5].userName, true);
                this.seats[i5].clearBet();
            }
        }
        this.betPool.setDisplayValue(this.betPool.total);
        this.betPool.removeEmpty();
        // split the pool into side pots, one per smallest remaining stake
        while (!this.betPool.entries.isEmpty()) {
            // firstAmount is the first non-done amount, or -1 when every entry is done.
            int i6 = 0;
            long firstAmount = -1;
            while (true) {
                if (i6 >= this.betPool.entries.size()) {
                    break;
                } else if (!this.betPool.entries.get(i6).done) {
                    firstAmount = this.betPool.entries.get(i6).amount;
                    break;
                } else {
                    i6++;
                }
            }
            int i7 = 0;
            // The scan keeps the smallest non-done amount, and done entries never set step;
            // non-done amounts 300, 100, 300 give 100.
            long step = firstAmount;
            while (true) {
                if (i7 >= this.betPool.entries.size()) {
                    break;
                } else if (!this.betPool.entries.get(i7).done
                        && (this.betPool.entries.get(i7).amount <= step || step == -1)) {
                    step = this.betPool.entries.get(i7).amount;
                    i7++;
                } else {
                    i7++;
                }
            }
            // When every entry is done, step takes the largest done amount so the rest of the pool
            // moves in one pass.
            if (step == -1) {
                for (int i10 = 0; i10 < this.betPool.entries.size(); i10++) {
                    if (this.betPool.entries.get(i10).amount > step) {
                        step = this.betPool.entries.get(i10).amount;
                    }
                }
            }
            // A done entry adds at most step: a done 50 with step 100 adds 50, while each non-done
            // entry adds the full 100.
            long potAmount = 0;
            for (int i8 = 0; i8 < this.betPool.entries.size(); i8++) {
                if (this.betPool.entries.get(i8).done) {
                    potAmount += step > this.betPool.entries.get(i8).amount
                            ? this.betPool.entries.get(i8).amount
                            : step;
                } else {
                    potAmount += step;
                }
            }
            ResourceBar sourceBar = this.betPool;
            ResourceBar targetBar = this.seats2[i];
            // The pool total drops now; the widget then moves to the pot over 1.0 s and runs
            // AddTotalTask at the end.
            if (potAmount != 0) {
                sourceBar.setTotal(sourceBar.total - potAmount);
                PotWidget potWidget = new PotWidget();
                potWidget.setValue(potAmount);
                potWidget.setPosition(sourceBar.ax, sourceBar.ay);
                addActor(potWidget);
                potWidget.addAction(Actions.sequence(Actions.moveTo(targetBar.ax, targetBar.ay, 1.0f, null),
                        Actions.run(new AddTotalTask(sourceBar, targetBar, potAmount, potWidget))));
            }
            // Entry amounts move at once and match potAmount: each name gains in pot i the same
            // portion it loses in the pool.
            for (int i9 = 0; i9 < this.betPool.entries.size(); i9++) {
                if (this.betPool.entries.get(i9).done) {
                    this.seats2[i].addEntry(step > this.betPool.entries.get(i9).amount
                                    ? this.betPool.entries.get(i9).amount
                                    : step,
                            this.betPool.entries.get(i9).name);
                    this.betPool.subtractEntry(
                            this.betPool.entries.get(i9).name, step > this.betPool.entries
                                    .get(i9).amount ? this.betPool.entries.get(i9).amount : step);
                } else {
                    this.seats2[i]
                            .addEntry(step, this.betPool.entries.get(i9).name);
                    this.betPool.subtractEntry(
                            this.betPool.entries.get(i9).name, step);
                }
            }
            // The outer loop ends only once the entries list is empty, so every entry that reaches
            // zero must be dropped by subtractEntry or removeEmpty.
            this.betPool.removeEmpty();
            i++;
        }
    }

    protected GameButton standButton;
    protected GameButton dealButton;
    protected GameButton doubleButton;
    protected GameButton cashOutButton;
    public GameButton withdrawButton;
    /**
     * Counts bets applied by onBetUpdate since the last startRound or resetAndStart.
     */
    protected int roundCount2;
    /**
     * Set to 1 in initExtras; it chooses between the paired seat states and indexes the label
     * arrays in GameConstants.
     */
    public int gameMode;
    /**
     * Pot bars in pot order: refreshSeats fills lower indexes first, and settleRound pays from any
     * non-empty bar that lists the winner.
     */
    public ResourceBar[] seats2;
    /**
     * Zeroed by most button updates and set to the amount by WinMessageTask.
     */
    protected PotWidget progressBar;
    protected Image backgroundImage;
    protected Image titleLabel2;
    protected Label headerLabel;
    protected Label timeLabel;
    /**
     * Holds stakes before they are split into pots; while this table is shown it is also
     * GameState.resourceBar.
     */
    public ResourceBar betPool;
    /**
     * True after onStatusCode, false after startRound.
     */
    public boolean ready2;
    boolean paused2;
    /**
     * Last status code, passed to effectLayer.start.
     */
    byte speed;
    Image girlImage;
    /**
     * Lowest amount setBetAmount allows: getAvailableBet() capped at maxBet and floored at 0.
     */
    long maxPayout;
    Slider betSlider;
    Label amountLabel;
    GameButton confirmButton;
    GameButton closeButton;
    /**
     * Seat 0's shortfall against the highest stake, written by updateSettled.
     */
    protected long settledTotal = 0L;
    protected CountdownWidget effectLayer = new CountdownWidget();
    /** When the last pot payout list arrived. */
    long timestamp;

}
