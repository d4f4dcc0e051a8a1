package com.badlogic.gdx.f.a.b;

import com.badlogic.gdx.math.Rectangle;
import com.badlogic.gdx.scenes.scene2d.utils.ScissorStack;

/** Stand-in for libGDX's ScissorStack: a(rect) is pushScissors, a() popScissors. */
public final class f {

	private f() {
	}

	public static boolean a(Rectangle scissor) {
		return ScissorStack.pushScissors(scissor);
	}

	public static Rectangle a() {
		return ScissorStack.popScissors();
	}
}
