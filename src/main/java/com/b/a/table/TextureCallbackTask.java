/*
 * Makes a texture from the file handle with Linear filtering and sets it on the given Image;
 * unlike CallbackUploadTask it has no data.d() check and no try, so any exception leaves run.
 */
package com.b.a.table;

import com.badlogic.gdx.f.a.Image;
import com.badlogic.gdx.c.a_2;
import com.badlogic.gdx.f.a.b.h;
import com.badlogic.gdx.graphics.s;
import com.badlogic.gdx.graphics.u;
import com.badlogic.gdx.graphics.g2d.aj;

public final class TextureCallbackTask implements Runnable {

	final a_2 data;

	final AvatarLoader loader;

	final Image callback;

	public TextureCallbackTask(AvatarLoader loader, a_2 data, Image callback) {
		this.loader = loader;
		this.data = data;
		this.callback = callback;
	}

	@Override
	public final void run() {
		final s texture = new s(data);
		texture.b(u.Linear, u.Linear);

		callback.a(new h(new aj(texture)));
	}
}
