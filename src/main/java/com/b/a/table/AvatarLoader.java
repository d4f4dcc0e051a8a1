/*
 * Shows a player's avatar in a given Image. load derives a local path from the avatar URL and
 * email and tries two file lookups for it. If a file is found it posts an AvatarLoadRunnable to
 * build the texture; if not, it sends an HTTP GET to the URL, handled by FileDownloadListener. The
 * target image and seat are kept in fields, so the runnable and the listener read whatever the
 * most recent load call stored there.
 */
package com.b.a.table;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Net;
import com.badlogic.gdx.files.FileHandle;

public final class AvatarLoader {
   com.badlogic.gdx.f.a.Image background;
   SeatView owner;

   /**
    * Puts the URL's last non-empty segment after "vgame/gift" with no separator, so "a/b/c.png"
    * gives "vgame/giftc.png".
    */
   public static String giftPath(String url) {
      String[] split = url.split("/");
      return "vgame/gift" + fileName(split[split.length - 1]);
   }

   /**
    * Strips both slash kinds so the name can't point into a subfolder.
    */
   private static String fileName(String name) {
      return name.replace("/", "").replace("\\", "");
   }

   static String avatarPath(String url, String email) {
      // 27 is the length of the graph prefix, so the id is taken from right after it. Google
      // avatars use the email's local part, and the last URL segment for a non-gmail email.
      return url.contains("https://graph.facebook.com/") ? "vgame/avatar/facebook" + fileName(url.substring(27).split("/")[0]) + ".jpg"
            : (url.contains("googleusercontent.com") ? (email.contains("@gmail.com") ? "vgame/avatar/google" + fileName(email.replaceAll("@gmail.com", "")) + ".jpg" : "vgame/user" + fileName(url.split("/")[url.split("/").length - 1]))
                  : "vgame/user" + fileName(url.split("/")[url.split("/").length - 1]));
   }

   public final void load(SeatView owner, String url, com.badlogic.gdx.f.a.Image background, String email) {
      this.background = background;
      this.owner = owner;
      String path = avatarPath(url, email);
      if (this.owner != null) {
         // Cleared before loading so AvatarLoadRunnable will apply the new picture to this seat.
         this.owner.hasCustomAvatar = false;
      }

      com.badlogic.gdx.c.a_2 file = com.badlogic.gdx.h.e.c(path);
      if (!file.d()) {
         file = com.badlogic.gdx.h.e.d(path);
      }

      if (file.d()) {
         try {
            Gdx.app.postRunnable(new AvatarLoadRunnable(this, file));
         } catch (Exception e) {
            // A failure to post the task is flagged in GameState and printed, and no download is
            // tried.
            GameState.getInstance().avatarLoadFailed = true;
            e.printStackTrace();
         }
      } else {
         Net.HttpRequest request = new Net.HttpRequest("GET");
         request.setUrl(url);
         Gdx.net.sendHttpRequest(request, new FileDownloadListener(this, url, email));
      }
   }
}
