/*
 * Runs the client side of a betting round: a countdown widget, a hidden bet panel with a slider
 * and choose and close buttons, and two bet buttons made in initExtras. Overridden handlers read
 * fields from packet.in in a fixed order, update seats and restart countdownWidget with a status
 * text, setting countdown2 and startTime together. Bet controls change only through
 * setBettingEnabled, resetBoard and hideBetPanel. onStartGame must run before any handler, since
 * resetBoard and setBettingEnabled use the bet buttons and seats without null checks.
 */
package com.b.a.m.tablegame;

import com.game.screen.GameScreen;
import com.cymetec.client.common.Assets;
import com.game.base.TableScreen;
import com.b.a.model.MailItem;
import com.b.a.net.Packet;
import com.evvitra.screen.TutorialScreen;
import com.b.a.table.GameState;
import com.b.a.ui.CountdownWidget;
import com.b.a.ui.GameButton;
import com.badlogic.gdx.f.a.Actor;
import com.badlogic.gdx.f.a.Image;
import com.badlogic.gdx.f.a.Label;
import com.badlogic.gdx.f.a.Slider.ValueSlider;

public final class BettingScreen extends TableScreen {

	/**
	 * Created in initExtras, not in the constructor, so it is null until initExtras runs.
	 */
	GameButton cancelBetButton;
	GameButton placeBetButton;

	private CountdownWidget countdownWidget;
	/**
	 * Slider inside betPanel, made with bounds 0 and 1000 and step 0.1; adjustTimer passes new
	 * bounds to its f method before showing the panel.
	 */
	ValueSlider countdownTimer;
	private Image tablePanel;
	private Image titleBanner;
	private Label betLabel;
	private GameButton chooseButton;
	private GameButton closeButton;
	/**
	 * Holds the widgets added at the end of the constructor; shown by adjustTimer, hidden by
	 * hideBetPanel, setBettingEnabled(false) and startRound.
	 */
	Actor betPanel;
	/// whether the table is waiting for the next round
	public boolean waiting;
	byte roundIndex;
	long lastClickTime;
	/**
	 * Smaller of seats[0].lastTime and the current user's seat lastTime, recomputed on each
	 * setBettingEnabled call; 500 and 300 give 300.
	 */
	long minBet;
	Label messageLabel2;
	/**
	 * Last countdown value read from a packet, or 10 when a round starts; onLobbyUpdate treats -1
	 * as a sign that a second value follows.
	 */
	int countdown2;
	long startTime;
	/** Cleared when a round starts; nothing reads it. */
	int turnCounter;

