/*
 * Runs the real game in an LWJGL3 window against a loopback ServerSocket, whose reader thread
 * records each frame the client writes, and a proxy Connection that records each call by name.
 * playTheJobs queues every popup job, plays them one step per frame inside the application, and
 * returns only after the application exits; each @Test then just reads the Outcome stored under a
 * job's name. A job's start step clears both message labels and marks how far the packet and call
 * lists have grown. Its end step copies what came after those marks into the Outcome and closes
 * every open popup. A step that throws is recorded in its job's Outcome and the script jumps to
 * that job's end step; errors outside a job go to the shared failures list that every test checks
 * first.
 */
package com.lantafen.ui;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.b.a.model.MapMarker;
import com.b.a.model.QuestInfo;
import com.b.a.model.RemoteImageLoader;
import com.b.a.model.ScoreEntry;
import com.b.a.model.ServerEntry;
import com.b.a.model.SlotInfo;
import com.b.a.net.NetworkManager;
import com.b.a.net.Packet;
import com.b.a.ui.GameButton;
import com.b.a.table.GameState;
import com.badlogic.gdx.ApplicationAdapter;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Preferences;
import com.badlogic.gdx.backends.lwjgl3.Lwjgl3Application;
import com.badlogic.gdx.backends.lwjgl3.Lwjgl3ApplicationConfiguration;
import com.badlogic.gdx.f.a.Actor;
import com.badlogic.gdx.f.a.Label;
import com.badlogic.gdx.f.a.Stage;
import com.badlogic.gdx.math.Vector2;
import com.cymetec.client.common.Assets;
import com.cymetec.client.common.Connection;
import com.game.screen.GameScreen;
import com.game.screen.ScreenId;
import com.lantafen.config.GameConstants;
import com.lantafen.game.CardGame;
import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.EOFException;
import java.io.IOException;
import java.lang.reflect.Proxy;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.Vector;
import java.util.function.Consumer;
import java.util.function.Supplier;
import org.junit.jupiter.api.AfterAll;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

/**
 * The popups' jobs as a player does them: the game starts as the launcher starts it (socket on a
 * loopback server), each popup opens as GameScreen holds it, its fields are filled and its button
 * tapped through the stage; the packets reach the server and the Connection calls are recorded.
 * Needs a display (xvfb-run -a where there is none).
 */
class PopupJobsTest {

	/** Every frame the client sent after the login connection: [type, body]. */
	static final List<Object[]> packets = Collections.synchronizedList(new ArrayList<>());
	/** Every Connection call, written as name(arg, arg). */
	static final List<String> calls = Collections.synchronizedList(new ArrayList<>());
	/**
	 * Errors that belong to no job: reader-thread exceptions and throws from a job's end step or
	 * from outside any job. outcome() fails every test while this is not empty.
	 */
	static final List<Throwable> failures = Collections.synchronizedList(new ArrayList<>());
	/**
	 * Filled on the render thread while playTheJobs runs. The tests read it only after the
	 * application has exited.
	 */
	static final Map<String, Outcome> outcomes = new HashMap<>();
	/**
	 * Bound to a system-chosen loopback port; readPackets accepts a single connection on it.
	 */
	static ServerSocket server;

	/** What a job saw: the packets and calls while it ran, the messages shown. */
	static final class Outcome {
		/**
		 * Frames sent between this job's start and end steps, each as [Integer type, byte[] body],
		 * in the order they arrived.
		 */
		final List<Object[]> packets = new ArrayList<>();
		final List<String> calls = new ArrayList<>();
		/**
		 * Whatever the job's own steps chose to record, looked up by key in the tests; the end
		 * step always adds "message box".
		 */
		final Map<String, Object> seen = new HashMap<>();
		/**
		 * Texts of the message box and the confirm dialog at the job's end. Both labels are set to
		 * "" when the job starts, so "" here means that popup said nothing during the job.
		 */
		String message, dialog;
		/**
		 * Set when one of the job's steps throws; outcome() rethrows it wrapped, so the test that
		 * reads this job fails.
		 */
		Throwable failure;

		/**
		 * One entry per recorded frame, duplicates kept, so a test can check both which types went
		 * out and how many.
		 */
		List<Integer> types() {
			List<Integer> types = new ArrayList<>();
			for (Object[] p : packets)
				types.add((Integer) p[0]);
			return types;
		}

		/** The fields of the first packet of type, read by layout: b byte, s short, i int, l long, u UTF. */
		List<Object> body(int type, String layout) throws IOException {
			// Only the first packet of the given type is decoded; later ones are ignored. Example:
			// layout "bu" on type 111 reads one byte, then one UTF string, and gives [80,
			// "tester1"].
			for (Object[] p : packets)
				if ((Integer) p[0] == type) {
					DataInputStream in = new DataInputStream(new ByteArrayInputStream((byte[]) p[1]));
					List<Object> fields = new ArrayList<>();
					for (char c : layout.toCharArray())
						fields.add(switch (c) {
						// Bytes and shorts are cast to int, so they box as Integer and compare
						// equal to plain int literals. 'l' yields a Long, which is why the tests
						// write 500L. Any letter not listed falls to readUTF.
						case 'b' -> (int) in.readByte();
						case 's' -> (int) in.readShort();
						case 'i' -> in.readInt();
						case 'l' -> in.readLong();
						default -> in.readUTF();
						});
					return fields;
				}
			// Lists the types that did arrive, so a wrong or missing type is visible in the
			// failure.
			throw new AssertionError("no packet " + type + " in " + types());
		}

		@Override
		public String toString() {
			// Passed as the message supplier of the assertions, so a failure shows everything the
			// job recorded.
			return "packets " + types() + ", calls " + calls + ", message \"" + message + "\", dialog \"" + dialog + "\"";
		}
	}

	@BeforeAll
	static void playTheJobs() throws Exception {
		// Port 0 lets the system choose; backlog 1 because the client connects once.
		server = new ServerSocket(0, 1, InetAddress.getLoopbackAddress());
		// Published before the application below is built, since the game and its connection are
		// created inside it.
		System.setProperty("game.server.host", "127.0.0.1");
		System.setProperty("game.server.port", String.valueOf(server.getLocalPort()));
		// Daemon, so a reader still blocked in accept or read cannot keep the JVM alive after the
		// tests.
		Thread reader = new Thread(PopupJobsTest::readPackets, "loopback server");
		reader.setDaemon(true);
		reader.start();
		Lwjgl3ApplicationConfiguration config = new Lwjgl3ApplicationConfiguration();
		// 800 by 480, the same size that started() gives the overlay viewport and the height the
		// message-box test compares with.
		config.setWindowedMode(800, 480);
		config.setForegroundFPS(120);
		// The desktop application runs its loop inside this constructor. Every job has therefore
		// played before the first @Test runs.
		new Lwjgl3Application(new Script(), config);
	}

