/*
 * Plays real rounds of several card games end to end against a GameServer on loopback and checks
 * what the client sent, received and showed. @BeforeAll starts the server, a Recorder proxy in
 * front of it that logs every frame, and the libGDX application, whose constructor runs the render
 * loop on the JUnit thread until the driver thread calls Gdx.app.exit. The driver runs the jobs in
 * a fixed order, each leaving the client on a screen the next one starts from, and files each
 * job's observations in seen and its throwable in failures; the @Test methods only read those maps
 * afterwards. Every read or touch of the UI goes through onGl, and frames are looked up by index
 * from a mark taken before the action that causes them.
 */
package com.b.a.m.tablegame;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.b.a.model.MailItem;
import com.b.a.model.SessionStats;
import com.b.a.net.NetworkManager;
import com.b.a.net.Packet;
import com.b.a.table.GameState;
import com.b.a.table.SeatView;
import com.b.a.ui.FaceSprite;
import com.b.a.ui.GameButton;
import com.b.a.ui.HandLayout;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.InputMultiplexer;
import com.badlogic.gdx.InputProcessor;
import com.badlogic.gdx.backends.lwjgl3.Lwjgl3Application;
import com.badlogic.gdx.backends.lwjgl3.Lwjgl3ApplicationConfiguration;
import com.badlogic.gdx.f.a.Actor;
import com.badlogic.gdx.f.a.Stage;
import com.badlogic.gdx.math.Vector2;
import com.game.base.StartGameButtonPanel;
import com.game.base.TableScreen;
import com.game.screen.ScreenId;
import com.lantafen.meld.CardCombos;
import com.lantafen.game.CardGame;
import com.lantafen.game.GameConnection;
import java.io.*;
import java.net.*;
import java.util.*;
import java.util.concurrent.ConcurrentHashMap;
import java.util.function.BooleanSupplier;
import java.util.function.Predicate;
import java.util.function.Supplier;
import org.junit.jupiter.api.AfterAll;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;
import standin.server.GameServer;

/**
 * Five card tables played as players play them: the game started as the launcher starts it (a
 * window; xvfb-run -a without a display), the stand-in server on loopback behind a proxy that
 * records the frames, and a second player speaking raw Packet frames. Both join one table, the
 * round starts, the client plays with its table's buttons and the cards tapped in its hand, and the
 * round result reaches its table. Then the rules the tables apply, on deals fed to the dispatcher.
 */
class CardTablesTest {
	/**
	 * The longest any await polls before failing, in milliseconds.
	 */
	static final long WAIT = 15000;
	static GameServer server;
	static Recorder proxy;
	static CardGame game;
	/**
	 * One map per job name, filled by the driver thread and read by the tests once the application
	 * has exited; ConcurrentHashMap rejects null values, so a job must never record a null.
	 */
	static final Map<String, Map<String, Object>> seen = new ConcurrentHashMap<>();
	/**
	 * Keyed by job name, or "start" for anything thrown outside a job.
	 */
	static final Map<String, Throwable> failures = new ConcurrentHashMap<>();

	@BeforeAll
	static void playTheTables() throws Exception {
		// Port 0: the server takes a free port, read back through server.port().
		server = new GameServer(0);
		// Set before start so the first games already run at this pace; pace() writes the server's
		// field by reflection.
		pace(0.2); // the waits of the games, not the seconds told to the clients
		server.start();
		// The proxy listens on its own free loopback port and opens one connection to the server
		// for each client it accepts.
		proxy = new Recorder(server.port());
		// The client is pointed at the proxy, not the server, so every frame it exchanges is
		// recorded; Peers connect to the server directly and never appear in proxy.frames.
		System.setProperty("game.server.host", "127.0.0.1");
		System.setProperty("game.server.port", String.valueOf(proxy.socket.getLocalPort()));
		game = new CardGame(new GameConnection());
		// Started before the application because the Lwjgl3Application constructor runs the render
		// loop on this thread and returns only after Gdx.app.exit; as a daemon it cannot keep the
		// JVM alive on its own.
		Thread driver = new Thread(CardTablesTest::drive, "table driver");
		driver.setDaemon(true);
		driver.start();
		Lwjgl3ApplicationConfiguration config = new Lwjgl3ApplicationConfiguration();
		config.setWindowedMode(800, 480);
		config.setTitle("CardTablesTest");
		new Lwjgl3Application(game, config);
	}

	@AfterAll
	static void stop() throws IOException {
		// Closing the proxy's server socket ends its accept loop with an IOException, which
		// daemon() swallows.
		NetworkManager.getInstance().disconnect();
		proxy.socket.close();
		server.close();
	}

	interface Job {
		void run(Map<String, Object> seen) throws Exception;
	}

	/**
	 * Each job starts from the screen the previous one left; the awaits before the first job
	 * belong to no job, so their failure is filed as "start" and fails every test.
	 */
	static void drive() {
		try {
			await("the login screen", () -> game.screen != null && game.screen.screenId == ScreenId.LOGIN);
			// A Peer registers its account in its constructor; closing it at once leaves that
			// account for the client's own login.
			new Peer("tables1").close(); // the client's account
			onGl(() -> game.callback.login("tables1", "pw"));
			await("the game menu", () -> game.screen.screenId == ScreenId.MENU && !me().isEmpty());
			await("the unread mail question", () -> game.screen.confirmDialog.visible);
			Thread.sleep(600); // it grows in; the player closes it
			tap((Actor) get(get(game.screen.confirmDialog, "content"), "closeButton"));
			await("the question closed", () -> !game.screen.confirmDialog.visible);
			job("mail", CardTablesTest::mail);
			job("tien len", s -> shedding(s, 1, ScreenId.BETTING_TABLE));
			job("sam", s -> shedding(s, 6, ScreenId.GAME_TABLE_PANEL));
			job("rejoin", CardTablesTest::rejoin);
			job("ba cay", CardTablesTest::baCay);
			job("mau binh", CardTablesTest::mauBinh);
			job("phom", CardTablesTest::phom);
			job("table jobs", CardTablesTest::tableJobs);
		} catch (Throwable t) {
			failures.put("start", t);
		} finally {
			// In finally, so the application, and with it @BeforeAll, always returns, even after a
			// failure.
			Gdx.app.exit();
		}
	}

	/**
	 * The map is put in seen before the job runs, so what it recorded before failing stays
	 * readable by step(); the failure is wrapped with that map's contents.
	 */
	static void job(String name, Job job) {
		seen.put(name, new ConcurrentHashMap<>());
		try {
			job.run(seen.get(name));
		} catch (Throwable t) {
			failures.put(name, new AssertionError("having seen " + seen.get(name), t));
		}
	}

	/**
	 * Fails on a start failure first, so every test reports it, then rethrows the job's own
	 * failure; otherwise hands back what the job recorded.
	 */
	static Map<String, Object> outcome(String job) {
		assertTrue(!failures.containsKey("start"), () -> "no start: " + failures.get("start"));
		if (failures.containsKey(job))
			throw new AssertionError(job + " failed", failures.get(job));
		return seen.get(job);
	}

	// ---------------------------------------------------------------- the checks

	@Test
	void deletingAnUnreadMailTakesItOffTheMenusCount() {
		outcome("mail");
	}

	@Test
	void tienLenLeadsAStraightPlaysTheTappedCardsAndShowsTheResult() {
		played(outcome("tien len"));
	}

	/** The second round's window offers "Báo sâm" again; the loser gets no "Móm". */
	@Test
	void samDeclaresInTheSecondRoundPlaysTheTappedCardsAndShowsTheResult() {
		Map<String, Object> s = outcome("sam");
		assertEquals((byte) 1, s.get("declared"));
		played(s);
		assertEquals(false, s.get("peer flash"));
	}

	/** Each play sent the cards marked in the hand, all of them dealt ones; the result is shown. */
	@SuppressWarnings("unchecked")
	static void played(Map<String, Object> s) {
		// The short the client sent up with its type 15 start request.
		assertEquals((short) 1, s.get("start"));
		// Only two cards are tapped, so a mark count of 3 or more shows the table extended them to
		// the run.
		assertTrue((Integer) s.get("straight") >= 3, s::toString); // two tapped, the table marks the rest
		List<List<Integer>> sent = (List<List<Integer>>) s.get("sent");
		// Play by play, the ids sent must equal those marked in the hand just before the tap.
		assertEquals(s.get("marked"), sent, s::toString);
		List<Integer> all = new ArrayList<>();
		sent.forEach(all::addAll);
		// As sets, the cards of all plays together must be exactly the dealt hand, so the client
		// shed every card.
		assertEquals(new TreeSet<>((List<Integer>) s.get("dealt")), new TreeSet<>(all));
		assertEquals(s.get("result"), s.get("shown"));
		assertEquals(true, s.get("flash"));
		// Both are formatted balances: one from the 109 frame, one from the seat's money label.
		assertEquals(s.get("total"), s.get("seat money"));
	}

	/** Dropped mid-round, logged in again and agreed: the table as it stands, his own cards in hand. */
	@Test
	void aPlayerBackAfterADropHasHisSeatAndHisCards() {
		Map<String, Object> s = outcome("rejoin");
		assertEquals(s.get("dealt"), s.get("hand"), s::toString);
		assertEquals("13", s.get("peer cards"));
		assertEquals(true, s.get("flash"));
	}