	public BettingScreen(GameScreen context) {
		super(context);
		this.countdownWidget = new CountdownWidget();
		this.countdownWidget.start(0);
		this.a(this.countdownWidget);
		this.countdownWidget.b(400f - this.countdownWidget.az / 2f - 4f, 320f);
		this.lastClickTime = 0L;
		this.minBet = 0L;
		this.betPanel = new Actor();
		this.a(this.betPanel);
		this.tablePanel = new Image(Assets.getInstance().popupBackground);
		// betPanel copies tablePanel's az and aA, so the offsets from (400, 240) on the next line
		// use the background's values.
		this.betPanel.a(this.tablePanel.az, this.tablePanel.aA);
		this.betPanel.b(400f - this.betPanel.az / 2f, 240f - this.betPanel.aA / 2f);
		this.titleBanner = new Image(Assets.getInstance().sodoAtlas.a("txtchung"));
		this.titleBanner.a(264f, 41f);
		this.betLabel = new Label("Đặt Cược", Assets.getInstance().vangLabel);
		this.betLabel.a(this.tablePanel.az, 45f);
		this.betLabel.au = com.badlogic.gdx.f.a.a_2.b;
		this.betLabel.a(1);
		this.messageLabel2 = new Label("", Assets.getInstance().tahoma22Label);
		this.messageLabel2.au = com.badlogic.gdx.f.a.a_2.b;
		this.messageLabel2.a(this.titleBanner.az - 10f, this.titleBanner.aA);
		this.messageLabel2.a(1);
		this.chooseButton = new ResultTimerTask(this, "Chọn", Assets.getInstance().sodoAtlas.a("btngame1"),
				Assets.getInstance().damBtFont, com.badlogic.gdx.graphics.b.a("ef9100"));
		this.closeButton = new RefreshTask(this, "", Assets.getInstance().sodoAtlas.a("close"));
		this.countdownTimer = new ValueSlider(0.0f, 1000.0f, 0.1f, Assets.getInstance().ratioGrey);
		this.countdownTimer.b(400.0f);
		this.countdownTimer.c(110.0f);
		// Each position from here on derives from tablePanel or from a widget placed just before
		// it (messageLabel2 uses betLabel.ay, countdownTimer and titleBanner use messageLabel2),
		// so this order must be kept.
		this.tablePanel.b(0.0f, 0.0f);
		this.betLabel.b(this.tablePanel.ax, this.tablePanel.ay + this.tablePanel.aA - 43f);
		this.messageLabel2.b(this.tablePanel.ax + this.tablePanel.az / 2f - this.messageLabel2.az / 2f,
				this.betLabel.ay - this.messageLabel2.aA - 50f);
		this.countdownTimer.b(this.tablePanel.ax + this.tablePanel.az / 2f - this.countdownTimer.az / 2f,
				this.messageLabel2.ay - this.countdownTimer.aA + 5f);
		this.chooseButton.b(this.tablePanel.ax + this.tablePanel.az / 2f - this.chooseButton.az / 2f,
				this.tablePanel.ay + 10f);
		this.closeButton.b(this.tablePanel.ax + this.tablePanel.az - this.closeButton.az / 2f - 10f,
				this.tablePanel.ay + this.tablePanel.aA - this.closeButton.aA / 2f - 10f);
		this.titleBanner.b(
				this.messageLabel2.ax + this.messageLabel2.az / 2f - this.titleBanner.az / 2f,
				this.messageLabel2.ay + this.messageLabel2.aA / 2f - this.titleBanner.aA / 2f);
		this.countdownTimer.a(new HandUpdateListener(this));
		this.betPanel.b(this.tablePanel);
		this.betPanel.b(this.titleBanner);
		this.betPanel.b(this.betLabel);
		this.betPanel.b(this.messageLabel2);
		this.betPanel.b(this.countdownTimer);
		this.betPanel.b(this.chooseButton);
		this.betPanel.b(this.closeButton);
		this.betPanel.visible = false;
	}

	// shows the bet panel with the slider limited to the given range
	static void adjustTimer(BettingScreen screen, float min, float max) {
		screen.countdownTimer.f(min, max);
		screen.countdownTimer.h(0.0f);
		screen.lastClickTime = 0L;
		com.badlogic.gdx.h.a.a(new ResetLabelRunnable(screen));
		screen.betPanel.visible = true;
	}

	/**
	 * Both bet buttons always switch together; turning them off also hides betPanel, and minBet is
	 * recomputed either way.
	 */
	private void setBettingEnabled(boolean enabled) {
		this.cancelBetButton.visible = enabled;
		this.placeBetButton.visible = enabled;
		// "Bỏ Cược" (ClearButton) turned both off for the rest of the betting window.
		this.cancelBetButton.enabled = enabled;
		this.placeBetButton.enabled = enabled;
		if (!enabled) {
			this.hideBetPanel();
		}
		final long seat0Limit = this.seats[0].lastTime;
		final long seat1Limit = this.seats[this.indexOfPlayer(this.currentUser)].lastTime;
		this.minBet = (seat0Limit > seat1Limit ? seat1Limit : seat0Limit);
	}

	/**
	 * Static helper that turns betting off for the given screen, which also hides its betPanel.
	 */
	static void finishResult(BettingScreen screen) {
		screen.setBettingEnabled(false);
	}

