package com.badlogic.gdx;

import java.io.InputStream;

import com.badlogic.gdx.net.HttpStatus;

/** Stand-in for libGDX's Net.HttpResponse: wraps the backend's response under the spellings called. */
public class u {

	private final Net.HttpResponse response;

	public u(Net.HttpResponse response) {
		this.response = response;
	}

	/** getResult() */
	public byte[] a() {
		return response.getResult();
	}

	/** getResultAsStream() */
	public InputStream b() {
		return response.getResultAsStream();
	}

	/** getStatus(), whose status code the code reads as field a */
	public Status c() {
		return new Status(response.getStatus().getStatusCode());
	}

	/** HttpStatus with its status code as field a */
	public static class Status extends HttpStatus {
		/** getStatusCode() */
		public final int a;

		public Status(int statusCode) {
			super(statusCode);
			this.a = statusCode;
		}
	}
}
