/*
 * Plays full rounds of four betting games through the real client window against a GameServer on
 * loopback. The client's traffic passes through Wire, which records every frame, and a scripted
 * Peer plays the second seat. playTheTables starts the server, Wire and Peer, then a driver
 * thread, and then runs the Lwjgl3Application, whose constructor keeps the render loop on the
 * calling thread. The driver plays login and each game in turn, storing each outcome, and finally
 * asks the application to exit. Every read or change of game state goes through gl so that it runs
 * on the render thread. The test methods only report the stored outcome.
 */
package com.game.base;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.b.a.m.tablegame.CardGameScreen2;
import com.b.a.m.tablegame.CardTableScreen;
import com.b.a.m.tablegame.ChooseOpenScreen;
import com.b.a.model.MailItem;
import com.b.a.net.NetworkManager;
import com.b.a.net.Packet;
import com.b.a.table.GameState;
import com.b.a.ui.FaceSprite;
import com.b.a.ui.GameButton;
import com.b.a.ui.game.XocDiaTable;
import com.cymetec.client.common.Assets;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.backends.lwjgl3.Lwjgl3Application;
import com.badlogic.gdx.backends.lwjgl3.Lwjgl3ApplicationConfiguration;
import com.badlogic.gdx.f.a.Actor;
import com.badlogic.gdx.f.a.InputListener;
import com.badlogic.gdx.f.a.Stage;
import com.badlogic.gdx.math.Vector2;
import com.game.screen.ScreenId;
import com.lantafen.game.CardGame;
import com.lantafen.game.GameConnection;
import java.io.ByteArrayInputStream;
import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.lang.reflect.Field;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.Callable;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.FutureTask;
import java.util.concurrent.TimeUnit;
import java.util.function.BooleanSupplier;
import java.util.function.Predicate;
import org.junit.jupiter.api.AfterAll;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;
import standin.server.GameServer;

/**
 * Xì tố, Liêng, Poker and Xóc đĩa as two players play them: the game started as the launcher
 * starts it (CardGame with GameConnection, in a window; xvfb-run -a without a display) and a
 * second player on a raw socket speaking the client's frames, both on the stand-in server on
 * loopback. The game's own buttons choose the game, the table and the buy-in; the round starts by
 * itself; the table's play buttons are tapped through the input the window hands the game, each
 * packet read off a recording proxy; the round result ends on the table screen.
 */
class BettingTablesTest {
	static final String ME = "tester01", PEER = "peer01";
	static GameServer server;
	static Wire wire;
	static Peer peer;
	static CardGame game;
	/**
	 * Maps a name to null for a pass or to the error for a failure. Insertion order keeps the
	 * order in which the games ran.
	 */
	static final Map<String, Throwable> outcomes = new LinkedHashMap<>();
	/**
	 * The logged-in player's name as GameState reports it. Turn and result checks compare against
	 * it.
	 */
	static String me;
	/** The round results the table held before the game at hand. */
	static List<MailItem> resultsBefore = List.of();

	@BeforeAll
	static void playTheTables() throws Exception {
		server = new GameServer(0);
		Field pace = GameServer.class.getDeclaredField("pace");
		pace.setAccessible(true);
		pace.setDouble(server, 0.3);
		server.start();
		wire = new Wire(server.port());
		peer = new Peer(server.port());
		System.setProperty("game.server.host", "127.0.0.1");
		// The client is pointed at Wire, not at the server, so every frame it sends or receives is
		// recorded. Peer connects to the server directly.
		System.setProperty("game.server.port", String.valueOf(wire.socket.getLocalPort()));
		game = new CardGame(new GameConnection());
		Gdx.app = null; // an earlier test's application, if any: the driver waits for this one's
		Thread driver = new Thread(BettingTablesTest::drive, "driver");
		driver.setDaemon(true);
		driver.start();
		Lwjgl3ApplicationConfiguration config = new Lwjgl3ApplicationConfiguration();
		config.setWindowedMode(800, 480);
		config.setTitle("BettingTablesTest");
		// Returns only after the application exits, which the driver requests in its finally
		// block.
		new Lwjgl3Application(game, config);
		// Gives the driver up to 10 more seconds to finish after the window closes.
		driver.join(10000);
	}

	@AfterAll
	static void stop() throws IOException {
		NetworkManager.getInstance().disconnect();
		peer.socket.close();
		wire.socket.close();
		server.close();
	}

	static void drive() {
		try {
			// Waits up to 20 seconds for this application to set Gdx.app, which was cleared just
			// before the driver started.
			for (long end = System.currentTimeMillis() + 20000; Gdx.app == null && System.currentTimeMillis() < end;)
				Thread.sleep(50);
			run("login", () -> {
				await("login screen", () -> game.screen != null && game.screen.screenId == ScreenId.LOGIN);
				// A player with an account: registered, then logged in as the login screen does.
				gl(() -> game.callback.register(ME, "pw"));
				// The client receiving a 38 is taken as the registration being done.
				await("registered", () -> wire.received(38));
				gl(() -> game.callback.login(ME, "pw", (byte) 0, ""));
				await("game menu", () -> game.screen.screenId == ScreenId.MENU);
				me = gl(() -> GameState.getInstance().player.name);
				assertEquals(ME, me);
				// "Bạn có 1 tin nhắn chưa đọc…": closed with its close button.
				Object unread = field(game.screen.confirmDialog, "content");
				await("the unread-mail question", () -> game.screen.confirmDialog.getStage() != null);
				tap(field(unread, "closeButton"));
				await("the question closed", () -> game.screen.confirmDialog.getStage() == null);
			});
			// Every game needs a logged-in player, so a failed login skips them all. outcome then
			// reports the login failure for each test.
			if (outcomes.get("login") == null) {
				run("Xì tố", BettingTablesTest::xiTo);
				run("Liêng", BettingTablesTest::lieng);
				run("Poker", BettingTablesTest::poker);
				run("Xóc đĩa", BettingTablesTest::xocDia);
				run("top-up at a table", BettingTablesTest::topUpAtATable);
			}
		} catch (InterruptedException e) {
			Thread.currentThread().interrupt();
		} finally {
			// Always asks the render thread to exit, so the Lwjgl3Application constructor returns
			// even when a step failed.
			if (Gdx.app != null)
				Gdx.app.postRunnable(() -> Gdx.app.exit());
		}
	}