	@AfterAll
	static void stop() throws Exception {
		// Closing both ends makes readPackets leave its loop through the SocketException or
		// EOFException it ignores.
		NetworkManager.getInstance().disconnect();
		server.close();
	}

	static void readPackets() {
		// Only the first connection is accepted; anything the client sends over a later connection
		// is not recorded.
		try (Socket peer = server.accept()) {
			DataInputStream in = new DataInputStream(peer.getInputStream());
			while (true) {
				// One frame is a signed type byte, an unsigned 16-bit body length, then that many
				// bytes. The type stays signed, so types such as -77 keep their sign.
				int type = in.readByte();
				byte[] body = new byte[in.readUnsignedShort()];
				in.readFully(body);
				// Dropping these keeps a job's types list independent of how many of them happen
				// to fall within its frames.
				if (type != 46) // keep-alive
					packets.add(new Object[] { type, body });
			}
		} catch (EOFException | java.net.SocketException closed) {
		} catch (Exception e) {
			// Any other failure while reading is kept, so every test reports it.
			failures.add(e);
		}
	}

	/**
	 * Checks in order: no failure outside the jobs, the job ran at all, and the job itself did not
	 * throw. Only then is its Outcome handed back.
	 */
	static Outcome outcome(String job) {
		assertTrue(failures.isEmpty(), () -> failures.toString());
		Outcome outcome = outcomes.get(job);
		assertTrue(outcome != null, () -> "the job " + job + " did not run; ran: " + outcomes.keySet());
		if (outcome.failure != null)
			throw new AssertionError("the job " + job + " failed", outcome.failure);
		return outcome;
	}

	/** A harmless mistake: the popup's own message (in its message box or dialog), nothing sent. */
	static void saysAndSendsNothing(String job, String message) {
		// The message box wins when it has text; otherwise the confirm dialog's text is compared.
		// The job must also have sent no frame and made no Connection call.
		Outcome o = outcome(job);
		assertEquals(message, o.message.isEmpty() ? o.dialog : o.message, o::toString);
		assertEquals(List.of(), o.types(), o::toString);
		assertEquals(List.of(), o.calls, o::toString);
	}

	// ---- login screen: register, recover password, settings, help ----

	@Test
	void registerSendsTheNewAccountToTheConnection() {
		// The popup hands the account to the Connection rather than writing a packet itself.
		assertEquals(List.of("register(tester1, secret1)"), outcome("register").calls);
	}

	@Test
	void registerWithPasswordsThatDifferSaysSo() {
		// "secret2" against "secret1": the popup must refuse before anything goes out.
		saysAndSendsNothing("register, passwords differ", "Mật khẩu không trùng nhau");
	}

	@Test
	void recoverPasswordSendsTheUserName() throws Exception {
		// Type 111: one byte, 80, then the typed name.
		assertEquals(List.of(80, "tester1"), outcome("recover password").body(111, "bu"));
	}

	@Test
	void recoverPasswordWithNoNameSaysSo() {
		// An empty name must stop the request at the popup.
		saysAndSendsNothing("recover password, no name", "Nhập vào tên đăng nhập!");
	}

	@Test
	void recoverPasswordShowsTheServersSmsTextOnceAgreedUntilClosed() {
		// "still shown" is read after the confirm tap: the message box must stay open after the
		// fee is agreed to.
		Outcome o = outcome("recover password, the answer");
		assertEquals("MK tester1\n8085", o.message, o::toString);
		assertEquals(true, o.seen.get("still shown"), o::toString);
	}

	@Test
	void thePhoneRequestShowsTheServersTextOnceAgreedUntilClosed() {
		// Same check as the recovery answer, for the text passed to onPhoneRequest.
		Outcome o = outcome("phone request, agreed");
		assertEquals("DK tester1\n8085", o.message, o::toString);
		assertEquals(true, o.seen.get("still shown"), o::toString);
	}

	@Test
	void theLoginScreensSettingsAndHelpButtonsOpenTheirPopups() {
		// Both popups are reached by tapping the login screen's own buttons, so each must be
		// uncovered at its middle.
		Map<String, Object> seen = outcome("login screen, settings and help").seen;
		assertEquals(true, seen.get("settings"));
		assertEquals(true, seen.get("help"));
	}

	@Test
	void aLongMessageWrapsAtThePopupsWidthAndThePopupStaysOnTheScreen() {
		// The exchange's message takes more than a line.
		float[] box = (float[]) outcome("exchange, too few chips").seen.get("message box");
		// box holds the two values stored at the end of that job, one from the message label and
		// one from the background; the second must not exceed the 480-high window.
		assertEquals(450f, box[0], "the text's width");
		assertTrue(box[1] <= 480, () -> "the popup is " + box[1] + " high");
	}

	@Test
	void eachSettingsSwitchFlipsItsSettingAndSoundAndVibrationAreKeptInThePreferences() {
		Map<String, Object> seen = outcome("settings").seen;
		List<Boolean> flipped = new ArrayList<>();
		// "after" must be each "before" value negated. Only the first two flags, sound and
		// vibration, are compared with the preferences; the job restores the other two afterwards.
		for (Object before : (List<?>) seen.get("before"))
			flipped.add(!(Boolean) before);
		assertEquals(flipped, seen.get("after"));
		assertEquals(flipped.subList(0, 2), seen.get("kept"));
	}

	@Test
	void aHelpTabShowsItsGamesRules() {
		// The text comes from the help popup's label after the Xì tố tab was tapped.
		String text = (String) outcome("help").seen.get("text");
		assertTrue(text.startsWith("Game sử dụng bộ bài 52 lá"), text);
		assertEquals(true, outcome("help").seen.get("selected"));
	}

	@Test
	void aDragOfTheHelpTabsSelectsNoneAndATabAtTheirEndIsScrolledIntoSight() {
		// A 550-pixel drag that starts on the Poker tab must leave it unselected. The last tab
		// must then be hit by a touch at its middle.
		assertEquals(false, outcome("help").seen.get("dragged"));
		assertEquals(true, outcome("help").seen.get("in sight"));
	}

	// ---- table list: create a table, join by number, buy in ----

