/*
 * Button that reports the tap to GameState, then sends a packet built only from command byte -124,
 * provided the local player is not the table's selectedPlayer and fewer than four results are
 * counted.
 */
package com.b.a.ui.game;

import com.badlogic.gdx.graphics.b;
import com.badlogic.gdx.graphics.g2d.aj;
import com.badlogic.gdx.graphics.g2d.e;
import com.b.a.net.NetworkManager;
import com.b.a.net.Packet;
import com.b.a.table.GameState;
import com.b.a.ui.GameButton;

final class ConfirmBetAction
  extends GameButton
{
  final XocDiaTable owner;
  
  ConfirmBetAction(XocDiaTable xocDiaScreen, String text, aj region, e font, b color)
  {
    super(text, region, font, color);
    this.owner = xocDiaScreen;
  }
  
  @Override
  public final void onClick()
  {
    GameState.getInstance().onUserTap();
    // With resultCount at 4 or more, the tap sends nothing; an exception from building or sending
    // the packet is printed and swallowed.
    if ((!GameState.getInstance().currentPlayer.name.equals(this.owner.selectedPlayer)) && (this.owner.resultCount < 4)) {
      try
      {
        Packet packet = new Packet((byte)-124);
        
        NetworkManager.getInstance().send(packet);
      }
      catch (Exception ex)
      {
        ex.printStackTrace();
      }
    }
  }
}