	static void run(String name, Step step) {
		try {
			// Recordings are cleared for each game, so turn checks and failure messages see only
			// that game's frames.
			wire.got.clear();
			wire.turns.clear();
			peer.got.clear();
			// Snapshot of the earlier results, so result can tell the new round's list from the
			// previous one.
			resultsBefore = gl(() -> new ArrayList<>(GameState.getInstance().resultList));
			step.run();
			outcomes.put(name, null);
		} catch (Throwable t) {
			outcomes.put(name, new AssertionError(name + " failed; turns " + wire.turns + "; sent " + wire.sentTypes()
					+ "; received " + wire.got + "; the other player received " + peer.got, t));
			try { // back to the game menu for the next game
				if (game.screen != null && game.screen.screenId >= ScreenId.CARD_GAME)
					leave(game.screen.activeScreen);
			} catch (Throwable again) {
				// A failure while leaving stays attached to the original failure instead of
				// replacing it.
				t.addSuppressed(again);
			}
		}
	}

	static void outcome(String name) {
		if (outcomes.get("login") != null)
			throw new AssertionError("login failed", outcomes.get("login"));
		// A missing name means the driver never recorded that game.
		assertTrue(outcomes.containsKey(name), () -> name + " did not run; ran " + outcomes.keySet());
		if (outcomes.get(name) != null)
			throw (AssertionError) outcomes.get(name);
	}

	// ---- the games ----

	@Test
	void xiToOpenACardRaiseCheckFoldAndTheResult() {
		outcome("Xì tố");
	}

	static void xiTo() throws Exception {
		ChooseOpenScreen t = game.screen.chooseOpenScreen;
		// Xì tố is game 2, behind menu icon 5. sit returns the table number, which the peer then
		// joins.
		int table = sit(2, 5, ScreenId.CHOOSE_OPEN);
		// lastTime on my seat is used as the chip stack, and GameState's baseBet as the ante.
		long stack = gl(() -> t.seats[0].lastTime), ante = gl(() -> GameState.getInstance().baseBet);
		peer.join(2, table, -1);
		// "Chọn 1 trong 2 quân bài để mở": the second card tapped.
		await("choose a card", () -> t.choosing && t.seats[0].cup.getCard(1).visible);
		// The first byte of the -94 body is the card's index: 1 for the second card.
		assertEquals(1, body(tapFor(t.seats[0].cup.getCard(1), -94)).readByte());
		// The other opened his first card (5): shown face up on his seat, my hand still two cards.
		await("the other's opened card", () -> wire.received(5));
		// The opened card's frame index is the first byte of the last 5 body the client received.
		int opened = body(new Object[] { 5, wire.last.get(5) }).readByte();
		await("it on his seat", () -> seat(t, PEER).cup.getCard(1).frameIndex == opened);
		assertEquals(2, gl(() -> t.seats[0].cup.selectedIds.size()));
		// With 1000 on the seat and an ante of 100, the seat must show 900, and after the raise,
		// 900 minus the raise.
		await("the ante taken from my stack", () -> t.seats[0].lastTime == stack - ante);
		long raised = raise(t);
		await("the raise taken from my stack", () -> t.seats[0].lastTime == stack - ante - raised);
		awaitTurn(t);
		assertEquals(1, body(tapFor(t.standButton, 60)).readShort()); // "Xem": a check
		awaitTurn(t);
		assertEquals(1, body(tapFor(t.dealButton, 48)).readShort()); // "Bỏ": a fold
		result(-raised - ante, raised + ante);
		// A win by fold: no hand named on the winner's seat; both seats keep their players.
		Thread.sleep(2000); // the showdown's entries are paid out one by one
		assertTrue(gl(() -> !seat(t, PEER).rewardActor.visible && me.equals(t.seats[0].userName)));
		// The choosing hides "Rút Tiền" through visible (the turns show it again), not by disabling it for good.
		assertTrue(gl(() -> t.withdrawButton.enabled));
		leave(t);
	}

	/** The seat the player sits on (on the render thread). */
	static com.b.a.table.SeatView seat(GameTable t, String name) {
		// indexOfPlayer picks the seat index. The assertion catches a seat that shows someone
		// else.
		com.b.a.table.SeatView seat = t.seats[t.indexOfPlayer(name)];
		assertEquals(name, seat.userName);
		return seat;
	}

	@Test
	void liengFlipTheCardsCheckThenCallTheOthersRaiseAndTheHandsShown() {
		outcome("Liêng");
	}

