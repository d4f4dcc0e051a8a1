package com.badlogic.gdx.graphics;

/**
 * Stand-in for libGDX's Color: the real Color, with the constants the code names (c for ordinary
 * text, b for text on light keys, s, g and v for highlighted text, z and n for a timer's last
 * quarter and the rest, e for a dimmed card) and valueOf spelled a.
 * The static b and g hide Color's blue and green fields when read on a b: read r/g/b/a on a Color.
 */
public class b extends Color {

	public static final b c = new b(Color.WHITE);
	public static final b b = new b(Color.BLACK);
	public static final b s = new b(Color.ORANGE);
	public static final b g = new b(Color.GOLD);
	public static final b v = new b(Color.YELLOW);
	public static final b z = new b(Color.RED);
	public static final b n = new b(Color.GREEN);
	public static final b e = new b(Color.GRAY);

	public b() {
	}

	public b(Color color) {
		super(color);
	}

	public b(float r, float g, float b, float a) {
		super(r, g, b, a);
	}

	/** valueOf(hex) */
	public static b a(String hex) {
		return new b(Color.valueOf(hex));
	}

	/** set(color) */
	public b a(Color color) {
		set(color);
		return this;
	}

	/** toFloatBits() */
	public float a() {
		return toFloatBits();
	}
}
