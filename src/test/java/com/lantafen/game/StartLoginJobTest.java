package com.lantafen.game;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;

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
		}
		try {
			LiveGame.play(server.port(), live -> {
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
			});
		} finally {
			server.close();
		}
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