	final void hideBetPanel() {
		this.betPanel.visible = false;
	}

	/**
	 * The one code byte serves as roundIndex and as the countdown start shown with 'Xin chờ';
	 * resetBoard then hides both bet buttons.
	 */
	@Override
	public final void onStatusCode(byte code) {
		super.onStatusCode(code);
		this.roundIndex = code;
		this.waiting = true;
		this.countdownWidget.showStatus("Xin chờ");
		this.countdownWidget.start(code);
		this.resetBoard();
	}

	@Override
	public final void resetSeats(Packet packet, String playerName, int availableBalance, byte count) {
		super.resetSeats(packet, playerName, availableBalance, count);
		// Each of the count entries is a UTF name then a long; a failed read ends the loop and
		// skips setCurrentTurn.
		try {
			for (int i = 0; i < count; ++i) {
				final String playerName2 = packet.in.readUTF();
				final long balance = packet.in.readLong();
				this.seats[this.indexOfPlayer(playerName2)].setReady(true);
				this.seats[this.indexOfPlayer(playerName2)].cup.setCards(new int[] { 52, 52, 52 }, false, false, false);
				// Only a non-negative long updates the seat clock; any negative value leaves it
				// unchanged.
				if (balance >= 0L) {
					this.seats[this.indexOfPlayer(playerName2)].setClockTime(balance);
				}
			}
			this.setCurrentTurn(playerName, availableBalance);
		} catch (Exception ex) {
		}
	}

	/**
	 * Seat 0 is shaken and given cardCount whatever its ready state, other seats only if ready;
	 * the countdown restarts at 10 with 'Nặn bài'.
	 */
	@Override
	public final void startRound(int[] cardCount, Packet packet, String[] names) {
		super.startRound(cardCount, packet, names);
		this.hideBetPanel();
		this.seats[0].shakeCup(new int[] { 52, 52, 52 }, true, false);
		this.seats[0].backupCup.setCards(cardCount, true, false, false);
		for (int i = 1; i < this.seats.length; ++i) {
			if (this.seats[i].getReady()) {
				this.seats[i].shakeCup(new int[] { 52, 52, 52 }, true, false);
			}
		}
		// The cast holds because onStartGame fills seats with TutorialScreen instances; the hand
		// shows only when seat 0 is the logged-in account.
		if (this.seats[0].userName.equals(GameState.getInstance().account.name)) {
			((TutorialScreen) this.seats[0]).handActor.visible = true;
		}
		this.waiting = false;
		this.turnCounter = 0;
		this.countdown2 = 10;
		this.countdownWidget.showStatus("Nặn bài");
		this.countdownWidget.start(this.countdown2);
		this.startTime = System.currentTimeMillis();
		GameState.getInstance().playCountdownSound();
	}

	/**
	 * Unlike startRound, seat 0 is shaken only if ready, and countdown2 and startTime are reset
	 * without restarting countdownWidget.
	 */
	@Override
	public final void resetAndStart(String[] availableBalance, Packet packet) {
		super.resetAndStart(availableBalance, packet);
		for (int i = 0; i < this.seats.length; ++i) {
			if (this.seats[i].getReady()) {
				this.seats[i].shakeCup(new int[] { 52, 52, 52 }, true, false);
			}
		}
		this.turnCounter = 0;
		this.countdown2 = 10;
		this.startTime = System.currentTimeMillis();
	}

