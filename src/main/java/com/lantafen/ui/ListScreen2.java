/*
 * Popup wrapper around an ItemsDialog that lists ServerEntry rows. showListItems removes the
 * dialog's old scroll pane, builds one panel per server holding a PurchaseButton plus a name and a
 * region label, adds the panels to a new ItemGrid, wraps that grid in a fresh ScrollPane added to
 * the dialog, and refreshes. Every PurchaseButton shares the same panels array and grid, together
 * with its own index.
 */
package com.lantafen.ui;

import com.lantafen.game.CardGame;
import com.cymetec.client.common.Assets;
import com.b.a.model.ServerEntry;
import com.badlogic.gdx.f.a.Actor;
import com.badlogic.gdx.f.a.ItemGrid;
import com.badlogic.gdx.f.a.Label;
import com.badlogic.gdx.f.a.ScrollPane;
import com.badlogic.gdx.f.a.Dialog.WindowStyle.Stage;
import java.util.ArrayList;

public final class ListScreen2 extends BaseScreen {
    public ListScreen2(Stage stage, CardGame game) {
        super(stage, game);
    }

    public final void showListItems(ArrayList<ServerEntry> servers) {
        ItemsDialog dialog = (ItemsDialog) this.content;
        // Removing the old pane before the new one is added at the end keeps a single list in the
        // dialog across repeated calls.
        dialog.removeActor(dialog.scrollPane);
        // remainingItems starts at the server count; with no servers the grid and pane are built
        // empty.
        dialog.remainingItems = servers.size();

        Actor[] expandPanels = new Actor[servers.size()];
        ItemGrid grid = new ItemGrid();
        grid.r = 10;

        for (int i = 0; i < servers.size(); i++) {
            ServerEntry server = servers.get(i);
            grid.u();
            expandPanels[i] = new Actor();
            // Each button gets the whole expandPanels array and its index i; the array is filled
            // as the loop runs, so entries after i are still null when button i is built.
            PurchaseButton dialogButton = new PurchaseButton(dialog, "", dialog.rowRegion, server, expandPanels, i, grid);
            dialogButton.a(500.0F, 50.0F);
            expandPanels[i].a(dialogButton.az, 2.0F + dialogButton.aA);
            expandPanels[i].b(dialogButton);

            Label serverNameLabel = new Label("" + server.name, Assets.getInstance().tahoma20Label);
            serverNameLabel.a(com.badlogic.gdx.graphics.b.c);

            // An empty address shows the name, otherwise the address; text over 16 characters is
            // cut to its first 15, so a 17-character address shows 15 characters while a
            // 16-character one shows whole.
            if (server.address.equals("")) {
                serverNameLabel.a(server.name.length() > 16 ? server.name.substring(0, 15) : server.name);
            } else {
                serverNameLabel.a(server.address.length() > 16 ? server.address.substring(0, 15) : server.address);
            }

            expandPanels[i].b(serverNameLabel);
            serverNameLabel.b(dialogButton.az / 2.0F);
            serverNameLabel.a(1);
            serverNameLabel.b(10.0F, 12.0F);
            serverNameLabel.au = com.badlogic.gdx.f.a.a_2.b;

            Label regionLabel = new Label(server.region, Assets.getInstance().tahoma20Label);
            regionLabel.a(com.badlogic.gdx.graphics.b.c);
            expandPanels[i].b(regionLabel);
            regionLabel.a(1);
            regionLabel.b(300.0F, 12.0F);
            regionLabel.au = com.badlogic.gdx.f.a.a_2.b;

            grid.d(expandPanels[i]);
        }

        dialog.scrollPane = new ScrollPane(grid);
        dialog.scrollPane.a(true, false);
        dialog.scrollPane.a(500.0F, 200.0F);
        // The pane's x is derived from the background's i(1) less half the pane's az; its y is
        // fixed at 16.
        dialog.scrollPane.b(dialog.background.i(1) - dialog.scrollPane.az / 2.0F, 16.0F);
        dialog.b(dialog.scrollPane);
        refresh();
    }

    @Override
    public final void createContent() {
        this.content = new ItemsDialog(this.game, this);
    }
}
