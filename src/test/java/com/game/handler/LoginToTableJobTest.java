/*
 * Drives the real client from login to a table and through the lobby and menu popups. Each test
 * starts the game with LiveGame.play and waits until the client has sent the matching command on
 * its socket. It then writes the reply with live.reply and waits for the screen to change. The
 * static helpers chain together: toTheLoginScreen, then login and loggedIn (or toTheMenu), then
 * toTheTableList. Table rows and join replies are built byte by byte by table, joinReply and seat.
 * tap sends a real touch through the stage's input processor, and reflection (LiveGame.field)
 * reads private widgets.
 */
package com.game.handler;

import static org.junit.jupiter.api.Assertions.assertEquals;

import com.b.a.table.GameState;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.f.a.Actor;
import com.badlogic.gdx.f.a.Label;
import com.badlogic.gdx.f.a.TextField;
import com.badlogic.gdx.math.Vector2;
import com.game.screen.GameScreen;
import com.game.screen.ScreenId;
import com.lantafen.game.CardGame;
import com.lantafen.game.GameConnection;
import com.lantafen.game.LiveGame;
import java.io.DataOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.Set;
import java.util.TreeSet;
import java.util.concurrent.CopyOnWriteArrayList;
import org.junit.jupiter.api.Test;
import standin.server.GameServer;

/**
 * From the login screen to a table, with the replies written on the socket the way the server
 * sends them, so that each reaches PacketDispatcher as the network hands it packets (ReaderTask).
 * The game runs as the launcher starts it; what the client sends is read off the socket.
 */
class LoginToTableJobTest {

	@Test
	void loginRepliesTableListAndJoinReplyLeadToTheTable() throws Exception {
		// The first test scripts every step by hand; the later tests reach the same points through
		// the shared helpers below.
		LiveGame.play(0, live -> {
			CardGame game = live.game;
			live.awaitLoginScreen();
			live.gl(() -> {
				game.callback.login("lan", "sai", (byte) 0, "");
				return null;
			});
			// Waiting for -81 on the socket before replying makes each reply answer a request the
			// client really sent, instead of arriving before it is expected.
			live.await("the login (-81)", () -> live.sent.contains(-81));
			GameScreen screen = game.screen;

			// A wrong password: status 0 and the server's text; the login screen stays and asks
			// whether to recover the password.
			live.reply(0, out -> {
				// Status 0 is the failed login; only the server's text follows, and the client
				// answers it with its own recovery question rather than showing that text.
				out.writeByte(0);
				out.writeUTF("Sai mật khẩu");
			});
			live.await("the wrong-password message", () -> LiveGame.message(screen.confirmDialog)
					.equals("Tài khoản hoặc mật khẩu không đúng. Bạn có muốn lấy lại mật khẩu không?"));
			// The screen id is read through live.gl like the other reads of client state; it must
			// still be LOGIN after the failure.
			assertEquals(ScreenId.LOGIN, live.gl(() -> screen.screenId));

			// Logged in: the game menu, and the profile (107) and -71 asked for.
			live.reply(0, out -> {
				// Status 1 is followed by three strings and the login type; 2 is the type the
				// helpers use after a password login, 1 after quick play.
				out.writeByte(1);
				out.writeUTF("http://127.0.0.1/");
				out.writeUTF("Máy chủ thử");
				out.writeUTF("127.0.0.1:4322");
				out.writeByte(2);
			});
			live.await("the game menu", () -> screen.screenId == ScreenId.MENU);
			live.await("107 and -71", () -> live.sent.containsAll(List.of(107, -71)));

			// Tiến lên's config (game 1, no saved headers, table version 1): the client asks for
			// the list (2), which fills the table list.
			live.reply(8, out -> {
				// Game 1, no saved headers, table version 1, as the comment above says; receiving
				// this config is what makes the client ask for the list (2).
				out.writeByte(1);
				out.writeByte(0);
				out.writeInt(1);
			});
			live.await("the table list asked for (2)", () -> live.sent.contains(2));
			live.reply(2, out -> {
				// A short count of rows, the rows, then a trailing short of 0; with count 2, two
				// table rows are written.
				out.writeShort(2);
				table(out, 7, 1000);
				table(out, 9, 5000);
				out.writeShort(0);
			});
			// Both conditions are awaited together because the screen can switch to LOBBY before
			// the rows are filled.
			live.await("the table list", () -> screen.screenId == ScreenId.LOBBY && game.players.size() == 2);
			assertEquals(Set.of(7, 9), live.gl(() -> {
				Set<Integer> numbers = new TreeSet<>();
				// Each player row's width field holds its table number here, as the expected set
				// {7, 9} shows.
				game.players.forEach(row -> numbers.add(row.width));
				return numbers;
			}));

			// The join reply: Tiến lên's table opens with the player in the first seat.
			live.reply(-65, out -> joinReply(out, 7, "chu", "lan"));
			live.await("Tiến lên's table", () -> screen.screenId == ScreenId.BETTING_TABLE
					&& screen.activeScreen == screen.bettingTableScreen);
			assertEquals("lan", live.gl(() -> screen.bettingTableScreen.seats[0].userName));
			// The header text is built from the short table number in the join reply: 7 gives
			// "Bàn: 7".
			live.await("the table's number in its header",
					() -> screen.bettingTableScreen.statusLabel.getText().toString().equals("Bàn: 7"));
			// and its stake, from the join reply: no row was tapped
			assertEquals("Mức cược:\n2,500 Chip", live.gl(() -> screen.bettingTableScreen.messageLabel.getText().toString()));
		});
	}

