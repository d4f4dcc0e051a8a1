/*
 * Runs the real game in a window whose client connects to a loopback listener that stands between
 * it and an optional server. play starts the accept loop and points the game.server properties at
 * the listener. It starts the script thread only once the window exists. serve parses each frame
 * the client sends, records its type and forwards or drops it, while replies come from the
 * server's raw bytes or from reply. gl and await bring every look at game state onto the game's
 * thread, with bounded waits.
 */
package com.lantafen.game;

import com.b.a.net.NetworkManager;
import com.b.a.net.Packet;
import com.badlogic.gdx.Application;
import com.badlogic.gdx.Files.FileType;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.backends.lwjgl3.Lwjgl3ApplicationConfiguration;
import com.badlogic.gdx.backends.lwjgl3.Lwjgl3Window;
import com.badlogic.gdx.backends.lwjgl3.Lwjgl3WindowAdapter;
import com.badlogic.gdx.f.a.Actor;
import com.badlogic.gdx.f.a.Label;
import com.game.screen.ScreenId;
import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.lang.reflect.Field;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.nio.file.Files;
import java.util.List;
import java.util.concurrent.Callable;
import java.util.concurrent.CompletableFuture;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.TimeUnit;

/**
 * The game started as DesktopLauncher starts it (CardGame with GameConnection in an 800x480
 * window; xvfb-run -a without a display), its socket on a loopback port of this class, which
 * records the type of every frame the client sends and passes the frames on to a server, or, with
 * no server, lets the test answer them. The test's script runs on a thread of its own and looks
 * at the game on the game's thread; every wait is bounded.
 */
public final class LiveGame {

	public interface Script {
		void play(LiveGame live) throws Exception;
	}

	public interface Body {
		void write(DataOutputStream out) throws IOException;
	}

	interface Io {
		void run() throws Exception;
	}

	public final CardGame game = new CardGame(new GameConnection());
	/** The type of every frame the client sent, keep-alives (46) left out. */
	public final List<Integer> sent = new CopyOnWriteArrayList<>();
	/**
	 * Port 0 lets the system pick a free port, which play reads back for the game.server.port
	 * property.
	 */
	private final ServerSocket listener = new ServerSocket(0, 5, InetAddress.getLoopbackAddress());
	/**
	 * Both are volatile because client is set by the accept thread and app by the game's thread,
	 * while the script thread reads both.
	 */
	private volatile OutputStream client;
	private volatile Application app;

	private LiveGame() throws IOException {
	}

	/** Plays script on the game; upstream is the port of the server to pass frames on to, or 0. */
	public static void play(int upstream, Script script) throws Exception {
		LiveGame live = new LiveGame();
		daemon(() -> live.serve(upstream));
		NetworkManager.getInstance().disconnect();
		System.setProperty("game.server.host", "127.0.0.1");
		System.setProperty("game.server.port", String.valueOf(live.listener.getLocalPort()));
		Throwable[] failure = { null };
		Thread driver = new Thread(() -> {
			try {
				script.play(live);
			} catch (Throwable t) {
				failure[0] = t;
			} finally {
				live.app.exit();
			}
		}, "test script");
		driver.setDaemon(true);
		Lwjgl3ApplicationConfiguration config = new Lwjgl3ApplicationConfiguration();
		config.setWindowedMode(800, 480);
		// The saved user name and password stay out of the home directory.
		config.setPreferencesConfig(Files.createTempDirectory("prefs").toString(), FileType.Absolute);
		config.setWindowListener(new Lwjgl3WindowAdapter() {
			@Override
			public void created(Lwjgl3Window window) {
				live.app = Gdx.app;
				// The script starts only here, after app is assigned on this same thread, so its
				// first gl call finds app set.
				driver.start();
			}
		});
		try {
			new DesktopLauncher.PhoneWindow(live.game, config);
			driver.join(5000);
		} finally {
			NetworkManager.getInstance().disconnect();
			live.listener.close();
		}
		// An Error such as AssertionError is rethrown unchanged; any other throwable from the
		// script is wrapped in an AssertionError.
		if (failure[0] instanceof Error)
			throw (Error) failure[0];
		if (failure[0] != null)
			throw new AssertionError(failure[0]);
	}

