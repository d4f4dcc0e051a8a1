package com.badlogic.gdx.utils;

/** Stand-in for libGDX's Pool: wraps the real Pool, with obtain spelled b(). */
public class au<T> {

	private final Pool<T> pool;

	public au(Pool<T> pool) {
		this.pool = pool;
	}

	/** obtain() */
	public T b() {
		return pool.obtain();
	}

	public void free(T object) {
		pool.free(object);
	}
}
