/*
 * Draws one player's seat at a game table as a scene2d actor with children: frame, avatar, name
 * and money labels, a turn-timer ring, a card hand (cup), a stake widget (clock), result overlays
 * and popup buttons. The main constructor builds these children and puts the background, the item
 * panel (cardSet) and the kick, info and chat popups on the screen's own layers. It ends with
 * onInit and then arrangeForSeat, so subclasses can create extra hands and position arrays before
 * the alias fields are filled. Server events arrive through bindPlayer, clearSeat, showOutcome and
 * the state setters, and many label changes are posted with Gdx.app.postRunnable instead of being
 * set directly. act advances the turn ring each frame from elapsedTime and totalTime, which
 * startTimer resets.
 */
package com.b.a.table;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.math.MathUtils;
import com.badlogic.gdx.scenes.scene2d.Touchable;
import com.badlogic.gdx.scenes.scene2d.utils.TextureRegionDrawable;
import com.cymetec.client.common.Assets;
import com.game.client.model.PlayerInfo;
import com.b.a.model.ProgressArc;
import com.game.handler.PacketSender;
import com.badlogic.gdx.f.a.Action;
import com.badlogic.gdx.f.a.Actions;
import com.badlogic.gdx.f.a.Actor;
import com.badlogic.gdx.f.a.Image;
import com.badlogic.gdx.f.a.Label;
import com.game.base.TableScreen;
import com.b.a.m.tablegame.BettingScreen;
import com.b.a.m.tablegame.BettingTableScreen;
import com.b.a.m.tablegame.CardGameScreen;
import com.b.a.m.tablegame.CardGameScreen2;
import com.b.a.m.tablegame.CardTableScreen;
import com.b.a.m.tablegame.ChooseOpenScreen;
import com.b.a.m.tablegame.GameTablePanel;
import com.b.a.m.tablegame.ArrangeScreen;
import com.lantafen.meld.CardCombinations;
import com.b.a.ui.ChatBubble;
import com.b.a.ui.FaceSprite;
import com.b.a.ui.GameButton;
import com.b.a.ui.HandLayout;
import com.b.a.ui.PotWidget;

/**
 * Base seat for every table screen; onInit, onStatus, onSeatChanged, onCards, onEvent, onRound,
 * onStep and onHide are empty hooks that subclasses override, and several public setters near the
 * end only forward to the older methods under the names each table uses.
 */
public class SeatView extends Actor {
    public boolean hasCustomAvatar;
    public HandLayout cup;
    public HandLayout backupCup;
    public HandLayout[] cups;
    public HandLayout[] extraCups;
    public FaceSprite dieOne;
    public FaceSprite dieTwo;
    public FaceSprite dieThree;
    public boolean started;
    public Image leftSlot;
    public Image rightSlot;
    public Image hiddenImage;
    /**
     * Subclasses fill these four arrays in onInit; the constructor then copies the references into
     * cardStartPositions, cardArrangedPositions, pileStartPositions and pileArrangedPositions, so
     * an array assigned only after construction never reaches those aliases.
     */
    public com.badlogic.gdx.math.aj[] cornerPoints;
    public com.badlogic.gdx.math.aj[] edgePoints;
    public com.badlogic.gdx.math.aj[] borderPoints;
    public com.badlogic.gdx.math.aj[] centerPoints;
    /**
     * Share of the turn used so far, from 0 to 100, recomputed each frame in act and reset to 0 by
     * startTimer.
     */
    float progressPercent;
    public int[] slotValues;
    /**
     * Last money amount seen for this seat: bindPlayer sets it to the player's money and showDelta
     * replaces it after working out the change against it.
     */
    public long lastTime;
    /**
     * Copied from the player's seatIndex in bindPlayer.
     */
    public int turnIndex;
    /**
     * Copied from the player's status byte in bindPlayer.
     */
    public byte avatarCode;
    /**
     * Play state: setPlayState and setState write it and clearSeat resets it to 0.
     */
    public int state;
    /**
     * Signed money change as text, such as "+500" or "-200", or empty when the change is zero;
     * showDelta and setDeltaText set it.
     */
    public String moneyChangeText;
    public boolean isHost;
    public boolean waiting;
    /**
     * Written by setReady, setActive, setSeated and setOccupied; read by getReady, isOccupied and
     * isInGame. bindPlayer and clearSeat set it back to false.
     */
    protected boolean ready;
    /**
     * While true, act advances the ring; when false, act calls startTimer(false, 0) every frame,
     * which keeps the ring hidden and the counters at zero.
     */
    protected boolean timerRunning;
    public boolean infoShown;
    /**
     * Cleared in resetView; nothing here sets it to true.
     */
    protected boolean locked;
    public int[] scores;
    public int pickedIndex = -1;
    public String chatText = "";
    public String userName = "";
    public boolean isPlaying = false;
    public int[][] resultGrid;
    public int lastValue;
    public int delayCount = 0;
    public String label;
    public int seatCount;
    /**
     * Longest name shown without truncation: bindPlayer sets 10 on an ArrangeScreen and 6 on every
     * other screen.
     */
    public int maxNameLength = 6;
    Action callback = new PanelHideAction(this);
    /**
     * Time accumulated from act's delta since startTimer last ran.
     */
    private float elapsedTime = 0.0f;
    /**
     * Turn length passed to startTimer, in the same units as act's delta; act stops the ring once
     * elapsedTime exceeds it.
     */
    private int totalTime = 0;
    public TableScreen parentScreen;
    public int seat;
    public Image background;
    public Image avatar;
    public Label nameLabel;
    public Label moneyLabel;
    public Image frame;
    private ProgressArc timerArc;
    public Image stampImage;
    public Image readyImage;
    public Label readyLabel;
    public Label statusLabel;
    public Image spinner;
    public Label resultLabel;
    public Image cardBackground;
    public GameButton inviteButton;
    public GameButton kickButton;
    public GameButton infoButton;
    public GameButton inviteAltButton;
    public Image highlightImage;
    public ChatBubble chatBubble;
    public PotWidget clock;
    /**
     * The clock's position after the last arrangeForSeat call, kept so the widget can be returned
     * to its place.
     */
    protected float clockXPos;
    protected float clockYPos;
    public SpinWheelPanel cardSet;
    public Image resultFlash;
    protected Image loseImage;
    public Image chipStack;

