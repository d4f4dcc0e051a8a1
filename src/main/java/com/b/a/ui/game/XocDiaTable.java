/*
 * Runs the on-screen table for a two-sided even/odd betting game with four extra slot areas,
 * driven by the packet and event callbacks inherited from TableScreen. Every chip on the table is
 * a pooled PathMover held in one of six per-area lists, indexed by bet type 0 to 5. Network
 * handlers add, copy, send away or clear those movers, and draw advances and paints the ones not
 * yet finished. draw and render also run the bowl animation, whose shaking, closing and opening
 * flags are set by the round callbacks. The banker name in selectedPlayer decides where lost chips
 * go, which buttons are shown, and whether the bowl opens on a local timer.
 */
package com.b.a.ui.game;

import com.badlogic.gdx.f.a.Actions;
import com.badlogic.gdx.f.a.Actor;
import com.cymetec.client.common.Assets;
import com.game.client.model.PlayerInfo;
import com.b.a.net.Packet;
import com.b.a.table.GameState;
import com.b.a.table.SeatView;
import com.b.a.ui.GameButton;
import com.b.a.ui.SlidingMessagePanel;
import com.game.base.ShowMoneyChangeTask;
import com.game.base.TableScreen;
import com.game.screen.GameScreen;
import com.evvitra.screen.DetailScreen;
import com.badlogic.gdx.f.a.b.h;
import com.badlogic.gdx.graphics.b;
import com.badlogic.gdx.graphics.g2d.d;
import com.badlogic.gdx.math.ac;
import com.badlogic.gdx.math.aj;
import com.badlogic.gdx.utils.au;
import com.badlogic.gdx.utils.aw;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Iterator;

public final class XocDiaTable extends TableScreen {
    /**
     * One static pool shared by every instance of this table; addBet, duplicateBets and
     * onPlayerSkip all take their movers from it with pool.b().
     */
    public static au<PathMover> pool = aw.a(PathMover.class);
    /**
     * Holds the first of the four amounts read in onRoomLeft, the same value given to
     * bankPanel.crabOne.
     */
    long savedBankTotal;
    /**
     * Countdown for the local bowl opening; render decreases it while pendingStart is set and
     * starts the bar once it reaches zero or below.
     */
    private float openTimer;
    /**
     * Set true by onTimer and by phase 2 of onPlayerTurn, and false by onStatusCode and
     * onSeatIndex.
     */
    boolean hasBet;
    /**
     * Chip movers per bet area: evenBets is type 0, oddBets type 1, and the four slot lists are
     * types 2 to 5, in the order declared here.
     */
    ArrayList<PathMover> evenBets;
    ArrayList<PathMover> oddBets;
    ArrayList<PathMover> firstSlotBets;
    ArrayList<PathMover> secondSlotBets;
    ArrayList<PathMover> thirdSlotBets;
    ArrayList<PathMover> fourthSlotBets;
    /**
     * Name of the current banker, or the empty string when nobody holds the bank; onMessage sets
     * it and several methods branch on the empty case.
     */
    public String selectedPlayer;
    /**
     * Counts the local player's onPlayerSkip packets since the last reset; onStatusCode,
     * onCountdown and onRoundStart set it back to zero.
     */
    int resultCount;
    private final int maxBetsPerSeat;
    private final int maxVisibleBets;
    /**
     * Set when betting starts with no banker, so render opens the bowl by itself after openTimer
     * runs out.
     */
    private boolean pendingStart;
    /**
     * While true, render holds the bowl bar at its resting height; onSeatIndex clears it so the
     * bar can rise.
     */
    public boolean bettingOpen;
    /**
     * Six running totals per bet area read from onServerNotice; myPrevTotals holds the matching
     * second value of each pair.
     */
    private long[] myTotals;
    private long[] myPrevTotals;
    h doImage;
    h trangImage;
    /**
     * Time accumulated by render after a round starts; once it passes 8 the table is cleared for
     * the next round.
     */
    private float elapsed;
    /**
     * Stops render from accumulating elapsed; it starts true so nothing is counted until
     * onStatusCode begins a round.
     */
    private boolean roundEnded;
    /**
     * Scratch list for draw: finished movers are gathered here during each per-area pass, removed
     * from that area afterwards, and the list is emptied before the next area.
     */
    private ArrayList<PathMover> finishedBets;
    private d batch;
    HistoryBoard board;
    public CrabSelector bankPanel;
    public EvenCrabPanelBase evenPanel;
    public OddCrabPanelBase oddPanel;
    public BetOptionBar slotPanel;
    PlayScene[] seats3;
    TileBoard spinner;
    GameButton doubleButton;
    GameButton resetButton;
    GameButton cancelButton;
    GameButton bankButton;
    GameButton cancelEvenButton;
    GameButton cancelOddButton;
    SlidingMessagePanel messageBox;

    /**
     * Builds every panel and button, places them by arithmetic on other actors' ax, ay and az
     * values, and registers them with this.a in the order shown.
     */
    public XocDiaTable(GameScreen gameScreen) {
        super(gameScreen);
        this.evenBets = new ArrayList();
        this.oddBets = new ArrayList();
        this.firstSlotBets = new ArrayList();
        this.secondSlotBets = new ArrayList();
        this.thirdSlotBets = new ArrayList();
        this.fourthSlotBets = new ArrayList();
        this.selectedPlayer = "";
        this.resultCount = 0;
        this.maxBetsPerSeat = 4;
        this.maxVisibleBets = 20;
        this.pendingStart = false;
        this.bettingOpen = true;
        this.myTotals = new long[6];
        this.myPrevTotals = new long[6];
        this.doImage = new h(Assets.getInstance().doImage);
        this.trangImage = new h(Assets.getInstance().trangImage);
        this.elapsed = 0.0f;
        // A fresh table has no round running, so render will not start the 8-unit clearing timer
        // until onStatusCode sets this to false.
        this.roundEnded = true;
        this.finishedBets = new ArrayList();
        this.batch = super.batch;

        this.board = new HistoryBoard();
        this.board.b(2.0f, -2.0f);

        this.bankPanel = new CrabSelector(this);
        // The bank panel is placed 75 past the history board's ax plus az, at a height of 50.
        this.bankPanel.b(this.board.ax + this.board.az + 75.0f, 50.0f);

        this.slotPanel = new BetOptionBar(this);
        this.slotPanel.b(this.tableImage.b() + 88.0f, this.tableImage.c() + 45.0f);

        this.evenPanel = new EvenCrabBetPanel(this, gameScreen);
        // evenPanel ends at the table image's horizontal midpoint, since its own az is subtracted,
        // and oddPanel starts 2 to the left of that midpoint at the same ay, so the two halves
        // meet in the middle.
        this.evenPanel.b(this.tableImage.b() + this.tableImage.d() / 2.0f - this.evenPanel.az, this.tableImage.c() + 45.0f);

        this.oddPanel = new OddCrabBetPanel(this, gameScreen);
        this.oddPanel.b(this.tableImage.b() + this.tableImage.d() / 2.0f - 2.0f, this.evenPanel.ay);

        // Nine PlayScene actors placed from PlayScene's static position tables, one per seat
        // index; they are built but not passed to this.a here.
        this.seats3 = new PlayScene[9];
        for (int i = 0; i < this.seats3.length; i++) {
            this.seats3[i] = new PlayScene();
            this.seats3[i].b(PlayScene.xPositions[i], PlayScene.yPositions[i]);
        }

        this.spinner = new TileBoard(this);
        TileBoard spinner = this.spinner;
        // The board is centred on x = 400 and placed on y = 240 minus a third of its height, plus
        // 60; for a board 200 wide the left edge is 300. draw shakes around and resets to this
        // same x.
        float spinnerX = 400.0f - this.spinner.boardWidth / 2.0f;
        float spinnerY = 240.0f - this.spinner.boardHeight / 3.0f + 60.0f;
        spinner.boardX = spinnerX;
        spinner.boardY = spinnerY;
        // The bar is centred on the board; draw and render treat this y as its resting height,
        // where closing ends and betting holds it.
        spinner.bar.setOffset(spinner.boardX + spinner.boardWidth / 2.0f - spinner.bar.width / 2.0f, spinner.boardY + spinner.boardHeight / 2.0f - spinner.bar.height / 2.0f);
        this.spinner.bar.timer.b(-100.0f, -100.0f);

        // The action buttons form a row at y = 3: each one after the first starts at the previous
        // button's ax plus az, and every label is raised by 8 from its own ay.
        this.doubleButton = new ConfirmBetAction(this, "\u0110\u1eb7t X2", Assets.getInstance().sodoAtlas.a("btnxocdia"), Assets.getInstance().dam2Font, b.c);
        this.doubleButton.b(320.0f, 3.0f);
        this.doubleButton.label.e(this.doubleButton.label.ay + 8.0f);

        this.resetButton = new RequestHistoryAction(this, "\u0110\u1eb7t L\u1ea1i", Assets.getInstance().sodoAtlas.a("btnxocdia"), Assets.getInstance().dam2Font, b.c);
        this.resetButton.label.e(this.resetButton.label.ay + 8.0f);
        this.resetButton.b(this.doubleButton.ax + this.doubleButton.az, this.doubleButton.ay);

        this.cancelButton = new RequestRankAction(this, "H\u1ee7y C\u01b0\u1ee3c", Assets.getInstance().sodoAtlas.a("btnxocdia"), Assets.getInstance().dam2Font, b.c);
        this.cancelButton.label.e(this.cancelButton.label.ay + 8.0f);
        this.cancelButton.b(this.resetButton.ax + this.resetButton.az, this.doubleButton.ay);

        this.bankButton = new RequestSessionAction(this, "L\u00e0m C\u00e1i", Assets.getInstance().sodoAtlas.a("btnxocdia"), Assets.getInstance().dam2Font, b.c);
        this.bankButton.label.e(this.bankButton.label.ay + 8.0f);
        this.bankButton.b(this.cancelButton.ax + this.cancelButton.az, this.doubleButton.ay);

        this.cancelEvenButton = new ShowPanelTwoAction(this, "H\u1ee7y Ch\u1eb5n", Assets.getInstance().sodoAtlas.a("btnxocdia"), Assets.getInstance().dam2Font, b.c);
        this.cancelEvenButton.label.e(this.cancelEvenButton.label.ay + 8.0f);
        // cancelEvenButton shares resetButton's x, and cancelOddButton shares cancelButton's x, so
        // each pair occupies one spot; onMessage's calls to setButtonStates show at most one
        // button of each pair.
        this.cancelEvenButton.b(this.resetButton.ax, this.doubleButton.ay);

        this.cancelOddButton = new ShowPanelOneAction(this, "H\u1ee7y L\u1ebb", Assets.getInstance().sodoAtlas.a("btnxocdia"), Assets.getInstance().dam2Font, b.c);
        this.cancelOddButton.label.e(this.cancelOddButton.label.ay + 8.0f);
        this.cancelOddButton.b(this.cancelButton.ax, this.doubleButton.ay);

        this.a(this.backButton);
        this.a(this.board);
        this.a(this.bankPanel);
        this.a(this.slotPanel);
        this.a(this.evenPanel);
        this.a(this.oddPanel);
        this.a(this.doubleButton);
        this.a(this.resetButton);
        this.a(this.cancelButton);
        this.a(this.bankButton);
        this.a(this.cancelEvenButton);
        this.a(this.cancelOddButton);

        this.messageBox = new SlidingMessagePanel();
        this.a(this.messageBox);

        // The inherited status, message, title and chat widgets are hidden because this table
        // shows its messages through messageBox instead.
        this.statusLabel.visible = false;
        this.messageLabel.visible = false;
        this.titleLabel.visible = false;
        this.chatButton.visible = false;
    }