	@Test
	void createTableSendsTheGamePlayersAndStake() throws Exception {
		// Layout "iiliiu". The 4 typed into the name field comes back as the fourth int; the stake
		// is the long.
		assertEquals(List.of(1, 2, 500L, 4, 0, ""), outcome("create table").body(-77, "iiliiu"));
	}

	/** Its "Đồng ý" asks for the table list again (44), which then shows the new table. */
	@Test
	void aTableCreatedRefreshesTheTableList() {
		// Only the table-list request goes out after the confirm tap.
		assertEquals(List.of(44), outcome("table created").types());
	}

	@Test
	void createTableWithAStakeAboveTheBalanceSaysSo() {
		saysAndSendsNothing("create table, stake above the balance", "Không đủ tiền để tạo bàn!");
	}

	@Test
	void joinByNumberSendsTheTableNumber() throws Exception {
		// Layout "sul": the typed 12 as a short, an empty string, then -1 as a long.
		assertEquals(List.of(12, "", -1L), outcome("join by number").body(-65, "sul"));
	}

	@Test
	void joinByNumberWithNoNumberSaysSo() {
		saysAndSendsNothing("join by number, no number", "Bạn chưa nhập tên bàn");
	}

	@Test
	void buyInJoinsTheTableWithTheAmount() throws Exception {
		// Same layout as joining by number; the table 7 and the amount 1000 come from the setRange
		// call of the job.
		assertEquals(List.of(7, "", 1000L), outcome("buy-in").body(-65, "sul"));
	}

	@Test
	void autoReBuyBuysTheChosenAmountWhenTheTableAsksForChips() throws Exception {
		// onWithdraw alone triggers this frame, carrying the amount chosen before.
		assertEquals(List.of(1000L), outcome("buy-in, auto re-buy").body(-97, "l"));
	}

	// ---- top-up ----

	@Test
	void scratchCardSendsTheCardAndSaysItIsBeingProcessed() throws Exception {
		Outcome o = outcome("top-up, scratch card");
		// The name set by richPlayer, the card type, then the serial and code typed into the
		// fields.
		assertEquals(List.of("tester1", 2, "12345678901", "998877"), o.body(9, "usuu"));
		assertEquals("Hệ thống đang xử lý!", o.dialog);
	}

	@Test
	void scratchCardWithNoSerialSaysSo() {
		saysAndSendsNothing("top-up, scratch card without serial", "Mã số thẻ không hợp lệ!");
	}

	@Test
	void sms10kSendsTheSyntaxAndNameToItsNumberOnceConfirmed() {
		// Built from state.smsSyntax10k, the player's name and state.smsNumber10k, all set by the
		// job.
		assertEquals(List.of("sendSms(NAP10 tester1, 8710)"), outcome("top-up, SMS 10k").calls);
	}

	@Test
	void sms9029SendsThePriceAndCodeOnceConfirmed() {
		// The price entry's title and the currency unit make the text; its rank, 3, is the code.
		assertEquals(List.of("sendSmsDirect(15000 VNĐ, 3)"), outcome("top-up, SMS 9029").calls);
	}

	@Test
	void inAppPurchaseAsksTheStoreForTheProduct() {
		assertEquals(List.of("purchase(chip_50k)"), outcome("top-up, in-app").calls);
	}

	// ---- exchange ----

	@Test
	void exchangeSendsThePrizeAndPriceOnceConfirmed() throws Exception {
		// Layout "il": the prize's width, 3, then its loadedTime, 20000, both set in prize.
		assertEquals(List.of(3, 20000L), outcome("exchange").body(-57, "il"));
	}

	@Test
	void exchangeWithTooFewChipsSaysSo() {
		// With energy lowered to 1000, the prize's 20000 and requestTime 5000 appear in the
		// message.
		saysAndSendsNothing("exchange, too few chips",
				"Bạn cần có 20,000 Chip đổi thưởng và ít nhất 5,000 Chip duy trì tài khoản");
	}

	@Test
	void exchangeHistoryAsksTheServerForIt() {
		// Tapping the history button sends only this request.
		assertEquals(List.of(-125), outcome("exchange history").types());
	}

	// ---- profile ----

	@Test
	void theProfileShowsThePlayerAndItsRenameButtonOpensRename() {
		Map<String, Object> seen = outcome("profile").seen;
		assertEquals("tester1", seen.get("name"));
		assertEquals(true, seen.get("rename shown"));
	}

	@Test
	void renameSendsTheNewName() throws Exception {
		// The single UTF field carries the typed name unchanged.
		assertEquals("tester22", outcome("rename").body(-80, "u").get(0));
	}

	@Test
	void renameToATooShortNameSaysSo() {
		// "ab" is refused by the popup.
		saysAndSendsNothing("rename, too short", "Tên phải nhiều hơn 4 và ít hơn 20 ký tự");
	}

	@Test
	void avatarSendsTheChosenPicture() throws Exception {
		// Layout "i": the caption of the tapped avatar button as an int.
		assertEquals(3, outcome("avatar").body(-78, "i").get(0));
	}

	@Test
	void choosingTheAvatarInUseSaysSo() {
		// This job runs right after the avatar job and does not reset state.profile.score.
		saysAndSendsNothing("avatar, the one in use", "Avata này hiện đang sử dụng, bạn hãy chọn avata khác!");
	}

	@Test
	void changePasswordSendsTheSmsOnceConfirmed() {
		// Text "<prefix> <coins> <old> <new>" from the values the job puts into GameState, sent to
		// state.smsNumber.
		assertEquals(List.of("sendSms(MK 12345 oldpass newpass, 8088)"), outcome("change password").calls);
	}

	@Test
	void changePasswordWithARetypeThatDiffersSaysSo() {
		saysAndSendsNothing("change password, retype differs", "Mật khẩu không giống nhau!");
	}

	@Test
	void phoneRegistrationGoesToTheConnectionAndTheServer() throws Exception {
		Outcome o = outcome("phone registration");
		assertEquals(List.of("registerPhone(77, token7, 1, 0912345678)"), o.calls);
		// Both paths are checked: the Connection call with the user id and token, and the type-13
		// frame in layout "uubui".
		assertEquals(List.of("0912345678", "", 1, "", 0), o.body(13, "uubui"));
	}

	@Test
	void phoneRegistrationWithATooShortNumberSaysSo() {
		// "12345" has five digits, below the popup's lower bound.
		saysAndSendsNothing("phone registration, too short", "Số điện thoại phải nhiều hơn 9 và ít hơn 12 ký tự");
	}

	// ---- mail, events, invitations ----