	/**
	 * Each entry is read as UTF name, status byte, long amount and int point; afterwards every
	 * seat that started loses its ready mark and all seat timers are stopped.
	 */
	@Override
	public final void onRoomInfo(Packet packet) {
		this.seats[0].cup.reset();
		((TutorialScreen) this.seats[0]).handActor.visible = false;
		this.refreshSeats();
		try {
			this.spectator = false;
			this.lastSeat = -1;
			this.selectedSeat = -1;
			this.playing = false;
			final byte count = packet.in.readByte();
			// Cleared first so the list holds only this packet's entries.
			GameState.getInstance().results.clear();
			for (int i = 0; i < count; ++i) {
				final String playerName = packet.in.readUTF();
				final byte status = packet.in.readByte();
				final long amount = packet.in.readLong();
				final int point = packet.in.readInt();
				// A point of exactly 100 shows the text 'Sáp' instead of the point.
				if (point == 100) {
					this.seats[this.indexOfPlayer(playerName)].showStatusText("Sáp");
				} else {
					this.seats[this.indexOfPlayer(playerName)].setStatusVisible(false, false, true, point);
				}
				// Entries get a 1-based prefix, so the third read becomes '3. ', and are flagged
				// true only for the player in seat 0.
				if (this.indexOfPlayer(playerName) == 0) {
					GameState.getInstance().results
							.add(new MailItem(i + 1 + ". ", playerName, amount, true));
				} else {
					GameState.getInstance().results
							.add(new MailItem(i + 1 + ". ", playerName, amount, false));
				}
				this.currentPlayer = "";
				// Only the first ready seat whose name matches gets the outcome.
				for (int j = 0; j < this.maxPlayers; ++j) {
					if (this.seats[j].getReady() && this.seats[j].userName.equals(playerName)) {
						this.seats[j].showOutcome(status);
						break;
					}
				}
			}
			this.resetBoard();
			for (int i = 0; i < this.maxPlayers; ++i) {
				if (this.seats[i].started) {
					this.seats[i].setReady(false);
					this.seats[i].setReadyVisible(false);
				}
				this.seats[i].startTimer(false, 0);
			}
			if (GameState.getInstance().resultDialog != null) GameState.getInstance().resultDialog.show(); // no such popup is built
			this.isReady = false;
			this.playing = false;
		} catch (Exception ex) {
			ex.printStackTrace();
		}
	}

	@Override
	public final void initExtras() {
		super.initExtras();
		this.cancelBetButton = new ClearButton(this, "Bỏ Cược",
				Assets.getInstance().sodoAtlas.a("btngame1"), Assets.getInstance().damBtFont,
				com.badlogic.gdx.graphics.b.c);
		this.placeBetButton = new ChooseTimerTask(this, "Đặt Cược",
				Assets.getInstance().sodoAtlas.a("btngame2"), Assets.getInstance().damBtFont,
				com.badlogic.gdx.graphics.b.c);
		this.placeBetButton.a(this.placeBetButton.az + 10f, this.placeBetButton.aA);
		// Cancel is placed first because placeBetButton's x is taken from cancelBetButton.ax less
		// its own az and 5.
		this.cancelBetButton.b(800f - this.cancelBetButton.az - 5f + GameState.offsetX, 5f);
		this.placeBetButton.b(this.cancelBetButton.ax - this.placeBetButton.az - 5f, 5f);
		this.placeBetButton.visible = false;
		this.cancelBetButton.visible = false;
		this.a(this.cancelBetButton);
		this.a(this.placeBetButton);
	}

	/**
	 * Type 1 carries a countdown byte and an int that, when non-negative, becomes seat 0's clock;
	 * betting opens unless seat 0 is waiting. Other types carry a countdown byte, a length byte
	 * and that many card bytes for seat 0's backupCup.
	 */
	@Override
	public final void onPlayerTurn(Packet packet) {
		try {
			this.playing = true;
			this.seats[0].setReady(true);
			final byte type = packet.in.readByte();
			if (type == 1) {
				this.countdown2 = packet.in.readByte();
				final int currentPlayerIndex = packet.in.readInt();
				if (currentPlayerIndex >= 0) {
					this.seats[0].setClockTime((long) currentPlayerIndex);
				}
				this.startTime = System.currentTimeMillis();
				if (!this.seats[0].waiting) {
					this.setBettingEnabled(true);
				}
			} else {
				this.countdown2 = packet.in.readByte();
				this.startTime = System.currentTimeMillis();
				final byte len = packet.in.readByte();
				// len is a signed byte, so at most 127 cards; a negative value throws here and the
				// catch ends the handler.
				final byte[] bytes = new byte[len];
				packet.in.read(bytes, 0, len);
				final int[] cards = new int[len];
				for (int i = 0; i < len; ++i) {
					cards[i] = bytes[i];
				}
				this.seats[0].shakeCup(new int[] { 52, 52, 52 }, true, false);
				this.seats[0].backupCup.setCards(cards, true, false, false);
			}
		} catch (Exception ex) {
		}
	}

