package com.badlogic.gdx.a.a;

import com.badlogic.gdx.assets.loaders.BitmapFontLoader;
import com.badlogic.gdx.graphics.Texture.TextureFilter;

/**
 * Stand-in for libGDX's BitmapFontLoader.BitmapFontParameter. The code sets one filter as field d;
 * the asset manager a.f uses it for both the min and the mag filter of the font's pages.
 */
public class d extends BitmapFontLoader.BitmapFontParameter {

	/** minFilter and magFilter */
	public TextureFilter d;
}
