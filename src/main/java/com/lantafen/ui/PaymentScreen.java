/*
 * Popup wrapper around a TopUpScreen that fills its payment tabs and panels from GameState and
 * server lists. onPaymentTick, which open calls, turns the card, SMS, 9029 SMS and in-app tabs on
 * or off from paymentType, selects a tab, rebuilds the tab buttons on the first call and
 * refreshes; paymentType 10 instead refreshes pileC. Each other method fills one panel: carrier
 * choice in iapPanel, chip buttons in chipPanel, money-to-chip rate rows in cardPanel's keypad,
 * and a transaction list handed on inside a CardListLoader.
 */
package com.lantafen.ui;

import com.lantafen.game.CardGame;
import com.cymetec.client.common.Assets;
import com.cymetec.client.common.Connection;
import com.b.a.model.ItemEntry;
import com.b.a.model.MapMarker;
import com.b.a.model.ScoreEntry;
import com.b.a.table.GameState;
import com.badlogic.gdx.f.a.ItemGrid.Cell;
import com.badlogic.gdx.f.a.ItemGrid.FixedValue;
import com.badlogic.gdx.f.a.ItemGrid;
import com.badlogic.gdx.f.a.Label;
import com.badlogic.gdx.f.a.ScrollPane;
import com.badlogic.gdx.f.a.Dialog.WindowStyle.Stage;
import java.util.ArrayList;

public final class PaymentScreen extends BaseScreen {
    public PaymentScreen(Stage stage, CardGame game) {
        super(stage, game);
    }

    public final void onPaymentTick() {
        // paymentType 10 skips all tab setup and this popup's refresh; the else branch refreshes
        // pileC instead.
        if (GameState.getInstance().paymentType != 10) {
            TopUpScreen topUp = (TopUpScreen) this.content;
            com.badlogic.gdx.h.a.a(new ChipLabelUpdater(topUp));

            // Tab 0 is off for paymentType 3 and 5, tab 1 for 0 and 5: type 5 turns both off, type
            // 3 leaves tab 1 on, type 0 leaves tab 0 on. Tab 2 follows sms9029Enabled and tab 3 is
            // set true on every call.
            if (GameState.getInstance().paymentType == 3 || GameState.getInstance().paymentType == 5) {
                topUp.tabFlags[0] = false;
            } else {
                topUp.tabFlags[0] = true;
            }

            if (GameState.getInstance().paymentType == 0 || GameState.getInstance().paymentType == 5) {
                topUp.tabFlags[1] = false;
            } else {
                topUp.tabFlags[1] = true;
            }

            topUp.tabFlags[2] = GameState.getInstance().sms9029Enabled;
            topUp.tabFlags[3] = true;

            // With tab 0 off, the first enabled tab wins; tab 3 is always true, so the loop always
            // finds one, e.g. type 5 with sms9029Enabled false selects tab 3.
            if (!topUp.tabFlags[0]) {
                for (int i = 0; i < topUp.tabFlags.length; i++) {
                    if (topUp.tabFlags[i]) {
                        topUp.selectTab(i);
                        break;
                    }
                }
            } else {
                topUp.selectTab(0);
            }

            // The tab buttons are rebuilt only once, from the enabled tabs
            if (TopUpScreen.debugEnabled) {
                // The static flag is cleared before the rebuild, so later calls keep the first set
                // of buttons even if paymentType or sms9029Enabled change afterwards.
                TopUpScreen.debugEnabled = false;
                topUp.tabContent.n();

                // Buttons are added in index order 0 to 3 and only for enabled tabs, so a disabled
                // tab gets no button.
                for (int i = 0; i < topUp.tabFlags.length; i++) {
                    if (topUp.tabFlags[i]) {
                        switch (i) {
                            case 0:
                                topUp.tabContent.d(topUp.cardButton).c(4.0F).b(4.0F);
                                break;
                            case 1:
                                topUp.tabContent.d(topUp.smsButton).c(4.0F).b(4.0F);
                                break;
                            case 2:
                                topUp.tabContent.d(topUp.sms9029Button).c(4.0F).b(4.0F);
                                break;
                            case 3:
                                topUp.tabContent.d(topUp.iapButton).c(4.0F).b(4.0F);
                                break;
                            default:
                                break;
                        }
                    }
                }
            }

            this.refresh();
        } else {
            this.game.screen.pileC.refresh();
            Connection connection = this.game.callback;
        }
    }