    /**
     * Takes a mover from the shared pool, starts it from the given seat toward position with the
     * chip value, sends it on its way, and files it under its bet area so draw will update and
     * paint it.
     */
    private void addBet(DetailScreen seat, aj position, int betType, int chipValue) {
        PathMover mover = XocDiaTable.pool.b();
        mover.start(seat, position, betType, chipValue);
        mover.moveToTarget();
        // Only bet types 0 to 5 are filed; any other value leaves the started mover in no list, so
        // draw never updates or draws it.
        switch (betType) {
            case 0: {
                this.evenBets.add(mover);
                break;
            }
            case 1: {
                this.oddBets.add(mover);
                break;
            }
            case 2: {
                this.firstSlotBets.add(mover);
                break;
            }
            case 3: {
                this.secondSlotBets.add(mover);
                break;
            }
            case 4: {
                this.thirdSlotBets.add(mover);
                break;
            }
            case 5: {
                this.fourthSlotBets.add(mover);
                break;
            }
        }
    }

    // Sends the chips of every losing area to the banker, or to the bowl when nobody holds the bank.
    void collectLosingBets(int evenOddResult, int slotResult) {
        // A result of 0 means even won, so the odd chips are the losers; any other value makes the
        // even chips lose.
        if (evenOddResult == 0) {
            this.moveBetsToSeats(this.oddBets);
        } else {
            this.moveBetsToSeats(this.evenBets);
        }
        // slotResult names the single winning slot type, and the other three slot lists lose; for
        // example 3 sends first, third and fourth while the second slot's chips stay. Any value
        // outside 2 to 5 makes all four slot areas lose.
        switch (slotResult) {
            case 2:
                this.moveBetsToSeats(this.secondSlotBets);
                this.moveBetsToSeats(this.thirdSlotBets);
                this.moveBetsToSeats(this.fourthSlotBets);
                break;
            case 3:
                this.moveBetsToSeats(this.firstSlotBets);
                this.moveBetsToSeats(this.thirdSlotBets);
                this.moveBetsToSeats(this.fourthSlotBets);
                break;
            case 4:
                this.moveBetsToSeats(this.secondSlotBets);
                this.moveBetsToSeats(this.firstSlotBets);
                this.moveBetsToSeats(this.fourthSlotBets);
                break;
            case 5:
                this.moveBetsToSeats(this.secondSlotBets);
                this.moveBetsToSeats(this.thirdSlotBets);
                this.moveBetsToSeats(this.firstSlotBets);
                break;
            default:
                this.moveBetsToSeats(this.firstSlotBets);
                this.moveBetsToSeats(this.secondSlotBets);
                this.moveBetsToSeats(this.thirdSlotBets);
                this.moveBetsToSeats(this.fourthSlotBets);
                break;
        }
    }

    /**
     * Sends every mover in the list to one point with returnTo: the centre of the bowl board when
     * selectedPlayer is empty, or else the banker's seat ax and ay. The movers stay in the list.
     */
    private void moveBetsToSeats(ArrayList<PathMover> list) {
        if (this.selectedPlayer.equals("")) {
            for (int i = 0; i < list.size(); ++i) {
                list.get(i).returnTo(new aj(this.spinner.boardX + this.spinner.boardWidth / 2.0f, this.spinner.boardY + this.spinner.boardHeight / 2.0f));
            }
        } else {
            for (int i = 0; i < list.size(); ++i) {
                // indexOfPlayer returns 0 when no seat holds the name, so an unknown banker name
                // sends the chips to seat 0.
                list.get(i).returnTo(new aj(this.seats[this.indexOfPlayer(this.selectedPlayer)].ax, this.seats[this.indexOfPlayer(this.selectedPlayer)].ay));
            }
        }
    }

    /**
     * Adds one new mover per existing mover, with the same route and chip index, that flies from
     * the bowl centre (no banker) or the banker's seat to a fresh chipPosition spot for betType. A
     * list of 3 chips ends with 6.
     */
    private void duplicateBets(ArrayList<PathMover> list, int betType) {
        // size is read once before the loop, so the copies appended during the loop are not copied
        // again.
        for (int size = list.size(), i = 0; i < size; ++i) {
            if (this.selectedPlayer.equals("")) {
                PathMover mover = XocDiaTable.pool.b();
                // The mover is started at (0, 0) and then setPoints sets its real source and
                // target, so the start position given here has no part in the path.
                mover.start(list.get(i).route, new aj(0.0f, 0.0f), betType, list.get(i).index);
                mover.setPoints(new aj(this.spinner.boardX + this.spinner.boardWidth / 2.0f, this.spinner.boardY + this.spinner.boardHeight / 2.0f), this.chipPosition(betType));
                list.add(mover);
            } else {
                PathMover mover = XocDiaTable.pool.b();
                mover.start(list.get(i).route, new aj(0.0f, 0.0f), betType, list.get(i).index);
                mover.setPoints(new aj(this.seats[this.indexOfPlayer(this.selectedPlayer)].ax, this.seats[this.indexOfPlayer(this.selectedPlayer)].ay), this.chipPosition(betType));
                list.add(mover);
            }
        }
    }