	@Test
	void baCayBetsWithTheSliderSqueezesAndShowsThePointsAndTheResult() {
		Map<String, Object> s = outcome("ba cay");
		assertEquals(s.get("chosen"), s.get("bet"), s::toString);
		assertEquals(GameState.formatNumber((Long) s.get("chosen")), s.get("label"));
		assertEquals(points((List<?>) s.get("dealt")), s.get("points"));
		assertEquals(points((List<?>) s.get("unsqueezed")), s.get("result points")); // the round before
		assertEquals(0L, s.get("stake")); // "Bỏ Cược" in the round before
		assertEquals(s.get("result"), s.get("shown"));
	}

	/** A..9 their value, tens and faces 0, a total ending in 0 is 10; three of a rank: Sáp. */
	static String points(List<?> cards) {
		int sum = 0;
		// Per card, id % 13 below 9 scores that value plus one and anything else scores 0;
		// example: [8, 12, 17] gives 9 + 0 + 5 = 14, shown as "4 điểm", and [0, 14, 32] gives 1 +
		// 2 + 7 = 10, shown as "10 điểm".
		for (Object c : cards)
			sum += (Integer) c % 13 < 9 ? (Integer) c % 13 + 1 : 0;
		// Sáp when every card has the same id % 13, as [3, 16, 29] all giving 3; an empty list has
		// no distinct value and scores "10 điểm".
		boolean sap = cards.stream().map(c -> (Integer) c % 13).distinct().count() == 1;
		return sap ? "Sáp" : (sum % 10 == 0 ? 10 : sum % 10) + " điểm";
	}

	@Test
	@SuppressWarnings("unchecked")
	void mauBinhSendsTheArrangementAsDraggedAndShowsTheResult() {
		Map<String, Object> s = outcome("mau binh");
		List<Integer> dealt = (List<Integer>) s.get("dealt"), sent = (List<Integer>) s.get("sent");
		// The drag swapped the first card of the back row (dealt 0..4) with the first of the front
		// row (dealt 10..12); rows are compared as sets, so order inside a row does not count.
		List<Integer> back = new ArrayList<>(dealt.subList(0, 5)), front = new ArrayList<>(dealt.subList(10, 13));
		back.set(0, dealt.get(10));
		front.set(0, dealt.get(0));
		assertEquals(new TreeSet<>(back), new TreeSet<>(sent.subList(0, 5)), s::toString);
		assertEquals(new TreeSet<>(dealt.subList(5, 10)), new TreeSet<>(sent.subList(5, 10)));
		assertEquals(new TreeSet<>(front), new TreeSet<>(sent.subList(10, 13)));
		assertEquals(s.get("result"), s.get("shown"));
		assertEquals(s.get("total"), s.get("seat money"));
	}

	@Test
	void phomDrawsDiscardsTheTappedCardLaysDownAfterTheEatenPeerAndShowsTheResult() {
		Map<String, Object> s = outcome("phom");
		assertEquals(5, ((List<?>) s.get("sent")).size(), s::toString); // the first one eaten
		assertEquals(s.get("marked"), s.get("sent"));
		assertEquals(2, s.get("marked to lay"));
		assertEquals((short) 0, s.get("laid"));
		assertEquals(s.get("result"), s.get("shown"));
	}

	@Test
	void phomOffersToEatADiscardThatCompletesARunOrASetAndLaysDownTheTappedRun() {
		Map<String, Object> r = outcome("phom rules");
		assertEquals(true, r.get("eat 6"), r::toString);
		assertEquals(true, r.get("eat 34"));
		assertEquals(false, r.get("eat 11"));
		assertEquals((short) 1, r.get("sent 6"));
		assertEquals(List.of(List.of(4, 5, 6)), r.get("laid"));
	}

	@Test
	void tienLenCountsDownTheOtherPlayersCardsAndDrawsTheNewestPlayOnTop() {
		Map<String, Object> r = outcome("tien len rules");
		assertEquals("11", r.get("counter"), r::toString);
		assertEquals(List.of(14, 27), r.get("newest"));
		assertEquals(true, r.get("newest on top"));
		assertEquals(0, r.get("watcher's cards"));
	}

	@Test
	void baCayCountsThePointsOfTheSqueezedCards() {
		Map<String, Object> r = outcome("ba cay rules");
		assertEquals("10 điểm", r.get("[0, 14, 32]"), r::toString); // A 2 7
		assertEquals("4 điểm", r.get("[8, 12, 17]")); // 9 K 5
		assertEquals("Sáp", r.get("[3, 16, 29]")); // three fours
		assertEquals("10 điểm", r.get("[9, 10, 11]")); // 10 J Q
	}

	@Test
	void mauBinhShowsBinhLungWhenAHandOutranksTheOneBelowIt() {
		Map<String, Object> r = outcome("mau binh rules");
		assertEquals(false, r.get("in order"), r::toString);
		assertEquals(true, r.get("middle over back"));
		assertEquals(true, r.get("front over middle"));
	}

	/** A step of the table jobs as it was seen, or the job's failure if it did not get that far. */
	static Object step(String key) {
		assertTrue(!failures.containsKey("start"), () -> "no start: " + failures.get("start"));
		// Each step is checked on its own key, so the steps recorded before a failure still pass
		// and only the later ones report it.
		Map<String, Object> s = seen.get("table jobs");
		if (!s.containsKey(key))
			throw new AssertionError("table jobs stopped before " + key, failures.get("table jobs"));
		return s.get(key);
	}

	@Test
	void aReadyPlayerGetsTheReadyMarkOnHisSeat() {
		assertEquals(true, step("ready mark"));
		assertEquals("Sẵn Sàng", step("ready text"));
	}

	@Test
	void aThrownItemFliesToTheTargetAndPlaysItsFrames() {
		assertEquals(true, step("item frames"));
	}

	@Test
	void theOwnerSetsTheStakeWithItsButton() {
		assertEquals("Mức cược:\n1,000 Chip", step("stake"));
	}

	@Test
	void theLockOpensWhenTheGuestLeavesAndTheTableTakesPlayersAgain() {
		assertEquals(false, step("lock shown"));
		assertEquals((byte) 1, step("joined again"));
	}

	@Test
	void theOtherPlayerBecomesOwnerWhenTheOwnerLeaves() {
		assertEquals(true, step("owner"));
	}

	@Test
	void theTableListAfterLeavingCountsThoseStillAtTheTable() {
		assertEquals(1, step("count"));
	}

	/** His lock button starts open, as the table now is: the one who left can come back. */
	@Test
	void aLockedTableIsOpenForItsNewOwnerWhenTheOwnerLeavesTwoPlayers() {
		assertEquals((byte) 1, step("open for the new owner"));
	}

	@Test
	void theKickedPlayerSeesWhyOnTheTableList() {
		assertEquals("Bạn bị đuổi khỏi bàn chơi!", step("kicked"));
	}

	@Test
	void anAcceptedInvitationSeatsThePlayerReadyToPlay() {
		assertEquals(true, step("asked for the list"));
		assertEquals(ScreenId.BETTING_TABLE, step("screen"));
		assertEquals("Sẵn sàng", step("ready label"));
	}

	// ---------------------------------------------------------------- the games

