package com.lantafen.game;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.b.a.net.Packet;
import com.b.a.ui.Keyboard;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.backends.lwjgl3.DefaultLwjgl3Input;
import com.badlogic.gdx.f.a.Actor;
import com.badlogic.gdx.f.a.Label;
import com.badlogic.gdx.math.Vector2;
import com.game.client.menu.LoginScreen;
import com.game.screen.GameScreen;
import com.game.screen.ScreenId;
import java.io.DataInputStream;
import java.net.InetAddress;
import java.net.Socket;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import org.junit.jupiter.api.Test;
import org.lwjgl.glfw.GLFW;
import standin.server.GameServer;

/**
 * The start as a player meets it: the game started as the launcher starts it, against the
 * stand-in server on loopback; the login screen's fields tapped and filled on the game's own
 * keyboard, the log-in button tapped. With no user name the screen says so and sends no login.
 */
class StartLoginJobTest {

	@Test
	void aPlayerLogsInFromTheLoginScreen() throws Exception {
		withAccount(live -> {
			CardGame game = live.game;
			live.awaitLoginScreen();
			GameScreen screen = game.screen;
			LoginScreen login = screen.loginScreen;
			Actor logIn = (Actor) LiveGame.field(login, "loginRegisterButton");

			// A password and no user name: the screen's own message, and no login sent.
			type(live, login.passwordField, "matkhau");
			tap(live, logIn);
			live.await("the missing-name message", () -> LiveGame.message(screen.messageDialog)
					.equals("Bạn chưa nhập tên đăng nhập hoặc mật khẩu"));
			assertFalse(live.sent.contains(-81));
			live.gl(() -> {
				screen.messageDialog.close();
				return null;
			});
			live.await("the message closed", () -> !screen.messageDialog.visible);

			// The user name typed too: the login goes out and the game menu shows.
			type(live, login.userField, "lanchoi");
			assertEquals("lanchoi", live.gl(() -> login.userField.getText()));
			tap(live, logIn);
			live.await("the game menu", () -> screen.screenId == ScreenId.MENU);
			assertEquals(1, live.sent.stream().filter(t -> t == -81).count());
			// The user name is kept for the next start; the password is not.
			assertEquals("lanchoi", live.gl(() -> game.settings.getUsername()));
			assertEquals("", live.gl(() -> game.settings.getPassword()));
		});
	}

	/** The desktop's Escape key, as the window hands it on: the login screen asks to quit. */
	@Test
	void escapeOnTheLoginScreenAsksToQuit() throws Exception {
		LiveGame.play(0, live -> {
			live.awaitLoginScreen();
			live.gl(() -> Gdx.input.getInputProcessor()
					.keyDown(((DefaultLwjgl3Input) Gdx.input).getGdxKeyCode(GLFW.GLFW_KEY_ESCAPE)));
			live.await("the quit question",
					() -> LiveGame.message(live.game.screen.confirmDialog).equals("Bạn có muốn thoát game?"));
		});
	}

	/**
	 * The game menu after the login: "Đổi thưởng" shown as the server switches it on (-63), and
	 * the banner showing the server's notice (-70) once -74 has come.
	 */
	@Test
	void theGameMenuShowsTheExchangeAndTheServersNotice() throws Exception {
		withAccount(live -> {
			GameScreen screen = logIn(live, "lanchoi", "matkhau");
			assertTrue(live.gl(() -> screen.menuScreen.exchangeButton.visible));
			Label banner = (Label) LiveGame.field(screen.menuScreen.messageBubble, "marqueeLabel");
			live.await("the server's notice on the banner",
					() -> banner.getText().toString().equals("Chào mừng đến máy chủ thử!"));
		});
	}

