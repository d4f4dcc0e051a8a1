/*
 * Streams a successful HTTP response body into the local file named by AvatarLoader.giftPath(url),
 * then hands that file to a CallbackUploadTask, which sets the stored Image from it. A status
 * outside 200–299 does nothing, and an exception during the copy only prints a stack trace.
 */
package com.b.a.table;

import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

import com.badlogic.gdx.f.a.Image;
import com.badlogic.gdx.h;
import com.badlogic.gdx.u;
import com.badlogic.gdx.v;
import com.badlogic.gdx.c.a_2;

public final class CallbackDownloadListener implements v {

	final AvatarLoader loader;

	final String url;

	final Image callback;

	public CallbackDownloadListener(AvatarLoader loader, String url, Image callback) {
		this.loader = loader;
		this.url = url;
		this.callback = callback;
	}

	@Override
	public final void a(u httpResponse) {

		// Only 2xx codes are handled: 204 goes on to write the body, while 304 or 404 return with
		// nothing written.
		if (httpResponse.c().a >= 200 && httpResponse.c().a < 300) {

			InputStream httpResultAsInputStream = httpResponse.b();

			try {

				String filePath = AvatarLoader.giftPath(url);

				a_2 file = h.e.b() ? h.e.c(filePath) : h.e.d(filePath);

				OutputStream fileOut = new BufferedOutputStream(file.l());

				BufferedInputStream bufferedHttpInputStream = new BufferedInputStream(httpResultAsInputStream);

				// Copies in 16 × 1024 = 16384-byte chunks until read returns -1 at end of stream.
				byte[] data = new byte[16 * 1024];

				// download
				int size = 0;
				while ((size = bufferedHttpInputStream.read(data)) > 0) {
					fileOut.write(data, 0, size);
				}

				// close the streams, then load the texture on the render thread
				fileOut.flush();
				fileOut.close();
				bufferedHttpInputStream.close();

				h.a.a(new CallbackUploadTask(this, file));

			} catch (Exception ex) {
				ex.printStackTrace();

			} finally {

				// The finally closes the raw response stream even when the copy threw.
				if (httpResultAsInputStream != null) {
					try {
						httpResultAsInputStream.close();
					} catch (IOException e) {
					}
				}
			}
		}
	}

	@Override
	public final void a(Throwable t) {
		t.printStackTrace();
	}
}
