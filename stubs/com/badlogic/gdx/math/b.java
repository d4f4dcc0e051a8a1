package com.badlogic.gdx.math;

import com.badlogic.gdx.utils.bf;

/** Stand-in for libGDX's EarClippingTriangulator: computeTriangles(vertices) spelled a. */
public class b extends EarClippingTriangulator {

	/** computeTriangles(vertices) */
	public bf a(float[] vertices) {
		// This is a copy, not the reused array libGDX returns.
		return new bf(computeTriangles(vertices));
	}
}