	static void lieng() throws Exception {
		CardGameScreen2 t = game.screen.cardGameScreen2;
		int table = sit(5, 6, ScreenId.CARD_GAME_2);
		// The peer raises 300 at its first turn instead of checking, so my second turn has to
		// call.
		peer.raise = 300;
		peer.join(5, table, -1);
		// Dealt face down; each card pushed up off the pile ("lật bài"), then -86 and the cards shown.
		com.b.a.ui.HandLayout mine = t.seats[0].cup;
		await("my three cards face down", () -> mine.selectedIds.size() == 3 && mine.getCard(0).frameIndex == 52
				&& mine.getCard(1).frameIndex == 52 && mine.getCard(2).frameIndex == 52);
		// Only packets sent after the flips count toward the -86 check.
		int sent = wire.sent.size();
		// Cards are pushed last first, 2 down to 0, each by one frame height.
		for (int i = 2; i >= 0; i--)
			push(mine.getCard(i), FaceSprite.getFrameHeight());
		await("-86 sent", () -> wire.sentTypes().subList(sent, wire.sent.size()).contains(-86));
		await("my cards face up", () -> mine.getCard(0).visible && mine.getCard(0).frameIndex == mine.selectedIds.get(0)
				&& mine.getCard(2).frameIndex == mine.selectedIds.get(2));
		awaitTurn(t);
		assertEquals(1, body(tapFor(t.standButton, 60)).readShort()); // "Xem"
		awaitTurn(t); // the other raised
		assertEquals(1, body(tapFor(t.doubleButton, 60)).readShort()); // "Theo": the call
		long ante = gl(() -> GameState.getInstance().baseBet);
		// The winner takes the peer's raise of 300 plus the loser's ante. Which side wins is left
		// to the cards, so only the amount is fixed.
		result(null, 300L + ante);
		// The pot (both antes, the raise and the call) shown over the winner's seat.
		String pot = "+" + GameState.formatNumber(2 * (300L + ante));
		// The pot is twice (300 + ante). With an ante of 100 that is 800, formatted by
		// GameState.formatNumber and prefixed with a plus sign.
		await("the winner's seat money", () -> pot.equals(seat(t, ME).moneyChangeText) || pot.equals(seat(t, PEER).moneyChangeText));
		leave(t);
	}

	/** A finger put on the actor and moved up by dy before it is lifted. */
	static void push(Actor actor, float dy) throws InterruptedException {
		// The plain tap returns only once the actor sits still and uncovered, so the push starts
		// from a settled position.
		tap(actor); // first only to wait until it rests where it is drawn
		gl(() -> {
			Vector2 p = centre(actor);
			Stage stage = actor.getStage();
			int[] at = screen(stage, p);
			// Down, one drag to dy above, then up at the dragged point, all in a single
			// render-thread call.
			Gdx.input.getInputProcessor().touchDown(at[0], at[1], 0, 0);
			at = screen(stage, new Vector2(p.x, p.y + dy));
			Gdx.input.getInputProcessor().touchDragged(at[0], at[1], 0);
			Gdx.input.getInputProcessor().touchUp(at[0], at[1], 0, 0);
		});
	}

	@Test
	void pokerBuyInRaiseThenChecksToTheShowdown() {
		outcome("Poker");
	}

	static void poker() throws Exception {
		CardTableScreen t = game.screen.cardTableScreen;
		// Poker is game 8, behind icon 4.
		int table = sit(8, 4, ScreenId.CARD_TABLE);
		// "Rút Tiền" before the others come: more chips for the table, -97 [long].
		tap(t.withdrawButton);
		Actor more = field(field(game.screen.betPanel, "content"), "withdrawButton");
		await("the chips popup", () -> more.getStage() != null);
		// added is the long in the -97 body. The seat must then show stack + added.
		long stack = gl(() -> t.seats[0].lastTime), added = body(tapFor(more, -97)).readLong();
		assertTrue(added > 0);
		await("the chips on the seat", () -> t.seats[0].lastTime == stack + added);
		peer.join(8, table, -1);
		// -100: my small blind (the stake) and his big blind lie on the seats, so the pot gathers them.
		await("the blinds on the seats", () -> t.seats[0].bet.amount == 100 && t.getMaxSeatBalance() == 200);
		long raised = raise(t);
		awaitTurn(t);
		// The flop of three board cards follows once my raise has been answered.
		await("the flop", () -> board(t) == 3);
		// Each board card turned over at the board's own size.
		com.b.a.ui.HandLayout row = field(t, "handLayout");
		await("the flop turned over", () -> row.getCard(2).scaleX == row.getCard(2).scaleY && row.getCard(2).scaleY > 0.5f);
		assertEquals(gl(() -> row.getCard(0).scaleX), gl(() -> row.getCard(0).scaleY));
		// Three checks: after the first two, the board grows to 4 and then 5 cards; the third
		// check leads to the result.
		for (int cards = 4; cards <= 6; cards++) {
			assertEquals(1, body(tapFor(t.standButton, 60)).readShort()); // "Xem"
			if (cards < 6) {
				awaitTurn(t);
				int next = cards;
				await("the next board card", () -> board(t) == next);
			}
		}
		result(null, raised + 100); // the raise on the small blind (the stake), called
		// The winner's hand named on his seat.
		await("the winner's hand name", () -> seat(t, ME).hint.visible || seat(t, PEER).hint.visible);
		leave(t);
	}

	/** The cards on the board (-106) as the table's shared row shows them. */
	static int board(CardTableScreen t) {
		return ((com.b.a.ui.HandLayout) field(t, "handLayout")).selectedIds.size();
	}

