package com.badlogic.gdx;

/** Stand-in for libGDX's Net.HttpRequest: the code sets the url as field b (applied when sent through h.f). */
public class t extends Net.HttpRequest {

	/** url */
	public String b;

	public t(String httpMethod) {
		super(httpMethod);
	}
}