	@Test
	void readingAMailTellsTheServerAndShowsIt() throws Exception {
		Outcome o = outcome("read a mail");
		// The mail's goal field, 41, is what identifies it to the server for both reading and
		// deleting.
		assertEquals(41, o.body(54, "i").get(0));
		assertEquals("Chào bạn", o.seen.get("title"));
	}

	@Test
	void deletingAMailTellsTheServerOnceConfirmedAndDropsIt() throws Exception {
		Outcome o = outcome("delete a mail");
		assertEquals(41, o.body(53, "i").get(0));
		// The popup takes the mail out of state.mailMessages itself once the deletion is
		// confirmed.
		assertEquals(0, o.seen.get("left"));
	}

	@Test
	void anEventShowsItsText() {
		// The second event was tapped, so its icon field is the text shown.
		assertEquals("Nạp thẻ tặng 10%", outcome("events").seen.get("text"));
	}

	@Test
	void theInviteListSendsTheInvitation() throws Exception {
		// The only list entry is "bob", and its name is the invitation's single UTF field.
		assertEquals("bob", outcome("invite list").body(34, "u").get(0));
	}

	@Test
	void inviteFriendsSharesTheGamesAddressBeforeAnyLogin() {
		// Sent through Connection.share, with GameConstants.websiteUrl on the second line.
		assertEquals(List.of("share(Mời bạn chơi game Số Đỏ\n" + GameConstants.websiteUrl + ")"), outcome("invite friends").calls);
	}

	@Test
	void aNewerVersionIsAskedAboutBeforeTheGameLeaves() {
		Outcome o = outcome("version check, a newer version");
		assertEquals("Đã có phiên bản mới. Bạn có muốn cập nhật không?", o.dialog, o::toString);
		// The game must still be connected after the update question is shown.
		assertEquals(true, o.seen.get("connected"));
	}

	@Test
	void anAcceptedInvitationAnswersAndJoinsTheTable() throws Exception {
		Outcome o = outcome("invitation received");
		assertEquals(List.of(35, -65), o.types());
		// Layout "bssl": an answer byte of 1, then the two shorts and the last long given to
		// onInvitePlay.
		assertEquals(List.of(1, 1, 12, -1L), o.body(35, "bssl"));
		assertEquals(12, o.body(-65, "s").get(0));
	}

	@Test
	void cancellingAllInvitationsKeepsTheNextOneFromShowing() {
		// The second invitation arrives after LogoutButton was tapped on the first; its popup must
		// stay hidden.
		assertEquals(false, outcome("invitations refused").seen.get("shown"));
	}

	@Test
	void aLaterPromptsXOnlyClosesItAfterTheComeBackPromptsXThatLogsOut() {
		// null means the come-back prompt's callback never ran when the later prompt's X was
		// tapped.
		assertEquals(null, outcome("a prompt's X after the come-back prompt").seen.get("logged out"));
	}

	/** Opens each popup the way GameScreen holds it, one job after another, a step per frame. */
	static final class Script extends ApplicationAdapter {
		/**
		 * Object's own methods are answered locally: "Connection" for toString, null for the rest.
		 * Every other method is appended to calls as name(arg, arg), each argument through
		 * String.valueOf, and returns null.
		 */
		final CardGame game = new CardGame((Connection) Proxy.newProxyInstance(Connection.class.getClassLoader(),
				new Class<?>[] { Connection.class }, (proxy, method, args) -> {
					if (method.getDeclaringClass() == Object.class)
						return method.getName().equals("toString") ? "Connection" : null;
					calls.add(method.getName() + "(" + (args == null ? ""
							: String.join(", ", Arrays.stream(args).map(String::valueOf).toList())) + ")");
					return null;
				}));
		/** Game time per frame: the popups' animations run at 30 frames a second of game time. */
		static final float STEP = 1 / 30f;
		/**
		 * steps and waits are parallel lists: after the step at index n runs, waits.get(n) frames
		 * pass before the next one.
		 */
		final List<Runnable> steps = new ArrayList<>();
		final List<Integer> waits = new ArrayList<>();
		/** The steps that end a job: where a failing job goes on from. */
		final Set<Integer> ends = new HashSet<>();
		/**
		 * step is the index of the next step to run; packetsAt and callsAt are the list sizes when
		 * the current job began.
		 */
		int step, wait, packetsAt, callsAt;
		/**
		 * Two minutes from construction for every job together.
		 */
		long deadline = System.currentTimeMillis() + 120000;
		Outcome current;

		@Override
		public void create() {
			// jobs() only queues steps; the last queued step exits the application, which lets
			// playTheJobs return.
			game.create();
			jobs();
			then(0, () -> Gdx.app.exit());
		}

		/** One step, then a number of frames to let the popups animate and the network deliver. */
		void then(int frames, Runnable action) {
			// The wait belongs to the step: it counts the frames that pass after this action runs.
			steps.add(action);
			waits.add(frames);
		}

		@Override
		public void render() {
			try {
				// This throw goes to the same catch as a failing step.
				if (System.currentTimeMillis() > deadline)
					throw new AssertionError("the jobs did not finish, stopped at step " + step);
				// Both stages act on every frame, waits included, so popups keep animating while
				// the script pauses.
				if (game.screen != null) {
					game.screen.overlayStage.act(STEP);
					game.screen.uiStage.act(STEP);
				}
				// A waiting frame does nothing more.
				if (wait > 0) {
					wait--;
					return;
				}
				// The first step does not run until loading and the connection are done.
				if (step == 0 && !started())
					return;
				Runnable action = steps.get(step);
				wait = waits.get(step);
				// step moves on before the action runs, so in the catch step - 1 is the index of
				// the step that threw.
				step++;
				action.run();
			} catch (Throwable t) {
				// A failing step inside a job is stored as that job's failure, and step is
				// advanced to the next end index, so the end step still collects and closes.
				// Example: a job whose start is step 10 has actions 11 and 12 and its end at 13;
				// if 11 throws, step is 12 and the loop moves it to 13. A throw from an end step,
				// or before any job began, is global and stops the application.
				if (current != null && !ends.contains(step - 1)) {
					// This job stops here; the next job goes on.
					current.failure = t;
					while (!ends.contains(step))
						step++;
					wait = 0;
				} else {
					failures.add(t);
					Gdx.app.exit();
				}
			}
		}