	/**
	 * The top-up ("Nạp" on the game menu) as the server fills it at login: the four tabs, the card
	 * rates, the SMS 10k and 15k chips, the 9029 prices and the store's products; the SMS 10k sends
	 * its syntax and the player's name to its number once confirmed.
	 */
	@Test
	void theTopUpShowsTheServersFourTabsAndItsSms10kGoesOut() throws Exception {
		List<String> sms = new CopyOnWriteArrayList<>();
		withAccount(live -> {
			live.game.callback = new GameConnection() {
				@Override
				public void sendSms(String text, String number) {
					sms.add(number + ": " + text);
				}
			};
			GameScreen screen = logIn(live, "lanchoi", "matkhau");
			Object topUp = LiveGame.field(screen.paymentScreen, "content");
			tap(live, screen.menuScreen.moneyButton);
			live.await("the top-up", () -> screen.paymentScreen.getStage() != null);
			Thread.sleep(600); // its opening
			assertEquals(List.of(LiveGame.field(topUp, "cardButton"), LiveGame.field(topUp, "smsButton"),
					LiveGame.field(topUp, "sms9029Button"), LiveGame.field(topUp, "iapButton")),
					kids(LiveGame.field(topUp, "tabContent")));
			assertEquals("10,000 VNĐ = 10,000 Chip",
					((Label) kids(LiveGame.field(LiveGame.field(topUp, "cardPanel"), "keypad")).get(0)).getText().toString());
			assertEquals(2, ((List<?>) LiveGame.field(LiveGame.field(topUp, "iapPanel"), "carrier1Buttons")).size());
			assertEquals(3, kids(LiveGame.field(LiveGame.field(topUp, "chipPanel"), "scrollPane")).stream()
					.mapToInt(grid -> kids(grid).size()).sum());
			Object smsPanel = LiveGame.field(topUp, "smsPanel");
			tap(live, (Actor) LiveGame.field(topUp, "smsButton"));
			live.await("the SMS tab", () -> ((Actor) smsPanel).visible);
			assertEquals("7,000 Chip", ((Label) LiveGame.field(smsPanel, "chipLabel10k")).getText().toString());
			tap(live, (Actor) LiveGame.field(smsPanel, "option10k"));
			live.await("the question", () -> LiveGame.message(screen.confirmDialog)
					.equals("Nhắn tin để nạp 7,000 Chip (phí 10k)?"));
			Thread.sleep(600);
			tap(live, (Actor) LiveGame.field(LiveGame.field(screen.confirmDialog, "content"), "confirmButton"));
			live.await("the SMS", () -> !sms.isEmpty());
			assertEquals(List.of("8685: NAP lanchoi"), sms);
		});
	}

	/**
	 * Plays script on the game against a stand-in server of its own that holds the account lanchoi
	 * (password matkhau), made as the register popup makes it (38).
	 */
	static void withAccount(LiveGame.Script script) throws Exception {
		GameServer server = new GameServer(0);
		server.start();
		try (Socket s = new Socket(InetAddress.getLoopbackAddress(), server.port())) {
			Packet register = new Packet((byte) 38);
			register.out.writeUTF("lanchoi");
			register.out.writeUTF("matkhau");
			s.getOutputStream().write(register.toBytes());
			DataInputStream in = new DataInputStream(s.getInputStream());
			assertEquals(38, in.readByte());
			in.readUnsignedShort();
			assertEquals(1, in.readByte());
			LiveGame.play(server.port(), script);
		} finally {
			server.close();
		}
	}

	/** Logs in as the login screen does, and closes the unread-mail question on the game menu. */
	static GameScreen logIn(LiveGame live, String name, String password) throws Exception {
		CardGame game = live.game;
		live.awaitLoginScreen();
		live.gl(() -> {
			game.callback.login(name, password, (byte) 0, "");
			return null;
		});
		live.await("the game menu", () -> game.screen.screenId == ScreenId.MENU);
		live.await("the unread-mail question", () -> game.screen.confirmDialog.visible);
		live.gl(() -> {
			game.screen.confirmDialog.close();
			return null;
		});
		live.await("the question closed", () -> !game.screen.confirmDialog.visible);
		return game.screen;
	}

	@SuppressWarnings("unchecked")
	static List<Actor> kids(Object group) {
		try {
			return (List<Actor>) LiveGame.field(group, "kids");
		} catch (ReflectiveOperationException e) {
			throw new AssertionError(e);
		}
	}

	/** Taps field, types text on the game's keyboard, and hides the keyboard again. */
	static void type(LiveGame live, Actor field, String text) throws Exception {
		Keyboard keyboard = live.game.screen.soundManager;
		tap(live, field);
		live.await("the keyboard", () -> keyboard.shown && keyboard.ay == 0);
		for (char c : text.toCharArray())
			tap(live, key(keyboard, String.valueOf(c)));
		tap(live, (Actor) LiveGame.field(keyboard, "hideKey"));
		live.await("the keyboard gone", () -> !keyboard.visible);
	}

	static Actor key(Keyboard keyboard, String caption) throws ReflectiveOperationException {
		for (Actor key : keyboard.keys)
			if (key.visible && ((Label) LiveGame.field(key, "label")).getText().toString().equals(caption))
				return key;
		throw new AssertionError("no key " + caption);
	}

	/** A touch down and up on the middle of actor, handed to the input as the window would. */
	static void tap(LiveGame live, Actor actor) throws Exception {
		live.gl(() -> {
			Vector2 point = new Vector2(actor.az / 2, actor.aA / 2);
			for (Actor a = actor; a != null; a = a.ar)
				point.add(a.ax, a.ay);
			actor.getStage().getViewport().project(point);
			int x = (int) point.x, y = Gdx.graphics.getHeight() - 1 - (int) point.y;
			Gdx.input.getInputProcessor().touchDown(x, y, 0, 0);
			Gdx.input.getInputProcessor().touchUp(x, y, 0, 0);
			return null;
		});
	}
}