	/** The join reply -65: level, table number, id, money (the stake), chips, experience; then rule, owner, seats. */
	static void joinReply(DataOutputStream out, int table, String owner, String... seated) throws IOException {
		// The two leading bytes and the short table number come first, then the three longs named
		// in the Javadoc; the order must match what the client reads.
		out.writeByte(1);
		out.writeByte(1);
		out.writeShort(table);
		out.writeLong(5);
		out.writeLong(2500);
		out.writeLong(20000);
		out.writeInt(0);
		out.writeByte(0); // rule, owner, players, turn time, nobody ready
		out.writeUTF(owner);
		// The seat count precedes the seat records, so it must equal the number of seat calls the
		// loop makes.
		out.writeByte(seated.length);
		out.writeInt(30);
		out.writeBoolean(false);
		// Each name gets its list position as its seat byte, so the first name passed sits in seat
		// 0 on the server's side.
		for (int i = 0; i < seated.length; i++)
			seat(out, seated[i], i);
		out.writeInt(1); // chips
	}

	/** Quick play: the server hands back the guest's login (110), and at a table that is its own seat. */
	@Test
	void aQuickPlayGuestSitsInItsOwnSeatUnderTheNameTheServerGaveIt() throws Exception {
		LiveGame.play(0, live -> {
			GameScreen screen = toTheLoginScreen(live);
			live.gl(() -> {
				// disconnect() is what starts quick play here; the client then sends its login
				// (-81) without a password.
				live.game.callback.disconnect();
				return null;
			});
			live.await("the login (-81)", () -> live.sent.contains(-81));
			// Reply 110 carries status 1, then the name and password the server gives the guest;
			// the name is what the player later sees in the seat.
			live.reply(110, out -> {
				out.writeByte(1);
				out.writeUTF("guest7");
				out.writeUTF("482913");
			});
			// Login type 1 and no unread mail; quick play does not wait for the table list before
			// the join reply.
			loggedIn(live, 1, 0);
			live.reply(8, out -> {
				out.writeByte(1);
				out.writeByte(0);
				out.writeInt(1);
			});
			// The guest is listed second (seat byte 1) after "chu", yet the assertion below finds
			// it in seats[0]; the client seats its own player first whatever seat the server
			// gives.
			live.reply(-65, out -> joinReply(out, 3, "guest7", "chu", "guest7"));
			live.await("Tiến lên's table", () -> screen.activeScreen == screen.bettingTableScreen);
			assertEquals("guest7", live.gl(() -> screen.bettingTableScreen.seats[0].userName));
		});
	}

	/** The unread mail count the server sends before the login (51) is the badge on "Nhận thưởng". */
	@Test
	void theMailButtonCarriesTheUnreadCountUntilTheMailIsRead() throws Exception {
		LiveGame.play(0, live -> {
			GameScreen screen = toTheMenu(live, 1);
			// The label read as chipCountLabel is the one that shows the mail badge; loggedIn sent
			// an unread count of 1 before the login reply.
			Label count = (Label) LiveGame.field(screen.menuScreen, "chipCountLabel");
			live.await("the badge 1", () -> count.visible && count.getText().toString().equals("1"));
			// An empty body for 54 is enough to hide the badge.
			live.reply(54, out -> {
			});
			live.await("no badge", () -> !count.visible);
		});
	}

