/*
 * Button that reports the tap to GameState and then sends a packet built only from command byte
 * -116, with no checks on table state.
 */
package com.b.a.ui.game;

import com.badlogic.gdx.graphics.b;
import com.badlogic.gdx.graphics.g2d.aj;
import com.badlogic.gdx.graphics.g2d.e;
import com.b.a.net.NetworkManager;
import com.b.a.net.Packet;
import com.b.a.table.GameState;
import com.b.a.ui.GameButton;

final class RequestSessionAction
  extends GameButton
{
  final XocDiaTable owner;
  
  RequestSessionAction(XocDiaTable xocDiaScreen, String text, aj region, e font, b color)
  {
    super(text, region, font, color);
    this.owner = xocDiaScreen;
  }
  
  @Override
  public final void onClick()
  {
    GameState.getInstance().onUserTap();
    try
    {
      // Any exception from building or sending the packet is printed and swallowed, so a failed
      // request leaves the screen as it was and another tap simply tries again.
      Packet packet = new Packet((byte)-116);
      
      NetworkManager.getInstance().send(packet);
    }
    catch (Exception ex)
    {
      ex.printStackTrace();
    }
  }
}