    /**
     * Builds the full seat for the given seat index on the given screen. Child order in addActor
     * is drawing order (later children on top), and the final arrangeForSeat call needs cardSet,
     * the popup buttons and the cup to exist already.
     */
    public SeatView(int seat, TableScreen screen) {
        this.scores = new int[3];
        this.seatCount = 0;
        this.label = "";
        this.lastValue = 0;
        this.resultGrid = null;
        this.totalTime = 0;
        this.parentScreen = screen;
        this.seat = seat;
        // A full-size backdrop added to the screen rather than to the seat and kept hidden;
        // showActions makes it visible whenever a popup opens.
        this.background = new Image(Assets.getInstance().sodoAtlas.findRegion("bkgwaiting2"));
        this.background.setSize(800.0f, 480.0f);
        this.background.addListener(new ClickableStage(this));
        screen.addActor(this.background);
        this.background.visible = false;
        this.avatar = new Image(Assets.getInstance().numberImages[0]);
        this.nameLabel = new Label("", Assets.getInstance().tahoma14Label);
        this.moneyLabel = new Label("", Assets.getInstance().tahoma14Label);

        // An ArrangeScreen uses a wider frame with the avatar at the left and 112-wide labels
        // beside it; other screens stack the name and money labels on the frame with the avatar
        // between them.
        if (screen instanceof ArrangeScreen) {
            this.frame = new Image(Assets.getInstance().sodoAtlas.findRegion("khungMB"));
            this.frame.setPosition(-this.frame.az / 2.0f, -this.frame.aA / 2.0f);
            this.avatar.setSize(63.0f, 63.0f);
            this.avatar.setPosition(this.frame.ax + 2.0f, this.frame.getY(1) - this.avatar.aA / 2.0f);
            this.nameLabel.setSize(112.0f, 26.0f);
            this.moneyLabel.setSize(112.0f, 26.0f);
            this.nameLabel.setPosition(this.frame.getX(16) - this.nameLabel.az, this.frame.getY(2) - this.nameLabel.aA - 2.0f);
            this.moneyLabel.setPosition(this.nameLabel.ax, this.frame.ay + 7.0f);
        } else {
            this.frame = new Image(Assets.getInstance().sodoAtlas.findRegion("khung_avata_table"));
            this.frame.setPosition(-this.frame.az / 2.0f, -this.frame.aA / 2.0f);
            this.avatar.setSize(this.frame.az, 84.0f);
            this.avatar.setPosition(this.frame.getX(1) - this.avatar.az / 2.0f, this.frame.getY(1) - this.avatar.aA / 2.0f);
            this.nameLabel.setSize(this.frame.az, 20.0f);
            this.moneyLabel.setSize(this.frame.az, 20.0f);
            this.nameLabel.setPosition(this.frame.getX(1) - this.nameLabel.az / 2.0f, this.frame.getY(2) - this.nameLabel.aA + 3.0f);
            this.moneyLabel.setPosition(this.nameLabel.ax, this.frame.ay);
        }

        // Ring that act fills as the turn runs out; it starts with the colour set below and act
        // switches it once the turn passes 75%.
        this.timerArc = new ProgressArc(Assets.getInstance().sodoAtlas.findRegion("timer_circle"), new com.badlogic.gdx.graphics.g2d.z());
        this.frame.addListener(new TableClickListener(this, screen));
        // The avatar is added after the frame and so sits over it; with touch disabled, a tap on
        // the avatar falls through to the frame's TableClickListener. The labels and the ring
        // below are disabled for the same reason.
        this.avatar.au = Touchable.disabled;
        this.timerArc.au = Touchable.disabled;
        this.timerArc.setColor(Color.valueOf("00ff48"));
        this.stampImage = new Image(Assets.getInstance().sodoAtlas.findRegion("chuphong"));
        this.readyImage = new Image(Assets.getInstance().sodoAtlas.findRegion("ready"));
        this.nameLabel.setAlignment(1, 1);
        this.nameLabel.au = Touchable.disabled;
        this.readyLabel = new Label("", Assets.getInstance().tahoma14Label);
        this.readyLabel.setSize(this.frame.az, 20.0f);
        this.readyLabel.setAlignment(1, 1);
        this.readyLabel.au = Touchable.disabled;
        this.readyLabel.visible = false;
        this.statusLabel = new Label("Sẵn Sàng", Assets.getInstance().tahoma14Label);
        this.statusLabel.setSize(this.frame.az, 20.0f);
        this.statusLabel.setAlignment(1, 1);
        this.statusLabel.au = Touchable.disabled;
        this.statusLabel.visible = false;
        this.moneyLabel.setAlignment(1, 1);
        this.moneyLabel.au = Touchable.disabled;
        // createCup must run before the aliases: hand and indicator both refer to the cup it
        // builds.
        this.createCup();
        // backupCup is only set if an overriding createCup assigns it, so in a base seat
        // extraIndicator is null.
        this.hand = this.indicator = this.cup;
        this.extraIndicator = this.backupCup;
        this.spinner = new Image(Assets.getInstance().sodoAtlas.findRegion("xoay"));
        // 3600 degrees over 30 seconds is 120 degrees a second, repeated forever; the spinner
        // stays hidden until showOutcome shows it.
        this.spinner.addAction(Actions.forever(Actions.rotateBy(3600.0f, 30.0f)));
        this.spinner.setOrigin(this.spinner.az / 2.0f, this.spinner.aA / 2.0f);
        this.spinner.au = Touchable.disabled;
        this.resultLabel = new Label("", Assets.getInstance().tahoma18Label);
        this.resultLabel.au = Touchable.disabled;
        this.resultLabel.setAlignment(1, 1);
        this.cardBackground = new Image(Assets.getInstance().sodoAtlas.findRegion("bkg_sobai"));
        // Shrinks the card-result backdrop to 90% of its region.
        this.cardBackground.setSize(this.cardBackground.az * 0.9f, this.cardBackground.aA * 0.9f);
        this.cardBackground.visible = false;
        this.cardBackground.au = Touchable.disabled;

        // Each branch builds the seat's invite button from a different region and task class;
        // ArrangeScreen gets its own variant.
        if (screen instanceof ArrangeScreen) {
            this.inviteButton = new ReloadTableTaskA(this, "", Assets.getInstance().sodoAtlas.findRegion("moichoiMB"), screen);
        } else {
            this.inviteButton = new ReloadTableTaskB(this, "", Assets.getInstance().sodoAtlas.findRegion("Moi_choi"), screen);
        }

        this.inviteButton.setOrigin(this.inviteButton.az / 2.0f, this.inviteButton.aA / 2.0f);
        // The kick and info popups share one 95 by 40 style, start hidden, and are later added to
        // the screen's panelLayer, so arrangeForSeat and showActions place them from the seat's ax
        // and ay.
        this.kickButton = new SendRequestTask(this, "Kích", Assets.getInstance().sodoAtlas.findRegion("btngame1"), Assets.getInstance().buttonFont, com.badlogic.gdx.graphics.b.c, screen);
        this.kickButton.setSize(95.0f, 40.0f);
        this.kickButton.visible = false;
        this.infoButton = new SendCommandTask(this, "Thông tin", Assets.getInstance().sodoAtlas.findRegion("btngame1"), Assets.getInstance().buttonFont, com.badlogic.gdx.graphics.b.c, screen);
        this.infoButton.setSize(95.0f, 40.0f);
        this.infoButton.visible = false;
        this.inviteAltButton = new BetClickTask(this, Assets.getInstance().sodoAtlas.findRegion("Moi_choi"), screen);
        this.highlightImage = new Image(Assets.getInstance().markRegions[1][2]);
        this.highlightImage.visible = false;
        this.chatBubble = new ChatBubble();
        this.chatBubble.visible = false;
        // The stake widget is shown at 80% scale; its starting place is recorded here and recorded
        // again after each arrangeForSeat.
        this.clock = new PotWidget();
        this.clock.setScale(0.8f);
        this.clockXPos = this.clock.ax;
        this.clockYPos = this.clock.ay;
        // bet and infoPanel are the names the tables use for the clock and the chat bubble; they
        // are the same objects.
        this.bet = this.clock;
        this.infoPanel = this.chatBubble;
        this.cardSet = new SpinWheelPanel(this);
        this.cardSet.visible = false;
        // the item panel goes on the screen, where arrangeForSeat places it (screen coordinates)
        screen.addActor(this.cardSet);
        // These popups sit on the screen's panelLayer, outside this seat, so they draw above the
        // table and move independently of the seat.
        screen.screen.panelLayer.addActor(this.kickButton);
        screen.screen.panelLayer.addActor(this.infoButton);
        screen.screen.panelLayer.addActor(this.chatBubble);
        this.resultFlash = new Image(Assets.getInstance().flashRegions[0][1]);
        this.resultFlash.au = Touchable.disabled;
        this.resultFlash.setOrigin(this.resultFlash.az / 2.0f, this.resultFlash.aA / 2.0f);
        // Seat 0's result flash is placed 100 units further right than at the other seats.
        if (seat != 0) {
            this.resultFlash.setPosition(-this.resultFlash.az / 2.0f, -this.resultFlash.aA / 2.0f);
        } else {
            this.resultFlash.setPosition(-this.resultFlash.az / 2.0f + 100.0f, -this.resultFlash.aA / 2.0f);
        }

        // endless pulse between 80% and full size
        this.resultFlash.addAction(Actions.forever(Actions.sequence(Actions.scaleTo(0.8f, 0.8f, 0.5f, null), Actions.scaleTo(1.0f, 1.0f, 0.5f, null))));
        this.loseImage = new Image(Assets.getInstance().markRegions[0][0]);
        this.loseImage.au = Touchable.disabled;
        this.chipStack = new Image(Assets.getInstance().sodoAtlas.findRegion("xepxong"));
        this.chipStack.setOrigin(this.chipStack.az / 2.0f, this.chipStack.aA / 2.0f);
        this.chipStack.au = Touchable.disabled;
        this.chipStack.setScale(0.7f);
        // Mode 0 starts the chip stack hidden.
        this.setStackVisible(0);
        // The ring is added first so the frame and avatar draw over it.
        this.addActor(this.timerArc);
        this.addActor(this.inviteButton);
        this.addActor(this.spinner);
        this.spinner.visible = false;
        this.addActor(this.frame);
        this.addActor(this.avatar);
        this.addActor(this.nameLabel);
        this.addActor(this.statusLabel);
        this.addActor(this.readyLabel);
        this.addActor(this.moneyLabel);
        this.addActor(this.stampImage);
        this.addActor(this.readyImage);
        // Subclass setup runs here, after the shared children exist but before the aliases below
        // copy extraCups and the four position arrays.
        this.onInit();
        // piles takes extraCups as it stands after onInit, so a subclass that never sets extraCups
        // leaves piles null.
        this.piles = this.extraCups;
        this.cardStartPositions = this.borderPoints;
        this.cardArrangedPositions = this.centerPoints;
        this.pileStartPositions = this.cornerPoints;
        this.pileArrangedPositions = this.edgePoints;
        this.addActor(this.cup);
        this.addActor(this.cardBackground);
        this.addActor(this.resultLabel);
        this.resultLabel.visible = false;
        this.addActor(this.clock);
        this.addActor(this.resultFlash);
        this.addActor(this.loseImage);
        this.addActor(this.chipStack);
        // With false, the frame, avatar and labels start hidden and only the invite button fits
        // the empty seat: inviteButton normally, inviteAltButton when spectating.
        this.setButtonsVisible(false);
        // Places the seat and every position-dependent child; this also records clockXPos and
        // clockYPos again.
        this.arrangeForSeat(seat);
    }

