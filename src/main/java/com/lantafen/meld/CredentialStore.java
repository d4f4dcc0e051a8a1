/*
 * Builds a w from the fixed name at construction; each getter returns preferences.a of the key
 * "username" or "password".
 */
package com.lantafen.meld;

import com.badlogic.gdx.h;
import com.badlogic.gdx.w;

public final class CredentialStore {

	public w preferences;
	//preference name
	final String prefsName = "com.game.sodo";
	public CredentialStore () {
		preferences = h.a.a(prefsName);
	}
	
	public final String getUsername () {
		return preferences.a("username");
	
	}
	
	public final String getPassword () {
		return preferences.a("password");
	}
	
}
