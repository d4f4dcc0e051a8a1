/*
 * Turns the downloaded file into a Linear-filtered texture and gives it to the loader's background
 * when data.d() is true, catching and printing any exception.
 */
package com.b.a.table;

import com.badlogic.gdx.c.a_2;
import com.badlogic.gdx.f.a.b.h;
import com.badlogic.gdx.graphics.s;
import com.badlogic.gdx.graphics.u;
import com.badlogic.gdx.graphics.g2d.aj;

final class TextureUploadTask implements Runnable {

	final a_2 data;

	final FileDownloadListener downloader;

	TextureUploadTask(FileDownloadListener downloader, a_2 data) {
		this.downloader = downloader;
		this.data = data;
	}

	@Override
	public final void run() {

		if (data.d()) {

			try {

				final s texture = new s(data);
				texture.b(u.Linear, u.Linear);

				// With an owner, only the first texture to arrive is applied, because
				// hasCustomAvatar is set after it; with no owner, every texture replaces the last.
				if (downloader.loader.owner != null) {

					if (!downloader.loader.owner.hasCustomAvatar) {
						downloader.loader.background.a(new h(new aj(texture)));
						downloader.loader.owner.hasCustomAvatar = true;
					}

				} else {
					downloader.loader.background.a(new h(new aj(texture)));
				}

			} catch (Exception e) {
				e.printStackTrace();
			}
		}
	}
}
