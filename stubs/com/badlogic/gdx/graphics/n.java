package com.badlogic.gdx.graphics;

/** Stand-in for libGDX's Pixmap: the real Pixmap, decoded from the first len bytes of an encoded image. */
public class n extends Pixmap {

	public n(byte[] encodedData, int len) {
		super(encodedData, 0, len);
	}
}
