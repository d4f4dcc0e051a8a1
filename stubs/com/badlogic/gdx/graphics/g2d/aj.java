package com.badlogic.gdx.graphics.g2d;

import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.s;

/**
 * Stand-in for libGDX's TextureRegion (an AtlasRegion, as the atlas hands them out). The code
 * reads the region's width, height and texture as the fields q, r and l; they are kept up to date
 * whenever the region is set. l is the texture when it is a Texture stand-in (atlas pages, fonts
 * and textures the code makes are), else null.
 */
public class aj extends TextureAtlas.AtlasRegion {

	/** getRegionWidth() */
	public int q;
	/** getRegionHeight() */
	public int r;
	/** getTexture() */
	public s l;

	public aj(Texture texture) {
		super(texture, 0, 0, texture.getWidth(), texture.getHeight());
	}

	public aj(Texture texture, int x, int y, int width, int height) {
		super(texture, x, y, width, height);
	}

	public aj(TextureRegion region) {
		super(region);
	}

	public aj(TextureAtlas.AtlasRegion region) {
		super(region);
	}

	@Override
	public void setRegion(float u, float v, float u2, float v2) {
		super.setRegion(u, v, u2, v2);
		q = getRegionWidth();
		r = getRegionHeight();
		// l is null for a plain Texture, though getTexture() still returns it.
		l = getTexture() instanceof s ? (s) getTexture() : null;
	}

	@Override
	public void setTexture(Texture texture) {
		super.setTexture(texture);
		l = texture instanceof s ? (s) texture : null;
	}

	/** split(tileWidth, tileHeight), in regions of this type */
	public aj[][] a(int tileWidth, int tileHeight) {
		int rows = r / tileHeight;
		int cols = q / tileWidth;
		aj[][] tiles = new aj[rows][cols];
		for (int row = 0, y = getRegionY(); row < rows; row++, y += tileHeight)
			for (int col = 0, x = getRegionX(); col < cols; col++, x += tileWidth)
				tiles[row][col] = new aj(getTexture(), x, y, tileWidth, tileHeight);
		return tiles;
	}
}
