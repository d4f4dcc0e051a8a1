/*
 * Second CrabSelector item: a click moves the selector's frame over it, makes it the only finished
 * item and copies its value into the table's savedBankTotal, which the bet panels then send.
 */
package com.b.a.ui.game;

import com.badlogic.gdx.graphics.g2d.aj;
import com.b.a.table.GameState;

final class CrabTwoItem
  extends ValueLabelPanel
{
  final CrabSelector panel;
  
  CrabTwoItem(CrabSelector panel, aj region)
  {
    super(region);
    this.panel = panel;
  }
  
  @Override
  public final void onClick()
  {
    GameState.getInstance().onUserTap();
    
    this.panel.positionOver(this.panel.crabTwo);
    this.panel.crabOne.finished = false;
    this.panel.crabTwo.finished = true;
    this.panel.crabThree.finished = false;
    this.panel.crabFour.finished = false;
    
    this.panel.owner.savedBankTotal = this.panel.crabTwo.value;
  }
}