    /**
     * Compact seat built from a single frame region with a random avatar from the first 14 number
     * images. It creates no cardSet, cup, readyLabel or popup buttons, which this class's
     * arrangeForSeat lays out; DetailScreen, the one subclass built this way, has its own.
     */
    public SeatView(TableScreen screen, int seat) {
        this.scores = new int[3];
        this.seatCount = 0;
        this.label = "";
        this.lastValue = 0;
        this.resultGrid = null;
        this.totalTime = 0;
        this.parentScreen = screen;
        this.seat = seat;
        this.spinner = new Image(Assets.getInstance().sodoAtlas.findRegion("xoay"));
        this.spinner.addAction(Actions.forever(Actions.rotateBy(3600.0f, 30.0f)));
        this.spinner.setOrigin(this.spinner.az / 2.0f, this.spinner.aA / 2.0f);
        this.spinner.au = Touchable.disabled;
        this.spinner.visible = false;
        this.addActor(this.spinner);
        this.frame = new Image(Assets.getInstance().sodoAtlas.findRegion("khungavata_xocdia"));
        this.setSize(this.frame.az, this.frame.aA);
        this.avatar = new Image(Assets.getInstance().numberImages[MathUtils.random(0, 13)]);
        this.avatar.setSize(78.0f, 78.0f);
        this.avatar.setPosition(this.frame.ax + this.frame.az / 2.0f - this.avatar.az / 2.0f, this.frame.ay + this.frame.aA / 2.0f - this.avatar.aA / 2.0f);
        this.addActor(this.avatar);
        this.addActor(this.frame);
        this.nameLabel = new Label("PlayerName", Assets.getInstance().tahoma14Label);
        this.nameLabel.setWidth(this.frame.az);
        this.nameLabel.setAlignment(1, 1);
        this.nameLabel.setPosition(0.0f, this.frame.aA - 22.0f);
        this.addActor(this.nameLabel);
        this.moneyLabel = new Label("160.000", Assets.getInstance().tahoma14Label);
        this.moneyLabel.setWidth(this.frame.az);
        this.moneyLabel.setAlignment(1, 1);
        this.moneyLabel.setPosition(0.0f, 6.0f);
        this.addActor(this.moneyLabel);
        this.stampImage = new Image(Assets.getInstance().sodoAtlas.findRegion("chuphong"));
        this.stampImage.visible = false;
        this.addListener(new ActionClickListener(this, screen));
        this.inviteButton = new SceneStartAction(this, "", Assets.getInstance().sodoAtlas.findRegion("Moi_choi1"), screen);
        this.inviteButton.setOrigin(this.inviteButton.az / 2.0f, this.inviteButton.aA / 2.0f);
        this.addActor(this.inviteButton);
        this.addActor(this.stampImage);
        this.arrangeForSeat(seat);
    }

