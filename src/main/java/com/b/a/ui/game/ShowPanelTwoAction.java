/*
 * Button that reports the tap, sends flag byte 2 through PacketSender.sendFlagByte, and then marks
 * the owner's cancelEvenButton selected, passing true for both arguments.
 */
package com.b.a.ui.game;

import com.badlogic.gdx.graphics.b;
import com.badlogic.gdx.graphics.g2d.aj;
import com.badlogic.gdx.graphics.g2d.e;
import com.game.handler.PacketSender;
import com.b.a.table.GameState;
import com.b.a.ui.GameButton;

final class ShowPanelTwoAction
  extends GameButton
{
  final XocDiaTable owner;
  
  ShowPanelTwoAction(XocDiaTable xocDiaScreen, String text, aj region, e font, b color)
  {
    super(text, region, font, color);
    this.owner = xocDiaScreen;
  }
  
  @Override
  public final void onClick()
  {
    GameState.getInstance().onUserTap();
    PacketSender.sendFlagByte((byte)2);
    // This runs as soon as the send call returns; nothing here waits for a reply.
    this.owner.cancelEvenButton.setSelected(true, true);
  }
}
