/*
 * Runs on the render thread, posted by AvatarLoader.load, and shows a cached avatar file as a
 * linearly filtered texture on the loader's current background image. When the loader has an
 * owning seat, the image is applied only if that seat has no custom avatar yet. The seat is then
 * flagged so a later result is skipped.
 */
package com.b.a.table;

import com.badlogic.gdx.files.FileHandle;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.Texture.TextureFilter;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.scenes.scene2d.utils.TextureRegionDrawable;

final class AvatarLoadRunnable implements Runnable {
   final AvatarLoader loader;
   final FileHandle file;

   AvatarLoadRunnable(AvatarLoader loader, FileHandle file) {
      this.loader = loader;
      this.file = file;
   }

   public final void run() {
      // Building a Texture needs the graphics context, which is why load posts this Runnable
      // instead of creating the texture itself.
      Texture texture = new Texture(this.file);
      texture.setFilter(TextureFilter.Linear, TextureFilter.Linear);
      if (this.loader.owner != null) {
         if (!this.loader.owner.hasCustomAvatar) {
            this.loader.background.setDrawable(new TextureRegionDrawable(new TextureRegion(texture)));
            this.loader.owner.hasCustomAvatar = true;
         }
      } else {
         this.loader.background.setDrawable(new TextureRegionDrawable(new TextureRegion(texture)));
      }

   }
}