	@Test
	void xocDiaChipEvenDoubleTheBowlOpenedAndTheBankTakenBeforeLeaving() {
		outcome("Xóc đĩa");
	}

	static void xocDia() throws Exception {
		XocDiaTable t = game.screen.xocDiaTable;
		com.game.handler.PacketDispatcher.setListener(null); // as for a player who comes here first
		// Xóc đĩa is game 9, at icon 0. sit taps the table row directly, since this game has no
		// buy-in popup.
		int table = sit(9, 0, ScreenId.XOC_DIA);
		long money = gl(() -> t.seats[0].lastTime);
		peer.join(9, table, -1);
		// The chip values arrive after the peer joins. crabTwo's value must be nonzero before it
		// is used as the bet.
		await("the chip values", () -> (Long) field(t.bankPanel.crabTwo, "value") > 0);
		long chip = gl(() -> (Long) field(t.bankPanel.crabTwo, "value"));
		await("bets open", () -> wire.received(-104));
		// Selecting the chip first makes the tap on the even area bet that chip's value.
		tap(t.bankPanel.crabTwo);
		DataInputStream even = body(tapFor(t.evenPanel, -108)); // Chẵn
		// Body: side byte 0 for even, then the chip value.
		assertEquals(0, even.readByte());
		assertEquals(chip, even.readLong());
		await("the bet on the table", () -> (Long) field(t.evenPanel, "topTotal") == chip);
		// The first entry in evenBets must be drawn with the chip image at its own index.
		Object placed = gl(() -> ((List<?>) field(t, "evenBets")).get(0));
		assertEquals(Assets.getInstance().chipImages[(Integer) field(placed, "index")], field(placed, "frame")); // a chip
		// Doubling sends -124. The count of my chips on even then has to reach two.
		tapFor(field(t, "doubleButton"), -124); // "Đặt X2"
		await("the bet doubled: two chips of mine on Chẵn", () -> {
			int mine = 0;
			for (Object m : (List<?>) field(t, "evenBets"))
				mine += me.equals(field(field(m, "route"), "userName")) ? 1 : 0;
			return mine == 2;
		});
		await("the area's total told (-110)", () -> (Long) field(t.evenPanel, "topTotal") == 2 * chip);
		// The bank stops taking bets (-105): "Đặt X2" is on again, and the table takes it.
		await("bets closed", () -> wire.received(-105));
		// A second double after betting closes, so the client must have received -124 twice in
		// total.
		tapFor(field(t, "doubleButton"), -124);
		await("doubled again", () -> wire.got.stream().filter(type -> type == -124).count() == 2);
		await("the round result", () -> wire.received(32));
		// Result body: a byte that is 0 when even won, a byte skipped here, then a count and that
		// many name and long pairs.
		DataInputStream result = new DataInputStream(new ByteArrayInputStream(wire.last.get(32)));
		int odd = result.readByte();
		Actor won = field(odd == 0 ? t.evenPanel : t.oddPanel, "resultImage");
		Actor lost = field(odd == 0 ? t.oddPanel : t.evenPanel, "resultImage");
		Object bowl = field(t, "spinner");
		// The check also requires that no -123 has arrived since the result, so it observes the
		// bowl before the next round's countdown.
		await("the winning side marked, the four pieces left in the open bowl", () -> won.visible && !lost.visible
				&& !(Boolean) field(bowl, "closing") && !wire.got.subList(wire.got.lastIndexOf(32), wire.got.size()).contains(-123));
		result.readByte();
		Map<String, Long> deltas = new LinkedHashMap<>();
		for (int n = result.readByte(); n > 0; n--)
			deltas.put(result.readUTF(), result.readLong());
		// Two doublings made my bet four chips, so my delta is plus or minus four chips.
		assertEquals(odd == 0 ? 4 * chip : -4 * chip, deltas.get(me));
		await("my seat's money after the result", () -> t.seats[0].lastTime == money + deltas.get(me));
		await("the other player's result", () -> peer.got.contains(32));
		// "Làm Cái" before the next round: the table is told (16), and "Quay lại" still leaves it.
		await("the next round's countdown", () -> wire.got.subList(wire.got.lastIndexOf(32), wire.got.size()).contains(-123));
		// Only frames after this point count toward the 16 that must follow the bank request.
		int told = wire.got.size();
		tapFor(field(t, "bankButton"), -116);
		await("the new bank told", () -> wire.got.subList(told, wire.got.size()).contains(16));
		leave(t);
	}

	@Test
	void rutTienWithAnEmptyWalletOffersTheTopUpAndOpensIt() {
		outcome("top-up at a table");
	}

