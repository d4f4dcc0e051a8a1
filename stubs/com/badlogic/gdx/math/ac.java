package com.badlogic.gdx.math;

/** Stand-in for libGDX's MathUtils: random(min, max) spelled a, sinDeg c, cosDeg d. */
public final class ac {

	private ac() {
	}

	/** random(start, end), ints inclusive */
	public static int a(int start, int end) {
		return MathUtils.random(start, end);
	}

	/** random(start, end) */
	public static float a(float start, float end) {
		return MathUtils.random(start, end);
	}

	/** sinDeg(degrees) */
	public static float c(float degrees) {
		return MathUtils.sinDeg(degrees);
	}

	/** cosDeg(degrees) */
	public static float d(float degrees) {
		return MathUtils.cosDeg(degrees);
	}
}
