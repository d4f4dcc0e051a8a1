package com.badlogic.gdx.f.a;

import com.badlogic.gdx.scenes.scene2d.Touchable;

/** Stand-in for libGDX's scene2d Touchable as the code names it: b is Touchable.disabled. */
public final class a_2 {

	public static final Touchable b = Touchable.disabled;

	private a_2() {
	}
}