    protected void onInit() {
    }

    public void onStatus(byte status) {
    }

    /**
     * Runs the turn ring each frame. For example, with startTimer(true, 20), the ring reaches 80%
     * once elapsedTime is 16; from there on it gets the warning colour and seat 0 plays the tick
     * sound.
     */
    @Override
    public void act(float delta) {
        super.act(delta);

        // The ring advances only while a turn timer is running.
        if (this.timerRunning) {
            this.elapsedTime += delta;
            // Once the elapsed time passes the turn length, the timer stops and the ring hides
            // instead of drawing past 100%.
            if (this.elapsedTime > this.totalTime) {
                this.startTimer(false, 0);
            } else {
                this.progressPercent = this.elapsedTime * 100.0f / this.totalTime;
                // last quarter of the turn: warning colour and tick sound for the local player
                if (this.progressPercent > 75.0f) {
                    this.timerArc.setColor(com.badlogic.gdx.graphics.b.z);
                    if (this.seat == 0) {
                        GameState.getInstance().playTickSound();
                    }
                } else {
                    this.timerArc.setColor(com.badlogic.gdx.graphics.b.n);
                    if (this.seat == 0) {
                        GameState.getInstance().tickSound.stop();
                    }
                }
                this.timerArc.setProgress(this.progressPercent);
            }
        } else {
            // With no timer running, this call every frame keeps the ring hidden, and seat 0 keeps
            // its tick sound stopped.
            this.startTimer(false, 0);
            if (this.seat == 0) {
                GameState.getInstance().tickSound.stop();
            }
        }
    }

    /**
     * Moves the seat to the screen's seatPositions entry for the given position, then lays out the
     * children, the item panel's side and the clock for that position.
     */
    public void arrangeForSeat(int position) {
        // Positions 0 to 8 read the matching seatPositions entry; any other value leaves the seat
        // where it is but still lays out the children.
        switch (position) {
            case 0:
                this.setPosition(this.parentScreen.seatPositions[0].d, this.parentScreen.seatPositions[0].e);
                break;
            case 1:
                this.setPosition(this.parentScreen.seatPositions[1].d, this.parentScreen.seatPositions[1].e);
                break;
            case 2:
                this.setPosition(this.parentScreen.seatPositions[2].d, this.parentScreen.seatPositions[2].e);
                break;
            case 3:
                this.setPosition(this.parentScreen.seatPositions[3].d, this.parentScreen.seatPositions[3].e);
                break;
            case 4:
                this.setPosition(this.parentScreen.seatPositions[4].d, this.parentScreen.seatPositions[4].e);
                break;
            case 5:
                this.setPosition(this.parentScreen.seatPositions[5].d, this.parentScreen.seatPositions[5].e);
                break;
            case 6:
                this.setPosition(this.parentScreen.seatPositions[6].d, this.parentScreen.seatPositions[6].e);
                break;
            case 7:
                this.setPosition(this.parentScreen.seatPositions[7].d, this.parentScreen.seatPositions[7].e);
                break;
            case 8:
                this.setPosition(this.parentScreen.seatPositions[8].d, this.parentScreen.seatPositions[8].e);
                break;
        }
        // cardSet and the kick and info buttons live on screen layers, not in this seat, so their
        // coordinates start from the seat's own ax and ay. Most other children are placed relative
        // to the seat itself.
        this.cardSet.setPosition(this.ax, this.ay);
        this.infoButton.setPosition(this.ax + this.frame.ax + this.frame.az / 2.0f - this.infoButton.az / 2.0f, this.ay + this.infoButton.aA / 2.0f);
        this.kickButton.setPosition(this.infoButton.ax, this.infoButton.ay - this.kickButton.aA * 2.0f);
        this.stampImage.setPosition(this.frame.az / 2.0f - this.stampImage.az / 2.0f, this.frame.aA / 2.0f - this.stampImage.aA / 2.0f);
        this.readyLabel.setPosition(this.nameLabel.ax, this.nameLabel.ay);
        this.statusLabel.setPosition(this.nameLabel.ax, this.nameLabel.ay);
        this.readyImage.setPosition(this.stampImage.ax - this.readyImage.az / 2.0f + 10.0f, this.stampImage.ay - this.readyImage.aA / 2.0f);
        this.spinner.setPosition(-this.spinner.az / 2.0f, -this.spinner.aA / 2.0f);
        this.cardBackground.setPosition(this.cup.ax + FaceSprite.getFrameWidth() / 2.0f - this.cardBackground.az / 2.0f, this.cup.ay + FaceSprite.getFrameHeight() / 2.0f - this.cardBackground.aA / 2.0f);
        this.resultLabel.setPosition(this.cardBackground.getX(1), this.cardBackground.getY(1) - 2.0f, 1);
        this.inviteButton.setPosition(-this.inviteButton.az / 2.0f, -this.inviteButton.aA / 2.0f);
        this.inviteAltButton.setPosition(-this.inviteAltButton.az / 2.0f, -this.inviteAltButton.aA / 2.0f);
        this.highlightImage.setPosition(this.ax - this.highlightImage.az / 2.0f, this.ay);
        this.loseImage.setPosition(-this.loseImage.az / 2.0f, -this.loseImage.aA / 2.0f);
        this.chipStack.setPosition(-this.chipStack.az / 2.0f + 5.0f, -10.0f);
        this.timerArc.setPosition(0.0f, 0.0f, 1);

        // Chooses which side the item panel opens on. On BettingTableScreen, CardGameScreen,
        // ArrangeScreen and GameTablePanel, position 1 gives side 3, 2 gives side 2 and 3 gives
        // side 1. On CardTableScreen, CardGameScreen2, ChooseOpenScreen and BettingScreen,
        // positions 1 and 4 give side 4 and positions 2 and 3 give side 2. Every other case keeps
        // the panel's current side.
        if (!(this.parentScreen instanceof BettingTableScreen) && !(this.parentScreen instanceof CardGameScreen) && !(this.parentScreen instanceof ArrangeScreen) && !(this.parentScreen instanceof GameTablePanel)) {
            if (this.parentScreen instanceof CardTableScreen || this.parentScreen instanceof CardGameScreen2 || this.parentScreen instanceof ChooseOpenScreen || this.parentScreen instanceof BettingScreen) {
                if (position == 1 || position == 4) {
                    this.cardSet.setSide(4);
                }
                if (position == 2 || position == 3) {
                    this.cardSet.setSide(2);
                }
            }
        } else if (position != 1) {
            if (position != 2) {
                if (position == 3) {
                    this.cardSet.setSide(1);
                }
            } else {
                this.cardSet.setSide(2);
            }
        } else {
            this.cardSet.setSide(3);
        }

        // Positions 0, 1 and 4 put the stake widget near the top edge of the frame, positions 2
        // and 3 put it lower; positions 5 to 8 leave it where it was.
        switch (position) {
            case 0:
                this.clock.setPosition(-25.0f, this.frame.ay + this.frame.aA - 15.0f);
                break;
            case 1:
                this.clock.setPosition(-25.0f, this.frame.ay + this.frame.aA - 15.0f);
                break;
            case 2:
                this.clock.setPosition(-25.0f, this.frame.ay - this.frame.aA / 2.0f + 19.0f);
                break;
            case 3:
                this.clock.setPosition(-25.0f, this.frame.ay - this.frame.aA / 2.0f + 19.0f);
                break;
            case 4:
                this.clock.setPosition(-25.0f, this.frame.ay + this.frame.aA - 15.0f);
                break;
        }
        // Records the final clock position so later code can return the widget to it.
        this.clockXPos = this.clock.ax;
        this.clockYPos = this.clock.ay;
    }

