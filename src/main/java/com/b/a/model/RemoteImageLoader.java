/*
 * Callback target for an image download: a response's bytes, read through its a, go into a
 * TextureTask handed to com.badlogic.gdx.h.a.a, and that task later sets the texture field. The
 * other fields are plain data not touched here, and the Throwable overload does nothing.
 */
package com.b.a.model;

public final class RemoteImageLoader implements com.badlogic.gdx.v {
    public long expireTime;
    public String name;
    public int height;
    public int width;
    public long requestTime;
    public long loadedTime;
    public String url;
    public String hash;
    public com.badlogic.gdx.graphics.s texture;
    public String cachePath;

    @Override
    public final void a(com.badlogic.gdx.u httpResponse) {
        byte[] imageData = httpResponse.a();

        // An exception from handing off the task is printed and swallowed, leaving texture
        // unchanged.
        try {
            com.badlogic.gdx.h.a.a(new TextureTask(this, imageData));
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    /**
     * Failures are ignored.
     */
    @Override
    public final void a(Throwable throwable) {
    }
}
