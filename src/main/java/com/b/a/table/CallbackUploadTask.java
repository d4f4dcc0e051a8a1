/*
 * Builds a texture from the downloaded file with Linear filtering and sets it on the listener's
 * Image; nothing happens unless data.d() returns true, and exceptions are printed.
 */
package com.b.a.table;

import com.badlogic.gdx.c.a_2;
import com.badlogic.gdx.f.a.b.h;
import com.badlogic.gdx.graphics.s;
import com.badlogic.gdx.graphics.u;
import com.badlogic.gdx.graphics.g2d.aj;

final class CallbackUploadTask implements Runnable {

	final a_2 data;

	final CallbackDownloadListener listener;

	CallbackUploadTask(CallbackDownloadListener listener, a_2 data) {
		this.listener = listener;
		this.data = data;
	}

	@Override
	public final void run() {

		if (data.d()) {

			try {

				final s texture = new s(data);
				texture.b(u.Linear, u.Linear);

				listener.callback.a(new h(new aj(texture)));

			} catch (Exception e) {
				e.printStackTrace();
			}
		}
	}
}
