/*
 * Posted by CountdownWidget.showStatus. On the render thread it swaps the widget's background to
 * the one matching the status text.
 */
package com.b.a.ui;

final class CountdownTextUpdater implements Runnable {
   final CountdownWidget owner;
   final String status;

   CountdownTextUpdater(CountdownWidget owner, String status) {
      this.owner = owner;
      this.status = status;
   }

   public final void run() {
      // A status with no matching case leaves the background as it was.
      switch(this.status) {
      case "Xin chờ":
         this.owner.background.setDrawable(this.owner.xinChoBackground);
         break;
      case "Đặt cược":
         this.owner.background.setDrawable(this.owner.datCuocBackground);
         break;
      case "Nặn bài":
         this.owner.background.setDrawable(this.owner.nanBaiBackground);
      }

   }
}
