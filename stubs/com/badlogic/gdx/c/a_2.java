package com.badlogic.gdx.c;

import java.io.OutputStream;

import com.badlogic.gdx.files.FileHandle;

/** Stand-in for libGDX's FileHandle: a FileHandle for the same path and type, with exists spelled d and write(false) spelled l. */
public class a_2 extends FileHandle {

	public a_2(FileHandle file) {
		super(file.path(), file.type());
	}

	/** exists() */
	public boolean d() {
		return exists();
	}

	/** write(false) */
	public OutputStream l() {
		return write(false);
	}

	/** write(append) */
	public OutputStream l(boolean append) {
		return write(append);
	}
}
