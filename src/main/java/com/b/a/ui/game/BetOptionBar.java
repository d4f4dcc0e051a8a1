/*
 * Groups the four BetPanel options, indexes 1 to 4, into one actor and lets the table set exactly
 * one of them active, or none. Each option sends its own byte (2 to 5) when its spin ends; this
 * bar only places them and switches their active state.
 */
package com.b.a.ui.game;

import com.badlogic.gdx.f.a.Actor;

public final class BetOptionBar
  extends Actor
{
  XocDiaTable owner;
  public BetPanel option1;
  public BetPanel option2;
  public BetPanel option3;
  public BetPanel option4;
  
  public BetOptionBar(XocDiaTable table)
  {
    this.owner = table;
    
    this.option1 = new BetOption1Button(this, table);
    this.b(this.option1);
    
    this.option2 = new BetOption2Button(this, table);
    this.b(this.option2);
    // option2 is set at option1's ax and at the value option1.j(2) returns, and option4 is placed
    // against option3 the same way further down.
    this.option2.b(this.option1.ax, this.option1.j(2));
    
    this.option3 = new BetOption3Button(this, table);
    this.b(this.option3);
    // option3 starts a second pair at option1.ax plus option1.az plus a 323 gap, at 0.
    this.option3.b(this.option1.ax + this.option1.az + 323.0F, 0.0F);
    
    this.option4 = new BetOption4Button(this, table);
    this.b(this.option4);
    this.option4.b(this.option3.ax, this.option3.j(2));
    
    this.a(this.option1.az * 4.0F, this.option1.aA * 2.0F);
  }
  
  // 0 deactivates all options, 1..4 activates only that option
  public final void selectOption(int p)
  {
    // Any other value, negative or above 4, matches no case and leaves every option's active state
    // as it was.
    switch (p)
    {
    case 0: 
      this.option1.setActive(false);
      this.option2.setActive(false);
      this.option3.setActive(false);
      this.option4.setActive(false);
      break;
    case 1: 
      this.option1.setActive(true);
      this.option2.setActive(false);
      this.option3.setActive(false);
      this.option4.setActive(false);
      break;
    case 2: 
      this.option1.setActive(false);
      this.option2.setActive(true);
      this.option3.setActive(false);
      this.option4.setActive(false);
      break;
    case 3: 
      this.option1.setActive(false);
      this.option2.setActive(false);
      this.option3.setActive(true);
      this.option4.setActive(false);
      break;
    case 4: 
      this.option1.setActive(false);
      this.option2.setActive(false);
      this.option3.setActive(false);
      this.option4.setActive(true);
    }
  }
}