    /**
     * Each argument is negated and passed to the matching button's setSelected with true as the
     * second argument; passing true for a button calls setSelected(false) on it.
     */
    private void setButtonsEnabled(boolean cancelEvenDisabled, boolean cancelOddDisabled, boolean doubleDisabled,
                                    boolean resetDisabled, boolean cancelDisabled, boolean bankDisabled) {
        this.bankButton.setSelected(!bankDisabled, true);
        this.doubleButton.setSelected(!doubleDisabled, true);
        this.resetButton.setSelected(!resetDisabled, true);
        this.cancelButton.setSelected(!cancelDisabled, true);
        this.cancelEvenButton.setSelected(!cancelEvenDisabled, true);
        this.cancelOddButton.setSelected(!cancelOddDisabled, true);
    }

    // Adds the payout chips on every winning area.
    void payWinningBets(int evenOddResult, int slotResult) {
        // evenOddResult doubles as the bet type for the copies, so 0 copies even chips as type 0
        // and any other value copies odd chips with that same value as their type, which is only a
        // real area when it is 1.
        if (evenOddResult == 0) {
            this.duplicateBets(this.evenBets, evenOddResult);
        } else {
            this.duplicateBets(this.oddBets, evenOddResult);
        }
        // Only the winning slot's chips are copied; slot type 2 maps to firstSlotBets up to 5 for
        // fourthSlotBets, and any other value copies no slot chips.
        switch (slotResult) {
            case 2:
                this.duplicateBets(this.firstSlotBets, slotResult);
                break;
            case 3:
                this.duplicateBets(this.secondSlotBets, slotResult);
                break;
            case 4:
                this.duplicateBets(this.thirdSlotBets, slotResult);
                break;
            case 5:
                this.duplicateBets(this.fourthSlotBets, slotResult);
                break;
            default:
                break;
        }
    }

    /**
     * Sets the visible flag of the six buttons directly, unlike setButtonsEnabled which goes
     * through setSelected.
     */
    private void setButtonStates(boolean cancelEvenVisible, boolean cancelOddVisible, boolean doubleVisible,
                                  boolean resetVisible, boolean cancelVisible, boolean bankVisible) {
        this.cancelEvenButton.visible = cancelEvenVisible;
        this.cancelOddButton.visible = cancelOddVisible;
        this.doubleButton.visible = doubleVisible;
        this.resetButton.visible = resetVisible;
        this.cancelButton.visible = cancelVisible;
        this.bankButton.visible = bankVisible;
    }

    // Sends the chips of every winning area back to their owners.
    void returnWinningBets(int evenOddResult, int slotResult) {
        // The same index counter serves whichever single slot loop runs, which is why it starts at
        // zero before the even/odd pass.
        int index = 0;
        // Winning chips are sent off with moveToRandom and kept in their lists; draw drops a mover
        // only once its finished flag is set.
        if (evenOddResult == 0) {
            for (int i = 0; i < this.evenBets.size(); i++) {
                this.evenBets.get(i).moveToRandom();
            }
        } else {
            for (int i = 0; i < this.oddBets.size(); i++) {
                this.oddBets.get(i).moveToRandom();
            }
        }
        switch (slotResult) {
            case 2:
                for (; index < this.firstSlotBets.size(); index++) {
                    this.firstSlotBets.get(index).moveToRandom();
                }
                break;
            case 3:
                for (; index < this.secondSlotBets.size(); index++) {
                    this.secondSlotBets.get(index).moveToRandom();
                }
                break;
            case 4:
                for (; index < this.thirdSlotBets.size(); index++) {
                    this.thirdSlotBets.get(index).moveToRandom();
                }
                break;
            case 5:
                for (; index < this.fourthSlotBets.size(); index++) {
                    this.fourthSlotBets.get(index).moveToRandom();
                }
                break;
            default:
                break;
        }
    }

    /**
     * Shows the result mark on the even panel for 0, on the odd panel for 1, and on neither for
     * any other value, which clearAllBets uses by passing 2.
     */
    private void updateBankDisplays(int bank) {
        switch (bank) {
            case 0: {
                this.evenPanel.setResultVisible(true);
                this.oddPanel.setResultVisible(false);
                break;
            }
            case 1: {
                this.evenPanel.setResultVisible(false);
                this.oddPanel.setResultVisible(true);
                break;
            }
            default: {
                this.evenPanel.setResultVisible(false);
                this.oddPanel.setResultVisible(false);
                break;
            }
        }
    }

    /**
     * Maps a slot bet type to the option number on the bar: type 2 selects option 1, up to type 5
     * selecting option 4, and anything else, such as the 0 from clearAllBets, selects 0.
     */
    private void updateSlots(int slotType) {
        switch (slotType) {
            case 2: {
                this.slotPanel.selectOption(1);
                break;
            }
            case 3: {
                this.slotPanel.selectOption(2);
                break;
            }
            case 4: {
                this.slotPanel.selectOption(3);
                break;
            }
            case 5: {
                this.slotPanel.selectOption(4);
                break;
            }
            default: {
                this.slotPanel.selectOption(0);
                break;
            }
        }
    }

    /**
     * Builds a target for a new chip from two ac.a calls, one per axis, each given a lower and
     * upper bound inside the area for betType: for 0 and 1 the bounds sit inside the even or odd
     * panel, and for 2 to 5 inside option1 to option4 offset by the slot bar's ax and ay. Any
     * other bet type returns null.
     */
    private aj chipPosition(int betType) {
        return (betType == 0) ? new aj(ac.a(this.evenPanel.ax + 10.0f, this.evenPanel.ax + this.evenPanel.az - 30.0f), ac.a(this.evenPanel.ay + 20.0f, this.evenPanel.ay + this.evenPanel.aA - 120.0f)) : ((betType == 1) ? new aj(ac.a(this.oddPanel.ax + 10.0f, this.oddPanel.ax + this.oddPanel.az - 30.0f), ac.a(this.oddPanel.ay + 20.0f, this.oddPanel.ay + this.oddPanel.aA - 120.0f)) : ((betType == 2) ? new aj(ac.a(this.slotPanel.ax + this.slotPanel.option1.ax + 30.0f, this.slotPanel.ax + this.slotPanel.option1.ax + this.slotPanel.option1.az - 35.0f), ac.a(this.slotPanel.ay + this.slotPanel.option1.ay + 20.0f, this.slotPanel.ay + this.slotPanel.option1.ay + this.slotPanel.option1.aA - 45.0f)) : ((betType == 3) ? new aj(ac.a(this.slotPanel.ax + this.slotPanel.option2.ax + 30.0f, this.slotPanel.ax + this.slotPanel.option2.ax + this.slotPanel.option2.az - 35.0f), ac.a(this.slotPanel.ay + this.slotPanel.option2.ay + 20.0f, this.slotPanel.ay + this.slotPanel.option2.ay + this.slotPanel.option2.aA - 45.0f)) : ((betType == 4) ? new aj(ac.a(this.slotPanel.ax + this.slotPanel.option3.ax + 30.0f, this.slotPanel.ax + this.slotPanel.option3.ax + this.slotPanel.option3.az - 35.0f), ac.a(this.slotPanel.ay + this.slotPanel.option3.ay + 20.0f, this.slotPanel.ay + this.slotPanel.option3.ay + this.slotPanel.option3.aA - 45.0f)) : ((betType == 5) ? new aj(ac.a(this.slotPanel.ax + this.slotPanel.option4.ax + 30.0f, this.slotPanel.ax + this.slotPanel.option4.ax + this.slotPanel.option4.az - 35.0f), ac.a(this.slotPanel.ay + this.slotPanel.option4.ay + 20.0f, this.slotPanel.ay + this.slotPanel.option4.ay + this.slotPanel.option4.aA - 45.0f)) : null)))));
    }

    /**
     * Hides each seat's spinner, empties all six bet lists without touching the movers, and resets
     * the slot selection and both result marks.
     */
    private void clearAllBets() {
        for (int i = 0; i < this.seats.length; ++i) {
            this.seats[i].spinner.visible = false;
        }
        this.evenBets.clear();
        this.oddBets.clear();
        this.firstSlotBets.clear();
        this.secondSlotBets.clear();
        this.thirdSlotBets.clear();
        this.fourthSlotBets.clear();
        this.updateSlots(0);
        this.updateBankDisplays(2);
    }