	/**
	 * All of a wallet of the table's least buy-in bought in at Poker's table: the turn still
	 * played, then "Rút Tiền" with nothing left in the wallet: "Đồng ý" opens the top-up.
	 */
	static void topUpAtATable() throws Exception {
		CardTableScreen t = game.screen.cardTableScreen;
		// Through the server's private accounts map, the player gets a wallet of 1000 before the
		// buy-in.
		Object account = ((Map<?, ?>) field(server, "accounts")).get(ME);
		Field chips = account.getClass().getDeclaredField("chips");
		chips.setAccessible(true);
		chips.setLong(account, 1000);
		int table = sit(8, 4, ScreenId.CARD_TABLE);
		// The whole wallet goes into the buy-in, so after 109 arrives, player.energy, read here as
		// the wallet, must be 0.
		await("the wallet after the buy-in", () -> wire.received(109) && GameState.getInstance().player.energy == 0);
		peer.join(8, table, -1);
		awaitTurn(t);
		tapFor(t.dealButton, 48); // "Bỏ"
		await("the round result", () -> wire.received(32));
		peer.send(16, o -> o.writeShort(0)); // no next round
		// With nothing in the wallet, Rút Tiền brings up the top-up question instead of the chips
		// popup.
		tap(t.withdrawButton);
		Object question = field(game.screen.confirmDialog, "content");
		await("the top-up question", () -> game.screen.confirmDialog.getStage() != null);
		assertEquals("Không đủ tiền để rút, bạn có muốn nạp thêm?",
				gl(() -> ((com.badlogic.gdx.f.a.Label) field(question, "messageLabel")).getText().toString()));
		tap(field(question, "confirmButton"));
		Actor cardTab = field(field(game.screen.paymentScreen, "content"), "cardButton");
		await("the top-up with its tabs", () -> cardTab.getStage() == game.screen.overlayStage);
		gl(() -> game.screen.paymentScreen.close());
		await("the top-up closed", () -> game.screen.paymentScreen.getStage() == null);
		leave(t);
	}

	// ---- the steps every betting table shares ----

	/** Raise ("Tố", then "TỐ" on the raise panel): 59 [int -99, long chips]. */
	static long raise(GameTable t) throws Exception {
		awaitTurn(t);
		// cashOutButton opens the raise panel, whose confirmButton sends 59.
		tap(t.cashOutButton);
		// confirmButton may be null until the panel has been built.
		await("raise panel", () -> t.confirmButton != null && t.confirmButton.getStage() != null);
		DataInputStream raise = body(tapFor(t.confirmButton, 59));
		assertEquals(-99, raise.readInt());
		long chips = raise.readLong();
		assertTrue(chips > 0, "raised " + chips);
		return chips;
	}

	/** Waits for the server to give this player the turn and the table to show its buttons. */
	static void awaitTurn(GameTable t) throws Exception {
		// Only turns recorded from now on count, so an earlier turn given to me is not mistaken
		// for this one.
		int from = wire.turnsSeen();
		// Either the wire saw a betting reply naming me, or the table already shows my turn. The
		// buttons then have to become visible.
		await("my turn", () -> wire.turnOf(me, from) || me.equals(t.currentTurnName) && t.dealButton.visible);
		await("my buttons", () -> me.equals(t.currentTurnName) && t.dealButton.visible && t.cashOutButton.visible);
	}

	/**
	 * The result (32) reached the table: the result list holds both players with what each won or
	 * lost (null: not checked); the other player got it too. Then both leave (16).
	 */
	static void result(Long mine, Long peers) throws Exception {
		// The list must have two entries and no longer hold the previous first entry, so a stale
		// list from the last game does not pass.
		await("the round result", () -> wire.received(32) && GameState.getInstance().resultList.size() == 2
				&& !GameState.getInstance().resultList.contains(resultsBefore.isEmpty() ? null : resultsBefore.get(0)));
		Map<String, Long> seen = gl(() -> {
			Map<String, Long> m = new LinkedHashMap<>();
			// subject is read as the player's name and sentAt as the amount won or lost.
			for (MailItem item : GameState.getInstance().resultList)
				m.put(item.subject, item.sentAt);
			return m;
		});
		// Sorted, so the order of the result list does not matter.
		assertEquals(List.of(me, PEER).stream().sorted().toList(), seen.keySet().stream().sorted().toList());
		// With mine null, only the symmetry is checked: one player gains peers and the other loses
		// it.
		if (mine != null)
			assertEquals(Map.of(me, mine, PEER, peers), seen);
		else // the better hand takes the raise and the call
			assertEquals(Set.of(peers, -peers), Set.of(seen.get(me), seen.get(PEER)));
		assertTrue(peer.got.contains(32));
	}

	/** The table's back button, "Đồng ý" on its question: 16 [short 0], and the table list again. */
	static void leave(TableScreen t) throws Exception {
		tap(t.backButton);
		await("the leave question", () -> game.screen.confirmDialog.getStage() != null);
		assertEquals(0, body(tapFor(field(field(game.screen.confirmDialog, "content"), "confirmButton"), 16)).readShort());
		await("the table list", () -> game.screen.screenId == ScreenId.LOBBY);
		// The peer leaves too, so the next game starts from an empty table.
		peer.send(16, o -> o.writeShort(0));
		// The lobby's back button returns to the game menu.
		tap(field(game.screen.rankingScreen, "backButton"));
		await("the game menu", () -> game.screen.screenId == ScreenId.MENU);
	}

