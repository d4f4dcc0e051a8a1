package com.badlogic.gdx.utils;

/** Stand-in for libGDX's ShortArray: the real ShortArray, with toArray spelled a(). */
public class bf extends ShortArray {

	public bf(ShortArray array) {
		super(array);
	}

	/** toArray() */
	public short[] a() {
		return toArray();
	}
}
