/*
 * Concrete odd panel: a tap sends byte 1 with the owner's savedBankTotal after hiding any visible
 * notice, or shows the not-yet-betting notice when hasBet is false. It uses its own GameScreen's
 * notice rather than owner.screen.
 */
package com.b.a.ui.game;

import com.game.handler.PacketSender;
import com.game.screen.GameScreen;
import com.b.a.table.GameState;

final class OddCrabBetPanel
  extends OddCrabPanelBase
{
  final XocDiaTable owner;
  final GameScreen stage;
  
  OddCrabBetPanel(XocDiaTable xocDiaScreen, GameScreen mainStage)
  {
    this.owner = xocDiaScreen;
    this.stage = mainStage;
  }
  
  @Override
  public final void onBetTapped()
  {
    if (this.owner.hasBet)
    {
      // If the local player's name equals selectedPlayer, the tap does nothing.
      if (!GameState.getInstance().currentPlayer.name.equals(this.owner.selectedPlayer))
      {
        if (this.stage.notice.visible) {
          this.stage.notice.visible = false;
        }
        PacketSender.sendByteLong((byte)1, this.owner.savedBankTotal);
      }
    }
    else {
      this.stage.notice.a("Chưa đến thời gian đặt cược !");
    }
  }
}