	/**
	 * Each accepted connection replaces client, so reply always writes to the newest one. With an
	 * upstream port, each client gets a fresh server connection whose bytes are copied back to it
	 * raw.
	 */
	private void serve(int upstream) throws IOException {
		while (true) {
			Socket from = listener.accept();
			OutputStream back = from.getOutputStream();
			client = back;
			Socket to = upstream > 0 ? new Socket(InetAddress.getLoopbackAddress(), upstream) : null;
			DataOutputStream on = new DataOutputStream(to == null ? OutputStream.nullOutputStream() : to.getOutputStream());
			if (to != null)
				daemon(() -> to.getInputStream().transferTo(back));
			daemon(() -> {
				DataInputStream in = new DataInputStream(from.getInputStream());
				// A frame is a type byte, an unsigned 16-bit length and that many body bytes, so a
				// type -81 frame with a 10-byte body is 13 bytes long. The type is a signed byte,
				// so values above 127 are recorded as negatives. Each frame is rewritten unchanged
				// upstream, or into the null stream when there is no upstream.
				while (true) {
					byte type = in.readByte();
					byte[] body = new byte[in.readUnsignedShort()];
					in.readFully(body);
					if (type != 46)
						sent.add((int) type);
					on.writeByte(type);
					on.writeShort(body.length);
					on.write(body);
				}
			});
		}
	}

	/**
	 * Runs io on a daemon thread, which never keeps the JVM alive, and drops any exception. The
	 * socket loops end only this way, for example when the socket they read is closed.
	 */
	static void daemon(Io io) {
		Thread t = new Thread(() -> {
			try {
				io.run();
			} catch (Exception closed) {
			}
		});
		t.setDaemon(true);
		t.start();
	}

	/** Sends the client a frame of this type, as the server would. */
	public synchronized void reply(int type, Body body) throws IOException {
		Packet packet = new Packet((byte) type);
		body.write(packet.out);
		client.write(packet.toBytes());
	}

	/** Runs task on the game's thread and hands back its result. */
	public <T> T gl(Callable<T> task) throws Exception {
		CompletableFuture<T> result = new CompletableFuture<>();
		app.postRunnable(() -> {
			try {
				result.complete(task.call());
			} catch (Throwable t) {
				result.completeExceptionally(t);
			}
		});
		return result.get(10, TimeUnit.SECONDS);
	}

	/** Waits at most 30 s until check, asked on the game's thread, holds. */
	public void await(String what, Callable<Boolean> check) throws Exception {
		// The check runs first, then the deadline is tested, then 50 ms pass; the failure message
		// lists the frame types sent so far.
		for (long end = System.nanoTime() + 30_000_000_000L; !gl(check); Thread.sleep(50))
			if (System.nanoTime() > end)
				throw new AssertionError("timed out waiting for " + what + "; sent " + sent);
	}

	/** Waits until the game shows the login screen, as it does once connected. */
	public void awaitLoginScreen() throws Exception {
		// The null test comes first so the check cannot throw before screen exists.
		await("the login screen", () -> game.screen != null && game.getScreen() == game.screen
				&& game.screen.screenId == ScreenId.LOGIN);
	}

	/** The message a popup (a BaseScreen) shows, or "" while it is not up. */
	public static String message(Actor popup) throws ReflectiveOperationException {
		Label label = (Label) field(field(popup, "content"), "messageLabel");
		return popup.visible ? label.getText().toString() : "";
	}

	public static Object field(Object owner, String name) throws ReflectiveOperationException {
		// Walks up from the object's class through its superclasses; when no class declares the
		// name, the top class's NoSuchFieldException is rethrown.
		for (Class<?> c = owner.getClass();; c = c.getSuperclass()) {
			try {
				Field f = c.getDeclaredField(name);
				f.setAccessible(true);
				return f.get(owner);
			} catch (NoSuchFieldException e) {
				if (c.getSuperclass() == null)
					throw e;
			}
		}
	}
}
