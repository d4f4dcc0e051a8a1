/*
 * Only its type differs from c; a() and b() still reach the wrapped Sound.
 */
package com.badlogic.gdx.b;

import com.badlogic.gdx.audio.Sound;

/**
 * Stand-in for the countdown clips' type (a Sound: they are held in Sound fields): the sound
 * stand-in c under the second name the code casts to.
 */
public class a_2 extends c {

	public a_2(Sound sound) {
		super(sound);
	}
}