	/**
	 * Tiến lên (1) and Sâm (6): the client owns the table and leads, the first time a straight the
	 * table marks when two of its cards are tapped; the peer passes each time. Sâm plays two
	 * rounds: in the first the declaration window runs out, in the second the client declares.
	 */
	static void shedding(Map<String, Object> s, int gameId, int screenId) throws Exception {
		// Put back to 0.2 in the finally below, for the jobs that follow.
		pace(gameId == 6 ? 1.5 : 0.2); // the Sâm window: the server's closes after the table's
		try (Peer peer = new Peer("peer" + gameId)) {
			StartGameButtonPanel t = (StartGameButtonPanel) sit(gameId, screenId, peer, false);
			// Sâm runs rounds 0 and 1, the others only round 1, so round 1 always holds the plays
			// that are checked.
			for (int round = gameId == 6 ? 0 : 1; round < 2; round++) {
				int start = proxy.mark();
				peer.send(25, o -> o.write(new byte[] { 0, 1, 1 })); // ready: short 1, byte 1
				// The start button is only tapped once the peer's seat shows him waiting.
				await("the peer ready", () -> seat(t, peer.name).waiting && shown(t.startButton));
				// Seeds 10 for Tiến lên and 60 and 61 for Sâm's rounds; the first lead below
				// depends on the straight these deals hold.
				seed(gameId * 10 + round); // a deal with three ranks in a row in the client's hand
				tap(t.startButton);
				// The start request goes up as type 15 and the deal comes down as type 15; the
				// deal body is a mode byte, an int count, then one byte per card.
				s.put("start", proxy.await(start, true, 15).in().readShort());
				DataInputStream deal = proxy.await(start, false, 15).in();
				deal.readByte();
				List<Integer> dealt = cards(deal, deal.readInt());
				if (gameId == 6) { // the Sâm window: the client declares in the second round
					GameTablePanel panel = (GameTablePanel) t;
					await("Báo sâm", () -> shown(panel.submitSpecialButton));
					if (round == 1) {
						tap(panel.submitSpecialButton);
						s.put("declared", proxy.await(start, true, -56).in().readByte());
					} else
						Thread.sleep(10000); // the window (10 s) runs out on the table
				}
				GameButton play = gameId == 1 ? ((BettingTableScreen) t).playButton : ((GameTablePanel) t).playButton;
				List<List<Integer>> marked = new ArrayList<>(), sent = new ArrayList<>();
				s.put("dealt", dealt);
				s.put("marked", marked);
				s.put("sent", sent);
				// One pass per client turn; the round's result, a down type 32 since start, ends
				// it.
				while (true) {
					await("the client's turn or the result", () -> shown(play) || received(start, 32));
					if (received(start, 32))
						break;
					Thread.sleep(800); // the cards land, the hand closes up behind the last play
					HandLayout hand = t.seats[0].hand;
					// Only the round's first lead, and for Sâm only in round 0, is built as a
					// straight; every later play taps just the first card in hand.
					if (marked.isEmpty() && (gameId == 1 || round == 0)) { // the first lead (Sâm: first round): a straight
						Thread.sleep(1500); // the dealt cards fly in one after another
						if (gameId == 1) { // Tiến lên's thirteenth card whole in the window
							FaceSprite last = hand.cards.get(12);
							// The card's right edge must project to an x below the window's 800;
							// onGlQuietly turns a point not yet touchable into null, which keeps
							// the wait going.
							await("the last card's right edge in the window", () -> Boolean.TRUE.equals(onGlQuietly(() -> screenPoint(last, last.az - 1, last.aA / 2)[0] < 800)));
						}
						// getSelectedIds gives the ids in hand order, so the positions
						// straightStart returns index hand.cards directly.
						int[] ids = onGl(() -> hand.getSelectedIds()), two = straightStart(ids);
						assertTrue(two != null, () -> "no three ranks in a row in " + Arrays.toString(ids));
						// uncovered() narrows each tap to the part of the card the next one leaves
						// free, so the touch reaches this card.
						tap(hand.cards.get(two[0]), uncovered(hand, two[0]));
						tap(hand.cards.get(two[1]), uncovered(hand, two[1]));
						s.put("straight", onGl(() -> hand.getMarkedIds().length));
					} else {
						// Cards slide back after a play; settled waits until a touch at this
						// card's middle reaches it.
						settled(hand.cards.get(0));
						tap(hand.cards.get(0), uncovered(hand, 0));
					}
					// Recorded before the play tap, while the marks are still on the hand.
					marked.add(onGl(() -> Arrays.stream(hand.getMarkedIds()).boxed().toList()));
					int mark = proxy.mark();
					tap(play);
					// The play frame: a short, an int count, then the card ids.
					DataInputStream played = proxy.await(mark, true, 4).in();
					played.readShort();
					sent.add(cards(played, played.readInt()));
					await("the play on the table", () -> !shown(play) || received(start, 32));
					DataInputStream relayed;
					// The peer's type 4 frames are read until one with int 0 naming the client as
					// player, the relay of this play; after its cards comes the name of whoever is
					// next.
					do { // the peer passes when the turn is his
						relayed = peer.await(4);
					} while (relayed.readInt() != 0 || !relayed.readUTF().equals(me()));
					cards(relayed, relayed.readInt());
					// Type 48 with short 1 is the peer's pass; when the turn is not his, nothing
					// is sent and the loop waits for the client's turn again.
					if (relayed.readUTF().equals(peer.name))
						peer.send(48, o -> o.writeShort(1));
				}
				result(s, t, start, false);
				seatMoney(s, t, start);
				// Recorded every round, so only the last round's value remains; the Sâm test
				// expects false.
				s.put("peer flash", onGl(() -> seat(t, peer.name).resultFlash.visible));
			}
			// Run as a job of its own at the same table, after this job's rounds, so its failure
			// is filed apart.
			if (gameId == 1)
				job("tien len rules", r -> tienLenRules(r, (BettingTableScreen) t, peer.name));
			leave();
		} finally {
			pace(0.2);
		}
	}

	/** Tiến lên: the connection drops after the deal; the login's prompt, "Đồng ý", the popup's button. */
	static void rejoin(Map<String, Object> s) throws Exception {
		try (Peer peer = new Peer("back1")) {
			StartGameButtonPanel t = (StartGameButtonPanel) sit(1, ScreenId.BETTING_TABLE, peer, false);
			int start = proxy.mark();
			peer.send(25, o -> o.write(new byte[] { 0, 1, 1 }));
			await("the peer ready", () -> seat(t, peer.name).waiting && shown(t.startButton));
			tap(t.startButton);
			DataInputStream deal = proxy.await(start, false, 15).in();
			deal.readByte();
			s.put("dealt", new TreeSet<>(cards(deal, deal.readInt())));
			String name = me();
			// Dropped on the GL thread right after the deal; the checks below expect seat and hand
			// to survive the drop.
			onGl(() -> NetworkManager.getInstance().disconnect());
			Thread.sleep(500); // its reader stops before the new connection starts
			onGl(() -> game.callback.login(name, "pw"));
			Object prompt = get(game.screen.confirmDialog, "content");
			// The text is read on the GL thread; while it cannot be read, onGlQuietly gives null,
			// String.valueOf makes that "null", and the wait goes on.
			await("the prompt", () -> game.screen.confirmDialog.visible
					&& String.valueOf(onGlQuietly(() -> ((com.badlogic.gdx.f.a.Label) get(prompt, "messageLabel")).getText().toString())).contains("vào lại"));
			Thread.sleep(600); // it grows in
			tap((Actor) get(prompt, "confirmButton"));
			await("the popup", () -> game.screen.playbackScreen.visible && !game.screen.confirmDialog.visible);
			Thread.sleep(600);
			tap((Actor) get(get(game.screen.playbackScreen, "content"), "withdrawButton"));
			// Thirteen cards in seat 0's hand mark the table as restored.
			await("the table", () -> game.screen.screenId == ScreenId.BETTING_TABLE && t.seats[0].hand.cards.size() == 13);
			Thread.sleep(1500); // the cards fly in
			// Compared as a set with the dealt cards, since the order of the restored hand is not
			// checked.
			s.put("hand", onGl(() -> new TreeSet<>(Arrays.stream(t.seats[0].hand.getSelectedIds()).boxed().toList())));
			// The peer's seat label shows his card count, 13 with nothing played.
			s.put("peer cards", onGl(() -> seat(t, peer.name).resultLabel.getText().toString()));
			int end = proxy.mark();
			// The peer leaving ends the round; its result is looked up from the end mark on.
			peer.send(16, o -> o.writeShort(0)); // the round ends: his result on his seat
			result(s, t, end, false);
			// Sent here, the client's 16 takes it to the menu rather than to the table list as in
			// leave().
			send(16, o -> o.writeShort(0)); // back where the table was opened from: the menu
			await("back at the menu", () -> game.screen.screenId == ScreenId.MENU);
		}
	}

	/** Hand positions of two cards a rank apart with a card a rank above the second (no ace or two). */
	static int[] straightStart(int[] ids) {
		// Pairs are tried in hand order with i before k, and the third card may sit anywhere in
		// the hand; null when no pair qualifies.
		for (int i = 0; i < ids.length; i++)
			for (int k = i + 1; k < ids.length; k++) {
				int rank = CardCombos.rankOf(ids[i]);
				if (rank >= 3 && rank <= 11 && CardCombos.rankOf(ids[k]) == rank + 1
						&& Arrays.stream(ids).anyMatch(c -> CardCombos.rankOf(c) == rank + 2))
					return new int[] { i, k };
			}
		return null;
	}

	/** Ba cây (4): the peer owns the table (the banker); the client bets with the slider and squeezes. */
	static void baCay(Map<String, Object> s) throws Exception {
		// Pace 1 for the betting window; put back to 0.2 in the finally.
		pace(1); // the betting window as the game has it
		try (Peer peer = new Peer("peer4")) {
			int first = proxy.mark();
			// peerFirst true: the peer joins before the client and so owns the table.
			BettingScreen t = (BettingScreen) sit(4, ScreenId.BETTING, peer, true);
			await("Bỏ Cược", () -> shown(t.cancelBetButton)); // the first round: the table's stake
			tap(t.cancelBetButton);
			// The client's type 59 frame carries the bet as a long; after Bỏ Cược it must be 0.
			s.put("stake", proxy.await(first, true, 59).in().readLong());
			s.put("unsqueezed", dealt(peer, first));
			// This round's result is awaited without squeezing, so the points read next are those
			// shown for cards left face down.
			proxy.await(first, false, 32); // the client's cards stay face down: the round ends on time
			Thread.sleep(300);
			// An empty string when the label is hidden, so a null is never recorded.
			s.put("result points", onGl(() -> t.seats[0].readyLabel.visible ? t.seats[0].readyLabel.getText().toString() : ""));
			int start = proxy.mark();
			await("Đặt Cược", () -> shown(t.placeBetButton)); // the next round: the buttons are back
			tap(t.placeBetButton);
			await("the bet panel", () -> shown(t.countdownTimer));
			Thread.sleep(300);
			tap(t.countdownTimer, t.countdownTimer.az * 3 / 4, t.countdownTimer.aA / 2);
			// The checks need the type 59 long sent later to equal lastClickTime, and
			// messageLabel2 to show it formatted.
			s.put("chosen", t.lastClickTime);
			s.put("label", onGl(() -> t.messageLabel2.getText().toString()));
			int mark = proxy.mark();
			// chooseButton is reached by reflection through get().
			tap((Actor) get(t, "chooseButton"));
			s.put("bet", proxy.await(mark, true, 59).in().readLong());
			s.put("dealt", dealt(peer, mark));
			s.put("points", squeeze(t));
			result(s, t, start, true);
			// The peer leaves so the server deals no more rounds while the rules are fed in.
			alone(t, peer);
			job("ba cay rules", r -> baCayRules(r, t));
			leave();
		} finally {
			pace(0.2);
		}
	}

