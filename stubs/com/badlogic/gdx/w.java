package com.badlogic.gdx;

/** Stand-in for libGDX's Preferences: wraps the backend's Preferences under the spellings called. */
public class w {

	private final Preferences preferences;

	public w(Preferences preferences) {
		this.preferences = preferences;
	}

	/** getString(key) */
	public String a(String key) {
		return preferences.getString(key);
	}

	/** getBoolean(key) */
	public boolean b(String key) {
		return preferences.getBoolean(key);
	}

	/** putBoolean(key, value) */
	public w a(String key, boolean value) {
		preferences.putBoolean(key, value);
		return this;
	}

	public w putString(String key, String value) {
		preferences.putString(key, value);
		return this;
	}

	/** flush() */
	public void a() {
		preferences.flush();
	}

	public void flush() {
		preferences.flush();
	}
}
