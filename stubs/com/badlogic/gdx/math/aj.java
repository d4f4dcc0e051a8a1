/*
 * Unlike Vector2, these points have no equals or hashCode, so they compare by identity.
 */
package com.badlogic.gdx.math;

/**
 * Stand-in for libGDX's Vector2 as the code uses it: a point whose x and y are the fields d and e
 * (the spelling most lines use).
 */
public class aj {

	/** x */
	public float d;
	/** y */
	public float e;

	public aj() {
	}

	public aj(float x, float y) {
		this.d = x;
		this.e = y;
	}

	/** set(x, y) */
	public aj a(float x, float y) {
		this.d = x;
		this.e = y;
		return this;
	}

	/** sub(v) */
	public aj b(aj v) {
		this.d -= v.d;
		this.e -= v.e;
		return this;
	}

	@Override
	public String toString() {
		return "(" + d + "," + e + ")";
	}
}
