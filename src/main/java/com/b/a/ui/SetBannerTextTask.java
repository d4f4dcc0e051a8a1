/*
 * A Runnable that puts new text into the scrolling banner's label. It repacks the label and copies
 * the label's new width into textWidth, and prints any exception.
 */
package com.b.a.ui;

final class SetBannerTextTask
  implements Runnable
{
  final ScrollingBanner owner;
  final String text;
  
  SetBannerTextTask(ScrollingBanner owner, String text)
  {
    this.owner = owner;
    this.text = text;
  }
  
  @Override
  public final void run()
  {
    try
    {
      owner.marqueeLabel.setText(text);
      owner.marqueeLabel.pack();
      // textWidth is updated after pack, so act wraps the text at its new width.
      owner.textWidth = owner.marqueeLabel.layout.width;
    }
    catch (Exception e)
    {
      e.printStackTrace();
    }
  }
}