	/** The client's three cards dealt after the mark (15); the peer's are dealt and turned up (-86). */
	static List<Integer> dealt(Peer peer, int mark) throws Exception {
		// The client's deal is found from the mark on; skipping the mode byte leaves the count and
		// the ids.
		DataInputStream deal = proxy.await(mark, false, 15).in();
		deal.readByte();
		List<Integer> cards = cards(deal, deal.readInt());
		// Consumes the peer's own deal, so his read cursor moves past it.
		peer.await(15);
		peer.send(-86, o -> {
		});
		return cards;
	}

	/** Taps the three cards dealt face down; the points the table then shows on the seat. */
	static String squeeze(BettingScreen t) throws Exception {
		HandLayout backs = t.seats[0].cup;
		await("the cards to squeeze", () -> shown(backs.cards.get(2)));
		Thread.sleep(800); // they fly in
		// Cleared so the await below cannot take an earlier text for these points.
		onGl(() -> t.seats[0].readyLabel.setText("")); // whatever it showed before
		int mark = proxy.mark();
		for (int i = 0; i < 3; i++)
			tap(backs.cards.get(i));
		// The client's -86 goes up after the three taps.
		proxy.await(mark, true, -86);
		await("the points", () -> t.seats[0].readyLabel.visible && t.seats[0].readyLabel.getText().length() > 0);
		return onGl(() -> t.seats[0].readyLabel.getText().toString());
	}

	/** Mậu binh (3): dealt by itself; the client swaps two cards by dragging, then "Xếp xong". */
	static void mauBinh(Map<String, Object> s) throws Exception {
		try (Peer peer = new Peer("peer3")) {
			int start = proxy.mark();
			// Both seated, the round is dealt without a start tap; the deal is looked up from the
			// mark taken before sitting.
			ArrangeScreen t = (ArrangeScreen) sit(3, ScreenId.ARRANGE, peer, false);
			DataInputStream deal = proxy.await(start, false, 15).in();
			deal.readByte();
			List<Integer> dealt = cards(deal, deal.readInt());
			s.put("dealt", dealt);
			DataInputStream his = peer.await(15);
			his.readByte();
			List<Integer> peerCards = cards(his, his.readInt());
			await("Xếp xong", () -> shown(t.finishButton));
			Thread.sleep(500);
			HandLayout[] piles = t.userSlots[0].tableArea;
			drag(piles[0].getCard(0), piles[2].getCard(0)); // the front's first card onto the back's
			// After the swap, the back row's first card shows dealt[10], the old front card.
			await("the swap", () -> piles[2].getCard(0).frameIndex == dealt.get(10));
			Thread.sleep(300);
			int mark = proxy.mark();
			tap(t.finishButton);
			// The arrangement goes up as type -91: an int count and the 13 ids, in the back,
			// middle, front order the check reads them in.
			DataInputStream sent = proxy.await(mark, true, -91).in();
			s.put("sent", cards(sent, sent.readInt()));
			// The peer answers with his dealt 13 cards just as they came.
			peer.send(-91, o -> {
				o.writeInt(13);
				for (int c : peerCards)
					o.writeByte(c);
			});
			result(s, t, start, false);
			seatMoney(s, t, start);
			alone(t, peer);
			job("mau binh rules", r -> mauBinhRules(r, t));
			leave();
		}
	}

	/**
	 * Phỏm (0): the client owns the table and starts with ten cards. Each turn it draws ("Bốc
	 * bài") and discards the card it taps ("Đánh bài"). The peer eats the client's first discard,
	 * then draws and discards its first card. So the peer's pile holds four first: its lay-down
	 * turn comes first, the client's ("Hạ bài", two cards marked) after one more discard.
	 */
	static void phom(Map<String, Object> s) throws Exception {
		try (Peer peer = new Peer("peer0")) {
			int start = proxy.mark();
			CardGameScreen t = (CardGameScreen) sit(0, ScreenId.CARD_GAME, peer, false);
			peer.send(25, o -> o.write(new byte[] { 0, 1, 1 }));
			await("the peer ready", () -> seat(t, peer.name).waiting && shown(t.infoButton));
			tap(t.infoButton); // "Bắt đầu"
			DataInputStream his = peer.await(15);
			his.readByte();
			List<Integer> peerHand = cards(his, his.readInt());
			List<Integer> marked = new ArrayList<>(), sent = new ArrayList<>();
			s.put("marked", marked);
			s.put("sent", sent);
			// Counts the peer's own discards; at 4 he lays down instead.
			int peerPile = 0;
			GameButton play = (GameButton) get(t, "playButton");
			while (true) {
				// A turn brings up one of three buttons; the result frame, a down 32, ends the
				// loop.
				await("the client's turn or the result", () -> shown(play) || shown(t.drawButton)
						|| shown(t.layButton) || received(start, 32));
				if (received(start, 32))
					break;
				Thread.sleep(300);
				int mark = proxy.mark();
				HandLayout hand = t.seats[0].cup;
				// The first two cards are marked; the test expects the lay-down frame's short to
				// be 0.
				if (shown(t.layButton)) { // the lay-down turn: two cards marked, no meld, nothing laid
					tap(hand.cards.get(0), uncovered(hand, 0));
					tap(hand.cards.get(1), uncovered(hand, 1));
					s.put("marked to lay", onGl(() -> hand.getMarkedIds().length));
					tap(t.layButton);
					s.put("laid", proxy.await(mark, true, 7).in().readShort());
					await("the lay-down done", () -> !shown(t.layButton) || received(start, 32));
					// The lay-down is the client's whole turn; no discard follows it.
					continue;
				}
				if (shown(t.drawButton)) {
					tap(t.drawButton);
					proxy.await(mark, true, 5);
					// The draw goes up as type 5 and the drawn card comes down as a type 5 frame
					// starting with its id byte.
					int drawn = proxy.await(mark, false, 5).in().readByte();
					await("Đánh bài", () -> shown(play) && hand.findCard(drawn) != null);
					Thread.sleep(500); // the drawn card joins the hand
				}
				settled(hand.cards.get(0));
				// The discard is always hand position 0.
				tap(hand.cards.get(0), uncovered(hand, 0));
				marked.add(onGl(() -> hand.getMarkedIds()[0]));
				mark = proxy.mark();
				tap(play);
				DataInputStream discard = proxy.await(mark, true, 4).in();
				// The discard frame: a short, then the card's id byte.
				discard.readShort();
				sent.add((int) discard.readByte());
				await("the discard on the pile", () -> !shown(play));
				DataInputStream relayed;
				// Phỏm's relay reads the card byte, who discarded, whose turn; frames are read
				// until one discarded by the client.
				do { // the peer's turn: eat or draw, then discard; with four discards, lay down
					relayed = peer.await(4);
					relayed.readByte();
				} while (!relayed.readUTF().equals(me()));
				// Not the peer's turn: back to waiting for the client's.
				if (!relayed.readUTF().equals(peer.name))
					continue;
				if (peerPile == 4) {
					peer.send(7, o -> o.writeShort(0));
					continue;
				}
				// Only the client's first discard is eaten (6); on every later turn the peer draws
				// (5); either way the card sent back joins his hand.
				if (sent.size() == 1) {
					peer.send(6, o -> o.writeShort(1));
					peerHand.add((int) peer.await(6).readByte());
				} else {
					peer.send(5, o -> o.writeShort(1));
					peerHand.add((int) peer.await(5).readByte());
				}
				// He discards his oldest card, with a body of short 1 and the card byte.
				int mine = peerHand.remove(0);
				peer.send(4, o -> o.write(new byte[] { 0, 1, (byte) mine }));
				peerPile++;
			}
			result(s, t, start, false);
			job("phom rules", r -> phomRules(r, t, peer.name));
			leave();
		}
	}