	/** The events (-69) fill the events popup that the notice banner opens. */
	@Test
	void theEventsTheServerSentAreListedInTheEventsPopup() throws Exception {
		LiveGame.play(0, live -> {
			GameScreen screen = toTheMenu(live, 0);
			// One event follows; its last two strings are the title and the text the popup shows.
			live.reply(-69, out -> {
				out.writeInt(1);
				out.writeInt(1);
				out.writeInt(0);
				out.writeUTF("Khuyến mãi");
				out.writeUTF("Nạp thẻ tặng 10%");
			});
			// Waiting on the shared GameState makes sure the events were parsed before the popup
			// is opened, so its contents are built from them.
			live.await("the events", () -> GameState.getInstance().slots.size() == 1);
			live.gl(() -> {
				screen.accountDialog.show(); // as the banner (TopMenuButton) opens it
				return null;
			});
			Object events = LiveGame.field(screen.accountDialog, "content");
			Label detail = (Label) LiveGame.field(events, "amountLabel");
			live.await("the event's text", () -> detail.getText().toString().equals("Nạp thẻ tặng 10%"));
			assertEquals(1, live.gl(() -> ((List<?>) LiveGame.field(events, "items")).size()));
		});
	}

	/** The table list with the tick "Ẩn bàn đầy" on (as at login) leaves full tables out; off, they show. */
	@Test
	void fullTablesAreLeftOutWhileTheHideFullTickIsOn() throws Exception {
		LiveGame.play(0, live -> {
			// The same body answers both the first list (2) and the refresh (44), so only the tick
			// changes between the two results.
			LiveGame.Body tables = out -> {
				out.writeShort(2);
				// Four players against the row's limit of 4 makes table 3 full; table 5 has one
				// player.
				table(out, 3, 100, 4); // full
				table(out, 5, 1000, 1);
				out.writeShort(0);
			};
			GameScreen screen = toTheTableList(live, tables);
			assertEquals(List.of(5), live.gl(() -> rows(screen)));
			tap(live, (Actor) LiveGame.field(screen.rankingScreen, "fullTableButton"));
			// Toggling the tick makes the client ask for the list again with 44, so the filter is
			// applied to a fresh reply rather than to the rows already shown.
			live.await("the list asked for again (44)", () -> live.sent.contains(44));
			live.reply(44, tables);
			live.await("the full table listed", () -> rows(screen).equals(List.of(3, 5)));
		});
	}

	/** A zone with no tables: the list comes up empty, and its refresh closes the wait popup. */
	@Test
	void aZoneWithNoTablesListsNoneAndItsRefreshEndsTheWait() throws Exception {
		LiveGame.play(0, live -> {
			LiveGame.Body none = out -> {
				// Zero rows and the trailing zero short.
				out.writeShort(0);
				out.writeShort(0);
			};
			GameScreen screen = toTheTableList(live, none);
			assertEquals(List.of(), live.gl(() -> rows(screen)));
			tap(live, (Actor) LiveGame.field(screen.rankingScreen, "fullTableButton"));
			live.await("the list asked for again (44)", () -> live.sent.contains(44));
			// The wait popup must be up before the reply is written, otherwise the check after the
			// reply could pass without the refresh closing anything.
			live.await("the wait popup up", () -> screen.waitDialog.busy);
			live.reply(44, none);
			live.await("the wait popup closed", () -> !screen.waitDialog.busy);
		});
	}

