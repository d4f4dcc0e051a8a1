package com.badlogic.gdx.graphics;

/** Stand-in for libGDX's Texture.TextureFilter: a holder of the constant the code uses. */
public final class u {

	public static final Texture.TextureFilter Linear = Texture.TextureFilter.Linear;

	private u() {
	}
}