	/**
	 * The jobs at a Tiến lên table with the peer, one after another: his ready mark, an item thrown
	 * at him, the stake, the lock when he leaves; then the owner leaving, a kick, an invitation.
	 */
	/** The unread welcome mail deleted from the mailbox the menu opens: the menu's count of it goes. */
	static void mail(Map<String, Object> s) throws Exception {
		// rewardButton is reached by reflection; tapping it opens the mailbox searched below.
		tap((Actor) get(game.screen.menuScreen, "rewardButton"));
		Actor[] delete = { null };
		// The array carries the found actor out of the lambda; find returns null until the button
		// is built and visible.
		await("the mailbox", () -> (delete[0] = onGlQuietly(() -> find(game.screen.historyScreen,
				a -> a.getClass().getSimpleName().equals("DeleteMessageButton")))) != null);
		Thread.sleep(600); // it grows in
		tap(delete[0]);
		await("the question", () -> game.screen.confirmDialog.visible);
		Thread.sleep(600);
		tap((Actor) get(get(game.screen.confirmDialog, "content"), "confirmButton"));
		// The unread count reaching 0 marks the deletion as done.
		await("the count down", () -> GameState.getInstance().unreadMessages == 0);
		Thread.sleep(600); // the mailbox, empty, is up again
		onGl(() -> game.screen.historyScreen.hide());
		// Both dialogs must be off their stages before the next job starts tapping.
		await("the mailbox closed", () -> game.screen.historyScreen.getStage() == null && game.screen.confirmDialog.getStage() == null);
	}

	/**
	 * Runs as a single job; step() checks each key on its own, so a failure late in the sequence
	 * leaves the earlier keys recorded and passing.
	 */
	static void tableJobs(Map<String, Object> s) throws Exception {
		try (Peer peer = new Peer("other1")) {
			BettingTableScreen t = (BettingTableScreen) sit(1, ScreenId.BETTING_TABLE, peer, false);
			SeatView his = seat(t, peer.name);
			peer.send(25, o -> o.write(new byte[] { 0, 1, 1 }));
			await("the peer ready", () -> his.waiting);
			Thread.sleep(200);
			// The ready image's ar must be his seat itself, and the image visible.
			s.put("ready mark", onGl(() -> his.readyImage.ar == his && his.readyImage.visible));
			s.put("ready text", onGl(() -> his.statusLabel.visible ? his.statusLabel.getText().toString() : ""));

			// The mark catches the -75 the server sends down for the thrown item.
			int mark = proxy.mark(); // a rose (4) at the peer, from the panel his seat opens
			tap(his.frame);
			Thread.sleep(500);
			tap((Actor) get(his.cardSet, "hoaHongSlot"));
			proxy.await(mark, false, -75);
			// The rose's frames, matched by region against any Image shown under the table's root.
			Set<Object> rose = new HashSet<>(Arrays.asList(com.cymetec.client.common.Assets.getInstance().hoahongSet));
			await("the rose's frames", () -> Boolean.TRUE.equals(onGlQuietly(() -> find(t.getRoot(), a -> a instanceof com.badlogic.gdx.f.a.Image
					&& get(a, "drawable") instanceof com.badlogic.gdx.scenes.scene2d.utils.TextureRegionDrawable d
					&& rose.contains(d.getRegion())) != null)));
			s.put("item frames", true);
			tap(his.background);

			mark = proxy.mark(); // "Đặt cược": the dialog's 1000
			tap((Actor) get(t, "betButton"));
			await("the stake dialog", () -> game.screen.betDialog.visible);
			Thread.sleep(600);
			tap((Actor) get(get(game.screen.betDialog, "content"), "confirmButton"));
			proxy.await(mark, false, -68);
			// The stake label contains 1,000 once the -68 is handled.
			await("the stake shown", () -> String.valueOf(onGlQuietly(() -> t.messageLabel.getText().toString())).contains("1,000"));
			s.put("stake", onGl(() -> t.messageLabel.getText().toString()));
			// The stake's message is hidden, and the next await waits for it to go, before the
			// lock is tapped.
			onGl(() -> game.screen.messageDialog.hide());
			await("the stake's message closed", () -> !game.screen.messageDialog.visible);
			Thread.sleep(500);

			mark = proxy.mark();
			// The lock goes up as 66 before the peer leaves; the pause lets the server see it
			// first.
			tap(t.overlayButton); // locks; the peer leaves
			proxy.await(mark, true, 66);
			Thread.sleep(300); // the lock reaches the server before the peer's leave
			peer.send(16, o -> o.writeShort(0));
			await("the peer gone", () -> seat(t, peer.name) == null);
			Thread.sleep(300);
			// Read from lockButton's locked field after the peer left; expected false.
			s.put("lock shown", get(t.lockButton, "locked"));
			short table = tableJoined();
			// A rejoin request: table number, empty string, long -1; the reply's first byte is
			// recorded.
			peer.send(-65, o -> {
				o.writeShort(table);
				o.writeUTF("");
				o.writeLong(-1);
			});
			s.put("joined again", peer.await(-65).readByte());
			await("the peer back", () -> seat(t, peer.name) != null);

			leave(); // the peer owns the table now; the client sits again and the peer leaves
			Thread.sleep(500); // the list the leave brings: the peer still at the table
			// Finds the list entry whose width field is the table number and records its lives
			// field as a count, or -1 when none matches; expected 1.
			s.put("count", onGl(() -> game.players.stream().filter(r -> r.width == table).findFirst().map(r -> (int) r.lives).orElse(-1)));
			// peerFirst true: the peer holds the table again when the client sits.
			sit(1, ScreenId.BETTING_TABLE, peer, true);
			peer.send(16, o -> o.writeShort(0));
			await("the peer gone", () -> seat(t, peer.name) == null);
			Thread.sleep(500);
			// With the peer gone the client is owner: stamp shown, start button shown, ready
			// button not.
			s.put("owner", onGl(() -> t.seats[0].stampImage.visible && shown(t.startButton) && !shown(t.readyButton)));

			leave(); // the peer owns the table and kicks the client
			sit(1, ScreenId.BETTING_TABLE, peer, true);
			// 41 with the client's name: the owner's kick.
			peer.send(41, o -> o.writeUTF(me()));
			await("back at the table list", () -> game.screen.screenId == ScreenId.LOBBY);
			Thread.sleep(800);
			// LiveGame.message reads the text the message dialog holds.
			s.put("kicked", com.lantafen.game.LiveGame.message(game.screen.messageDialog));
			onGl(() -> game.screen.messageDialog.hide());
			Thread.sleep(500);

			onGl(() -> t.spectator = true); // as a deal leaves it
			mark = proxy.mark(); // the peer invites the client, who accepts
			peer.send(34, o -> o.writeUTF(me()));
			await("the invitation", () -> game.screen.inviteDialog.visible);
			Thread.sleep(600);
			tap((Actor) get(get(game.screen.inviteDialog, "content"), "confirmButton"));
			proxy.await(mark, true, 35);
			// Back at a Tiến lên table with the client in seat 0.
			await("the table", () -> game.screen.screenId == ScreenId.BETTING_TABLE && seat(t, me()) == t.seats[0]);
			Thread.sleep(1000); // anything that would cover the table has come by now
			// True when the client sent a type 2 request after the invitation was accepted.
			s.put("asked for the list", index(proxy.frames, mark, true, 2) >= 0);
			s.put("screen", game.screen.screenId);
			s.put("ready label", onGl(() -> t.readyButton.label.getText().toString()));
			leave();

			// A third Peer makes two players left; the owner, the peer, locks the table (66, short
			// 0, "khoa") and leaves.
			try (Peer third = new Peer("other2")) { // the owner locks and leaves two at the table
				sit(1, ScreenId.BETTING_TABLE, peer, true);
				third.join(1, tableJoined());
				peer.send(66, o -> {
					o.writeShort(0);
					o.writeUTF("khoa");
				});
				peer.send(16, o -> o.writeShort(0));
				await("the peer gone", () -> seat(t, peer.name) == null);
				peer.send(-65, o -> {
					o.writeShort(tableJoined());
					o.writeUTF("");
					o.writeLong(-1);
				});
				// The reply to the leaver's rejoin; expected 1.
				s.put("open for the new owner", peer.await(-65).readByte());
				leave();
			}
		}
	}

	/** The number of the table the client last asked to join (-65). */
	static short tableJoined() throws IOException {
		synchronized (proxy.frames) {
			// Scans backward for the client's latest -65 and reads its table short; the list's
			// lock is held because a synchronized list needs it around compound reads.
			for (int i = proxy.frames.size() - 1;; i--)
				if (proxy.frames.get(i).up() && proxy.frames.get(i).type() == -65)
					return proxy.frames.get(i).in().readShort();
		}
	}

	/** The round result as the proxy saw it and as the table screen holds it. */
	static void result(Map<String, Object> s, TableScreen t, int start, boolean points) throws Exception {
		// The result frame: a count byte, then per player a name, a skipped byte, chips as a long,
		// and an int of points only when points is set, as in Ba cây.
		DataInputStream r = proxy.await(start, false, 32).in();
		// TreeMap, so the frame's order and the screen's order need not agree.
		Map<String, Long> chips = new TreeMap<>();
		for (int n = r.readByte(); n > 0; n--) {
			String name = r.readUTF();
			r.readByte();
			chips.put(name, r.readLong());
			if (points)
				r.readInt();
		}
		s.put("result", chips);
		// The screen's result list is complete when it has as many entries as the frame.
		await("the result on the table", () -> GameState.getInstance().resultList.size() == chips.size());
		Thread.sleep(100);
		// Read in one GL task so list and flash belong to the same moment; each entry's subject
		// and sentAt become name and chips.
		onGl(() -> {
			Map<String, Long> shown = new TreeMap<>();
			for (MailItem item : GameState.getInstance().resultList)
				shown.put(item.subject, item.sentAt);
			s.put("shown", shown);
			s.put("flash", t.seats[0].resultFlash.visible);
		});
	}