		/**
		 * Does once what the loading screen does: nothing happens until game.assets.a() returns
		 * true.
		 */
		boolean started() {
			// LoadingScreen's work: the queued assets, then the connection, then the game screen.
			if (!game.assets.a())
				return false;
			// The null check makes this block run once; later frames only poll the connection.
			if (game.screen == null) {
				Assets.getInstance().loadAssets(game.assets);
				NetworkManager.getInstance().connect(null);
				game.screen = new GameScreen(game);
				// The second argument recentres the camera on the 800 by 480 view, matching the
				// window size.
				game.screen.overlayStage.getViewport().update(800, 480, true);
			}
			// The first step only runs once NetworkManager reports a connection.
			return NetworkManager.getInstance().connected;
		}

		/** A job: its steps 40 frames apart, then what it sent and showed, then every popup closed. */
		void job(String name, Runnable... actions) {
			// The start step: a fresh Outcome under the job's name, labels cleared, and the list
			// sizes marked.
			then(0, () -> {
				current = new Outcome();
				outcomes.put(name, current);
				// Clearing both labels keeps a previous job's text from counting as this job's
				// message.
				messageLabel().setText("");
				dialogLabel().setText("");
				packetsAt = packets.size();
				callsAt = calls.size();
			});
			// Each action is followed by 40 frames, so popups can finish opening and frames can
			// reach the reader thread.
			for (Runnable action : actions)
				then(40, action);
			// Records the index the end step is about to get, since steps.size() is that index
			// before the add.
			ends.add(steps.size());
			then(30, () -> {
				// Everything recorded since the marks belongs to this job, including frames the
				// reader thread added during the wait.
				current.packets.addAll(packets.subList(packetsAt, packets.size()));
				current.calls.addAll(calls.subList(callsAt, calls.size()));
				current.message = text(messageLabel());
				current.dialog = text(dialogLabel());
				// Measured in every job, although one test reads it.
				NotificationDialog box = (NotificationDialog) game.screen.messageScreen.content;
				current.seen.put("message box", new float[] { box.messageLabel.az, box.background.aA });
				// children returns a copy, so closing popups while looping does not disturb the
				// iteration.
				for (Actor popup : children(game.screen.overlayStage.getRoot()))
					if (popup instanceof BaseScreen)
						((BaseScreen) popup).close();
			});
			// Lets the closing popups shrink away before the next job.
			then(25, () -> {
			});
		}

		/**
		 * The confirm dialog's label, which an Outcome stores as dialog.
		 */
		Label dialogLabel() {
			return ((NotificationScreen) game.screen.animalDialogScreen.content).messageLabel;
		}

		/**
		 * The message box's label, which an Outcome stores as message.
		 */
		Label messageLabel() {
			return ((NotificationDialog) game.screen.messageScreen.content).messageLabel;
		}

