/*
 * Holds the int codes for the four edges of the square, plus NONE when the sweep crosses no edge.
 */
package com.b.a.model;

/**
 * The edge of ProgressArc's square that the sweep line leaves through (ProgressArc.edge).
 */
final class ArcSide {
	static final int TOP = 0;
	static final int BOTTOM = 1;
	static final int LEFT = 2;
	static final int RIGHT = 3;
	/** No edge was crossed. */
	static final int NONE = 4;

	private ArcSide() {
	}
}