	/** The client's money after the round (109) and what its seat shows once the seats' -109 came. */
	static void seatMoney(Map<String, Object> s, TableScreen t, int start) throws Exception {
		// Starts from the result frame, so the 109 and -109 found are those after this round's
		// result.
		int result = index(proxy.frames, start, false, 32);
		// Body: a string and an int skipped, then the balance long, formatted as the seat should
		// show it.
		DataInputStream balance = proxy.await(result, false, 109).in();
		balance.readUTF();
		balance.readInt();
		s.put("total", GameState.formatNumber(balance.readLong()));
		// The seat label is read only after the -109 has come, 300 ms later.
		proxy.await(result, false, -109);
		Thread.sleep(300);
		s.put("seat money", onGl(() -> t.seats[0].moneyLabel.getText().toString()));
	}

	// ---------------------------------------------------------------- the rules the tables apply

	/**
	 * Phỏm's eat check: dealt nine cards, the peer's discard is offered to eat ("Ăn bài") when it
	 * completes a run of one suit or a set of one rank with two hand cards, and not otherwise.
	 * Then the lay-down: four discards each, the three cards of a run tapped, "Hạ bài" sends 7.
	 */
	static void phomRules(Map<String, Object> r, CardGameScreen t, String peer) throws Exception {
		// ♠5 ♠6 ♠9 ♥9 ♥3 ♦4 ♦J ♣7 ♣K: a pair of nines, ♠5 ♠6 side by side, nothing else
		int[] hand = { 4, 5, 8, 21, 15, 29, 36, 45, 51 };
		// Each discard starts from a fresh deal of the same nine cards, so the three eat checks
		// cannot affect one another.
		for (int discard : new int[] { 6, 34, 11 }) { // ♠7: a run; ♦9: a set; ♠Q: nothing
			// -1: no seconds byte; the client and the peer are dealt in.
			deal(hand, -1, me(), peer);
			await("the hand", () -> t.seats[0].cup.selectedIds.size() == 9);
			Thread.sleep(1500);
			// Fed as the peer's discard with the client next, which brings up Bốc bài and, when
			// eating fits, the eat button.
			discard(discard, peer, me());
			await("Bốc bài", () -> shown(t.drawButton));
			Thread.sleep(200);
			r.put("eat " + discard, shown(t.eatButton));
			if (shown(t.eatButton)) {
				int mark = proxy.mark();
				tap(t.eatButton);
				r.put("sent " + discard, proxy.await(mark, true, 6).in().readShort());
			}
		}
		// the lay-down: ♠5 ♠6 ♠7 and seven others; four discards each, then the run is laid
		deal(new int[] { 4, 5, 6, 15, 29, 36, 51, 45, 21, 40 }, -1, me(), peer);
		await("the hand", () -> t.seats[0].cup.selectedIds.size() == 10);
		Thread.sleep(1500);
		// Four discards each, client then peer by turns, before the lay-down turn.
		int[] mine = { 15, 29, 36, 51 }, his = { 24, 37, 50, 12 };
		for (int i = 0; i < 4; i++) {
			discard(mine[i], me(), peer);
			discard(his[i], peer, me());
		}
		await("Hạ bài", () -> shown(t.layButton));
		Thread.sleep(500);
		HandLayout cup = t.seats[0].cup;
		for (int card : new int[] { 4, 5, 6 }) {
			// Found by card id, since the table orders the hand itself.
			int i = cup.cards.indexOf(cup.findCard(card));
			tap(cup.cards.get(i), uncovered(cup, i));
		}
		int mark = proxy.mark();
		tap(t.layButton);
		// The lay-down frame: a short, a row count byte, then per row an int count and ids, stored
		// sorted.
		DataInputStream laid = proxy.await(mark, true, 7).in();
		laid.readShort();
		List<List<Integer>> rows = new ArrayList<>();
		for (int n = laid.readByte(); n > 0; n--)
			rows.add(new ArrayList<>(new TreeSet<>(cards(laid, laid.readInt()))));
		r.put("laid", rows);
	}

	/** Tiến lên's table as plays reach it: the other player's card counter, the newest play on top. */
	static void tienLenRules(Map<String, Object> r, BettingTableScreen t, String peer) throws Exception {
		deal(new int[] { 2, 3, 4, 5, 6, 7, 8, 9, 10, 11, 12, 14, 27 }, -1, me(), peer);
		await("the peer's thirteen", () -> seat(t, peer).resultLabel.getText().toString().equals("13"));
		// Fed straight to the dispatcher and never through the server, so the proxy records none
		// of it.
		feed(4, o -> { // the peer plays a pair of threes (int 0, player, n, cards, next)
			o.writeInt(0);
			o.writeUTF(peer);
			o.writeInt(2);
			o.write(new byte[] { 13, 26 });
			o.writeUTF(me());
		});
		Thread.sleep(1000);
		// Thirteen less the pair gives "11".
		r.put("counter", onGl(() -> seat(t, peer).resultLabel.getText().toString()));
		feed(4, o -> { // the client plays a pair of fours on it
			o.writeInt(0);
			o.writeUTF(me());
			o.writeInt(2);
			o.write(new byte[] { 14, 27 });
			o.writeUTF(peer);
		});
		Thread.sleep(1000);
		// Later children in the root's kids list are drawn over earlier ones, so handPile after
		// centerPile means the newest play is on top.
		r.put("newest on top", onGl(() -> {
			List<?> kids = (List<?>) get(t.getRoot(), "kids");
			return kids.indexOf(t.handPile) > kids.indexOf(t.centerPile);
		}));
		r.put("newest", onGl(() -> Arrays.stream(t.handPile.getSelectedIds()).boxed().toList()));
		// Mode 2 with one name deals to the peer alone; the client's hand must stay empty.
		feed(15, o -> { // a round dealt to the peer alone, the client watching: 15 mode 2
			o.writeByte(2);
			o.writeByte(1);
			o.writeUTF(peer);
		});
		await("the peer's thirteen again", () -> seat(t, peer).resultLabel.getText().toString().equals("13"));
		r.put("watcher's cards", onGl(() -> t.seats[0].hand.selectedIds.size()));
		onGl(() -> t.playing = false); // as a round's result leaves the table, for the table jobs
	}

	/** Ba cây's points as the table counts them when the three cards are squeezed. */
	static void baCayRules(Map<String, Object> r, BettingScreen t) throws Exception {
		for (int[] hand : new int[][] { { 0, 14, 32 }, { 8, 12, 17 }, { 3, 16, 29 }, { 9, 10, 11 } }) {
			// Each hand is dealt to the client alone with no seconds byte, then squeezed; the
			// points are keyed by the hand's toString, as the test reads them.
			deal(hand, -1, me());
			r.put(Arrays.toString(hand), squeeze(t));
		}
	}

	/** Mậu binh's "binh lủng" sign as the table shows it once the thirteen cards are dealt. */
	static void mauBinhRules(Map<String, Object> r, ArrangeScreen t) throws Exception {
		int[] quads = { 0, 13, 26, 39, 5 }, trips = { 1, 14, 27, 7, 8 }, high = { 7, 21, 35, 49, 3 };
		// Insertion order is kept; each entry lists the rows back, middle, front.
		Map<String, int[][]> hands = new LinkedHashMap<>(); // back, middle, front
		hands.put("in order", new int[][] { quads, trips, { 2, 17, 32 } });
		hands.put("middle over back", new int[][] { trips, quads, { 2, 17, 32 } });
		hands.put("front over middle", new int[][] { quads, high, { 1, 14, 30 } });
		for (Map.Entry<String, int[][]> hand : hands.entrySet()) {
			int[][] h = hand.getValue();
			int[] cards = new int[13];
			// Packs the rows into 13 ids: 0..4 back, 5..9 middle, 10..12 front.
			for (int i = 0; i < 13; i++)
				cards[i] = i < 5 ? h[0][i] : i < 10 ? h[1][i - 5] : h[2][i - 10];
			// Hidden first, so the await below passes only once this deal has brought the button
			// back.
			onGl(() -> t.finishButton.visible = false);
			// 60 is the seconds byte Mậu binh's deal carries.
			deal(cards, 60, me());
			await("Xếp xong", () -> shown(t.finishButton));
			Thread.sleep(200);
			r.put(hand.getKey(), t.lungIcon.visible);
		}
	}

	/** The peer leaves, so the server deals no more rounds at this table. */
	static void alone(TableScreen t, Peer peer) throws Exception {
		peer.send(16, o -> o.writeShort(0));
		await("the peer gone", () -> seat(t, peer.name) == null);
		Thread.sleep(500);
	}