		/**
		 * Jobs share the GameState singleton and the screen's popups, so order matters. "create
		 * table, stake above the balance" only lowers gems, relying on the earlier job's
		 * richPlayer, and "avatar, the one in use" relies on the avatar job before it.
		 */
		void jobs() {
			GameState state = GameState.getInstance();
			// Fills the register popup and taps its button; the argument is the retyped password.
			Consumer<String> register = retype -> {
				RegisterScreen r = (RegisterScreen) game.screen.shopScreenM.content;
				r.usernameField.setText("tester1");
				r.passwordField.setText("secret1");
				r.confirmPasswordField.setText(retype);
				tap(find(r, RegisterButton.class));
			};
			job("register", () -> game.screen.shopScreenM.show(), () -> register.accept("secret1"));
			job("register, passwords differ", () -> game.screen.shopScreenM.show(), () -> register.accept("secret2"));
			// The popup reached through battleScreen is the one with the name field and
			// ConfirmLoginButton.
			Consumer<String> recover = name -> {
				LoginScreen r = (LoginScreen) game.screen.battleScreen.content;
				r.usernameField.setText(name);
				tap(find(r, ConfirmLoginButton.class));
			};
			job("recover password", () -> game.screen.battleScreen.show(), () -> recover.accept("tester1"));
			job("recover password, no name", () -> game.screen.battleScreen.show(), () -> recover.accept(""));
			// The server's answer: the SMS text and number, shown once the fee is agreed to.
			job("recover password, the answer", () -> game.controller.onPasswordRecovery(incoming("MK tester1", "8085")),
					() -> tap(confirmButton()), () -> current.seen.put("still shown", game.screen.messageScreen.visible));
			// The server's phone request (-118), agreed to.
			job("phone request, agreed", () -> game.controller.onPhoneRequest("DK tester1", "8085"),
					() -> tap(confirmButton()), () -> current.seen.put("still shown", game.screen.messageScreen.visible));
			// Tapped in their middle, under the hotline label's row.
			job("login screen, settings and help", () -> tap(loginButton("settingsButton")), () -> {
				// The settings popup is closed before the help button is tapped, since tap refuses
				// an actor that something covers.
				current.seen.put("settings", game.screen.settingsDialog.visible);
				game.screen.settingsDialog.close();
			}, () -> tap(loginButton("helpButton")), () -> current.seen.put("help", game.screen.shopDialog.visible));

			// Sound and vibration come from the preferences (LoginScreen reads them at start), and the
			// popup sets its switches from them once, when it is built: each tap flips what they hold.
			job("settings", () -> game.screen.settingsScreen.show(), () -> {
				// Taps all four switches once, then reads the GameState flags and the preferences.
				SettingsScreen2 settings = (SettingsScreen2) game.screen.settingsScreen.content;
				// Read through a Supplier so the same four fields can be sampled before and after
				// the taps.
				Supplier<List<Boolean>> flags = () -> List.of(state.soundEnabled, state.vibrateEnabled,
						state.inviteEnabled, state.autoReadyEnabled);
				List<Boolean> before = flags.get();
				for (Actor toggle : List.of(settings.soundToggle, settings.vibrateToggle, settings.inviteToggle,
						settings.autoReadyToggle))
					tap(toggle);
				// The two keys read here are the ones compared with the sound and vibration flags.
				Preferences prefs = Gdx.app.getPreferences("com.game.sodo");
				current.seen.put("before", before);
				current.seen.put("after", flags.get());
				current.seen.put("kept", List.of(prefs.getBoolean("amthanh"), prefs.getBoolean("rung")));
				// Invite and auto-ready are put back; sound and vibration stay flipped.
				state.inviteEnabled = before.get(2);
				state.autoReadyEnabled = before.get(3);
			});
			// Fetched anew in each step instead of being kept from the first one.
			java.util.function.Supplier<HelpScreen> help = () -> (HelpScreen) game.screen.cardScreen.content;
			job("help", () -> game.screen.cardScreen.show(), () -> {
				tap(help.get().xiToButton);
				current.seen.put("text", text(field(help.get(), HelpScreen.class, "textLabel")));
				current.seen.put("selected", field(help.get().xiToButton, GameButton.class, "selected"));
			}, () -> {
				// Dragged 550 pixels left, starting on the Poker tab.
				drag(help.get().pokerButton, -550);
				current.seen.put("dragged", field(help.get().pokerButton, GameButton.class, "selected"));
			}, () -> tap(help.get().mauBinhButton), () -> current.seen.put("in sight", inSight(help.get().mauBinhButton)));

			// Gives the player enough gems and energy for the paying jobs and sets both modes to
			// 0. Later jobs that skip it keep whatever earlier jobs left.
			Runnable richPlayer = () -> {
				state.player.name = "tester1";
				state.player.gems = 100000;
				state.player.energy = 100000;
				state.moneyType = 0;
				state.gameMode = 0;
			};
			// The name field gets "4", which comes back as the fourth int of the -77 frame.
			Runnable createTable = () -> {
				CreateTableScreen create = (CreateTableScreen) game.screen.refreshScreen.content;
				create.nameField.setText("4");
				tap(find(create, CreateTableButton.class));
			};
			job("create table", () -> {
				richPlayer.run();
				// Set on the game before the popup opens.
				game.selectedIndex = 1;
				game.screen.refreshScreen.show();
			}, createTable);
			// bytes(1) makes a one-byte body for the handler.
			job("table created", () -> game.controller.onTableCreated(bytes(1)),
					() -> tap(((NotificationDialog) game.screen.messageScreen.content).confirmButton));
			job("create table, stake above the balance", () -> {
				// Lowered from 100000 to 1000, after which the popup refuses to create the table.
				state.player.gems = 1000;
				game.screen.refreshScreen.show();
			}, createTable);
			// The number goes into the popup's passwordField.
			Consumer<String> joinByNumber = number -> {
				TableDialog join = (TableDialog) game.screen.listScreen.content;
				join.passwordField.setText(number);
				tap(find(join, JoinTableButton.class));
			};
			job("join by number", () -> game.screen.listScreen.show(), () -> joinByNumber.accept("12"));
			job("join by number, no number", () -> game.screen.listScreen.show(), () -> joinByNumber.accept(""));
			// As the table list opens it for a table of Xì tố, Liêng or Poker: mode 0, table 7.
			job("buy-in", () -> {
				richPlayer.run();
				game.screen.playbackScreen.setRange(1000, 50000, 0, 7, 0, 0, 0);
			}, () -> tap(find(game.screen.playbackScreen.content, WithdrawButton.class)));
			// "Tự động rút tiền khi hết" ticked: when the table asks for chips (-97, onWithdraw), the
			// game buys in again by itself.
			job("buy-in, auto re-buy", () -> game.screen.playbackScreen.setRange(1000, 50000, 0, 7, 0, 0, 0), () -> {
				tap(find(game.screen.playbackScreen.content, AutoWithdrawToggle.class));
				tap(find(game.screen.playbackScreen.content, WithdrawButton.class));
			}, () -> game.controller.onWithdraw());

			// Only the serial varies between the two scratch-card jobs; the card code is always
			// 998877.
			Consumer<String> scratchCard = serial -> {
				CardRechargeDialog card = topUp().cardPanel;
				card.serialField.setText(serial);
				card.cardCodeField.setText("998877");
				tap(find(card, SubmitCardButton.class));
			};
			job("top-up, scratch card", () -> {
				richPlayer.run();
				// Set before the tick so the top-up opens with the card panel filled.
				state.paymentType = 1;
				game.screen.paymentScreen.onPaymentTick();
			}, () -> scratchCard.accept("12345678901"));
			job("top-up, scratch card without serial", () -> game.screen.paymentScreen.onPaymentTick(),
					() -> scratchCard.accept(""));
			job("top-up, SMS 10k", () -> {
				// These two values are the syntax and number the SMS 10k call must carry.
				state.smsSyntax10k = "NAP10";
				state.smsNumber10k = "8710";
				game.screen.paymentScreen.onPaymentTick();
			}, () -> {
				// Tab 1 is the SMS panel.
				topUp().selectTab(1);
				tap(topUp().smsPanel.option10k);
			}, () -> tap(confirmButton()));
			job("top-up, SMS 9029", () -> {
				// Becomes sendSmsDirect("15000 VNĐ", 3): the title plus the currency unit set
				// below, and the rank as the code.
				ScoreEntry price = new ScoreEntry();
				price.rank = 3;
				price.title = "15000";
				price.points = 20000;
				price.detail = "15000";
				game.screen.paymentScreen.showTransactions(new ArrayList<>(List.of(price)), (byte) 1);
				state.user.currencyUnit = "VNĐ";
				game.screen.paymentScreen.onPaymentTick();
			}, () -> {
				// Tab 2 holds the panel with the carrier buttons.
				topUp().selectTab(2);
				tap(topUp().iapPanel.carrier1Tab);
			}, () -> tap(topUp().iapPanel.carrier1Buttons.get(0)), () -> tap(find(topUp().iapPanel, SendButton.class)),
					() -> tap(confirmButton()));
			job("top-up, in-app", () -> {
				// Its name is the product id handed to purchase.
				MapMarker product = new MapMarker();
				product.name = "chip_50k";
				product.x = 50000;
				product.y = 22000;
				game.screen.paymentScreen.showSmsRows(game, new ArrayList<>(List.of(product)));
				game.screen.paymentScreen.onPaymentTick();
			}, () -> {
				// Tab 3 holds the chip panel.
				topUp().selectTab(3);
				tap(find(topUp().chipPanel, ChipItemButton.class));
			});

			// A single prize whose width and loadedTime make the -57 body. The list is cleared
			// first so this is the only item shown.
			Runnable prize = () -> {
				RemoteImageLoader card = new RemoteImageLoader();
				card.width = 3;
				card.loadedTime = 20000;
				card.requestTime = 5000;
				card.url = "Thẻ 20k";
				card.hash = "";
				state.ownedItems.clear();
				state.ownedItems.add(card);
				game.screen.rankingPopup.show();
			};
			job("exchange", () -> {
				richPlayer.run();
				prize.run();
			}, () -> tap(find(game.screen.rankingPopup.content, ItemExchangeButton.class)), () -> tap(confirmButton()));
			job("exchange, too few chips", () -> {
				// Only energy is lowered, to 1000, below the 20,000 the prize costs; gems stay as
				// richPlayer set them.
				state.player.energy = 1000;
				prize.run();
			}, () -> tap(find(game.screen.rankingPopup.content, ItemExchangeButton.class)));
			// Reopens the same popup without resetting the prize list.
			job("exchange history", () -> game.screen.rankingPopup.show(),
					() -> tap(find(game.screen.rankingPopup.content, HistoryButton.class)));

			job("profile", () -> {
				richPlayer.run();
				// As the server fills it: the name shown, games played and won as "gameId-count" lists.
				state.profile.signature = "tester1";
				state.profile.firstName = "1-3,0-5";
				state.profile.guildName = "1-2,0-1";
				// Its own profile, opened from the game menu: the edit buttons show there.
				game.screen.screenId = ScreenId.HOME;
				game.screen.itemScreen.showProfile(state.profile);
			}, () -> {
				PlayerInfoDialog profile = (PlayerInfoDialog) game.screen.itemScreen.content;
				current.seen.put("name", text(profile.gameLabel));
				tap(find(profile, RenameButton2.class));
			}, () -> {
				current.seen.put("rename shown", game.screen.profileScreen.getStage() != null);
				// Switched back so later jobs do not run with the game menu's screen id.
				game.screen.screenId = ScreenId.LOGIN;
			});
			Consumer<String> rename = name -> {
				RenameScreen r = (RenameScreen) game.screen.profileScreen.content;
				r.nameField.setText(name);
				tap(find(r, RenameButton.class));
			};
			// "tester22" is long enough to pass the popup's check.
			job("rename", () -> game.screen.profileScreen.show(), () -> rename.accept("tester22"));
			job("rename, too short", () -> game.screen.profileScreen.show(), () -> rename.accept("ab"));
			job("avatar", () -> {
				// 0 so avatar 3 is not the one in use when the first avatar job taps it.
				state.profile.score = 0;
				game.screen.animalScreenI.show();
			}, () -> tap(avatar(3)));
			job("avatar, the one in use", () -> game.screen.animalScreenI.show(), () -> tap(avatar(3)));
			Consumer<String> changePassword = retype -> {
				PasswordScreen p = (PasswordScreen) game.screen.animalScreenJ.content;
				p.oldPasswordField.setText("oldpass");
				p.newPasswordField.setText("newpass");
				p.retypePasswordField.setText(retype);
				tap(find(p, SubmitPasswordButton.class));
			};
			job("change password", () -> {
				// With these values the SMS text becomes "MK 12345 oldpass newpass", sent to 8088.
				state.password = "oldpass";
				state.smsPrefix = "MK";
				state.smsNumber = "8088";
				state.profile.coins = 12345;
				game.screen.animalScreenJ.show();
			}, () -> changePassword.accept("newpass"), () -> tap(confirmButton()));
			job("change password, retype differs", () -> game.screen.animalScreenJ.show(),
					() -> changePassword.accept("newpasz"));
			Consumer<String> phone = number -> {
				PhoneRegisterDialog p = (PhoneRegisterDialog) game.screen.inventoryScreen.content;
				p.phoneField.setText(number);
				tap(find(p, ConfirmPhoneButton.class));
			};
			job("phone registration", () -> {
				// These are the first two arguments of the registerPhone call.
				state.userId = 77;
				state.sessionToken = "token7";
				game.screen.inventoryScreen.show();
			}, () -> phone.accept("0912345678"));
			job("phone registration, too short", () -> game.screen.inventoryScreen.show(), () -> phone.accept("12345"));

			Runnable mail = () -> {
				QuestInfo message = new QuestInfo();
				// 41 identifies the mail in the 54 and 53 frames.
				message.goal = 41;
				message.title = "Chào bạn";
				message.description = "admin";
				message.reward = "2024-01-01 10:00";
				message.progress = 0;
				state.mailMessages.clear();
				state.mailMessages.add(message);
				game.screen.historyScreen.showHistory(state.mailMessages);
			};
			job("read a mail", mail, () -> tap(find(game.screen.historyScreen.content, ReadMessageButton.class)),
					() -> current.seen.put("title", text(((MessageScreen2) game.screen.messageScreenQ.content).messageLabel)));
			job("delete a mail", mail, () -> tap(find(game.screen.historyScreen.content, DeleteMessageButton.class)), () -> {
				tap(confirmButton());
				current.seen.put("left", state.mailMessages.size());
			});
			job("events", () -> {
				// Two events; the second one's icon field is the text expected after its item is
				// tapped.
				Vector<SlotInfo> events = new Vector<>();
				for (String[] e : new String[][] { { "Khuyến mãi", "Nạp thẻ tặng 5%" }, { "Sự kiện", "Nạp thẻ tặng 10%" } }) {
					SlotInfo event = new SlotInfo();
					event.name = e[0];
					event.icon = e[1];
					events.add(event);
				}
				game.screen.resultScreen.showResultRows(events);
				game.screen.resultScreen.show();
			}, () -> tap(((EventScreen2) game.screen.resultScreen.content).items.get(1)),
					() -> current.seen.put("text", text(((EventScreen2) game.screen.resultScreen.content).amountLabel)));
			// One row for "bob", whose name must go out in the type-34 frame.
			job("invite list", () -> game.screen.listScreen2.showListItems(
					new ArrayList<>(List.of(new ServerEntry("bob", "", "")))),
					() -> tap(find(game.screen.listScreen2.content, PurchaseButton.class)));
			job("invitation received", () -> {
				state.inviteEnabled = true;
				// Invitations are switched on first, otherwise the popup might not show.
				game.controller.onInvitePlay("me", "alice", (byte) 1, (short) 1, (short) 12, 500L, 7L, -1L);
			}, () -> tap(find(game.screen.itemListScreen.content, ChoiceYesButton.class)));
			// Repeated after LogoutButton to check that no further invitation is shown.
			Runnable invitation = () -> game.controller.onInvitePlay("me", "alice", (byte) 1, (short) 1, (short) 12, 500L, 7L, -1L);
			job("invitations refused", () -> {
				state.inviteEnabled = true;
				invitation.run();
			}, () -> tap(find(game.screen.itemListScreen.content, LogoutButton.class)), invitation,
					() -> current.seen.put("shown", game.screen.itemListScreen.visible));
			// The come-back prompt's X logs out (GameMessageHandler.onEnterGame); the next prompt's X only closes it.
			job("a prompt's X after the come-back prompt", () -> game.screen.confirmDialog.showDialogWithCallbacks("Vào lại bàn?", "",
					null, () -> current.seen.put("logged out", true)), () -> game.screen.confirmDialog.show("Bạn muốn thoát game?", "", null),
					() -> tap(((NotificationScreen) game.screen.animalDialogScreen.content).closeButton));
			// On the login screen, before any login.
			job("invite friends", () -> game.screen.changeState(ScreenId.LOGIN), () -> tap(loginButtonLabelled("Giới thiệu bạn chơi?")),
					() -> tap(confirmButton()));
			// A newer version than this one: the question shows, and nothing is done before it is answered.
			job("version check, a newer version", () -> state.latestVersion = 999, () -> tap(loginButtonLabelled("Cập nhật phiên bản?")),
					() -> current.seen.put("connected", NetworkManager.getInstance().connected));
		}