    @Override
    public final void draw() {
        // Runs the bowl animation, paints the board, tiles, bar and countdown label, then updates
        // and paints every unfinished chip, all after super.draw.
        super.draw();

        TileBoard spinner = this.spinner;
        // delta is read from com.badlogic.gdx.h.b.f() and scales every speed below, 400 units per
        // unit of delta.
        float delta = com.badlogic.gdx.h.b.f();

        // While shaking, the board x moves right until it passes 10 beyond its centred position,
        // then left until 10 before it, so it swings in a band 20 wide around x = 400 minus half
        // the board width.
        if (spinner.shaking) {
            spinner.shakeTime += delta;
            if (!spinner.shakingBack) {
                spinner.boardX += 400.0f * delta;
            }
            if (spinner.boardX > 400.0f - spinner.boardWidth / 2.0f + 10.0f) {
                spinner.shakingBack = true;
            }
            if (spinner.shakingBack) {
                spinner.boardX -= 400.0f * delta;
            }
            if (spinner.boardX < 400.0f - spinner.boardWidth / 2.0f - 10.0f) {
                spinner.shakingBack = false;
            }
            // When shakeTime passes shakeDuration the shake stops, the timer resets,
            // shakeSound.b() is called and the board snaps back to its centred x.
            if (spinner.shakeTime > spinner.shakeDuration) {
                spinner.shaking = false;
                com.badlogic.gdx.h.d.e();
                spinner.shakeTime = 0.0f;
                GameState.getInstance().shakeSound.b();
                spinner.boardX = 400.0f - spinner.boardWidth / 2.0f;
            }
        }

        // The bar follows the board's x every frame, one unit right of centre, so it moves with
        // the shake.
        spinner.bar.offsetX = spinner.boardX + spinner.boardWidth / 2.0f - spinner.bar.width / 2.0f + 1.0f;

        // Closing lowers the bar until it reaches the resting height centred on the board, then
        // clamps it there and moves all four tiles back to the board centre offsets.
        if (spinner.closing) {
            spinner.bar.offsetY -= 400.0f * delta;
            if (spinner.bar.offsetY < spinner.boardY + spinner.boardHeight / 2.0f - spinner.bar.height / 2.0f) {
                spinner.bar.offsetY = spinner.boardY + spinner.boardHeight / 2.0f - spinner.bar.height / 2.0f;
                spinner.closing = false;
                for (int i = 0; i < 4; ++i) {
                    spinner.tiles[i].setOffset(spinner.boardWidth / 2.0f, spinner.boardHeight / 2.0f);
                }
            }
        }
        // Opening raises the bar until its y passes 500, then clamps it at 500 and clears the
        // flag.
        if (spinner.opening) {
            final Spinner risingBar = spinner.bar;
            risingBar.offsetY += 400.0f * delta;
            if (spinner.bar.offsetY > 500.0f) {
                spinner.bar.offsetY = 500.0f;
                spinner.opening = false;
            }
        }

        // All board, bar and chip drawing below happens between batch.a() and batch.b().
        this.batch.a();

        TileBoard drawnBoard = this.spinner;
        final d batch = this.batch;
        batch.a(drawnBoard.blueTexture, drawnBoard.boardX, drawnBoard.boardY);
        drawnBoard.tiles[0].draw(batch);
        drawnBoard.tiles[1].draw(batch);
        drawnBoard.tiles[2].draw(batch);
        drawnBoard.tiles[3].draw(batch);
        final Spinner drawnBar = drawnBoard.bar;
        // The label shows count minus the whole part of timer.elapsed, padded to two digits below
        // 10: a count of 15 after 8 elapsed shows "07", and after 3 shows "12".
        if (drawnBar.count - (int)drawnBar.timer.elapsed >= 10) {
            drawnBar.label = "" + (drawnBar.count - (int)drawnBar.timer.elapsed);
        }
        else {
            drawnBar.label = "0" + (drawnBar.count - (int)drawnBar.timer.elapsed);
        }
        batch.a(drawnBar.icon, drawnBar.offsetX, drawnBar.offsetY);
        // The countdown text is drawn only while the bar is active; the bar icon is drawn in every
        // case.
        if (drawnBar.active) {
            drawnBar.font.a(batch, drawnBar.label, drawnBar.offsetX + drawnBar.width / 2.0f - 10.0f, drawnBar.offsetY + drawnBar.height / 2.0f + 7.0f);
        }

        // Each area is scanned the same way: unfinished movers are updated and drawn, and finished
        // ones are gathered first and removed after the loop, because removing them inside the
        // indexed loop would shift later movers into indexes already passed.
        for (int i = 0; i < this.evenBets.size(); ++i) {
            if (this.evenBets.get(i).finished) {
                this.finishedBets.add(this.evenBets.get(i));
            } else {
                this.evenBets.get(i).update(com.badlogic.gdx.h.b.f());
                this.evenBets.get(i).draw(this.batch);
            }
        }
        // finishedBets must be empty before the next area's pass, so it is cleared right after
        // each removeAll.
        if (this.finishedBets.size() > 0) {
            this.evenBets.removeAll(this.finishedBets);
            this.finishedBets.clear();
        }

        for (int i = 0; i < this.oddBets.size(); ++i) {
            if (this.oddBets.get(i).finished) {
                this.finishedBets.add(this.oddBets.get(i));
            } else {
                this.oddBets.get(i).update(com.badlogic.gdx.h.b.f());
                this.oddBets.get(i).draw(this.batch);
            }
        }
        if (this.finishedBets.size() > 0) {
            this.oddBets.removeAll(this.finishedBets);
            this.finishedBets.clear();
        }

        for (int i = 0; i < this.firstSlotBets.size(); ++i) {
            if (this.firstSlotBets.get(i).finished) {
                this.finishedBets.add(this.firstSlotBets.get(i));
            } else {
                this.firstSlotBets.get(i).update(com.badlogic.gdx.h.b.f());
                this.firstSlotBets.get(i).draw(this.batch);
            }
        }
        if (this.finishedBets.size() > 0) {
            this.firstSlotBets.removeAll(this.finishedBets);
            this.finishedBets.clear();
        }

        for (int i = 0; i < this.secondSlotBets.size(); ++i) {
            if (this.secondSlotBets.get(i).finished) {
                this.finishedBets.add(this.secondSlotBets.get(i));
            } else {
                this.secondSlotBets.get(i).update(com.badlogic.gdx.h.b.f());
                this.secondSlotBets.get(i).draw(this.batch);
            }
        }
        if (this.finishedBets.size() > 0) {
            this.secondSlotBets.removeAll(this.finishedBets);
            this.finishedBets.clear();
        }

        for (int i = 0; i < this.thirdSlotBets.size(); ++i) {
            if (this.thirdSlotBets.get(i).finished) {
                this.finishedBets.add(this.thirdSlotBets.get(i));
            } else {
                this.thirdSlotBets.get(i).update(com.badlogic.gdx.h.b.f());
                this.thirdSlotBets.get(i).draw(this.batch);
            }
        }
        if (this.finishedBets.size() > 0) {
            this.thirdSlotBets.removeAll(this.finishedBets);
            this.finishedBets.clear();
        }

        for (int i = 0; i < this.fourthSlotBets.size(); ++i) {
            if (this.fourthSlotBets.get(i).finished) {
                this.finishedBets.add(this.fourthSlotBets.get(i));
            } else {
                this.fourthSlotBets.get(i).update(com.badlogic.gdx.h.b.f());
                this.fourthSlotBets.get(i).draw(this.batch);
            }
        }
        if (this.finishedBets.size() > 0) {
            this.fourthSlotBets.removeAll(this.finishedBets);
            this.finishedBets.clear();
        }
        this.batch.b();
    }

    @Override
    public final void onStatusCode(byte code) {
        this.messageBox.showMessage("Ch\u1edd b\u1eaft \u0111\u1ea7u v\u00e1n m\u1edbi", code);

        this.spinner.bar.start(code);
        this.spinner.bar.timer.visible = false;
        this.spinner.closing = true;
        this.roundEnded = false;
        this.elapsed = 0.0f;
        this.hasBet = false;
        // Five buttons get setSelected(true) and the bank button gets setSelected(false).
        this.setButtonsEnabled(false, false, false, false, false, true);
        this.resultCount = 0;
    }

