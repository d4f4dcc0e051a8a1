/*
 * Opens the exchange dialog when GameState already holds at least one exchange item and one
 * exchange category, and hides the loading dialog. Otherwise it sends a NetworkManager packet with
 * type -58 in place of opening the dialog.
 */
package com.game.client.menu;

import com.b.a.table.GameState;
import com.b.a.net.NetworkManager;
import com.b.a.net.Packet;
import com.game.screen.GameScreen;
import com.b.a.ui.GameButton;

final class ExchangeButton extends GameButton {
    final TableScreen screen;
    final GameScreen game;

    ExchangeButton(TableScreen screen, String label, com.badlogic.gdx.graphics.g2d.aj region, GameScreen game) {
        super(label, region);
        this.screen = screen;
        this.game = game;
    }

    @Override
    public final void onClick() {
        // Both lists must be non-empty. If either one is empty, the request packet is sent.
        if (GameState.getInstance().exchangeItems.size() > 0 && GameState.getInstance().exchangeCategories.size() > 0) {
            this.game.exchangeDialog.show();
            this.game.loadingDialog.hide();
        } else {
            // Any exception while building or sending the packet is swallowed, so the click then
            // changes nothing on screen.
            try {
                Packet packet = new Packet((byte)-58);
                NetworkManager.getInstance().send(packet);
            } catch (Exception ignored) {
            }
        }

    }
}
