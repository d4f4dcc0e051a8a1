/*
 * Row of four value items with a rotating frame marking the chosen one. Each item's click calls
 * positionOver, clears every item's finished flag except its own, and writes its value into
 * owner.savedBankTotal, the field the table's bet panels send. The frame sits at -5, -5.5 until
 * the first click moves it.
 */
package com.b.a.ui.game;

import com.cymetec.client.common.Assets;
import com.badlogic.gdx.f.a.Actions;
import com.badlogic.gdx.f.a.Actor;
import com.badlogic.gdx.f.a.Image;

public final class CrabSelector
  extends Actor
{
  XocDiaTable owner;
  public ValueLabelPanel crabOne;
  public ValueLabelPanel crabTwo;
  public ValueLabelPanel crabThree;
  public ValueLabelPanel crabFour;
  Image selectionFrame;
  
  public CrabSelector(XocDiaTable table)
  {
    this.owner = table;
    
    this.selectionFrame = new Image(Assets.getInstance().gameAtlas.a("muccuocxoay"));
    this.selectionFrame.b(-5.0F, -5.5F);
    this.b(this.selectionFrame);
    this.selectionFrame.p();
    this.selectionFrame.a(Actions.b(Actions.a(360.0F, 2.0F)));
    
    this.crabOne = new CrabOneItem(this, Assets.getInstance().gameAtlas.a("muccuoc1"));
    this.crabOne.b(0.0F, 0.0F);
    this.b(this.crabOne);
    
    this.crabTwo = new CrabTwoItem(this, Assets.getInstance().gameAtlas.a("muccuoc2"));
    // Each next item is placed at the previous one's ax plus az plus a 33 gap, so the items must
    // be created and placed in this order.
    this.crabTwo.b(this.crabOne.ax + this.crabOne.az + 33.0F, 0.0F);
    this.b(this.crabTwo);
    
    this.crabThree = new CrabThreeItem(this, Assets.getInstance().gameAtlas.a("muccuoc3"));
    this.crabThree.b(this.crabTwo.ax + this.crabTwo.az + 33.0F, 0.0F);
    this.b(this.crabThree);
    
    this.crabFour = new CrabFourItem(this, Assets.getInstance().gameAtlas.a("muccuoc4"));
    this.crabFour.b(this.crabThree.ax + this.crabThree.az + 33.0F, 0.0F);
    this.b(this.crabFour);
    
    this.a(this.crabOne.az * 4.0F + 15.0F, this.crabOne.aA);
  }
  
  // centers the rotating selection frame on the given item
  public final void positionOver(ValueLabelPanel item)
  {
    // Example: if item.i(1) gives 100 and item.j(1) gives 40 while the frame's az and aA are both
    // 60, the frame goes to 70, 10.
    this.selectionFrame.b(item.i(1) - this.selectionFrame.az / 2.0F, item.j(1) - this.selectionFrame.aA / 2.0F);
  }
}