		/** A packet from the server with these bytes, as the dispatcher hands it on. */
		static Packet bytes(int... fields) {
			// Each int is cut to its low eight bits by the byte cast.
			byte[] body = new byte[fields.length];
			for (int i = 0; i < fields.length; i++)
				body[i] = (byte) fields[i];
			Packet packet = new Packet();
			packet.in = new DataInputStream(new ByteArrayInputStream(body));
			return packet;
		}

		/** A packet from the server with these UTF fields, as the dispatcher hands it on. */
		static Packet incoming(String... fields) {
			// Each string is written with writeUTF, the form the handlers read.
			ByteArrayOutputStream body = new ByteArrayOutputStream();
			try {
				DataOutputStream out = new DataOutputStream(body);
				for (String field : fields)
					out.writeUTF(field);
			} catch (IOException e) {
				throw new AssertionError(e);
			}
			Packet packet = new Packet();
			packet.in = new DataInputStream(new ByteArrayInputStream(body.toByteArray()));
			return packet;
		}

		Actor loginButton(String name) {
			// Looked up on the login screen's runtime class, so private buttons are reachable by
			// name.
			return (Actor) field(game.screen.loginScreen, game.screen.loginScreen.getClass(), name);
		}

		/** The login screen's button that carries this label. */
		Actor loginButtonLabelled(String label) {
			// Yields null when no button has that label; tap then fails with "nothing to tap".
			return all(game.screen.loginScreen.getRoot()).stream().filter(a -> a instanceof GameButton
					&& field(a, GameButton.class, "label") != null && text(field(a, GameButton.class, "label")).equals(label))
					.findFirst().orElse(null);
		}