	/** 15 mode 1 as the server deals: the own cards, the names dealt in, Mậu binh's seconds. */
	static void deal(int[] cards, int seconds, String... names) throws Exception {
		// The mode 1 body: count and ids, then name count and names, and the seconds byte only
		// when seconds >= 0.
		feed(15, o -> {
			o.writeByte(1);
			o.writeInt(cards.length);
			for (int c : cards)
				o.writeByte(c);
			o.writeByte(names.length);
			for (String n : names)
				o.writeUTF(n);
			if (seconds >= 0)
				o.writeByte(seconds);
		});
	}

	/** Phỏm's 4 as the server relays a discard: the card, who discarded it, whose turn it is. */
	static void discard(int card, String by, String next) throws Exception {
		feed(4, o -> {
			o.writeByte(card);
			o.writeUTF(by);
			o.writeUTF(next);
		});
	}

	/** A packet handed to the game's dispatcher as the network's reader hands it one. */
	static void feed(int type, Body body) throws Exception {
		ByteArrayOutputStream bytes = new ByteArrayOutputStream();
		body.write(new DataOutputStream(bytes));
		// Packet's (byte, byte[]) constructor is not public; it is opened by reflection to wrap
		// the body.
		java.lang.reflect.Constructor<Packet> packet = Packet.class.getDeclaredConstructor(byte.class, byte[].class);
		packet.setAccessible(true);
		// Calls the handler's dispatch directly from the driver thread, with no socket in between.
		NetworkManager.getInstance().handler.dispatch(packet.newInstance((byte) type, bytes.toByteArray()));
	}

	// ---------------------------------------------------------------- the table list and seats

	/** The client chooses the game as its menu icon does and taps the list's first table. */
	static TableScreen sit(int gameId, int screenId, Peer peer, boolean peerFirst) throws Exception {
		int mark = proxy.mark();
		// gameId is set before the list request, as the menu icon sets it.
		game.gameId = gameId;
		send(8, o -> o.writeByte(gameId));
		// The list frame: a short skipped, then the first table's number.
		DataInputStream list = proxy.await(mark, false, 2).in();
		list.readShort();
		short table = list.readShort();
		await("the table list", () -> game.screen.screenId == ScreenId.LOBBY);
		if (peerFirst)
			peer.join(gameId, table);
		Actor[] row = { null }; // TableBuyInListener: the stake kept, then -65
		// The row is the actor holding a TableBuyInListener whose tableInfo width is this table;
		// onGlQuietly gives null while the list is still being built.
		await("the table's row", () -> (row[0] = onGlQuietly(() -> find(game.screen.rankingScreen.getRoot(), a -> {
			for (Object l : (List<?>) get(a, "listeners"))
				if (l.getClass().getSimpleName().equals("TableBuyInListener")
						&& ((SessionStats) get(l, "tableInfo")).width == table)
					return true;
			return false;
		}))) != null);
		Thread.sleep(300);
		tap(row[0]);
		await("the table", () -> game.screen.screenId == screenId);
		Thread.sleep(200); // the wait sign the row put up is shown by now
		await("the wait sign gone", () -> !game.screen.waitingDialog.visible);
		// peerFirst false: the client sits first and owns the table; the peer joins after.
		if (!peerFirst)
			peer.join(gameId, table);
		TableScreen t = game.screen.activeScreen;
		// The client must be at seats[0]; the games read its hand and labels there.
		await("the peer seated", () -> seat(t, peer.name) != null && seat(t, me()) == t.seats[0]);
		return t;
	}

	/** Leaves as the table's confirmed back button does: 16, and back to the table list. */
	static void leave() throws Exception {
		send(16, o -> o.writeShort(0));
		await("back at the table list", () -> game.screen.screenId == ScreenId.LOBBY);
	}

	/** A packet sent by the client's own NetworkManager. */
	static void send(int type, Body body) throws Exception {
		// Built on the driver thread, sent from the GL thread.
		Packet p = new Packet((byte) type);
		body.write(p.out);
		onGl(() -> NetworkManager.getInstance().send(p));
	}

	/**
	 * The seat whose userName equals name, or null when no seat has it.
	 */
	static SeatView seat(TableScreen t, String name) {
		for (SeatView v : t.seats)
			if (v.userName.equals(name))
				return v;
		return null;
	}

	/**
	 * The logged-in player's name, or an empty string before there is one.
	 */
	static String me() {
		GameState state = GameState.getInstance();
		return state.player == null || state.player.name == null ? "" : state.player.name;
	}

	/**
	 * Whether a down frame of this type has come since mark.
	 */
	static boolean received(int mark, int type) {
		return index(proxy.frames, mark, false, type) >= 0;
	}

	/** The index of the first frame from i on of this type (and direction, if up is not null). */
	static int index(List<Frame> frames, int i, Boolean up, int type) {
		synchronized (frames) {
			// Types are compared as bytes, so a negative type such as -65 matches; the list lock
			// keeps size and get consistent while scanning.
			for (; i < frames.size(); i++)
				if ((up == null || frames.get(i).up() == up) && frames.get(i).type() == (byte) type)
					return i;
		}
		return -1;
	}

	// ---------------------------------------------------------------- touches and the GL thread

	static void await(String what, BooleanSupplier done) throws InterruptedException {
		// Polls every 20 ms until done holds; after WAIT it fails, naming what it waited for and
		// the screen showing then.
		long end = System.currentTimeMillis() + WAIT;
		while (!done.getAsBoolean()) {
			if (System.currentTimeMillis() > end)
				throw new AssertionError("timed out waiting for " + what + " (screen "
						+ (game.screen == null ? null : game.screen.screenId) + ")");
			Thread.sleep(20);
		}
	}

	/**
	 * Posts the task to the render thread and waits for it; called from the render thread itself,
	 * the task could not run while this waits, and it would time out.
	 */
	static <T> T onGl(Supplier<T> task) throws InterruptedException {
		// result[1] carries a throwable out of the task, rethrown here as an AssertionError.
		Object[] result = { null, null };
		boolean[] ran = { false };
		Gdx.app.postRunnable(() -> {
			try {
				result[0] = task.get();
			} catch (Throwable t) {
				result[1] = t;
			}
			ran[0] = true;
		});
		await("the GL thread", () -> ran[0]);
		if (result[1] != null)
			throw new AssertionError(result[1]);
		@SuppressWarnings("unchecked")
		T t = (T) result[0];
		return t;
	}

	static void onGl(Runnable task) throws InterruptedException {
		onGl(() -> {
			task.run();
			return null;
		});
	}

	/** onGl, null when the task fails (the network thread may be rebuilding what it reads). */
	static <T> T onGlQuietly(Supplier<T> task) {
		try {
			return onGl(task);
		} catch (AssertionError | InterruptedException e) {
			return null;
		}
	}

	static void tap(Actor actor) throws InterruptedException {
		// Taps the middle of the whole actor.
		tap(actor, actor.az);
	}

	/** A tap on the middle of the actor's left part, width wide. */
	static void tap(Actor actor, float width) throws InterruptedException {
		// x is half of width clamped to az, y is half of aA.
		tap(actor, Math.min(width, actor.az) / 2, actor.aA / 2);
	}

	/** Waits until the actor is where a touch finds it (cards move back into a hand after a play). */
	static void settled(Actor actor) throws InterruptedException {
		await("the card in place", () -> onGlQuietly(() -> screenPoint(actor, actor.az / 2, actor.aA / 2)) != null);
	}

	/** A touch down and up at a point of the actor, through the game's input. */
	static void tap(Actor actor, float x, float y) throws InterruptedException {
		onGl(() -> {
			int[] at = screenPoint(actor, x, y);
			// Fails when no input processor takes the touch down.
			assertTrue(input().touchDown(at[0], at[1], 0, 0), () -> "nothing takes the touch on " + actor);
			input().touchUp(at[0], at[1], 0, 0);
		});
	}

	/** A card dragged from its middle onto the middle of another, in steps, and let go. */
	static void drag(Actor from, Actor to) throws InterruptedException {
		// Both points are projected before the drag starts, from the layout as it stands before
		// any card moves.
		int[] a = onGl(() -> screenPoint(from, from.az / 2, from.aA / 2));
		int[] b = onGl(() -> screenPoint(to, to.az / 2, to.aA / 2));
		onGl(() -> input().touchDown(a[0], a[1], 0, 0));
		// Ten steps along a straight line; example: from x 100 to 200 the steps are 110, 120, up
		// to 200.
		for (int i = 1; i <= 10; i++) {
			int step = i;
			onGl(() -> input().touchDragged(a[0] + (b[0] - a[0]) * step / 10, a[1] + (b[1] - a[1]) * step / 10, 0));
		}
		onGl(() -> input().touchUp(b[0], b[1], 0, 0));
	}

	static InputMultiplexer input() {
		return (InputMultiplexer) Gdx.input.getInputProcessor();
	}