	/**
	 * A first byte of -1 means a second byte follows, which restarts the countdown with seat 0 not
	 * ready and betting off; bytes -1 then 15 leave a countdown of 15 and hidden bet buttons.
	 * Otherwise seat 0 is ready and betting opens unless it is waiting.
	 */
	@Override
	public final void onLobbyUpdate(Packet packet) {
		super.onLobbyUpdate(packet);
		this.waiting = false;
		try {
			this.seats[this.indexOfPlayer(this.currentUser)].setClockTime(0L);
			GameState.getInstance().playCountdownSound();
			this.countdown2 = packet.in.readByte();
			this.countdownWidget.showStatus("Đặt cược");
			this.countdownWidget.start(this.countdown2);
			for (int j = 0; j < this.maxPlayers; ++j) {
				// Only named seats get the status shown, while resetView below runs on every seat.
				if (this.seats[j].userName.length() > 0) {
					this.seats[j].setStatusVisible(true, false, false, 0);
				}
			}
			for (int j = 0; j < this.seats.length; ++j) {
				this.seats[j].resetView();
			}
			if (this.countdown2 == -1) {
				this.countdown2 = packet.in.readByte();
				this.countdownWidget.showStatus("Đặt cược");
				this.countdownWidget.start(this.countdown2);
				this.seats[0].setReady(false);
				this.setBettingEnabled(false);
			} else {
				this.seats[0].setReady(true);
				this.startTime = System.currentTimeMillis();
				if (!this.seats[0].waiting) {
					this.setBettingEnabled(true);
				}
			}
		} catch (Exception ex) {
		}
	}

	@Override
	public final void clearAll() {
		super.clearAll();
		this.countdownWidget.showStatus("Xin chờ");
		this.countdownWidget.start(0);
	}

	/**
	 * Type 1 sets the named seat's clock to amount, then adds amount to each waiting seat, so a
	 * waiting seat at 200 with amount 50 ends at 250 and a waiting named seat gets amount twice.
	 * Other types discard a UTF string and open betting.
	 */
	@Override
	public final void onPlayerResult(Packet packet) {
		super.onPlayerResult(packet);
		try {
			final byte type = packet.in.readByte();
			if (type == 1) {
				final String playerName = packet.in.readUTF();
				final long amount = packet.in.readLong();
				this.seats[this.indexOfPlayer(playerName)].setClockTime(amount);
				for (int j = 0; j < this.seats.length; ++j) {
					if (this.seats[j].waiting) {
						this.seats[j].setClockTime(this.seats[j].clock.amount + amount);
					}
				}
			} else {
				packet.in.readUTF();
				this.setBettingEnabled(true);
			}
		} catch (Exception ex) {
		}
	}

	/**
	 * initExtras runs first so the bet buttons exist, then five TutorialScreen seats replace the
	 * seats array.
	 */
	@Override
	public final void onStartGame() {
		this.initExtras();
		this.maxPlayers = 5;
		this.layoutSeats();
		this.seats = new TutorialScreen[this.maxPlayers];
		for (int i = 0; i < this.maxPlayers; ++i) {
			this.seats[i] = new TutorialScreen(i, this);
			this.a(this.seats[i]);
		}
	}

	/**
	 * Also hides both bet buttons, which needs initExtras to have run.
	 */
	@Override
	public final void resetBoard() {
		super.resetBoard();
		this.placeBetButton.visible = false;
		this.cancelBetButton.visible = false;
	}

}
