/*
 * Saves a successful HTTP response body to AvatarLoader.avatarPath(url, localPath) and queues a
 * TextureUploadTask for that file, which decides whether the loader's background gets the image.
 * After any 2xx response GameState.at is set to true, whether or not the copy succeeded.
 */
package com.b.a.table;

import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

import com.badlogic.gdx.h;
import com.badlogic.gdx.u;
import com.badlogic.gdx.v;
import com.badlogic.gdx.c.a_2;

final class FileDownloadListener implements v {

	final AvatarLoader loader;

	final String url;

	final String localPath;

	FileDownloadListener(AvatarLoader loader, String url, String localPath) {
		this.loader = loader;
		this.url = url;
		this.localPath = localPath;
	}

	@Override
	public final void a(u httpResponse) {

		// A non-2xx status such as 404 skips everything here, including the GameState.at update.
		if (httpResponse.c().a >= 200 && httpResponse.c().a < 300) {

			InputStream httpResultAsInputStream = httpResponse.b();

			try {

				String filePath = AvatarLoader.avatarPath(url, localPath);

				a_2 file = h.e.b() ? h.e.c(filePath) : h.e.d(filePath);

				OutputStream fileOut = new BufferedOutputStream(file.l());

				BufferedInputStream bufferedHttpInputStream = new BufferedInputStream(httpResultAsInputStream);

				byte[] data = new byte[16 * 1024];

				// download
				int size = 0;
				// The buffer is 16 × 1024 = 16384 bytes, and the loop ends when read returns -1 at
				// end of stream.
				while ((size = bufferedHttpInputStream.read(data)) > 0) {
					fileOut.write(data, 0, size);
				}

				// close the streams, then load the texture on the render thread
				fileOut.flush();
				fileOut.close();
				bufferedHttpInputStream.close();

				h.a.a(new TextureUploadTask(this, file));

			} catch (Exception ex) {
				ex.printStackTrace();

			} finally {

				if (httpResultAsInputStream != null) {
					try {
						httpResultAsInputStream.close();
					} catch (IOException e) {
					}
				}

				// Placed in finally so the flag is set even if the write threw.
				GameState.getInstance().at = true;
			}
		}
	}

	@Override
	public final void a(Throwable t) {
		t.printStackTrace();
	}
}