	/**
	 * The game menu's icon (8), the lobby's first table (the table list, 2), and where the game has
	 * a buy-in, the buy-in popup's button (-65 [short table, UTF "", long chips]).
	 */
	static int sit(int gameId, int icon, int screen) throws Exception {
		// The menu button whose text is the icon number.
		Actor button = find(game.screen.menuScreen.getRoot(),
				a -> a.getClass().getSimpleName().equals("GameTypeButton") && String.valueOf(icon).equals(field(a, "text")));
		float x = gl(() -> centre(button).x);
		// A button within 40 of either edge, or past it, is swiped to the middle. A button at x
		// 900 is dragged by 400 - 900 = -500.
		if (x > 760 || x < 40) // the game list scrolls sideways
			swipe(game.screen.menuScreen, 600, 240, 400 - x);
		DataInputStream choose = body(tapFor(button, 8));
		assertEquals(gameId, choose.readByte());
		await("table list", () -> game.screen.screenId == ScreenId.LOBBY && !game.players.isEmpty());
		// The table number is the width of the first entry in game.players. The row is found by
		// the same width in its TableBuyInListener.
		int table = game.players.get(0).width;
		Actor row = find(game.screen.rankingScreen.getRoot(), a -> {
			for (InputListener l : listeners(a))
				if (l.getClass().getSimpleName().equals("TableBuyInListener")
						&& ((com.b.a.model.SessionStats) field(l, "tableInfo")).width == table)
					return true;
			return false;
		});
		DataInputStream sit;
		// For game 9, the row tap itself sends -65. The other games open a buy-in popup whose
		// withdrawButton sends it.
		if (gameId == 9) {
			sit = body(tapFor(row, -65));
		} else {
			tap(row);
			Actor join = field(field(game.screen.joinPanel, "content"), "withdrawButton");
			await("buy-in popup", () -> join.getStage() != null);
			sit = body(tapFor(join, -65));
		}
		assertEquals(table, sit.readShort());
		assertEquals("", sit.readUTF());
		long buyIn = sit.readLong();
		// Game 9 sends -1 as its buy-in; the other games must buy in a positive amount.
		assertTrue(gameId == 9 ? buyIn == -1 : buyIn > 0, "buy-in " + buyIn);
		await("the table", () -> game.screen.screenId == screen);
		return table;
	}

	// ---- taps through the game's input ----

	interface Step {
		void run() throws Exception;
	}

	/** Runs on the render thread and waits for it. */
	static <T> T gl(Callable<T> call) {
		FutureTask<T> task = new FutureTask<>(call);
		// Posted to the render thread, with the driver waiting up to 10 s. Any failure inside, an
		// assertion included, comes back wrapped in an AssertionError.
		Gdx.app.postRunnable(task);
		try {
			return task.get(10, TimeUnit.SECONDS);
		} catch (Exception e) {
			throw new AssertionError(e);
		}
	}

	static void gl(Runnable r) {
		gl(() -> {
			r.run();
			return null;
		});
	}

	static void await(String what, BooleanSupplier done) throws InterruptedException {
		long end = System.currentTimeMillis() + 20000;
		// Each check runs on the render thread, polled every 30 ms for up to 20 s.
		while (!gl(done::getAsBoolean)) {
			if (System.currentTimeMillis() > end)
				throw new AssertionError("waited in vain for " + what);
			Thread.sleep(30);
		}
	}

	/**
	 * A touch down and up on the middle of the actor, handed to the game's input processor once no
	 * popup (or a popup closing) covers it.
	 */
	static void tap(Actor actor) throws InterruptedException {
		long end = System.currentTimeMillis() + 5000;
		String covered;
		// tryTap returns why the tap cannot happen yet, or null once it has tapped. It is retried
		// every 50 ms for 5 s, and the last reason becomes the failure.
		while ((covered = gl(() -> tryTap(actor))) != null) {
			if (System.currentTimeMillis() > end)
				throw new AssertionError(covered);
			Thread.sleep(50);
		}
	}

	/**
	 * Shared across taps: the actor and centre seen by the previous tryTap call.
	 */
	static String lastPlace;

	static String tryTap(Actor actor) {
		Stage stage = actor.getStage();
		// Only actors on the shown screen's stage, the overlay stage or the UI stage can be
		// tapped.
		if (stage != game.screen.currentScreen && stage != game.screen.overlayStage && stage != game.screen.uiStage)
			return actor.getClass().getSimpleName() + " is not on the screen shown";
		Vector2 p = centre(actor);
		String place = actor.hashCode() + " " + p;
		// A tap needs the same actor at the same centre on two calls in a row. So the first call
		// for any new actor or place always waits.
		if (!place.equals(lastPlace)) { // still moving in (a popup pops up, a card slides)
			lastPlace = place;
			return actor.getClass().getSimpleName() + " is moving";
		}
		// The selected field of a GameButton is read here as meaning disabled.
		if (actor instanceof GameButton && (Boolean) field(actor, "selected"))
			return actor.getClass().getSimpleName() + " is disabled";
		if (p.x < 0 || p.x >= 800 || p.y < 0 || p.y >= 480)
			return actor.getClass().getSimpleName() + " is off the screen at " + p;
		List<Actor> hits = new ArrayList<>();
		// Hit tests go from the top stage down and stop at the actor's own stage. For an actor on
		// uiStage, only overlayStage lies above it.
		for (Stage s : new Stage[] { game.screen.overlayStage, game.screen.uiStage, stage }) {
			hits.add(s.getRoot().hit(p.x, p.y));
			if (s == stage)
				break;
		}
		// Climbs from the hit on the actor's own stage until it meets the actor or runs out. up
		// stays null when the hit is not the actor or inside it.
		Actor up = hits.get(hits.size() - 1);
		while (up != null && up != actor)
			up = up.ar;
		// A hit on any stage above, or a hit on the actor's stage that is not under the actor,
		// blocks the tap. The message names the chain from the hit upward.
		for (Actor over : hits.subList(0, hits.size() - 1))
			if (over != null || up == null) {
				String chain = "";
				for (Actor a = over != null ? over : hits.get(hits.size() - 1); a != null; a = a.ar)
					chain += " < " + a.getClass().getName();
				return "a tap on " + actor.getClass().getSimpleName() + " at " + p + " hits" + chain;
			}
		int[] at = screen(stage, p);
		// Handed to the input processor the window feeds, so the game's own routing across its
		// stages is exercised.
		Gdx.input.getInputProcessor().touchDown(at[0], at[1], 0, 0);
		Gdx.input.getInputProcessor().touchUp(at[0], at[1], 0, 0);
		return null;
	}