	/** Each column header of the table list, tapped, sorts the list by its column, then the other way. */
	@Test
	void aTappedColumnHeaderSortsTheTableListByItsColumn() throws Exception {
		LiveGame.play(0, live -> {
			LiveGame.Body tables = out -> {
				out.writeShort(3);
				table(out, 3, 1000, 2);
				table(out, 5, 100, 3);
				table(out, 8, 5000, 1);
				out.writeShort(0);
			};
			GameScreen screen = toTheTableList(live, tables);
			String[] headers = { "tradeButton", "betLevelButton", "statusButton" };
			// Traced from the rows above: by number 8, 5, 3; by stake 5000, 1000, 100 gives 8, 3,
			// 5; by players 3, 2, 1 gives 5, 3, 8.
			List<List<Integer>> sorted = List.of(List.of(8, 5, 3), List.of(8, 3, 5), List.of(5, 3, 8));
			for (int i = 0; i < headers.length; i++) {
				// Only sends after this point count, because 44 already appears in the list from
				// the previous pass of the loop.
				int asked = live.sent.size();
				tap(live, (Actor) LiveGame.field(screen.rankingScreen, headers[i]));
				live.await("the list asked for again (44)", () -> live.sent.subList(asked, live.sent.size()).contains(44));
				live.reply(44, tables);
				List<Integer> expected = sorted.get(i);
				live.await(headers[i] + " sorting " + expected, () -> rows(screen).equals(expected));
				// The next tap's hit test must reach the header, not the wait popup, so the loop
				// waits until the popup has left the stage.
				live.await("the waiting popup gone", () -> screen.waitDialog.getStage() == null);
			}
		});
	}

	/** "Tạo bàn" is on the table list and opens the create-table popup. */
	@Test
	void theCreateTableButtonOpensTheCreateTablePopup() throws Exception {
		LiveGame.play(0, live -> {
			GameScreen screen = toTheTableList(live, out -> {
				out.writeShort(1);
				table(out, 3, 100);
				out.writeShort(0);
			});
			GameState.getInstance().player.energy = 50000;
			tap(live, (Actor) LiveGame.field(screen.rankingScreen, "createTableButton"));
			live.await("the create-table popup", () -> screen.createTableDialog.getStage() != null);
		});
	}

	/**
	 * A tap on a part of the create-table popup with no listener of its own (its "Mức cược" row)
	 * stays in the popup: the table row beneath it is not joined.
	 */
	@Test
	void aTapOnTheCreateTablePopupsStakeRowReachesNoTableBeneath() throws Exception {
		LiveGame.play(0, live -> {
			GameScreen screen = toTheTableList(live, out -> {
				out.writeShort(4);
				for (int number = 1; number <= 4; number++)
					table(out, number, 100);
				out.writeShort(0);
			});
			GameState.getInstance().player.energy = 50000;
			tap(live, (Actor) LiveGame.field(screen.rankingScreen, "createTableButton"));
			live.await("the create-table popup", () -> screen.createTableDialog.getStage() != null);
			Thread.sleep(1000); // it grows in
			// Counting the sends already made lets the assertion below catch any join request
			// caused by the tap.
			int sent = live.sent.size();
			tap(live, (Actor) LiveGame.field(LiveGame.field(screen.createTableDialog, "content"), "betLabel"));
			// The pause gives a wrongly routed tap time to reach the socket; checking at once
			// could pass before anything is sent.
			Thread.sleep(1000);
			assertEquals(List.of(), live.sent.subList(sent, live.sent.size()));
			assertEquals(true, live.gl(() -> screen.createTableDialog.getStage() != null), "the popup stays up");
		});
	}

	/** The own profile, against the stand-in server: the player's ID and a Thắng / Thua row per game. */
	@Test
	void theProfileShowsThePlayersIdAndARowForEachGame() throws Exception {
		// The server's real port is read back with port() and given to the game.
		GameServer server = new GameServer(0);
		server.start();
		try {
			LiveGame.play(server.port(), live -> {
				GameScreen screen = toTheLoginScreen(live);
				// Clearing the id means the wait below passes only once the profile reply (107)
				// has set a positive id.
				GameState.getInstance().player.id = 0;
				live.gl(() -> {
					live.game.callback.disconnect(); // quick play
					return null;
				});
				live.await("the own profile (107)", () -> GameState.getInstance().player.id > 0);
				live.gl(() -> {
					screen.profileDialog.showProfile(GameState.getInstance().player); // as the avatar does
					return null;
				});
				Object profile = LiveGame.field(screen.profileDialog, "content");
				Label id = (Label) LiveGame.field(profile, "resultLabel");
				live.await("the ID", () -> id.getText().toString().equals("ID: " + GameState.getInstance().player.id));
				Object rows = LiveGame.field(LiveGame.field(profile, "resultTable"), "widget");
				// The row count is read from the table's widget children through live.gl, so it is
				// read after the profile has been laid out.
				assertEquals(9, live.gl(() -> ((List<?>) LiveGame.field(rows, "kids")).size()));
			});
		} finally {
			// Closing in finally frees the server even when an assertion inside play fails.
			server.close();
		}
	}

