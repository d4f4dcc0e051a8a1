/*
 * Drives a real ChatPanel in an Lwjgl3 window, frame by frame, and checks which chat packets reach
 * a loopback socket. playTheChat starts a reader thread on the socket and then runs ChatScript.
 * ChatScript's render takes the place of the game loop and advances one scripted step per frame
 * until it exits the application. Only then does the constructor return and the collected texts
 * get copied into chatLines. The two tests only inspect chatLines and failures, both filled during
 * that single run.
 */
package com.b.a.ui;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.b.a.net.NetworkManager;
import com.badlogic.gdx.ApplicationListener;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.backends.lwjgl3.Lwjgl3Application;
import com.badlogic.gdx.backends.lwjgl3.Lwjgl3ApplicationConfiguration;
import com.badlogic.gdx.f.a.Actor;
import com.badlogic.gdx.f.a.Stage;
import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.utils.viewport.StretchViewport;
import com.cymetec.client.common.Assets;
import com.cymetec.client.common.Connection;
import com.game.screen.GameScreen;
import com.lantafen.game.CardGame;
import java.io.DataInputStream;
import java.io.EOFException;
import java.lang.reflect.Proxy;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;
import org.junit.jupiter.api.AfterAll;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

/**
 * The chat sheet as a table shows it: its text field tapped, a message typed on the on-screen
 * keyboard, the keyboard hidden, the send button ("GỬI") tapped, and the chat packet (24) read off
 * a loopback socket; before that, the send button tapped with nothing typed.
 * The game is started as the launcher starts it, up to the loaded assets and the built GameScreen;
 * the chat sheet then sits on a stage of its own. Needs a display (xvfb-run -a on a machine with
 * none).
 */
class ChatPanelTest {
	static final String TYPED = "xin chao";

	/**
	 * Filled by the reader thread and drained once, after the window has closed.
	 */
	static final BlockingQueue<String> received = new LinkedBlockingQueue<>();
	static final List<String> chatLines = new ArrayList<>();
	/**
	 * Holds errors from the reader thread and from the render loop. Each test checks this list
	 * first, because an exception in either place ends the script early.
	 */
	static final List<Throwable> failures = new ArrayList<>();
	static ServerSocket server;

	@BeforeAll
	static void playTheChat() throws Exception {
		// Backlog 1: only the client connects.
		server = new ServerSocket(0, 1, InetAddress.getLoopbackAddress());
		System.setProperty("game.server.host", "127.0.0.1");
		System.setProperty("game.server.port", String.valueOf(server.getLocalPort()));
		Thread reader = new Thread(ChatPanelTest::readChatPackets, "loopback server");
		// A daemon thread, so a reader still blocked in accept or read does not keep the JVM
		// alive.
		reader.setDaemon(true);
		reader.start();

		Lwjgl3ApplicationConfiguration config = new Lwjgl3ApplicationConfiguration();
		config.setWindowedMode(800, 480);
		config.setTitle("ChatPanelTest");
		// Blocks until ChatScript calls Gdx.app.exit, so every step has run by the next line.
		new Lwjgl3Application(new ChatScript(), config);
		// The typed message may still be in flight. The second, 500 ms poll catches any extra chat
		// packet, so anEmptyMessageSendsNothing can see one if the empty send produced it.
		String first = received.poll(5, TimeUnit.SECONDS);
		if (first != null) {
			chatLines.add(first);
			String more = received.poll(500, TimeUnit.MILLISECONDS);
			if (more != null)
				chatLines.add(more);
		}
	}

	@AfterAll
	static void stop() throws Exception {
		// Closing the client and then the server socket ends the reader loop with an EOFException
		// or a SocketException, both of which it ignores.
		NetworkManager.getInstance().disconnect();
		server.close();
	}

	/** Keeps the text of every chat packet (type 24: short 1, UTF text) the client sends. */
	static void readChatPackets() {
		try (Socket peer = server.accept()) {
			DataInputStream in = new DataInputStream(peer.getInputStream());
			while (true) {
				byte type = in.readByte();
				// The length is read unsigned, matching the client's frame header.
				byte[] body = new byte[in.readUnsignedShort()];
				in.readFully(body);
				if (type == 24) {
					DataInputStream chat = new DataInputStream(new java.io.ByteArrayInputStream(body));
					chat.readShort();
					received.add(chat.readUTF());
				}
			}
		} catch (EOFException | java.net.SocketException closed) {
		} catch (Exception e) {
			failures.add(e);
		}
	}

	@Test
	void theTypedMessageGoesOutAsAChatPacket() {
		assertTrue(failures.isEmpty(), () -> failures.toString());
		assertTrue(chatLines.contains(TYPED), () -> "chat packets: " + chatLines);
	}

	@Test
	void anEmptyMessageSendsNothing() {
		assertTrue(failures.isEmpty(), () -> failures.toString());
		// The empty message was sent before the typed one: the typed one is the only chat packet.
		assertEquals(List.of(TYPED), chatLines);
	}

	/** Runs the game's start, then one step of the chat per frame. */
	static final class ChatScript implements ApplicationListener {
		/**
		 * A Connection proxy that answers every call with null, so CardGame can be built without
		 * any real Connection behind it.
		 */
		final CardGame game = new CardGame((Connection) Proxy.newProxyInstance(Connection.class.getClassLoader(),
				new Class<?>[] { Connection.class }, (proxy, method, args) -> null));
		Stage stage;
		ChatPanel chat;
		int step, wait;
		/**
		 * 60 seconds of wall time for the whole script. Past that, render records an
		 * AssertionError naming the step it reached.
		 */
		long deadline = System.currentTimeMillis() + 60000;

