/*
 * Runnable that builds an n from all the image bytes, wraps it in an s stored as the loader's
 * texture, then disposes the n.
 */
package com.b.a.model;

final class TextureTask implements Runnable {
    final RemoteImageLoader loader;
    final byte[] data;
    TextureTask(RemoteImageLoader loader, byte[] data) {
        this.loader = loader;
        this.data = data;
    }
    @Override
    public final void run() {
        com.badlogic.gdx.graphics.n pixmap = new com.badlogic.gdx.graphics.n(this.data, this.data.length);
        this.loader.texture = new com.badlogic.gdx.graphics.s(pixmap);
        pixmap.dispose();
    }
}
