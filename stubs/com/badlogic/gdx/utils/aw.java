package com.badlogic.gdx.utils;

/** Stand-in for libGDX's Pools: get(type) spelled a, giving the pool stand-in au. */
public final class aw {

	private aw() {
	}

	/** get(type) */
	public static <T> au<T> a(Class<T> type) {
		return new au<T>(Pools.get(type));
	}
}