		@Override
		public void create() {
			game.create();
		}

		@Override
		public void render() {
			try {
				if (System.currentTimeMillis() > deadline)
					throw new AssertionError("the chat did not finish, stopped at step " + step);
				// wait counts frames, giving animations started by the last step time to run
				// before the next step.
				if (wait > 0) {
					wait--;
				} else {
					step();
				}
				// Both stages are acted here because this render never calls the game's render.
				// Without it, no action, such as the keyboard sliding, would advance.
				if (stage != null) {
					stage.act(Gdx.graphics.getDeltaTime());
					game.screen.overlayStage.act(Gdx.graphics.getDeltaTime());
				}
			} catch (Throwable t) {
				// Any failure is kept for the tests and ends the application, which hands control
				// back to playTheChat.
				failures.add(t);
				Gdx.app.exit();
			}
		}

		void step() throws Exception {
			switch (step) {
			case 0:
				// LoadingScreen's work: the queued assets, the connection, the game screen.
				if (!game.assets.a())
					return;
				// Reached only once game.assets.a() returns true. Until then, the early return
				// leaves step at 0, so this case repeats on the next frame.
				Assets.getInstance().loadAssets(game.assets);
				NetworkManager.getInstance().connect(null);
				game.screen = new GameScreen(game);
				// The chat sheet gets an 800x480 stage of its own, sized to the window and
				// separate from the GameScreen's stages.
				stage = new Stage(new StretchViewport(800, 480));
				stage.getViewport().update(800, 480, true);
				game.screen.overlayStage.getViewport().update(800, 480, true);
				chat = new ChatPanel(game);
				// The same spot that step 2 restores.
				chat.setPosition(0, -10);
				stage.addActor(chat);
				break;
			case 1:
				// Send with nothing typed.
				tap(stage, sendButton());
				// 30 frames for whatever the empty send starts, before the sheet is reset.
				wait = 30;
				break;
			case 2:
				// Cancels any actions the empty send started and puts the sheet back in place and
				// visible, so the tap on its field lands.
				chat.clearActions();
				chat.setPosition(0, -10);
				chat.visible = true;
				tap(stage, chat.inputField);
				wait = 30;
				break;
			case 3:
				// The GameScreen's soundManager field holds the on-screen Keyboard.
				Keyboard keyboard = game.screen.soundManager;
				assertTrue(keyboard.shown);
				// One tap per character, on the key whose caption is exactly that character. The
				// space in TYPED therefore needs a key captioned with a single space.
				for (char c : TYPED.toCharArray())
					tap(game.screen.overlayStage, key(keyboard, String.valueOf(c)));
				assertEquals(TYPED, chat.inputField.getText());
				// The keyboard's hide key; once it has slid away, the sheet's buttons answer again.
				tap(game.screen.overlayStage, keyboard.hideKey);
				wait = 30;
				break;
			case 4:
				tap(stage, sendButton());
				// 10 frames for the packet to leave before the default case exits.
				wait = 10;
				break;
			default:
				// Reached at step 5, after every scripted step. exit ends the Lwjgl3Application
				// run.
				Gdx.app.exit();
				return;
			}
			step++;
		}

		Actor sendButton() throws Exception {
			// Read by reflection with setAccessible, because the test reaches the field directly
			// rather than through ChatPanel's methods.
			java.lang.reflect.Field button = ChatPanel.class.getDeclaredField("sendButton");
			button.setAccessible(true);
			return (Actor) button.get(chat);
		}

		static Actor key(Keyboard keyboard, String caption) {
			// Checks indexes 0 through CHARACTER_KEYS inclusive. Only visible keys count, so a
			// hidden key with the same caption is never matched.
			for (int i = 0; i <= Keyboard.CHARACTER_KEYS; i++)
				if (keyboard.keys[i].visible && keyboard.keys[i].label.getText().toString().equals(caption))
					return keyboard.keys[i];
			throw new AssertionError("no key " + caption);
		}

		/** A touch down and up on the middle of actor, through the stage's input. */
		static void tap(Stage stage, Actor actor) {
			// Starts from the actor's local centre. The loop adds each level's ax and ay up to,
			// but not including, the stage root. Scale and rotation are not applied.
			Vector2 point = new Vector2(actor.az / 2, actor.aA / 2);
			for (Actor a = actor; a != null && a != stage.getRoot(); a = a.ar)
				point.add(a.ax, a.ay);
			Vector2 screen = stage.getViewport().project(point);
			// project gives y counted from the bottom, while touch input counts from the top, so y
			// becomes height - 1 - y. Stage y 0 on a 480-high window becomes row 479.
			int x = (int) screen.x, y = Gdx.graphics.getHeight() - 1 - (int) screen.y;
			stage.touchDown(x, y, 0, 0);
			stage.touchUp(x, y, 0, 0);
		}

		@Override
		public void resize(int width, int height) {
		}

		@Override
		public void pause() {
		}

		@Override
		public void resume() {
		}

		@Override
		public void dispose() {
		}
	}
}