	/** Change password, against the stand-in server: an SMS of its syntax, the ID and both passwords, to its number. */
	@Test
	void changePasswordSendsTheServersSmsWithThePlayersId() throws Exception {
		GameServer server = new GameServer(0);
		server.start();
		// A concurrent list because sendSms is called inside live.gl while the test's wait reads
		// the list.
		List<String> sms = new CopyOnWriteArrayList<>();
		try {
			LiveGame.play(server.port(), live -> {
				GameScreen screen = toTheLoginScreen(live);
				GameState.getInstance().player.id = 0;
				live.gl(() -> {
					// Only sendSms is overridden, so register and login below go through
					// GameConnection's own methods and reach the server.
					live.game.callback = new GameConnection() {
						@Override
						public void sendSms(String text, String number) {
							sms.add(text + " to " + number);
						}
					};
					live.game.callback.register("smsuser", "oldpw");
					live.game.callback.login("smsuser", "oldpw", (byte) 0, "");
					return null;
				});
				live.await("the own profile (107)", () -> GameState.getInstance().player.id > 0);
				// After the login the client asks a question about unread mail; it has to be
				// closed first, or the password popup and its tap would compete with it.
				live.await("the unread-mail question", () -> screen.dialogScreen.getStage() != null);
				Thread.sleep(1000); // it grows in; the player closes it
				tap(live, (Actor) LiveGame.field(LiveGame.field(screen.dialogScreen, "content"), "closeButton"));
				live.await("the question closed", () -> screen.dialogScreen.getStage() == null);
				live.gl(() -> {
					screen.changePasswordDialog.show();
					return null;
				});
				Actor form = (Actor) LiveGame.field(screen.changePasswordDialog, "content");
				live.await("the change-password popup", () -> form.getStage() != null);
				Thread.sleep(1000); // it grows in
				live.gl(() -> {
					for (String[] field : new String[][] { { "oldPasswordField", "oldpw" }, { "newPasswordField", "newpw" },
							{ "retypePasswordField", "newpw" } })
						((TextField) LiveGame.field(form, field[0])).setText(field[1]);
					return null;
				});
				tap(live, child(form, "SubmitPasswordButton"));
				// Submitting opens a confirmation question; the SMS is sent only after
				// confirmButton is tapped.
				live.await("the question", () -> screen.dialogScreen.getStage() != null);
				Thread.sleep(1000);
				tap(live, (Actor) LiveGame.field(LiveGame.field(screen.dialogScreen, "content"), "confirmButton"));
				live.await("the SMS", () -> !sms.isEmpty());
				// The text is the server's syntax, the player's ID and the old and new passwords,
				// joined with spaces, with the number after " to ".
				assertEquals(List.of("DMK " + GameState.getInstance().player.id + " oldpw newpw to 8085"), sms);
			});
		} finally {
			server.close();
		}
	}

	/** The first child of parent whose class has this simple name. */
	static Actor child(Object parent, String type) throws ReflectiveOperationException {
		// Only the direct children in "kids" are checked, not deeper descendants; the first match
		// is returned.
		for (Object kid : (List<?>) LiveGame.field(parent, "kids"))
			if (kid.getClass().getSimpleName().equals(type))
				return (Actor) kid;
		throw new AssertionError("no " + type);
	}

	static GameScreen toTheLoginScreen(LiveGame live) throws Exception {
		CardGame game = live.game;
		// Checking game.getScreen() as well makes sure the game screen is the one being shown, not
		// only created.
		live.await("the login screen", () -> game.screen != null && game.getScreen() == game.screen
				&& game.screen.screenId == ScreenId.LOGIN);
		return game.screen;
	}

	static void login(LiveGame live) throws Exception {
		live.gl(() -> {
			live.game.callback.login("lan", "pw", (byte) 0, "");
			return null;
		});
		live.await("the login (-81)", () -> live.sent.contains(-81));
	}

	/** The unread mail count (51) and the login reply, status 1 with the login type; the game menu. */
	static void loggedIn(LiveGame live, int loginType, int unread) throws Exception {
		// The unread count (51) is written before the login reply, as the server sends it.
		live.reply(51, out -> out.writeInt(unread));
		live.reply(0, out -> {
			out.writeByte(1);
			out.writeUTF("http://127.0.0.1/");
			// These two strings are the SMS syntax and number that the change-password test
			// expects from the server.
			out.writeUTF("DMK");
			out.writeUTF("8085");
			out.writeByte(loginType);
		});
		// The wait reads the screen through live.game because this helper is also used after quick
		// play, where no screen is held yet.
		live.await("the game menu", () -> live.game.screen.screenId == ScreenId.MENU);
	}