    @Override
    public final void render(float delta) {
        super.render(delta);

        // Keeps the bar from sitting above its resting height during betting, so an opening bar is
        // pulled back until onSeatIndex clears bettingOpen.
        if (this.bettingOpen && this.spinner.bar.offsetY > this.spinner.boardY + this.spinner.boardHeight / 2.0f - this.spinner.bar.height / 2.0f) {
            this.spinner.bar.offsetY = this.spinner.boardY + this.spinner.boardHeight / 2.0f - this.spinner.bar.height / 2.0f;
        }
        if (!this.roundEnded) {
            this.elapsed += delta;
        }
        // Once more than 8 units have passed since the round started, every panel total and slot
        // option is reset and all chip lists are emptied; roundEnded then stops the count until
        // the next onStatusCode.
        if (this.elapsed > 8.0f) {
            this.evenPanel.resetTotals();
            this.oddPanel.resetTotals();
            this.slotPanel.option1.reset();
            this.slotPanel.option2.reset();
            this.slotPanel.option3.reset();
            this.slotPanel.option4.reset();
            this.clearAllBets();
            this.roundEnded = true;
            this.elapsed = 0.0f;
        }
        if (this.pendingStart) {
            // This countdown uses com.badlogic.gdx.h.b.f() rather than the delta argument.
            this.openTimer -= com.badlogic.gdx.h.b.f();
            if (this.openTimer <= 0.0f) {
                // When the timer runs out the bar is started with 0, the flag is cleared so this
                // fires once, and a message is shown with 5.
                this.spinner.bar.start(0);
                this.pendingStart = false;
                this.messageBox.showMessage("M\u1edf B\u00e1t", 5);
            }
        }
    }

    @Override
    public final void onBalanceUpdate(Packet packet) {
        try {
            final byte count = packet.in.readByte();
            for (int i = 0; i < count; ++i) {
                final String name = packet.in.readUTF();
                final long total = packet.in.readLong();
                final long delta = packet.in.readLong();
                final boolean animate = packet.in.readBoolean();

                final int seatIndex = this.indexOfPlayer(name);
                this.seats[seatIndex].showDelta(delta);
                // animateSeat is called only when the flag read from the packet is false.
                if (!animate) {
                    this.animateSeat(this.seats[seatIndex]);
                }
                // Only the local player's balance is stored, into gems when currencyType is 0 and
                // into energy for any other value.
                if (name.equals(GameState.getInstance().currentPlayer.name)) {
                    if (GameState.getInstance().currencyType == 0) {
                        GameState.getInstance().currentPlayer.gems = total;
                    }
                    else {
                        GameState.getInstance().currentPlayer.energy = total;
                    }
                }
            }
        }
        catch (Exception exception) {
            // A short or broken packet stops at the failing read; entries handled before it keep
            // their updates.
            exception.printStackTrace();
        }
    }

    @Override
    public final void seatPlayer(final PlayerInfo gameSettings, int userSeat) {
        if (this.seats != null) {
            // For example, server seat 2 with the local player at 5 gives 2 - 5 = -3, which wraps
            // to 6.
            int seatIndex = gameSettings.seatIndex - userSeat;
            if (seatIndex < 0) {
                seatIndex += 9;
            }
            this.seats[seatIndex].bindPlayer(gameSettings);
        }
    }

    @Override
    public final void onMessage(final String currentMoneyPlayer) {
        super.onMessage(currentMoneyPlayer);
        this.selectedPlayer = currentMoneyPlayer;
        for (int i = 0; i < this.seats.length; ++i) {
            this.seats[i].setStampVisible(false);
        }
        // No banker: the two cancel buttons are hidden and the other four shown, with the bank
        // button labelled for taking the bank.
        if (currentMoneyPlayer.equals("")) {
            this.setButtonStates(false, false, true, true, true, true);
            this.bankButton.setLabelText("L\u00e0m c\u00e1i");
        }
        else {
            // The bank button is hidden first; only the local-banker branch shows it again, with
            // its other label.
            this.bankButton.visible = false;
            if (GameState.getInstance().currentPlayer.name.equals(currentMoneyPlayer)) {
                // As banker, the local player sees the two cancel buttons in place of reset and
                // cancel, which share their positions, and the double button is hidden.
                this.setButtonStates(true, true, false, false, false, true);
                this.bankButton.setLabelText("H\u1ee7y c\u00e1i");
            }
            else {
                this.setButtonStates(false, false, true, true, true, false);
            }
            // The stamp is shown only on seats whose userName equals the banker name.
            for (int i = 0; i < this.seats.length; ++i) {
                if (this.seats[i].userName.equals(currentMoneyPlayer)) {
                    this.seats[i].setStampVisible(true);
                }
                else {
                    this.seats[i].setStampVisible(false);
                }
            }
        }
    }

    @Override
    public final void onPlayerEvent(final String playerName, final byte betType, final long amount, final int chipValue) {
        GameState.getInstance().playBetSound();

        // A chip is added for every seat whose userName matches, so no chip appears when the name
        // is in no seat.
        for (int i = 0; i < this.seats.length; ++i) {
            if (this.seats[i].userName.equals(playerName)) {
                this.addBet((DetailScreen)this.seats[i], this.chipPosition(betType), betType, chipValue);
            }
        }

        // Every bet raises the area's shared total; only the local player's bets also raise its
        // second total, the bottom label on the even and odd panels or the bonus on a slot option.
        switch (betType) {
            case 0: {
                final EvenCrabPanelBase evenPanel1 = this.evenPanel;
                evenPanel1.topTotal += amount;
                evenPanel1.topTotalLabel.a(String.valueOf(GameState.formatCompact(evenPanel1.topTotal)));
                if (GameState.getInstance().currentPlayer.name.equals(playerName)) {
                    final EvenCrabPanelBase evenPanel2 = this.evenPanel;
                    evenPanel2.bottomTotal += amount;
                    evenPanel2.bottomTotalLabel.a("" + GameState.formatCompact(evenPanel2.bottomTotal));
                    break;
                }
                break;
            }
            case 1: {
                final OddCrabPanelBase oddPanel1 = this.oddPanel;
                oddPanel1.topTotal += amount;
                oddPanel1.topTotalLabel.a(String.valueOf(GameState.formatCompact(oddPanel1.topTotal)));
                if (GameState.getInstance().currentPlayer.name.equals(playerName)) {
                    final OddCrabPanelBase oddPanel2 = this.oddPanel;
                    oddPanel2.bottomTotal += amount;
                    oddPanel2.bottomTotalLabel.a("" + GameState.formatCompact(oddPanel2.bottomTotal));
                    break;
                }
                break;
            }
            case 2: {
                this.slotPanel.option1.addScore(amount);
                if (GameState.getInstance().currentPlayer.name.equals(playerName)) {
                    this.slotPanel.option1.addBonus(amount);
                    break;
                }
                break;
            }
            case 3: {
                this.slotPanel.option2.addScore(amount);
                if (GameState.getInstance().currentPlayer.name.equals(playerName)) {
                    this.slotPanel.option2.addBonus(amount);
                    break;
                }
                break;
            }
            case 4: {
                this.slotPanel.option3.addScore(amount);
                if (GameState.getInstance().currentPlayer.name.equals(playerName)) {
                    this.slotPanel.option3.addBonus(amount);
                    break;
                }
                break;
            }
            case 5: {
                this.slotPanel.option4.addScore(amount);
                if (GameState.getInstance().currentPlayer.name.equals(playerName)) {
                    this.slotPanel.option4.addBonus(amount);
                    break;
                }
                break;
            }
        }
    }

    @Override
    public final int indexOfPlayer(final String s) {
        for (int i = 0; i < this.maxPlayers; ++i) {
            if (this.seats[i].userName.length() > 0 && this.seats[i].userName.equals(s)) {
                return i;
            }
        }
        return 0;
    }

    @Override
    public final void onHide() {
        super.onHide();
    }

