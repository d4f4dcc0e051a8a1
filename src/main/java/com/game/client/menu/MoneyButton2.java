/*
 * Routes a click by GameState mode. In any mode other than 10, it calls onPaymentTick on the
 * screen's money dialog. In mode 10, it shows the loading dialog instead.
 */
package com.game.client.menu;

import com.cymetec.client.common.Connection;
import com.b.a.table.GameState;
import com.b.a.ui.GameButton;

final class MoneyButton2 extends GameButton {
    final TableScreen screen;

    MoneyButton2(TableScreen screen, String label, com.badlogic.gdx.graphics.g2d.aj region) {
        super(label, region);
        this.screen = screen;
    }

    @Override
    public final void onClick() {
        if (GameState.getInstance().mode != 10) {
            this.screen.screen.moneyDialog.onPaymentTick();
        } else {
            this.screen.screen.loadingDialog.show();
            Connection connection = this.screen.screen.game.connection;
        }

    }
}