	/** The middle of the actor in its stage's coordinates. */
	static Vector2 centre(Actor actor) {
		// Maps the local centre up one level at a time through each level's ax, ay, origin and
		// scale; rotation is ignored. With az 100, aA 40, ax 300, ay 200 and scale 1 directly
		// under the root, the result is (350, 220).
		Vector2 p = new Vector2(actor.az / 2, actor.aA / 2);
		for (Actor a = actor; a.ar != null; a = a.ar)
			p.set(a.ax + a.originX + (p.x - a.originX) * a.scaleX, a.ay + a.originY + (p.y - a.originY) * a.scaleY);
		return p;
	}

	static int[] screen(Stage stage, Vector2 p) {
		Vector2 s = stage.getViewport().project(new Vector2(p));
		// Input y is counted from the top, so a projected y of 100 on a 480-high window becomes
		// 379.
		return new int[] { (int) s.x, Gdx.graphics.getHeight() - 1 - (int) s.y };
	}

	/** A finger put down on the stage at (x, y), moved dx to the side and lifted. */
	static void swipe(Stage stage, float x, float y, float dx) {
		gl(() -> {
			int[] at = screen(stage, new Vector2(x, y));
			Gdx.input.getInputProcessor().touchDown(at[0], at[1], 0, 0);
			// Ten drags, each a tenth of dx further along, so the scroll sees a steady move.
			for (int i = 1; i <= 10; i++) {
				at = screen(stage, new Vector2(x + dx * i / 10, y));
				Gdx.input.getInputProcessor().touchDragged(at[0], at[1], 0);
			}
			Gdx.input.getInputProcessor().touchUp(at[0], at[1], 0, 0);
		});
	}

	/** Taps and returns the first packet of the type the client sends after the tap. */
	static Object[] tapFor(Actor actor, int type) throws InterruptedException {
		// Frames sent before the tap are skipped, so an older packet of the same type is never
		// returned.
		int from = wire.sent.size();
		tap(actor);
		long end = System.currentTimeMillis() + 5000;
		// Polls every 20 ms for 5 s.
		while (System.currentTimeMillis() < end) {
			for (int i = from; i < wire.sent.size(); i++)
				if ((Integer) wire.sent.get(i)[0] == type)
					return wire.sent.get(i);
			Thread.sleep(20);
		}
		throw new AssertionError("no packet " + type + " after the tap; sent " + wire.sentTypes());
	}

	static DataInputStream body(Object[] frame) {
		return new DataInputStream(new ByteArrayInputStream((byte[]) frame[1]));
	}

	@SuppressWarnings("unchecked")
	static <T> T field(Object o, String name) {
		// Walks up the superclasses, so a field declared in a parent class is found too.
		for (Class<?> c = o.getClass(); c != null; c = c.getSuperclass())
			try {
				Field f = c.getDeclaredField(name);
				f.setAccessible(true);
				return (T) f.get(o);
			} catch (NoSuchFieldException e) {
				// the superclass then
			} catch (IllegalAccessException e) {
				throw new AssertionError(e);
			}
		throw new AssertionError("no field " + name + " in " + o.getClass());
	}

	static List<InputListener> listeners(Actor a) {
		try {
			Field f = Actor.class.getDeclaredField("listeners");
			f.setAccessible(true);
			// A copy, so later changes to the actor's listeners do not affect the caller's loop.
			return new ArrayList<>((List<InputListener>) f.get(a));
		} catch (ReflectiveOperationException e) {
			throw new AssertionError(e);
		}
	}

	/** The first visible actor under root (depth first) that matches. */
	static Actor find(Actor root, Predicate<Actor> match) {
		return gl(() -> {
			// Runs on the render thread. Visits the root, then its children, then theirs, in queue
			// order. An invisible actor is skipped along with everything under it.
			List<Actor> todo = new ArrayList<>(List.of(root));
			Field kids = Actor.class.getDeclaredField("kids");
			kids.setAccessible(true);
			while (!todo.isEmpty()) {
				Actor a = todo.remove(0);
				if (!a.visible)
					continue;
				if (match.test(a))
					return a;
				todo.addAll((List<Actor>) kids.get(a));
			}
			throw new AssertionError("nothing matches under " + root);
		});
	}

	// ---- the wire ----

	/**
	 * Between the client and the server: forwards both ways and keeps every frame the client sends
	 * ([type, body], keep-alives left out), the types it receives, and who each betting reply gives
	 * the turn to.
	 */
	static final class Wire {
		/**
		 * Backlog 5 for client connections.
		 */
		final ServerSocket socket = new ServerSocket(0, 5, InetAddress.getLoopbackAddress());
		final List<Object[]> sent = new CopyOnWriteArrayList<>();
		final List<Integer> got = new CopyOnWriteArrayList<>();
		final List<String> turns = new CopyOnWriteArrayList<>();
		/** The body of the last frame of each type the client received. */
		final Map<Integer, byte[]> last = new java.util.concurrent.ConcurrentHashMap<>();

		Wire(int serverPort) throws IOException {
			daemon(() -> {
				while (true) {
					// Each client connection gets its own server connection and two pipe threads,
					// one per direction.
					Socket client = socket.accept();
					Socket server = new Socket(InetAddress.getLoopbackAddress(), serverPort);
					daemon(() -> pipe(client.getInputStream(), server.getOutputStream(), true));
					daemon(() -> pipe(server.getInputStream(), client.getOutputStream(), false));
				}
			});
		}

