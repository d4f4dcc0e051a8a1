package com.badlogic.gdx;

import com.badlogic.gdx.c.a_2;
import com.badlogic.gdx.graphics.GL20;

/**
 * Stand-in for libGDX's Gdx: a = Gdx.app, b = Gdx.graphics, d = Gdx.input, e = Gdx.files,
 * f = Gdx.net. Each field is a small delegate that reaches the matching Gdx field when called
 * (the backend sets Gdx.* after this class is loaded), under the spellings the code calls.
 */
public final class h {

	public static final AppCalls a = new AppCalls();
	public static final GraphicsCalls b = new GraphicsCalls();
	public static final InputCalls d = new InputCalls();
	public static final FilesCalls e = new FilesCalls();
	public static final NetCalls f = new NetCalls();

	private h() {
	}

	/** Gdx.app */
	public static final class AppCalls {
		/** postRunnable(runnable) */
		public void a(Runnable runnable) {
			Gdx.app.postRunnable(runnable);
		}

		/** getPreferences(name) */
		public w a(String name) {
			return new w(Gdx.app.getPreferences(name));
		}

		/** exit() */
		public void e() {
			Gdx.app.exit();
		}
	}

	/** Gdx.graphics */
	public static final class GraphicsCalls {
		/** getDeltaTime() */
		public float f() {
			return Gdx.graphics.getDeltaTime();
		}

		/** getGL20() */
		public GL20 a() {
			return Gdx.graphics.getGL20();
		}
	}

	/** Gdx.input */
	public static final class InputCalls {
		/** vibrate(milliseconds) */
		public void c(int milliseconds) {
			Gdx.input.vibrate(milliseconds);
		}

		/** cancelVibrate() */
		public void e() {
			Gdx.input.cancelVibrate();
		}
	}

	/** Gdx.files, handing out files of the stand-in type */
	public static final class FilesCalls {
		/** internal(path) */
		public a_2 b(String path) {
			return new a_2(Gdx.files.internal(path));
		}

		/** external(path) */
		public a_2 c(String path) {
			return new a_2(Gdx.files.external(path));
		}

		/** local(path) */
		public a_2 d(String path) {
			return new a_2(Gdx.files.local(path));
		}

		/** isExternalStorageAvailable() */
		public boolean b() {
			return Gdx.files.isExternalStorageAvailable();
		}
	}

	/** Gdx.net */
	public static final class NetCalls {
		/** openURI(uri) */
		public boolean a(String uri) {
			return Gdx.net.openURI(uri);
		}

		/** sendHttpRequest(request, listener); the url the code sets as field b is applied first */
		public void a(t request, v listener) {
			// A null b leaves any url given through setUrl in place.
			if (request.b != null) request.setUrl(request.b);
			Gdx.net.sendHttpRequest(request, listener);
		}
	}
}
