package com.badlogic.gdx.graphics.g2d;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.files.FileHandle;
import com.badlogic.gdx.graphics.Texture.TextureFilter;
import com.badlogic.gdx.graphics.s;
import com.badlogic.gdx.utils.Array;

/**
 * Stand-in for libGDX's BitmapFont: the real BitmapFont, whose pages are regions and textures of
 * the stand-in types, so getRegion (spelled a()) gives an aj whose l is the page texture.
 */
public class e extends BitmapFont {

	public e(FileHandle fontFile) {
		this(fontFile, false, TextureFilter.Nearest, TextureFilter.Nearest);
	}

	public e(FileHandle fontFile, boolean flip, TextureFilter minFilter, TextureFilter magFilter) {
		this(new BitmapFontData(fontFile, flip), minFilter, magFilter);
	}

	private e(BitmapFontData data, TextureFilter minFilter, TextureFilter magFilter) {
		super(data, pages(data, minFilter, magFilter), true);
		// libGDX leaves a font not owning pages that are passed in, so this is set here to make
		// dispose() free these textures, as it would for pages the font loads itself.
		setOwnsTexture(true);
	}

	private static Array<TextureRegion> pages(BitmapFontData data, TextureFilter minFilter, TextureFilter magFilter) {
		Array<TextureRegion> regions = new Array<TextureRegion>();
		for (String path : data.imagePaths) {
			FileHandle file = Gdx.files.getFileHandle(path, data.fontFile.type());
			s texture = new s(file);
			texture.setFilter(minFilter, magFilter);
			regions.add(new aj(texture));
		}
		return regions;
	}

	/** getRegion() */
	public aj a() {
		return (aj) getRegion();
	}

	/** draw(batch, text, x, y) */
	public GlyphLayout a(Batch batch, CharSequence text, float x, float y) {
		return draw(batch, text, x, y);
	}
}