	/**
	 * The window point of a point of the actor; the first stage of the game's input with an actor
	 * there must have this one (or one of its children) there.
	 */
	static int[] screenPoint(Actor actor, float x0, float y0) {
		Vector2 p = new Vector2(x0, y0);
		Actor a = actor;
		// Walks the ar chain to its end, moving the point about each actor's origin by its scale,
		// turning it by aF when that is nonzero, then adding origin plus ax and ay.
		for (; a.ar != null; a = a.ar) { // scaled and turned about the origin, then moved
			p.set((p.x - a.originX) * a.scaleX, (p.y - a.originY) * a.scaleY);
			if (a.aF != 0)
				p.rotateDeg(a.aF);
			p.add(a.originX + a.ax, a.originY + a.ay);
		}
		Stage stage = null;
		// The actor reached must be the root of a Stage among the input processors; the last such
		// stage wins.
		for (InputProcessor processor : input().getProcessors())
			if (processor instanceof Stage && ((Stage) processor).getRoot() == a)
				stage = (Stage) processor;
		assertTrue(stage != null, () -> actor + " is on no stage that takes input");
		Vector2 screen = stage.getViewport().project(p);
		// project gives y from the bottom while touch coordinates count from the top, so y is
		// flipped against the window height.
		int x = (int) screen.x, y = Gdx.graphics.getHeight() - 1 - (int) screen.y;
		// Checks the point as a touch: the first stage with anything hit there must hit this actor
		// or one below it, else the touch would go elsewhere.
		for (InputProcessor processor : input().getProcessors()) {
			if (!(processor instanceof Stage))
				continue;
			Vector2 q = ((Stage) processor).getViewport().unproject(new Vector2(x, y));
			Actor hit = ((Stage) processor).getRoot().hit(q.x, q.y);
			if (hit == null)
				continue;
			for (Actor h = hit; h != null; h = h.ar)
				if (h == actor)
					return new int[] { x, y };
			throw new AssertionError("touching " + actor + " hits " + hit + " of " + hit.ar);
		}
		throw new AssertionError("nothing at " + p + " to touch " + actor);
	}

	/** The width of card i of a hand that the next card leaves uncovered. */
	static float uncovered(HandLayout hand, int i) {
		FaceSprite card = hand.cards.get(i);
		// Every card but the last gets the ax gap to the next card, the last its full az; example:
		// next card at ax 40 and this one at 10 give 30.
		return i + 1 < hand.selectedIds.size() ? hand.cards.get(i + 1).ax - card.ax : card.az;
	}

	static boolean shown(Actor a) {
		// Hidden, or a GameButton not enabled, counts as not shown; the same check repeats up the
		// ar chain.
		boolean on = a.visible && (!(a instanceof GameButton) || ((GameButton) a).enabled);
		return on && (a.ar == null || shown(a.ar));
	}

	/** The first shown actor under a that the test accepts. */
	static Actor find(Actor a, Predicate<Actor> test) {
		// A hidden actor hides its whole subtree; the kids list is walked over a copy.
		if (!a.visible)
			return null;
		if (test.test(a))
			return a;
		for (Object kid : new ArrayList<>((List<?>) get(a, "kids"))) {
			Actor found = find((Actor) kid, test);
			if (found != null)
				return found;
		}
		return null;
	}

	/** A field of o or of its superclasses, whatever its access. */
	static Object get(Object o, String name) {
		// Searches from o's own class up to Object; the first field with the name wins.
		for (Class<?> c = o.getClass(); c != null; c = c.getSuperclass())
			for (java.lang.reflect.Field f : c.getDeclaredFields())
				if (f.getName().equals(name))
					try {
						f.setAccessible(true);
						return f.get(o);
					} catch (ReflectiveOperationException e) {
						throw new AssertionError(e);
					}
		throw new AssertionError("no field " + name + " in " + o);
	}

	/** The stand-in's shuffle starts over from this seed, so the next deal is always the same. */
	static void seed(long seed) throws ReflectiveOperationException {
		// Sets the seed of the server's random, so the next deal follows from it.
		java.lang.reflect.Field f = GameServer.class.getDeclaredField("random");
		f.setAccessible(true);
		((Random) f.get(server)).setSeed(seed);
	}

	static void pace(double pace) throws ReflectiveOperationException {
		java.lang.reflect.Field f = GameServer.class.getDeclaredField("pace");
		f.setAccessible(true);
		f.setDouble(server, pace);
	}

	// ---------------------------------------------------------------- frames on loopback

	/** A frame the proxy or the peer saw; up: sent by the client. */
	record Frame(boolean up, byte type, byte[] body) {
		DataInputStream in() {
			return new DataInputStream(new ByteArrayInputStream(body));
		}

		static Frame read(DataInputStream in, boolean up) throws IOException {
			// Wire form: type byte, unsigned short body length, then the body.
			byte type = in.readByte();
			byte[] body = new byte[in.readUnsignedShort()];
			in.readFully(body);
			return new Frame(up, type, body);
		}
	}

	interface Body {
		void write(DataOutputStream out) throws IOException;
	}

	interface Loop {
		void run() throws IOException;
	}

	/** Runs the loop on a daemon thread until its socket closes. */
	static void daemon(Loop loop) {
		// A read loop ends with an IOException when its socket closes, which ends the thread
		// quietly.
		Thread t = new Thread(() -> {
			try {
				loop.run();
			} catch (IOException closed) {
			}
		});
		t.setDaemon(true);
		t.start();
	}

	/** Forwards the client's frames to the server and back, keeping every one but keep-alives. */
	static final class Recorder {
		final ServerSocket socket;
		final List<Frame> frames = Collections.synchronizedList(new ArrayList<>());

		Recorder(int serverPort) throws IOException {
			// Backlog 5; each accepted socket gets its own upstream connection and two copy
			// threads, one per direction.
			socket = new ServerSocket(0, 5, InetAddress.getLoopbackAddress());
			daemon(() -> {
				while (true) {
					Socket client = socket.accept();
					Socket upstream = new Socket(InetAddress.getLoopbackAddress(), serverPort);
					daemon(() -> copy(client.getInputStream(), upstream.getOutputStream(), true));
					daemon(() -> copy(upstream.getInputStream(), client.getOutputStream(), false));
				}
			});
		}

		void copy(InputStream from, OutputStream to, boolean up) throws IOException {
			DataInputStream in = new DataInputStream(from);
			while (true) {
				Frame f = Frame.read(in, up);
				// Type 46 frames are forwarded but not recorded.
				if (f.type() != 46)
					frames.add(f);
				// Re-wrapped in a Packet, so the forwarded bytes keep the same framing.
				Packet p = new Packet(f.type());
				p.out.write(f.body());
				to.write(p.toBytes());
			}
		}

		/**
		 * The index the next recorded frame will take; lookups from it see only later frames.
		 */
		int mark() {
			return frames.size();
		}

		/** The first frame of this direction and type from the mark on, waiting for it. */
		Frame await(int mark, boolean up, int type) throws InterruptedException {
			CardTablesTest.await((up ? "sent " : "received ") + type, () -> index(frames, mark, up, type) >= 0);
			// Looked up again after the wait; frames before the mark are never matched.
			return frames.get(index(frames, mark, up, type));
		}
	}

	/** The second player: registers and logs in with raw frames, keeping every frame it gets. */
	static final class Peer implements AutoCloseable {
		final String name;
		final Socket socket;
		final List<Frame> frames = Collections.synchronizedList(new ArrayList<>());
		/**
		 * Index just after the last frame await() consumed.
		 */
		int read;

		Peer(String name) throws Exception {
			this.name = name;
			// Connects to the server directly, so its frames stay out of the proxy's list.
			socket = new Socket(InetAddress.getLoopbackAddress(), server.port());
			DataInputStream in = new DataInputStream(socket.getInputStream());
			// The reader thread keeps every frame the server sends this peer.
			daemon(() -> {
				while (true)
					frames.add(Frame.read(in, false));
			});
			send(38, o -> { // register
				o.writeUTF(name);
				o.writeUTF("pw");
			});
			send(-81, o -> { // log in
				o.writeByte(1);
				o.writeUTF(name);
				o.writeUTF("pw");
			});
			// The first type 0 frame must start with byte 1, or the peer fails to construct.
			assertEquals(1, await(0).readByte());
		}

		void send(int type, Body body) throws IOException {
			Packet p = new Packet((byte) type);
			body.write(p.out);
			socket.getOutputStream().write(p.toBytes());
		}

		/** The body of the next frame of this type; the frames before it are passed over. */
		DataInputStream await(int type) throws InterruptedException {
			CardTablesTest.await(name + " getting " + type, () -> index(frames, read, null, type) >= 0);
			// Moves past the matched frame, so frames skipped on the way are never seen by await
			// again; example: frames 15, 4, 4 from read 0: await(4) returns index 1 and sets read
			// to 2, and the next await(4) returns index 2.
			read = index(frames, read, null, type) + 1;
			return frames.get(read - 1).in();
		}

		void join(int gameId, int table) throws Exception {
			send(8, o -> o.writeByte(gameId));
			send(-65, o -> {
				o.writeShort(table);
				o.writeUTF("");
				o.writeLong(-1);
			});
			// The reply to -65 must start with byte 1.
			assertEquals(1, await(-65).readByte());
		}

		@Override
		public void close() throws IOException {
			socket.close();
		}
	}

	/**
	 * Each id is read as a signed byte.
	 */
	static List<Integer> cards(DataInputStream in, int n) throws IOException {
		List<Integer> cards = new ArrayList<>();
		for (int i = 0; i < n; i++)
			cards.add((int) in.readByte());
		return cards;
	}
}