    @Override
    public final void onRoomInfo(final Packet packet) {
        try {
            final byte bank = packet.in.readByte();
            final byte slot = packet.in.readByte();
            this.updateBankDisplays(bank);
            this.updateSlots(slot);

            final byte playerCount = packet.in.readByte();
            for (int i = 0; i < playerCount; ++i) {
                final String name = packet.in.readUTF();
                final long delta = packet.in.readLong();
                // A positive change shows the seat's spinner and plays the win sound, a negative
                // one plays the lose sound, and zero stays quiet; both non-positive cases hide the
                // spinner.
                if (delta > 0L) {
                    this.seats[this.indexOfPlayer(name)].spinner.visible = true;
                    GameState.getInstance().playWinSound();
                }
                else if (delta < 0L) {
                    GameState.getInstance().playLoseSound();
                    this.seats[this.indexOfPlayer(name)].spinner.visible = false;
                }
                else {
                    this.seats[this.indexOfPlayer(name)].spinner.visible = false;
                }
                SeatView seat = this.seats[this.indexOfPlayer(name)];
                // The money change for each seat is handed to com.badlogic.gdx.h.a.a as a
                // ShowMoneyChangeTask.
                ShowMoneyChangeTask moneyChangeTask = new ShowMoneyChangeTask(this, seat, delta);
                com.badlogic.gdx.h.a.a(moneyChangeTask);
            }

            // Queues DeferredAction3, DeferredAction1 and DeferredAction2 in that order, each
            // given bank and slot, with an Actions.a(0.5f) step before each one.
            this.a(Actions.a(Actions.a(0.5f), Actions.a(new DeferredAction3(this, bank, slot)), Actions.a(0.5f), Actions.a(new DeferredAction1(this, bank, slot)), Actions.a(0.5f), Actions.a(new DeferredAction2(this, bank, slot))));
        }
        catch (IOException ex) {
            ex.printStackTrace();
        }
    }

    @Override
    public final void setCurrentUser(final String currentMoneyPlayer) {
        this.onMessage(currentMoneyPlayer);
    }

    @Override
    public final void onExit() {
        super.onExit();
    }

    @Override
    public final void onCountdown(final int seconds) {
        super.onCountdown(seconds);
        this.bettingOpen = true;

        final GameState gameState = GameState.getInstance();
        // The value passed on is seconds times 10000, so 3 seconds gives 30000.
        final int vibrateMillis = seconds * 10000;
        if (gameState.vibrateEnabled) {
            com.badlogic.gdx.h.d.c(vibrateMillis);
        }

        this.messageBox.showMessage("Nh\u00e0 c\u00e1i b\u1eaft \u0111\u1ea7u x\u00f3c", seconds);
        this.spinner.bar.start(0);
        this.spinner.startMove(seconds);
        this.bankButton.setSelected(true, true);
        this.resultCount = 0;

        final GameState soundState = GameState.getInstance();
        // The shake sound plays only when sound is enabled and the sound has been loaded.
        if (soundState.soundEnabled && soundState.shakeSound != null) {
            soundState.shakeSound.a();
        }
    }

    @Override
    public final void onTimer(final int seconds) {
        super.onTimer(seconds);
        this.hasBet = true;
        this.bettingOpen = true;
        this.messageBox.showMessage("\u0110\u1eb7t c\u01b0\u1ee3c", seconds);
        this.spinner.bar.start(seconds);
        this.setButtonsEnabled(false, false, true, true, true, false);
        // With no banker the bowl opens on a local countdown of the same seconds, run by render.
        if (this.selectedPlayer.equals("")) {
            this.pendingStart = true;
            this.openTimer = seconds;
        }
    }

    @Override
    public final void layoutSeats() {
        for (int i = 0; i < this.seats.length; ++i) {
            this.seatPositions[i] = new aj(PlayScene.xPositions[i] + 42.0f, PlayScene.yPositions[i] + 62.0f);
        }
    }

    @Override
    public final void onSeatIndex(final int spins) {
        super.onSeatIndex(spins);
        this.hasBet = false;
        this.bettingOpen = false;

        this.spinner.bar.timer.start(0);
        this.spinner.opening = true;
        final TileBoard spinner = this.spinner;
        spinner.spins = spins;

        // Each of the four slots gets two ac.a values, each computed from its own bound pair.
        spinner.slot1.a(ac.a(35, 60), ac.a(25, 60));
        spinner.slot2.a(ac.a(68, 85), ac.a(25, 60));
        spinner.slot3.a(ac.a(35, 60), ac.a(67, 80));
        spinner.slot4.a(ac.a(68, 85), ac.a(67, 80));

        // The first spins tiles get redTexture and the rest frameTexture; spins = 3 paints tiles 0
        // to 2 red and tile 3 as a frame, 0 paints none red, and 4 or more paints all four.
        for (int i = 0; i < 4; ++i) {
            if (i < spinner.spins) {
                spinner.tiles[i].texture = spinner.redTexture;
            }
            else {
                spinner.tiles[i].texture = spinner.frameTexture;
            }
        }
        spinner.arrange(ac.a(1, 24));
        // All six buttons get setSelected(true) while the result is shown.
        this.setButtonsEnabled(false, false, false, false, false, false);
    }