		void pipe(InputStream from, OutputStream to, boolean up) throws IOException {
			DataInputStream in = new DataInputStream(from);
			while (true) {
				byte type = in.readByte();
				int length = in.readUnsignedShort();
				byte[] body = new byte[length];
				in.readFully(body);
				// Keep-alives (46) are forwarded but not recorded.
				if (up && type != 46)
					sent.add(new Object[] { (int) type, body });
				if (!up) {
					last.put((int) type, body);
					got.add((int) type);
					// Every frame coming down is also parsed for the player a betting reply names.
					String turn = Peer.turn(type, new DataInputStream(new ByteArrayInputStream(body)));
					if (turn != null)
						turns.add(turn);
				}
				synchronized (to) {
					// The header is rebuilt from the parsed type and length, so each frame goes on
					// unchanged.
					to.write(new byte[] { type, (byte) (length >> 8), (byte) length });
					to.write(body);
					to.flush();
				}
			}
		}

		int turnsSeen() {
			return turns.size();
		}

		boolean turnOf(String name, int from) {
			for (int i = from; i < turns.size(); i++)
				if (turns.get(i).equals(name))
					return true;
			return false;
		}

		boolean received(int type) {
			return got.contains(type);
		}

		List<Integer> sentTypes() {
			List<Integer> types = new ArrayList<>();
			for (Object[] f : sent)
				types.add((Integer) f[0]);
			return types;
		}
	}

	interface Io {
		void run() throws IOException;
	}

	static void daemon(Io io) {
		// An IOException, such as one from a closed socket, ends the thread quietly.
		Thread t = new Thread(() -> {
			try {
				io.run();
			} catch (IOException closed) {
				// the socket closed
			}
		});
		t.setDaemon(true);
		t.start();
	}

	// ---- the other player ----

	interface Body {
		void write(DataOutputStream out) throws IOException;
	}

	/**
	 * The second player, straight on the server: registers, logs in, joins the table asked for,
	 * and plays as simply as the game lets: calls or checks at every turn, opens its first card,
	 * bets on odd in Xóc đĩa.
	 */
	static final class Peer {
		final Socket socket;
		final List<Integer> got = new CopyOnWriteArrayList<>();
		/**
		 * The four chip values from the last -122. The -108 bet uses chips[0].
		 */
		long[] chips;
		/** Chips to raise at the next turn instead of calling (0: call). */
		volatile long raise;

		Peer(int port) throws IOException {
			socket = new Socket(InetAddress.getLoopbackAddress(), port);
			// Registers (38) and logs in (-81) as soon as it connects, before the reader starts.
			send(38, o -> {
				o.writeUTF(PEER);
				o.writeUTF("pw");
			});
			send(-81, o -> {
				o.writeByte(1);
				o.writeUTF(PEER);
				o.writeUTF("pw");
			});
			daemon(this::read);
		}

		/**
		 * Synchronized because the reader thread answers turns while the driver thread sends joins
		 * and leaves on the same socket.
		 */
		synchronized void send(int type, Body body) throws IOException {
			Packet p = new Packet((byte) type);
			body.write(p.out);
			socket.getOutputStream().write(p.toBytes());
		}

		void join(int gameId, int table, long buyIn) throws IOException {
			// The game choice first, then the table, as sit sends them from the client.
			send(8, o -> o.writeByte(gameId));
			send(-65, o -> {
				o.writeShort(table);
				o.writeUTF("");
				o.writeLong(buyIn);
			});
		}

		void read() throws IOException {
			DataInputStream in = new DataInputStream(socket.getInputStream());
			while (true) {
				byte type = in.readByte();
				byte[] body = new byte[in.readUnsignedShort()];
				in.readFully(body);
				got.add((int) type);
				DataInputStream b = new DataInputStream(new ByteArrayInputStream(body));
				String turn = turn(type, b);
				// raise is read once, so the check and the 59 body below use the same value even
				// if the driver changes it in between.
				long more = raise;
				// A raise set by the driver is sent once, at the peer's next turn, and then
				// cleared. Otherwise the peer answers its turn with a 60 carrying short 1.
				if (PEER.equals(turn) && more > 0) {
					raise = 0;
					send(59, o -> {
						o.writeInt(-99);
						o.writeLong(more);
					});
				} else if (PEER.equals(turn))
					send(60, o -> o.writeShort(1));
				else if (type == -95)
					send(-94, o -> o.writeByte(0));
				else if (type == -122) {
					// -122 fills chips. A later -104 then bets chips[0] on side 1.
					chips = new long[] { b.readLong(), b.readLong(), b.readLong(), b.readLong() };
				} else if (type == -104)
					send(-108, o -> {
						o.writeByte(1);
						o.writeLong(chips[0]);
					});
			}
		}

		/** Whom a betting reply gives the turn to ("" for nobody), or null for other frames. */
		static String turn(byte type, DataInputStream in) throws IOException {
			// Each case skips the fields before the name: 48 starts with it, 59 has three longs
			// and a string first, 60 a long and a string, and -96 one string.
			switch (type) {
			case 48:
				return in.readUTF();
			case 59:
				in.readLong();
				in.readLong();
				in.readLong();
				in.readUTF();
				return in.readUTF();
			case 60:
				in.readLong();
				in.readUTF();
				return in.readUTF();
			case -96:
				in.readUTF();
				return in.readUTF();
			default:
				return null;
			}
		}
	}
}