	/** Logged in with a password, with this many unread mails: the game menu. */
	static GameScreen toTheMenu(LiveGame live, int unread) throws Exception {
		GameScreen screen = toTheLoginScreen(live);
		login(live);
		loggedIn(live, 2, unread);
		return screen;
	}

	/** Logged in, Tiến lên chosen (8) and the table list (2) answered with tables. */
	static GameScreen toTheTableList(LiveGame live, LiveGame.Body tables) throws Exception {
		GameScreen screen = toTheMenu(live, 0);
		live.reply(8, out -> {
			out.writeByte(1);
			out.writeByte(0);
			out.writeInt(1);
		});
		live.await("the table list asked for (2)", () -> live.sent.contains(2));
		live.reply(2, tables);
		live.await("the table list", () -> screen.screenId == ScreenId.LOBBY);
		return screen;
	}

	/** The table numbers of the rows the table list shows, top to bottom. */
	static List<Integer> rows(GameScreen screen) throws ReflectiveOperationException {
		List<Integer> numbers = new ArrayList<>();
		// Before any list has been built the field is null, and the result is an empty list.
		Object list = LiveGame.field(screen.rankingScreen, "tableList");
		if (list != null)
			for (Object row : (List<?>) LiveGame.field(LiveGame.field(list, "widget"), "kids"))
				numbers.add(Integer.valueOf(((Label) ((List<?>) LiveGame.field(row, "kids")).get(1)).getText().toString().trim()));
		return numbers;
	}

	/** A touch down and up on the middle of actor, at its place in the window, as a player taps it. */
	static void tap(LiveGame live, Actor actor) throws Exception {
		live.gl(() -> {
			// The middle of the actor is moved into stage coordinates by adding the offset of each
			// enclosing actor.
			Vector2 point = new Vector2(actor.az / 2, actor.aA / 2);
			for (Actor a = actor; a.ar != null; a = a.ar)
				point.add(a.ax, a.ay);
			Actor hit = actor.getStage().getRoot().hit(point.x, point.y);
			while (hit != null && hit != actor)
				hit = hit.ar;
			// Fails when something else, such as a popup, covers the point, so a test cannot tap
			// through it.
			assertEquals(actor, hit, "what lies on top of " + actor);
			actor.getStage().getViewport().project(point);
			// libGDX touch input counts y from the top of the window, while the projected point
			// counts from the bottom, so y is flipped.
			int x = (int) point.x, y = Gdx.graphics.getHeight() - 1 - (int) point.y;
			// A down and an up at the same spot with pointer 0 and button 0 is a click to the
			// stage's listeners.
			Gdx.input.getInputProcessor().touchDown(x, y, 0, 0);
			Gdx.input.getInputProcessor().touchUp(x, y, 0, 0);
			return null;
		});
	}

	/** A row of the table list: number, 1 player of 4, chips, open, the stake. */
	static void table(DataOutputStream out, int number, long stake) throws IOException {
		table(out, number, stake, 1);
	}

	static void table(DataOutputStream out, int number, long stake, int players) throws IOException {
		// table(out, 7, 1000) writes the number 7, one player, then the longs 1000, 10000 and
		// 100000; the later byte 4 is the limit that a players value of 4 fills.
		out.writeShort(number);
		out.writeByte(players);
		out.writeByte(1);
		out.writeByte(0);
		out.writeLong(stake);
		out.writeLong(10 * stake);
		out.writeLong(100 * stake);
		out.writeByte(4);
		out.writeInt(1);
		out.writeInt(0);
	}

	static void seat(DataOutputStream out, String name, int seat) throws IOException {
		// The name is written twice, then an empty string, before the seat byte that joinReply
		// takes from the list position; each seat has 20000 as its long value.
		out.writeUTF(name);
		out.writeUTF(name);
		out.writeUTF("");
		out.writeInt(0);
		out.writeByte(seat);
		out.writeLong(20000);
		out.writeBoolean(false);
		out.writeLong(0);
	}
}
