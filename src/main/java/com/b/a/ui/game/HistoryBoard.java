/*
 * Fixed history panel: a background image, 32 cell images that start hidden, and four labels, two
 * with fixed text and two showing "0". Nothing in this class fills the cells or changes the
 * counts; the labels and cells are public so callers can change them.
 */
package com.b.a.ui.game;

import com.badlogic.gdx.graphics.b;
import com.cymetec.client.common.Assets;
import com.badlogic.gdx.f.a.Actor;
import com.badlogic.gdx.f.a.Image;
import com.badlogic.gdx.f.a.Label;

public final class HistoryBoard
  extends Actor
{
  public Label oddLabel;
  public Label zeroLabelMid;
  public Label evenLabel;
  public Label zeroLabelTop;
  Image historyTable = new Image(Assets.getInstance().gameAtlas.a("banglichsu"));
  public Image[] cells;
  
  public HistoryBoard()
  {
    this.b(this.historyTable);
    // The board takes the background image's az and aA, so the cell positions below are fixed
    // offsets into that image.
    this.a(this.historyTable.az, this.historyTable.aA);
    
    // 4 rows of 8 result cells, hidden until a result is filled in
    this.cells = new Image[32];
    for(int m=0; m < 32; m++)
    {
      this.cells[m] = new Image(Assets.getInstance().doImage);
      this.b(this.cells[m]);
      this.cells[m].visible = false;
      // The row is m / 8 and the column m % 8, with x = 47 + column * 26.5. Example: m = 10 is
      // column 2 of the second row, at x 100 and y 63; the rows use y 88, 63, 36 and 10.
      if(m < 8) this.cells[m].b(47.0F + m * 25.5F + m * 1, 88.0F);
      if(m < 16 && m >= 8) this.cells[m].b(47.0F + (m - 8) * 25.5F + (m - 8) * 1, 63.0F);
      if(m < 24 && m >= 16) this.cells[m].b(47.0F + (m - 16) * 25.5F + (m - 16) * 1, 36.0F);
      if(m < 32 && m >= 24) this.cells[m].b(47.0F + (m - 24) * 25.5F + (m - 24) * 1, 10.0F);
    }
    this.zeroLabelTop = new Label("0", Assets.getInstance().tahoma12Label);
    this.b(this.zeroLabelTop);
    this.zeroLabelTop.b(0.0F, 85.0F);
    this.zeroLabelTop.b(44.0F);
    this.zeroLabelTop.a(1);
    this.zeroLabelTop.a(b.c);
    
    this.evenLabel = new Label("Chẵn", Assets.getInstance().tahoma12Label);
    this.b(this.evenLabel);
    this.evenLabel.a(b.c);
    this.evenLabel.b(44.0F);
    this.evenLabel.a(1);
    this.evenLabel.b(0.0F, 65.0F);
    
    this.zeroLabelMid = new Label("0", Assets.getInstance().tahoma12Label);
    this.b(this.zeroLabelMid);
    this.zeroLabelMid.b(44.0F);
    this.zeroLabelMid.a(1);
    this.zeroLabelMid.b(0.0F, 35.0F);
    this.zeroLabelMid.a(b.c);
    
    this.oddLabel = new Label("Lẻ", Assets.getInstance().tahoma12Label);
    this.b(this.oddLabel);
    this.oddLabel.a(b.c);
    this.oddLabel.b(44.0F);
    this.oddLabel.a(1);
    this.oddLabel.b(0.0F, 15.0F);
  }
}
