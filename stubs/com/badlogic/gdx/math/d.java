package com.badlogic.gdx.math;

/**
 * Stand-in for libGDX's Interpolation: a holder of the curves the code names. a eases popups in,
 * h springs a pressed button back, x moves and shrinks dealt cards.
 */
public final class d {

	public static final Interpolation a = Interpolation.linear;
	public static final Interpolation h = Interpolation.swingOut;
	public static final Interpolation x = Interpolation.pow2Out;

	private d() {
	}
}
