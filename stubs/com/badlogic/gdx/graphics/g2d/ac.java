package com.badlogic.gdx.graphics.g2d;

import com.badlogic.gdx.files.FileHandle;
import com.badlogic.gdx.graphics.s;
import com.badlogic.gdx.utils.Array;

/**
 * Stand-in for libGDX's TextureAtlas: the real TextureAtlas whose pages are Texture stand-ins (s)
 * and whose regions are TextureRegion stand-ins (aj), so lookups give the types the code holds.
 * findRegion is also spelled a, createPatch c.
 */
public class ac extends TextureAtlas {

	public ac(FileHandle packFile) {
		this(packFile, false);
	}

	public ac(FileHandle packFile, boolean flip) {
		super(new TextureAtlasData(packFile, packFile.parent(), flip));
	}

	@Override
	public void load(TextureAtlasData data) {
		// Textures are filled in first so super.load keeps these s pages instead of making plain
		// Textures.
		for (TextureAtlasData.Page page : data.getPages())
			if (page.texture == null) page.texture = new s(page.textureFile, page.format, page.useMipMaps);
		Array<AtlasRegion> regions = getRegions();
		int from = regions.size;
		super.load(data);
		// Loaded regions become aj copies that keep their name and index, so the casts in
		// findRegion hold.
		for (int i = from; i < regions.size; i++)
			regions.set(i, new aj(regions.get(i)));
	}

	@Override
	public aj findRegion(String name) {
		return (aj) super.findRegion(name);
	}

	@Override
	public aj findRegion(String name, int index) {
		return (aj) super.findRegion(name, index);
	}

	/** findRegion(name) */
	public aj a(String name) {
		return findRegion(name);
	}

	/** findRegion(name, index) */
	public aj a(String name, int index) {
		return findRegion(name, index);
	}

	/** createPatch(name) */
	public k c(String name) {
		NinePatch patch = createPatch(name);
		return patch == null ? null : new k(patch);
	}
}