    public void onSeatChanged(int position, boolean changed) {
    }

    /**
     * Shows how far the money moved since the last call. With lastTime 1000, passing 1500 gives
     * "+" and formatNumber(500), while passing 800 gives "-" and formatNumber(200); formatNumber
     * always receives a non-negative amount.
     */
    public final void showDelta(long money) {
        if (money - this.lastTime == 0L) {
            this.moneyChangeText = "";
        } else if (money - this.lastTime > 0L) {
            this.moneyChangeText = "+" + GameState.formatNumber(money - this.lastTime);
        } else {
            this.moneyChangeText = "-" + GameState.formatNumber(-(money - this.lastTime));
        }
        // The baseline moves to the new amount before the label update is posted, so the next call
        // measures from here.
        this.lastTime = money;
        Gdx.app.postRunnable(new ShowValueTask(this, money));
    }

    /**
     * Adds cardId to the given hand's selection and makes that card visible, animating it through
     * CameraFocusRunnable when animate is true.
     */
    public void pickResult(HandLayout hand, int cardId, boolean animate, boolean sort) {
        hand.addSelected(cardId);

        if (sort) {
            // The sort reads this seat's cup, not the hand parameter, and the sorted order is
            // applied only on seat 0.
            int[] sortByRank = CardCombinations.sortByRank(this.cup.getSelectedIds());
            if (this.seat == 0) {
                this.cup.setSelected(sortByRank);
            }
        }

        FaceSprite card;
        // If the id is not found among the hand's cards, the most recently selected position is
        // used, which is the card just added.
        if ((card = hand.findCard(cardId)) == null) {
            card = hand.getCard(hand.selectedIds.size() - 1);
        }

        card.visible = true;

        // The focus animation is posted to run on the render thread.
        if (animate) {
            Gdx.app.postRunnable(new CameraFocusRunnable(this, card, hand));
        } else {
            card.visible = true;
        }
    }

