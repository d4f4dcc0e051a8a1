/*
 * Sets up the libGDX globals so that scene code can run in a unit test without a window. start
 * loads the natives, saves the current Graphics and GL, and installs proxies in their place; stop
 * puts the saved ones back. Tests call start and stop around their class, then build stages,
 * regions and the font here. They feed touches through press and release, which turn stage
 * coordinates into the y-down coordinates a stage's input expects.
 */
package com.b.a.ui;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Graphics;
import com.badlogic.gdx.backends.lwjgl3.Lwjgl3Files;
import com.badlogic.gdx.f.a.Stage;
import com.badlogic.gdx.graphics.GL20;
import com.badlogic.gdx.graphics.OrthographicCamera;
import com.badlogic.gdx.graphics.Pixmap;
import com.badlogic.gdx.graphics.g2d.aj;
import com.badlogic.gdx.graphics.g2d.e;
import com.badlogic.gdx.graphics.s;
import com.badlogic.gdx.utils.GdxNativesLoader;
import com.badlogic.gdx.utils.viewport.StretchViewport;
import java.lang.reflect.Proxy;

/**
 * Scene tests without a window: an 800x480 screen whose GL calls do nothing, so textures and the
 * bitmap font from the gdx jar can be made; stages get no batch, as nothing is drawn.
 */
final class NoGl {

	static final int WIDTH = 800, HEIGHT = 480;
	private static Graphics oldGraphics;
	private static GL20 oldGl;

	private NoGl() {
	}

	static void start() {
		// Needed before a Pixmap can be created.
		GdxNativesLoader.load();
		oldGraphics = Gdx.graphics;
		oldGl = Gdx.gl;
		// Used by font() to read the .fnt file from the classpath.
		Gdx.files = new Lwjgl3Files();
		Gdx.graphics = fake(Graphics.class);
		// gl and gl20 point at the same fake, since code may reach GL through either.
		Gdx.gl = Gdx.gl20 = fake(GL20.class);
	}

	static void stop() {
		Gdx.graphics = oldGraphics;
		Gdx.gl = Gdx.gl20 = oldGl;
	}

	@SuppressWarnings("unchecked")
	private static <T> T fake(Class<T> type) {
		// Every method not named below returns the zero of its return type, an empty String, or
		// null. So GL calls do nothing and queries report nothing.
		return (T) Proxy.newProxyInstance(type.getClassLoader(), new Class<?>[] {type}, (proxy, method, args) -> {
			switch (method.getName()) {
			// Both the logical and the back-buffer size report 800x480, so viewports and
			// projection treat the fake as a full window.
			case "getWidth":
			case "getBackBufferWidth":
				return WIDTH;
			case "getHeight":
			case "getBackBufferHeight":
				return HEIGHT;
			}
			Class<?> r = method.getReturnType();
			if (r == boolean.class) return false;
			if (r == int.class) return 0;
			if (r == long.class) return 0L;
			if (r == float.class) return 0f;
			if (r == double.class) return 0d;
			if (r == String.class) return "";
			return null;
		});
	}

	/** A stage over the whole 800x480 screen, in the game's world units. */
	static Stage stage() {
		OrthographicCamera camera = new OrthographicCamera();
		camera.setToOrtho(false, WIDTH, HEIGHT);
		StretchViewport viewport = new StretchViewport(WIDTH, HEIGHT, camera);
		// Screen bounds equal the world size, so stage coordinates and screen pixels match apart
		// from the y flip.
		viewport.setScreenBounds(0, 0, WIDTH, HEIGHT);
		return new Stage(viewport, null);
	}

	/** A touch going down and coming up at a point of the stage, handed in as the input would be. */
	static void tap(Stage stage, float stageX, float stageY) {
		press(stage, stageX, stageY);
		release(stage, stageX, stageY);
	}

	static boolean press(Stage stage, float stageX, float stageY) {
		// Input y runs downward, so stage y 225 becomes 480 - 225 = 255. The result tells whether
		// any actor took the touch.
		return stage.touchDown((int) stageX, (int) (HEIGHT - stageY), 0, 0);
	}

	static boolean release(Stage stage, float stageX, float stageY) {
		return stage.touchUp((int) stageX, (int) (HEIGHT - stageY), 0, 0);
	}

	/** A plain region of the given size. */
	static aj region(int width, int height) {
		return new aj(new s(new Pixmap(width, height, Pixmap.Format.RGBA8888)));
	}

	/** The one bitmap font the gdx jar holds. */
	static e font() {
		return new e(Gdx.files.classpath("com/badlogic/gdx/utils/lsans-15.fnt"));
	}
}