    public final void refreshAccountInfo() {
        SmsPanel panel = ((TopUpScreen) this.content).iapPanel;

        // An empty ready list leaves the panel untouched; otherwise its first entry becomes the
        // selected carrier-1 item and supplies fee, chipAmount, the number field text and
        // selectedCode.
        if (panel.screen.game.ready.size() > 0) {
            panel.carrier1Tab.a(true);
            panel.carrier2Tab.a(false);
            panel.carrier3Tab.a(false);
            panel.carrier3Pane.visible = false;
            panel.carrier1Pane.visible = true;
            panel.carrier2Pane.visible = false;
            panel.selectCarrierItem(0, (byte) 1);
            // title must hold a whole number, since Long.parseLong reads it and any
            // NumberFormatException is not caught here.
            panel.fee = Long.parseLong(panel.screen.game.ready.get(0).title);
            panel.chipAmount = panel.screen.game.ready.get(0).points;
            // The field shows detail, a space, then the user's currencyUnit.
            panel.numberField.a(panel.screen.game.ready.get(0).detail + " " + GameState.getInstance().user.currencyUnit);
            panel.selectedCode = panel.screen.game.ready.get(0).rank;
        }
    }

    public final void showSmsRows(CardGame game, ArrayList<MapMarker> items) {
        ChipTablePanel chipPanel = ((TopUpScreen) this.content).chipPanel;

        // Any exception while building is printed and swallowed, so the panel can be left without
        // a new pane.
        try {
            ItemGrid itemGrid = new ItemGrid();
            itemGrid.r = 1;
            int count = items.size();

            for (int i = 0; i < count; i++) {
                MapMarker marker = items.get(i);
                // Each marker gives one button on the "sms2" region, passing marker.x and marker.y
                // as text along with the game and the marker.
                ChipItemButton chipButton = new ChipItemButton(chipPanel, Assets.getInstance().sodoAtlas.a("sms2"), marker.x, "" + marker.y, game, marker);
                itemGrid.d(chipButton).b(10.0F).c(10.0F);
            }

            chipPanel.scrollPane = new ScrollPane(itemGrid);
            chipPanel.scrollPane.a(chipPanel.az, chipPanel.aA);
            chipPanel.scrollPane.a(false, true);
            chipPanel.b(chipPanel.scrollPane);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public final void showVnRows(ArrayList<ItemEntry> items) {
        CardRechargeDialog cardDialog = ((TopUpScreen) this.content).cardPanel;
        cardDialog.keypad.n();

        // One row per ItemEntry, both numbers formatted by GameState.formatNumber: x 10000 and y
        // 100 read as 10000 VNĐ = 100 Chip in that format.
        for (int i = 0; i < items.size(); i++) {
            Label label = new Label(GameState.formatNumber(items.get(i).x) + " VNĐ = " + GameState.formatNumber(items.get(i).y) + " Chip", Assets.getInstance().tahoma18Label);
            Cell row = cardDialog.keypad.d(label);
            row.m = new FixedValue(2.0F);
            row.o = new FixedValue(2.0F);
            cardDialog.keypad.u();
        }
    }

    public final void showTransactions(ArrayList<ScoreEntry> transactions, byte transactionType) {
        SmsPanel iapPanel = ((TopUpScreen) this.content).iapPanel;
        // No rows are built here; the panel, type and list go into a CardListLoader passed to
        // com.badlogic.gdx.h.a.a.
        com.badlogic.gdx.h.a.a(new CardListLoader(iapPanel, transactionType, transactions));
    }

    @Override
    public final void createContent() {
        content = new TopUpScreen(game, this);
    }

    /** Opens the top-up popup: onPaymentTick sets its tabs and shows it. */
    public final void open() {
        onPaymentTick();
    }
}