    @Override
    public final void onPlayerTurn(final Packet packet) {
        try {
            final byte phase = packet.in.readByte();
            final int seconds = packet.in.readInt();
            if (phase == 1) {
                this.messageBox.showMessage("Nh\u00e0 c\u00e1i b\u1eaft \u0111\u1ea7u x\u00f3c", seconds);
                this.spinner.bar.start(0);
                this.spinner.startMove(seconds);
            }
            if (phase == 2) {
                this.hasBet = true;
                this.messageBox.showMessage("\u0110\u1eb7t c\u01b0\u1ee3c", seconds);
                this.spinner.bar.start(seconds);
                // Phase 2 gives the five betting buttons setSelected(false) and the bank button
                // setSelected(true), unlike onTimer, which leaves the cancel buttons at
                // setSelected(true).
                this.setButtonsEnabled(true, true, true, true, true, false);
            }
            if (phase == 3) {
                this.messageBox.showMessage("Nh\u00e0 c\u00e1i d\u1eebng c\u01b0\u1ee3c", seconds);
            }
        }
        catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    @Override
    public final void clearAll() {
        super.clearAll();
        this.clearAllBets();
    }

    @Override
    public final void onJoinRoom(final Packet packet) {
        GameState.getInstance().joiningRoom = false;
        GameState.getInstance().joiningTable = false;
        GameState.getInstance().resetRoomState();
        try {
            // Chips and seats are cleared before any read, so a failed read leaves an empty table
            // rather than a mixed one.
            this.clearAll();

            for (int i = 0; i < this.seats.length; ++i) {
                this.seats[i].clearSeat();
            }

            // Read order must match the packet exactly: game type byte, banker name, player count
            // byte, table level int, spectator flag, then the players, then currency type.
            this.gameType = packet.in.readByte();
            this.postStatus(this.gameType);

            final String bankerName = packet.in.readUTF();
            this.currentUser = bankerName;
            final byte playerCount = packet.in.readByte();
            GameState.getInstance().tableLevel = packet.in.readInt();
            this.spectator = packet.in.readBoolean();
            final PlayerInfo[] players = new PlayerInfo[playerCount];
            int currentSeat = 0;
            // Each player entry is read as name, two more strings, an int, a seat byte, a long, a
            // boolean and a long, and the values are stored into the PlayerInfo fields shown.
            for (int k = 0; k < playerCount; ++k) {
                final String playerName = packet.in.readUTF();
                final String password = packet.in.readUTF();
                final String description = packet.in.readUTF();
                final int selectedIndex = packet.in.readInt();
                final byte seatIndex = packet.in.readByte();
                final long startTime = packet.in.readLong();
                final boolean musicOn = packet.in.readBoolean();
                final long endTime = packet.in.readLong();
                players[k] = new PlayerInfo();
                players[k].userName = playerName;
                players[k].money = startTime;
                players[k].seatIndex = seatIndex;
                players[k].experience = endTime;
                players[k].displayName = password;
                players[k].avatarUrl = description;
                players[k].avatarId = selectedIndex;
                // The banker is marked as host and never gets isReady from the packet; every other
                // player takes isReady from the flag read for them.
                if (players[k].userName.equals(bankerName)) {
                    players[k].isHost = true;
                    if (players[k].userName.equals(GameState.getInstance().currentPlayer.name)) {
                        players[k].showOwnerBadge = true;
                    }
                    else {
                        players[k].showOwnerBadge = false;
                    }
                }
                else {
                    players[k].isReady = musicOn;
                }
                // A spectator sees every player as not ready, whatever the packet said.
                if (this.spectator) {
                    players[k].isReady = false;
                }
                // The local player is always bound to seat 0, and their server seat becomes the
                // base for placing the others; this runs after the banker check, so the local
                // player's showOwnerBadge ends false.
                if (players[k].userName.equals(GameState.getInstance().currentPlayer.name)) {
                    players[k].showOwnerBadge = false;
                    this.seats[0].bindPlayer(players[k]);
                    currentSeat = players[k].seatIndex;
                }
            }
            GameState.getInstance().currencyType = packet.in.readInt();
            this.scheduleRefresh();
            // The second pass skips every player sharing the local seat index, which also skips
            // the local player already bound; if the local player was not in the list the base
            // stays 0.
            for (int k = 0; k < playerCount; ++k) {
                if (players[k].seatIndex != currentSeat) {
                    this.seatPlayer(players[k], currentSeat);
                }
            }
            // The banker is applied last, after all seats are bound, because onMessage matches
            // stamps against seat userNames.
            this.onMessage(bankerName);
        }
        catch (IOException ex) {
            ex.printStackTrace();
        }
    }

    @Override
    protected final void onStartGame() {
        super.onStartGame();

        this.maxPlayers = 9;
        // The seat array is allocated before layoutSeats, which loops over seats.length.
        this.seats = new DetailScreen[this.maxPlayers];
        this.layoutSeats();
        for (int i = 0; i < this.maxPlayers; ++i) {
            this.seats[i] = new DetailScreen(this, i);
            this.a((Actor) this.seats[i]);
        }
    }

    @Override
    public final void onRoomLeft(final Packet packet) {
        super.onRoomLeft(packet);
        try {
            final long firstAmount = packet.in.readLong();
            final long secondAmount = packet.in.readLong();
            final long thirdAmount = packet.in.readLong();
            final long fourthAmount = packet.in.readLong();
            this.bankPanel.crabOne.setAmount(firstAmount);
            this.bankPanel.crabTwo.setAmount(secondAmount);
            this.bankPanel.crabThree.setAmount(thirdAmount);
            this.bankPanel.crabFour.setAmount(fourthAmount);
            this.savedBankTotal = firstAmount;
            this.bankPanel.positionOver(this.bankPanel.crabOne);
        }
        catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    @Override
    public final void onServerNotice(final Packet packet) {
        super.onServerNotice(packet);
        try {
            final String user = packet.in.readUTF();
            for (int i = 0; i < 6; ++i) {
                this.myTotals[i] = packet.in.readLong();
                this.myPrevTotals[i] = packet.in.readLong();
            }
            final EvenCrabPanelBase evenPanel1 = this.evenPanel;
            evenPanel1.topTotal = this.myTotals[0];
            evenPanel1.topTotalLabel.a(String.valueOf(GameState.formatCompact(evenPanel1.topTotal)));
            final OddCrabPanelBase oddPanel1 = this.oddPanel;
            oddPanel1.topTotal = this.myTotals[1];
            oddPanel1.topTotalLabel.a(String.valueOf(GameState.formatCompact(oddPanel1.topTotal)));
            this.slotPanel.option1.setScore(this.myTotals[2]);
            this.slotPanel.option2.setScore(this.myTotals[3]);
            this.slotPanel.option3.setScore(this.myTotals[4]);
            this.slotPanel.option4.setScore(this.myTotals[5]);
            // The second values are applied only when the packet's user is the local player; the
            // shared totals are applied for every user.
            if (GameState.getInstance().currentPlayer.name.equals(user)) {
                final EvenCrabPanelBase evenPanel2 = this.evenPanel;
                evenPanel2.bottomTotal = this.myPrevTotals[0];
                evenPanel2.bottomTotalLabel.a("" + GameState.formatCompact(evenPanel2.bottomTotal));
                final OddCrabPanelBase oddPanel2 = this.oddPanel;
                oddPanel2.bottomTotal = this.myPrevTotals[1];
                oddPanel2.bottomTotalLabel.a("" + GameState.formatCompact(oddPanel2.bottomTotal));
                this.slotPanel.option1.setBonus(this.myPrevTotals[2]);
                this.slotPanel.option2.setBonus(this.myPrevTotals[3]);
                this.slotPanel.option3.setBonus(this.myPrevTotals[4]);
                this.slotPanel.option4.setBonus(this.myPrevTotals[5]);
            }
        }
        catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    @Override
    public final void resetBoard() {
        super.resetBoard();
    }

    @Override
    public final void onRoundStart(final Packet packet) {
        super.onRoundStart(packet);
        try {
            this.resultCount = 0;
            this.doubleButton.setSelected(false);
            final String selectedPlayer = packet.in.readUTF();
            // The six longs are read only to keep the packet position right; their values are not
            // used.
            packet.in.readLong();
            packet.in.readLong();
            packet.in.readLong();
            packet.in.readLong();
            packet.in.readLong();
            packet.in.readLong();
            final ArrayList<PathMover> list = new ArrayList<>();

            // Matched movers are collected, and the collected list is cleared after each area;
            // only the secondSlotBets pass removes the matched movers from their area list.
            for (final PathMover zeroEvenBet : this.evenBets) {
                if (zeroEvenBet.route.userName.equals(selectedPlayer)) {
                    zeroEvenBet.moveToRandom();
                    list.add(zeroEvenBet);
                }
            }
            list.clear();
            for (final PathMover zeroEvenBet : this.oddBets) {
                if (zeroEvenBet.route.userName.equals(selectedPlayer)) {
                    zeroEvenBet.moveToRandom();
                    list.add(zeroEvenBet);
                }
            }
            list.clear();
            for (final PathMover zeroEvenBet : this.firstSlotBets) {
                if (zeroEvenBet.route.userName.equals(selectedPlayer)) {
                    zeroEvenBet.moveToRandom();
                    list.add(zeroEvenBet);
                }
            }
            list.clear();
            for (final PathMover zeroEvenBet : this.secondSlotBets) {
                if (zeroEvenBet.route.userName.equals(selectedPlayer)) {
                    zeroEvenBet.moveToRandom();
                    list.add(zeroEvenBet);
                }
            }
            this.secondSlotBets.removeAll(list);
            list.clear();

            for (final PathMover zeroEvenBet : this.thirdSlotBets) {
                if (zeroEvenBet.route.userName.equals(selectedPlayer)) {
                    zeroEvenBet.moveToRandom();
                    list.add(zeroEvenBet);
                }
            }
            list.clear();
            for (final PathMover zeroEvenBet : this.fourthSlotBets) {
                if (zeroEvenBet.route.userName.equals(selectedPlayer)) {
                    zeroEvenBet.moveToRandom();
                    list.add(zeroEvenBet);
                }
            }
            list.clear();
        }
        catch (Exception ex) {
        }
    }

    @Override
    public final void onPlayerDealt(final Packet packet) {
        super.onPlayerDealt(packet);
        try {
            int trangCount = 0;
            final String history = packet.in.readUTF();
            // An empty string hides every cell and sets both counters to "0".
            if (history.length() == 0) {
                for (int j = 0; j < 32; ++j) {
                    this.board.cells[j].visible = false;
                }
                this.board.zeroLabelTop.a("0");
                this.board.zeroLabelMid.a("0");
            }
            else {
                final String[] split = history.split(",");
                int doCount = 0;
                if (split.length > 0) {
                    // Cells past the end of the list are hidden; for "0,1,0" cells 0 and 2 get
                    // trangImage, cell 1 gets doImage, cells 3 to 31 are hidden, and the labels
                    // read 2 and 1. Entries beyond 32 are ignored.
                    for (int zstateIndex = 0; zstateIndex < 32; ++zstateIndex) {
                        if (zstateIndex < split.length) {
                            // A non-numeric entry throws from parseInt and lands in the catch,
                            // leaving the cells before it updated and both counters unchanged.
                            if (Integer.parseInt(split[zstateIndex]) == 0) {
                                this.board.cells[zstateIndex].a(this.trangImage);
                                ++trangCount;
                            }
                            else {
                                this.board.cells[zstateIndex].a(this.doImage);
                                ++doCount;
                            }
                            this.board.cells[zstateIndex].visible = true;
                        }
                        else {
                            this.board.cells[zstateIndex].visible = false;
                        }
                    }
                }
                this.board.zeroLabelTop.a(String.valueOf(trangCount));
                this.board.zeroLabelMid.a(String.valueOf(doCount));
            }
        }
        catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    @Override
    public final void onTableUpdate(final Packet packet) {
        try {
            switch (packet.in.readByte()) {
                case 1: {
                    final Iterator<PathMover> oddIterator = this.oddBets.iterator();
                    while (oddIterator.hasNext()) {
                        oddIterator.next().moveToRandom();
                    }
                    this.oddBets.clear();
                    this.screen.toast.a("Nh\u00e0 c\u00e1i h\u1ee7y c\u1ee7a l\u1ebb");
                    break;
                }
                case 2: {
                    final Iterator<PathMover> evenIterator = this.evenBets.iterator();
                    while (evenIterator.hasNext()) {
                        evenIterator.next().moveToRandom();
                    }
                    this.screen.toast.a("Nh\u00e0 c\u00e1i h\u1ee7y c\u1ee7a ch\u1eb5n");
                    this.evenBets.clear();
                    break;
                }
            }
            // Both cancel buttons get setSelected(true) after every update that read its byte,
            // whatever its value.
            this.cancelEvenButton.setSelected(true, true);
            this.cancelOddButton.setSelected(true, true);
        }
        catch (Exception ex) {}
    }

    @Override
    public final void onPlayerWon(final Packet packet) {
        super.onPlayerWon(packet);
        this.bettingOpen = true;
        this.setButtonsEnabled(true, true, true, true, true, false);
        try {
            final byte seconds = packet.in.readByte();
            this.messageBox.showMessage("Nh\u00e0 C\u00e1i Ng\u1eebng Nh\u1eadn C\u01b0\u1ee3c", seconds);
            this.spinner.bar.start(seconds);
            // pendingStart is set here whether or not there is a banker, unlike onTimer, which
            // sets it only with no banker.
            this.pendingStart = true;
            this.openTimer = seconds;
        }
        catch (Exception ex) {}
    }

    @Override
    public final void onPlayerSkip(final Packet p) {
        super.onPlayerSkip(p);
        GameState.getInstance().playBetSound();
        try {
            final String str = p.in.readUTF();
            if (GameState.getInstance().currentPlayer.name.equals(str)) {
                ++this.resultCount;
            }
            // At 4 or more local packets the double button gets setSelected(true, true); below
            // that it gets setSelected(false, true).
            if (this.resultCount >= 4) {
                this.doubleButton.setSelected(true, true);
            }
            else {
                this.doubleButton.setSelected(false, true);
            }
            // A count byte is followed by that many bet type bytes, and each type copies the named
            // player's chips in that area.
            final byte typeCount = p.in.readByte();
            for (int i = 0; i < typeCount; ++i) {
                final byte betType = p.in.readByte();
                switch (betType) {
                    case 0: {
                        final ArrayList<PathMover> list = new ArrayList<>();
                        // Only the first 20 movers of the area are scanned; with 25 chips of which
                        // 3 of the player's lie in the first 20, 3 copies are made, each flying
                        // from the owner's seat to a fresh chipPosition spot.
                        int limit = this.evenBets.size();
                        if (limit > 20) {
                            limit = 20;
                        }
                        for (int k = 0; k < limit; ++k) {
                            if (this.evenBets.get(k).route.userName.equals(str)) {
                                final PathMover copy = XocDiaTable.pool.b();
                                copy.start(this.evenBets.get(k).route, this.chipPosition(betType), betType, this.evenBets.get(k).index);
                                copy.moveToTarget();
                                list.add(copy);
                            }
                        }
                        // The copies are appended after the scan, so the copies from this pass are
                        // not copied again.
                        this.evenBets.addAll(list);
                        list.clear();
                        break;
                    }
                    case 1: {
                        final ArrayList<PathMover> list = new ArrayList<>();
                        int limit = this.oddBets.size();
                        if (limit > 20) {
                            limit = 20;
                        }
                        for (int k = 0; k < limit; ++k) {
                            if (this.oddBets.get(k).route.userName.equals(str)) {
                                final PathMover copy = XocDiaTable.pool.b();
                                copy.start(this.oddBets.get(k).route, this.chipPosition(betType), betType, this.oddBets.get(k).index);
                                copy.moveToTarget();
                                list.add(copy);
                            }
                        }
                        this.oddBets.addAll(list);
                        list.clear();
                        break;
                    }
                    case 2: {
                        final ArrayList<PathMover> list = new ArrayList<>();
                        int limit = this.firstSlotBets.size();
                        if (limit > 20) {
                            limit = 20;
                        }
                        for (int k = 0; k < limit; ++k) {
                            if (this.firstSlotBets.get(k).route.userName.equals(str)) {
                                final PathMover copy = XocDiaTable.pool.b();
                                copy.start(this.firstSlotBets.get(k).route, this.chipPosition(betType), betType, this.firstSlotBets.get(k).index);
                                copy.moveToTarget();
                                list.add(copy);
                            }
                        }
                        this.firstSlotBets.addAll(list);
                        list.clear();
                        break;
                    }
                    case 3: {
                        final ArrayList<PathMover> list = new ArrayList<>();
                        int limit = this.secondSlotBets.size();
                        if (limit > 20) {
                            limit = 20;
                        }
                        for (int k = 0; k < limit; ++k) {
                            if (this.secondSlotBets.get(k).route.userName.equals(str)) {
                                final PathMover copy = XocDiaTable.pool.b();
                                copy.start(this.secondSlotBets.get(k).route, this.chipPosition(betType), betType, this.secondSlotBets.get(k).index);
                                copy.moveToTarget();
                                list.add(copy);
                            }
                        }
                        this.secondSlotBets.addAll(list);
                        list.clear();
                        break;
                    }
                    case 4: {
                        final ArrayList<PathMover> list = new ArrayList<>();
                        int limit = this.thirdSlotBets.size();
                        if (limit > 20) {
                            limit = 20;
                        }
                        for (int k = 0; k < limit; ++k) {
                            if (this.thirdSlotBets.get(k).route.userName.equals(str)) {
                                final PathMover copy = XocDiaTable.pool.b();
                                copy.start(this.thirdSlotBets.get(k).route, this.chipPosition(betType), betType, this.thirdSlotBets.get(k).index);
                                copy.moveToTarget();
                                list.add(copy);
                            }
                        }
                        this.thirdSlotBets.addAll(list);
                        list.clear();
                        break;
                    }
                    case 5: {
                        final ArrayList<PathMover> list = new ArrayList<>();
                        int limit = this.fourthSlotBets.size();
                        if (limit > 20) {
                            limit = 20;
                        }
                        for (int k = 0; k < limit; ++k) {
                            if (this.fourthSlotBets.get(k).route.userName.equals(str)) {
                                final PathMover copy = XocDiaTable.pool.b();
                                copy.start(this.fourthSlotBets.get(k).route, this.chipPosition(betType), betType, this.fourthSlotBets.get(k).index);
                                copy.moveToTarget();
                                list.add(copy);
                            }
                        }
                        this.fourthSlotBets.addAll(list);
                        list.clear();
                        break;
                    }
                }
            }
        }
        catch (Exception ex) {}
    }

    @Override
    public final void onShowdown(final Packet packet) {
        try {
            GameState.getInstance().playBetSound();
            final String playerName = packet.in.readUTF();
            final byte areaCount = packet.in.readByte();
            for (int i = 0; i < areaCount; ++i) {
                final byte betType = packet.in.readByte();
                // When the flag is not 1, nothing more is read for that area, so the packet must
                // hold no chip kinds for it.
                if (packet.in.readByte() == 1) {
                    final byte chipKinds = packet.in.readByte();
                    for (int j = 0; j < chipKinds; ++j) {
                        final byte chipValue = packet.in.readByte();
                        final int chipCount = packet.in.readInt();
                        // One chip is added per unit of count: kinds (1, 3) and (5, 2) on one area
                        // add 5 movers there.
                        for (int k = 0; k < chipCount; ++k) {
                            this.addBet((DetailScreen)this.seats[this.indexOfPlayer(playerName)], this.chipPosition(betType), betType, chipValue);
                        }
                    }
                }
            }
        }
        catch (Exception ex) {}
    }
}
