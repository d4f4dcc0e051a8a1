package com.badlogic.gdx.graphics;

import com.badlogic.gdx.files.FileHandle;

/** Stand-in for libGDX's Texture: the real Texture, with setFilter also spelled b. */
public class s extends Texture {

	public s(FileHandle file) {
		super(file);
	}

	public s(FileHandle file, Pixmap.Format format, boolean useMipMaps) {
		super(file, format, useMipMaps);
	}

	public s(Pixmap pixmap) {
		super(pixmap);
	}

	/** setFilter(min, mag) */
	public void b(TextureFilter minFilter, TextureFilter magFilter) {
		setFilter(minFilter, magFilter);
	}
}