    /**
     * Fills the seat from a PlayerInfo: shows the player widgets, picks an avatar, chooses how to
     * show the name, sets the money baseline, stamp and ready marks, and clears the hand and the
     * result overlays.
     */
    public void bindPlayer(PlayerInfo info) {
        this.setButtonsVisible(true);
        // avatarCode comes from the status field, not from avatarId.
        this.avatarCode = info.status;
        try {
            // Three cases: a valid avatarId picks a built-in image; otherwise a non-empty
            // avatarUrl is loaded by AvatarLoader, with image 0 if loading throws; otherwise image
            // 0 is used.
            if (info.avatarId != -1) {
                this.avatar.setDrawable(new TextureRegionDrawable(Assets.getInstance().numberImages[info.avatarId]));
            } else if (!info.avatarUrl.equals("")) {
                this.hasCustomAvatar = true;
                try {
                    new AvatarLoader().load(this, info.avatarUrl, this.avatar, info.userName);
                } catch (Exception e) {
                    this.avatar.setDrawable(new TextureRegionDrawable(Assets.getInstance().numberImages[0]));
                    e.printStackTrace();
                }
            } else {
                this.hasCustomAvatar = true;
                this.avatar.setDrawable(new TextureRegionDrawable(Assets.getInstance().numberImages[0]));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        this.chatText = info.displayName;
        this.userName = info.userName;
        // For example, an 8-character name is truncated on most tables (limit 6) but shown in full
        // on an ArrangeScreen (limit 10).
        if (this.parentScreen instanceof ArrangeScreen) {
            this.maxNameLength = 10;
        } else {
            this.maxNameLength = 6;
        }
        // A non-empty displayName is preferred; when it is empty, userName is shown instead,
        // truncated through EllipsisTextUpdate if longer than the limit.
        if (!info.displayName.equals("")) {
            if (info.displayName.length() > this.maxNameLength) {
                Gdx.app.postRunnable(new ShowTruncatedNameTask(this, info));
            } else {
                Gdx.app.postRunnable(new ShowNameTask(this, info));
            }
        } else if (info.userName.length() <= this.maxNameLength) {
            Gdx.app.postRunnable(new ShowTitleTask(this, info));
        } else {
            Gdx.app.postRunnable(new EllipsisTextUpdate(this, info));
        }
        // Later showDelta calls measure money changes from the amount the player joined with.
        this.lastTime = info.money;
        Gdx.app.postRunnable(new ScoreLabelUpdate(this));
        this.setStampVisible(info.isHost);
        this.setReadyVisible(info.isReady);
        this.turnIndex = info.seatIndex;
        // A newly bound seat starts with no cards, a zero count, started set, not ready, and no
        // result flash or lose image.
        this.cup.clearSelection();
        this.showCardCount(0);
        this.started = true;
        this.ready = false;
        this.resultFlash.visible = false;
        this.loseImage.visible = false;
    }

    /**
     * Replaces the name with readyLabel and posts the text to it; waiting is cleared.
     */
    public final void showStatusText(String text) {
        this.nameLabel.visible = false;
        this.statusLabel.visible = false;
        this.waiting = false;
        this.readyLabel.visible = true;
        Gdx.app.postRunnable(new MessageShowRunnable(this, text));
    }

    public final void setReady(boolean ready) {
        this.ready = ready;
    }

    /**
     * Starts or stops the turn ring and always restarts the count from zero; act then fills the
     * ring until elapsedTime passes totalTime.
     */
    public void startTimer(boolean running, int totalTime) {
        this.timerRunning = running;
        this.timerArc.visible = running;
        this.elapsedTime = 0.0f;
        this.progressPercent = 0.0f;
        this.totalTime = totalTime;
    }

    /**
     * Opens or closes the seat popups: the kick button, the info button or request, and the
     * animated item panel.
     */
    public final void showActions(boolean canKick, boolean showInfo, boolean showPanel) {
        // only the room owner, when not just watching, may kick
        if (!GameState.getInstance().user.name.equals(this.parentScreen.currentUser) || GameState.getInstance().spectating) {
            canKick = false;
        }

        // The backdrop is only shown here; this method never hides it, not even when all three
        // flags are false.
        if (canKick || showInfo || showPanel) {
            this.background.visible = true;
        }

        this.kickButton.visible = canKick;
        this.infoShown = showInfo;
        SpinWheelPanel cardSet = this.cardSet;

        // Opening: the six items are placed at the panel's origin, then each slides over 0.3
        // seconds to its target. Closing: the first four slide back, and the fifth runs
        // TrungFadeTask before its slide.
        if (showPanel) {
            cardSet.visible = true;
            cardSet.firstItem.setPosition(-cardSet.firstItem.az / 2.0f, -cardSet.firstItem.aA / 2.0f);
            cardSet.secondItem.setPosition(-cardSet.secondItem.az / 2.0f, -cardSet.secondItem.aA / 2.0f);
            cardSet.thirdItem.setPosition(-cardSet.thirdItem.az / 2.0f, -cardSet.thirdItem.aA / 2.0f);
            cardSet.fourthItem.setPosition(-cardSet.fourthItem.az / 2.0f, -cardSet.fourthItem.aA / 2.0f);
            cardSet.fifthItem.setPosition(-cardSet.fifthItem.az / 2.0f, -cardSet.fifthItem.aA / 2.0f);
            cardSet.sixthItem.setPosition(-cardSet.sixthItem.az / 2.0f, -cardSet.sixthItem.aA / 2.0f);

            cardSet.firstItem.addAction(Actions.moveTo(cardSet.firstTargetX, cardSet.firstTargetY, 0.3f, null));
            cardSet.secondItem.addAction(Actions.moveTo(cardSet.secondTargetX, cardSet.secondTargetY, 0.3f, null));
            cardSet.thirdItem.addAction(Actions.moveTo(cardSet.thirdTargetX, cardSet.thirdTargetY, 0.3f, null));
            cardSet.fourthItem.addAction(Actions.moveTo(cardSet.fourthTargetX, cardSet.fourthTargetY, 0.3f, null));
            cardSet.fifthItem.addAction(Actions.moveTo(cardSet.fifthTargetX, cardSet.fifthTargetY, 0.3f, null));
            cardSet.sixthItem.addAction(Actions.moveTo(cardSet.sixthTargetX, cardSet.sixthTargetY, 0.3f, null));
        } else {
            cardSet.firstItem.addAction(Actions.moveTo(-cardSet.firstItem.az / 2.0f, -cardSet.firstItem.aA / 2.0f, 0.3f, null));
            cardSet.secondItem.addAction(Actions.moveTo(-cardSet.secondItem.az / 2.0f, -cardSet.secondItem.aA / 2.0f, 0.3f, null));
            cardSet.thirdItem.addAction(Actions.moveTo(-cardSet.thirdItem.az / 2.0f, -cardSet.thirdItem.aA / 2.0f, 0.3f, null));
            cardSet.fourthItem.addAction(Actions.moveTo(-cardSet.fourthItem.az / 2.0f, -cardSet.fourthItem.aA / 2.0f, 0.3f, null));
            cardSet.fifthItem.addAction(Actions.sequence(Actions.run(new TrungFadeTask(cardSet)), Actions.moveTo(-cardSet.fifthItem.az / 2.0f, -cardSet.fifthItem.aA / 2.0f, 0.3f, null)));
        }

        // With kick rights, both buttons are placed just below the seat and the info button shows
        // only if requested.
        if (canKick) {
            this.infoButton.visible = showInfo;
            this.infoButton.setPosition(this.ax + this.frame.ax + this.frame.az / 2.0f - this.infoButton.az / 2.0f, this.ay + 5.0f);
            this.kickButton.setPosition(this.infoButton.ax, this.infoButton.ay - this.kickButton.aA - 5.0f);
        } else {
            // Without kick rights no info button is shown; asking for info sends this seat's
            // userName straight through PacketSender instead.
            this.infoButton.visible = false;
            if (showInfo) {
                PacketSender.sendTextCommand(this.userName);
            }
        }
    }

    /**
     * Sets which of the three labels is visible, keeps waiting equal to statusVisible and posts
     * points to the labels.
     */
    public final void setStatusVisible(boolean nameVisible, boolean statusVisible, boolean readyVisible, int points) {
        this.nameLabel.visible = nameVisible;
        this.statusLabel.visible = statusVisible;
        this.waiting = statusVisible;
        this.readyLabel.visible = readyVisible;
        Gdx.app.postRunnable(new PointsMessageRunnable(this, points));
    }

    public void revealCards(int[] cardIds) {
        Gdx.app.postRunnable(new RestoreActorPositionsRunnable(this, cardIds));
    }

    /**
     * Hides the previous result before the cup animates the given ids; the third animateSelect
     * argument is always false here.
     */
    public void shakeCup(int[] ids, boolean animate, boolean visible) {
        this.resultLabel.visible = false;
        this.cardBackground.visible = false;
        this.cup.animateSelect(ids, animate, false, visible);
    }

    /**
     * Seat 0 builds its hand with the fifth HandLayout flag true and every other seat with it
     * false; the other arguments are the same. Runs from the main constructor before onInit, and
     * subclasses may override it.
     */
    protected void createCup() {
        if (this.seat == 0) {
            this.cup = new HandLayout(1, 550, false, 13, true, this.parentScreen.screen.resources);
        } else {
            this.cup = new HandLayout(1, 550, false, 13, false, this.parentScreen.screen.resources);
        }
    }

    /**
     * Zero clears the cup's selection and resets the label; any other count is posted for display.
     */
    public void showCardCount(int count) {
        if (count == 0) {
            this.cup.clearSelection();
            Gdx.app.postRunnable(new ResetLabelTask(this));
        } else {
            Gdx.app.postRunnable(new ShowNumberTask(this, count));
        }
    }

    /**
     * Like showDelta, but takes the change itself and neither moves lastTime nor posts a label
     * update.
     */
    public final void setDeltaText(long delta) {
        if (delta == 0L) {
            this.moneyChangeText = "";
        } else if (delta > 0L) {
            this.moneyChangeText = "+" + GameState.formatNumber(delta);
        } else {
            this.moneyChangeText = "-" + GameState.formatNumber(-delta);
        }
    }

    /**
     * Same label switch as showStatusText, but the text goes through DelayedMessageRunnable.
     */
    public final void showResultText(String text) {
        this.nameLabel.visible = false;
        this.statusLabel.visible = false;
        this.waiting = false;
        this.readyLabel.visible = true;
        Gdx.app.postRunnable(new DelayedMessageRunnable(this, text));
    }

    /**
     * The stamp's visibility is also kept as the isHost flag.
     */
    public void setStampVisible(boolean visible) {
        this.stampImage.visible = visible;
        this.isHost = visible;
    }

    public void onCards(int[] cardIds) {
    }

    /**
     * Shows the round outcome. Cases 0, 1 and 5 change the flash image and show it, cases 1 and 5
     * also show the spinner, and cases 2 to 4 only play sounds or enable the hand; seat-0 sounds
     * play only when sound is enabled and loaded.
     */
    public void showOutcome(int outcome) {
        // Stays -1 unless the case sets it; only its sign is used, to decide whether the flash is
        // shown.
        int resultCode = -1;
        switch (outcome) {
            case 0:
                this.resultFlash.setDrawable(new TextureRegionDrawable(Assets.getInstance().flashRegions[1][0]));
                resultCode = 3;
                if (this.seat == 0) {
                    GameState gameState = GameState.getInstance();
                    if (gameState.soundEnabled && gameState.winSound != null) {
                        gameState.winSound.play();
                    }
                }
                this.cup.setAllEnabled(true);
                break;
            // Case 1 also disables every card in the cup, where cases 0 and 4 enable them.
            case 1:
                this.resultFlash.setDrawable(new TextureRegionDrawable(Assets.getInstance().flashRegions[0][1]));
                this.spinner.visible = true;
                if (this.seat == 0) {
                    GameState.getInstance().onLose();
                }
                this.cup.setAllEnabled(false);
                resultCode = 1;
                break;
            case 2:
            case 3:
                if (this.seat == 0) {
                    GameState gameState = GameState.getInstance();
                    if (gameState.soundEnabled && gameState.drawSound != null) {
                        gameState.drawSound.play();
                    }
                }
                break;
            case 4:
                if (this.seat == 0) {
                    GameState.getInstance().onWin();
                }
                this.cup.setAllEnabled(true);
                break;
            // Case 5 checks the logged-in user's name instead of seat 0 before playing
            // finishSound.
            case 5:
                this.resultFlash.setDrawable(new TextureRegionDrawable(Assets.getInstance().flashRegions[0][0]));
                this.spinner.visible = true;
                if (this.userName.equals(GameState.getInstance().user.name)) {
                    GameState gameState = GameState.getInstance();
                    if (gameState.soundEnabled && gameState.finishSound != null) {
                        gameState.finishSound.play();
                    }
                }
                resultCode = 0;
                break;
        }
        // For example, outcome 4 leaves resultCode at -1, so the flash stays as it was while the
        // cup is still enabled.
        if (resultCode >= 0) {
            this.resultFlash.visible = true;
        }

        // both indicators hide themselves after ten seconds
        this.spinner.addAction(Actions.sequence(Actions.delay(10.0f), Actions.run(new FieldHideRunnable(this))));
        this.resultFlash.addAction(Actions.sequence(Actions.delay(10.0f), Actions.run(new ResultFlashHideRunnable(this))));
    }

    public final void setClockTime(long value) {
        this.clock.setValue(value);
    }

    /**
     * A ready seat shows the ready image and the status label in place of the name; an unready one
     * shows the name. readyLabel is hidden either way.
     */
    public void setReadyVisible(boolean visible) {
        this.readyImage.visible = visible;
        this.waiting = visible;
        this.setStatusVisible(!visible, visible, false, 0);
    }

    public final boolean getReady() {
        return this.ready;
    }

    public void markBusy() {
        this.waiting = true;
    }

    /**
     * Only slots 0 to 8 are posted; any other value is ignored.
     */
    public final void moveToSlot(int slot) {
        if (slot >= 0 && slot <= 8) {
            Gdx.app.postRunnable(new SlotIconRunnable(this, slot));
        }
    }

    /**
     * Shows or hides the player widgets. When the seat has a player, both invite buttons are
     * hidden; when it is empty, inviteButton is shown to players and inviteAltButton to
     * spectators.
     */
    public void setButtonsVisible(boolean visible) {
        if (!visible) {
            if (!GameState.getInstance().spectating) {
                this.inviteAltButton.visible = visible;
                this.inviteButton.visible = !visible;
            } else {
                this.inviteAltButton.visible = !visible;
                this.inviteButton.visible = visible;
            }
        } else {
            this.inviteAltButton.visible = !visible;
            this.inviteButton.visible = !visible;
        }
        this.frame.visible = visible;
        this.avatar.visible = visible;
        this.nameLabel.visible = visible;
        this.moneyLabel.visible = visible;
    }

    /**
     * Clears round leftovers: closes popups, hides result and status overlays, and disables and
     * empties the hands.
     */
    public void resetView() {
        this.showActions(false, false, false);
        this.locked = false;
        this.resultLabel.visible = false;
        this.cardBackground.visible = false;
        this.cardSet.visible = false;
        this.statusLabel.visible = false;
        this.readyLabel.visible = false;
        this.highlightImage.visible = false;
        this.resultFlash.visible = false;
        this.spinner.visible = false;
        final HandLayout cup = this.cup;
        cup.setAllEnabled(false);
        for (int i = 0; i < cup.cards.size(); ++i) {
            cup.cards.get(i).setActive(false);
        }
        this.cup.setAllEnabled(false);
        this.cup.clearSelection();
        // A seat without a backupCup throws here; the catch skips the step for such seats.
        try {
            this.backupCup.setAllEnabled(false);
            this.backupCup.clearSelection();
        } catch (Exception ex) {
        }
        if (this.hiddenImage != null) {
            this.hiddenImage.visible = false;
        }
        this.loseImage.visible = false;
    }

    public void onEvent(int event) {
    }

    /**
     * Shows or hides the flash and spinner together; hiding also disables the cup's cards.
     */
    public void setFlashVisible(boolean visible) {
        this.resultFlash.visible = visible;
        this.spinner.visible = visible;
        if (!visible) {
            this.resultFlash.visible = false;
            this.spinner.visible = false;
            this.cup.setAllEnabled(false);
        }
    }

    /**
     * Does nothing while the clock is hidden; otherwise zeroes its amount and posts the popup
     * animation.
     */
    public final void finishClock() {
        if (this.clock.visible) {
            this.resetClock();
            Gdx.app.postRunnable(new PopupAnimationRunnable(this));
        }
    }

    public void onRound(int round) {
    }

    /**
     * Empties the seat when its player leaves: the invite button comes back, names and labels are
     * cleared, every hand is emptied, and the view, state, ready flag, marks and stake are reset.
     */
    public void clearSeat() {
        this.setButtonsVisible(false);
        this.chatText = "";
        this.userName = "";
        Gdx.app.postRunnable(new ClearLabelsRunnable(this));
        this.cup.clearSelection();
        this.cup.setAllEnabled(false);
        this.cup.clearSelection();
        if (this.cups != null) {
            for (int i = 0; i < this.cups.length; ++i) {
                this.cups[i].setAllEnabled(false);
                this.cups[i].clearSelection();
            }
        }
        this.resetView();
        this.state = 0;
        this.ready = false;
        this.setStampVisible(false);
        this.setReadyVisible(false);
        // The ring is not hidden here directly; the next act call sees the timer stopped and hides
        // it through startTimer.
        this.timerRunning = false;
        this.resultFlash.visible = false;
        this.loseImage.visible = false;
        this.setClockTime(0L);
    }

    public void onStep(int step) {
    }

    /**
     * Zeroes amount directly, without the setValue call that setClockTime makes.
     */
    public void resetClock() {
        this.clock.amount = 0L;
    }

    /**
     * Only mode 2 shows the chip stack; modes 0 and 1 hide it, and any other value leaves it
     * unchanged.
     */
    public final void setStackVisible(int mode) {
        if (mode == 0) {
            this.chipStack.visible = false;
        } else if (mode == 1) {
            this.chipStack.visible = false;
        } else if (mode == 2) {
            this.chipStack.visible = true;
        }
    }

    /**
     * Base seats have no slot values and return null; callers must handle null unless a subclass
     * overrides this.
     */
    public int[] getSlotValues() {
        return null;
    }

    public int[] getAltValues() {
        return null;
    }

    public void onHide() {
    }

    // ---- What the table screens use on a seat ----
    /** The hand, under the tables' names for it. */
    public HandLayout hand;
    /**
     * The same HandLayout as hand and cup.
     */
    public HandLayout indicator;
    /** The second hand, where a seat has one. */
    public HandLayout extraIndicator;
    /** Mậu binh's three piles (BattleScreen builds them). */
    public HandLayout[] piles;
    /** Mậu binh card and pile positions: spread out at the start and pulled together when arranged. */
    public com.badlogic.gdx.math.aj[] cardStartPositions;
    public com.badlogic.gdx.math.aj[] cardArrangedPositions;
    public com.badlogic.gdx.math.aj[] pileStartPositions;
    public com.badlogic.gdx.math.aj[] pileArrangedPositions;
    /** The stake in front of the seat (the chip widget). */
    public PotWidget bet;
    /**
     * The same ChatBubble as chatBubble.
     */
    public ChatBubble infoPanel;
    /** The hand-rank image (poker) and the reward image (Xì tố); those seats build them. */
    public Image hint;
    public Image rewardActor;
    /** Shows the turn time on the seats that have one. */
    public Label timeLabel;
    /** Which of resultGrid's arrangements is shown. */
    public int arrangementIndex;

    /** In this round (startRound and the restore mark it, as getReady on Xì tố's tables); a watcher's seat is not. */
    public boolean isOccupied() {
        return this.ready;
    }

    /** In the round or out of it (the round result); the seat keeps its player either way. */
    public void setOccupied(boolean occupied) {
        this.setSeated(occupied);
    }

    /** Whether the seat takes part in the round. */
    public void setActive(boolean active) {
        // Writes ready, while isActive reads isPlaying, which only setPlayState changes;
        // setActive(true) therefore does not make isActive return true.
        this.setReady(active);
    }

    /**
     * True only after setPlayState(1).
     */
    public boolean isActive() {
        return this.isPlaying;
    }

    /** Dealt into this round (startRound marks those seats ready) or seated back in one. */
    public boolean isInGame() {
        // For example, a seat marked ready but not yet set to play state 1 still counts as in the
        // game.
        return this.isPlaying || this.ready;
    }

    public void setSeated(boolean seated) {
        this.setReady(seated);
    }

    /** 0: no round, 1: playing, 2: sitting out. */
    public void setPlayState(int playState) {
        this.state = playState;
        // isPlaying follows the state: setPlayState(2) stores 2 and clears isPlaying.
        this.isPlaying = playState == 1;
    }

    public void setState(int state) {
        this.state = state;
    }

    public void setStatus(int status) {
        this.onStatus((byte) status);
    }

    public void setReadyState(byte readyState) {
        // Only 1 shows the ready mark; 0 and any other value hide it.
        this.setReadyVisible(readyState == 1);
    }

    /** Marks the seat whose turn it is. */
    public void setCurrent(boolean current) {
        this.highlightImage.visible = current;
    }

    public void setBet(long amount) {
        // setBet, clearBet and setBalance all end in setClockTime and so in the clock widget's
        // setValue.
        this.setClockTime(amount);
    }

    public void clearBet() {
        this.setClockTime(0L);
    }

    /** Poker's chips bet on the seat: its tables read it where the others' read setClockTime. */
    public void setBalance(long money) {
        this.setBet(money);
    }

    /** Shows or hides the hand's result under the cards. */
    public void setRevealed(boolean revealed) {
        this.resultLabel.visible = revealed;
        this.cardBackground.visible = revealed;
    }

    /** The rank of the hand, as HandEvaluator gives it. */
    public void setHandRank(int[] rank) {
        // Stores the array reference itself; the base getSlotValues still returns null.
        this.slotValues = rank;
    }

    /** Hook for seats that keep a timer of their own; the turn ring runs in act. */
    public void updateTimer(float seconds) {
    }

    /** The round result; seats show it in onRound or override this. */
    public void showResult(int result) {
        this.onRound(result);
    }
}
