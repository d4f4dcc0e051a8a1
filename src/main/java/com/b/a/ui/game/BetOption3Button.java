/*
 * When a spin ends on this index-3 option, sends byte 4 with the owner's savedBankTotal through
 * PacketSender.sendByteLong, or shows the not-yet-betting notice if the owner's hasBet is false.
 */
package com.b.a.ui.game;

import com.game.handler.PacketSender;
import com.b.a.table.GameState;

final class BetOption3Button
  extends BetPanel
{
  final BetOptionBar bar;
  final XocDiaTable owner;
  
  BetOption3Button(BetOptionBar betOptionBar, XocDiaTable xocDiaScreen)
  {
    super(3);
    this.bar = betOptionBar;
    this.owner = xocDiaScreen;
  }
  
  @Override
  public final void onSpinEnd()
  {
    if (this.owner.hasBet)
    {
      // If the local player's name equals selectedPlayer, nothing is sent and no notice changes.
      if (!GameState.getInstance().currentPlayer.name.equals(this.owner.selectedPlayer))
      {
        if (this.owner.screen.notice.visible) {
          this.owner.screen.notice.visible = false;
        }
        // savedBankTotal holds the value of the item last clicked in CrabSelector.
        PacketSender.sendByteLong((byte)4, this.owner.savedBankTotal);
      }
    }
    else {
      this.owner.screen.notice.a("Chưa đến thời gian đặt cược !");
    }
  }
}