		TopUpScreen topUp() {
			return (TopUpScreen) game.screen.paymentScreen.content;
		}

		/** The "Đồng ý" button of the confirm dialog. */
		Actor confirmButton() {
			return ((NotificationScreen) game.screen.animalDialogScreen.content).confirmButton;
		}

		/**
		 * Compares the button's text with the id as a string; null when none matches, which tap
		 * turns into a failure.
		 */
		Actor avatar(int id) {
			for (Actor a : all(game.screen.animalScreenI.content))
				if (a instanceof AvatarItemButton && ((AvatarItemButton) a).text.equals("" + id))
					return a;
			return null;
		}

		static String text(Object label) {
			return ((Label) label).getText().toString();
		}

		// ---- finding and tapping actors ----

		static List<Actor> all(Actor root) {
			// Depth-first, root first, so find returns the first match in that order.
			List<Actor> found = new ArrayList<>();
			found.add(root);
			for (Actor child : children(root))
				found.addAll(all(child));
			return found;
		}

		static <T extends Actor> T find(Actor root, Class<T> type) {
			return all(root).stream().filter(type::isInstance).map(type::cast).findFirst().orElse(null);
		}

		@SuppressWarnings("unchecked")
		static List<Actor> children(Actor group) {
			// A copy of the kids field declared on Actor, so callers may close or remove children
			// while looping.
			return new ArrayList<>((List<Actor>) field(group, Actor.class, "kids"));
		}

		/**
		 * Reflection errors become AssertionError, so the lambdas that call this need not declare
		 * checked exceptions.
		 */
		static Object field(Object owner, Class<?> declaring, String name) {
			try {
				java.lang.reflect.Field f = declaring.getDeclaredField(name);
				f.setAccessible(true);
				return f.get(owner);
			} catch (ReflectiveOperationException e) {
				throw new AssertionError(e);
			}
		}

		/** A touch down and up on the middle of actor, through its stage, as a player taps it. */
		static void tap(Actor actor) {
			drag(actor, 0);
		}

		/** A touch down on the middle of actor, moved dx pixels sideways in steps, then up. */
		static void drag(Actor actor, int dx) {
			// A touch goes to the stage only when the actor exists, is on a stage, and is the one
			// hit at its middle.
			assertTrue(actor != null, "nothing to tap");
			Stage stage = actor.getStage();
			assertTrue(stage != null, () -> actor + " is not on a stage");
			assertTrue(inSight(actor), () -> actor + " is covered");
			// Touch coordinates start at the top, so y is flipped: in the 480-high window a
			// projected y of 100 becomes 379.
			Vector2 screen = stage.getViewport().project(middle(actor));
			int x = (int) screen.x, y = Gdx.graphics.getHeight() - 1 - (int) screen.y;
			stage.touchDown(x, y, 0, 0);
			// Ten moves at dx*i/10 with integer division: -550 gives -55, -110 and so on to -550.
			// A tap, with dx 0, has no moves.
			for (int i = 1; dx != 0 && i <= 10; i++) {
				stage.touchDragged(x + dx * i / 10, y, 0);
				stage.act(0); // a frame between moves, as in the window
			}
			// Released where the last move ended.
			stage.touchUp(x + dx, y, 0, 0);
		}

		static Vector2 middle(Actor actor) {
			// Starts at half of az and aA and adds ax and ay for the actor and each one reached
			// through ar, stopping at the stage root, whose own values are not added.
			Vector2 point = new Vector2(actor.az / 2, actor.aA / 2);
			for (Actor a = actor; a != actor.getStage().getRoot(); a = a.ar)
				point.add(a.ax, a.ay);
			return point;
		}

		/** Whether a touch on the middle of actor reaches it. */
		static boolean inSight(Actor actor) {
			// Asks the root what a touch at that point would hit.
			Vector2 point = middle(actor);
			return within(actor.getStage().getRoot().hit(point.x, point.y), actor);
		}

		static boolean within(Actor hit, Actor actor) {
			// True when the hit is the actor itself or lies below it through ar; a null hit gives
			// false.
			for (Actor a = hit; a != null; a = a.ar)
				if (a == actor)
					return true;
			return false;
		}
	}
}
