/*
 * Panel that TopUpScreen keeps in its iapPanel field and shows for tab 2, the Sms(9029) tab. The
 * constructor builds three carrier scroll panes, each an ItemGrid inside a ScrollPane, all hidden
 * at start and given identical size and position arguments. Below them it adds two labelled icons,
 * a number display over a 'txtchung' image, a send button and three CardTypeSelector tabs with
 * their listeners. SendButton and SendConfirm read numberField, selectedCode, chipAmount and fee
 * from this panel, and selectCarrierItem keeps at most one button selected in a chosen carrier's
 * list.
 */
package com.lantafen.ui;

import com.cymetec.client.common.Assets;
import com.badlogic.gdx.f.a.Actor;
import com.badlogic.gdx.f.a.Image;
import com.badlogic.gdx.f.a.ItemGrid;
import com.badlogic.gdx.f.a.Label;
import com.badlogic.gdx.f.a.ScrollPane;
import com.b.a.ui.GameButton;
import java.util.ArrayList;

final class SmsPanel extends Actor {

    final TopUpScreen screen;

    /**
     * Atlas regions 'sms1' and 'sms2', fetched from uiAtlas once in the constructor.
     */
    com.badlogic.gdx.graphics.g2d.aj sms1Region;
    com.badlogic.gdx.graphics.g2d.aj sms2Region;
    /**
     * Buttons for the first carrier list; selectCarrierItem with type 1 walks this list, so list
     * order decides which index picks which button.
     */
    public ArrayList<GameButton> carrier1Buttons;
    /**
     * Grid holding the first carrier's content, wrapped by carrier1Pane.
     */
    ItemGrid carrier1Content;
    ScrollPane carrier1Pane;
    /**
     * Second carrier's buttons, grid and pane, handled by selectCarrierItem with type 2.
     */
    public ArrayList<GameButton> carrier2Buttons;
    ItemGrid carrier2Content;
    ScrollPane carrier2Pane;
    /**
     * Third carrier's buttons, grid and pane, handled by selectCarrierItem with type 3.
     */
    public ArrayList<GameButton> carrier3Buttons;
    ItemGrid carrier3Content;
    ScrollPane carrier3Pane;
    private Label syntaxLabel;
    /**
     * Starts as the empty string. SendButton treats empty text as no price chosen, and SendConfirm
     * sends its text as the first sendSmsDirect argument.
     */
    public Label numberField;

    CardTypeSelector carrier1Tab;
    CardTypeSelector carrier2Tab;
    CardTypeSelector carrier3Tab;

    /**
     * SendConfirm sends this as a decimal string built with "" + selectedCode, so 7 becomes "7";
     * as a field it is 0 until assigned.
     */
    short selectedCode;
    /**
     * SendButton formats chipAmount and fee into its confirm prompt; SendConfirm sends neither.
     */
    long chipAmount;
    long fee;

    private GameButton sendButton;

    public SmsPanel(TopUpScreen screen) {
        this.screen = screen;
        // Runs before the layout below, which reads az and aA throughout.
        a(650, 260);
        this.sms1Region = Assets.getInstance().uiAtlas.a("sms1");
        this.sms2Region = Assets.getInstance().uiAtlas.a("sms2");

        carrier1Buttons = new ArrayList();
        carrier1Content = new ItemGrid();
        carrier1Pane = new ScrollPane(carrier1Content);
        // All three panes get the same size and position arguments and start with visible false,
        // so they share one spot and none shows at first.
        carrier1Pane.a(az, aA - 50);
        carrier1Pane.a(false, true);
        // Second argument example: with aA at 260 and the pane's aA at 210, it is 260 - 210 + 10 =
        // 60.
        carrier1Pane.b(0, aA - carrier1Pane.aA + 10);
        carrier1Pane.visible = false;
        b(carrier1Pane);

        carrier2Buttons = new ArrayList();
        carrier2Content = new ItemGrid();
        carrier2Pane = new ScrollPane(carrier2Content);
        carrier2Pane.a(az, aA - 50);
        carrier2Pane.a(false, true);
        carrier2Pane.b(0, aA - carrier2Pane.aA + 10);
        carrier2Pane.visible = false;
        b(carrier2Pane);

        carrier3Buttons = new ArrayList();
        carrier3Content = new ItemGrid();
        carrier3Pane = new ScrollPane(carrier3Content);
        carrier3Pane.a(az, aA - 50);
        carrier3Pane.a(false, true);
        carrier3Pane.b(0, aA - carrier3Pane.aA + 10);
        carrier3Pane.visible = false;
        b(carrier3Pane);

        Image icon4 = new Image(Assets.getInstance().uiAtlas.a("icon4"));
        icon4.b(0, 40);
        // The prompt reads 'Choose your network:'. icon4 gets b(0, 40) before label1's position is
        // computed from icon4.i(16) and icon4.j(1).
        Label label1 = new Label("Chọn nhà mạng của bạn:", Assets.getInstance().tahoma16Label);
        label1.b(icon4.i(16) + 2, icon4.j(1) - 8);
        b(icon4);
        b(label1);

        Image icon5 = new Image(Assets.getInstance().uiAtlas.a("icon5"));
        icon5.b(300, 40);
        // Reads 'Compose a message with the syntax:' and is placed from icon5 the same way label1
        // is placed from icon4.
        syntaxLabel = new Label("Soạn tin theo cú pháp:", Assets.getInstance().tahoma16Label);
        syntaxLabel.b(icon5.i(16) + 2, icon5.j(1) - 8);
        syntaxLabel.a(10);
        b(icon5);
        b(syntaxLabel);

        Image txtChung = new Image(Assets.getInstance().uiAtlas.a("txtchung"));
        b(txtChung);
        txtChung.a(335, 40);
        txtChung.b(225, 0);
        // numberField is sized and placed from txtChung's az, aA, ax and ay, so txtChung's a and b
        // calls come first.
        numberField = new Label("", Assets.getInstance().tahoma12Label);
        numberField.a(txtChung.az - 8, txtChung.aA);
        numberField.b(txtChung.ax + 5, txtChung.ay);
        b(numberField);

        // Send button labelled 'Gửi' ('Send') on the 'btngame1' region with colour ef9100;
        // SendButton keeps both this panel and the screen.
        sendButton = new SendButton(this, "Gửi", Assets.getInstance().uiAtlas.a("btngame1"), Assets.getInstance().damBtFont, com.badlogic.gdx.graphics.b.a("ef9100"), screen);
        sendButton.a(80, 45);
        sendButton.b(az - sendButton.az - 2, -2);
        b(sendButton);

        // Codes go 2, 0, 1 for carrier1Tab, carrier2Tab and carrier3Tab, and the listeners that
        // follow go One, Three, Two in the same order.
        carrier1Tab = new CardTypeSelector(screen, 2);
        carrier2Tab = new CardTypeSelector(screen, 0);
        carrier3Tab = new CardTypeSelector(screen, 1);

        carrier1Tab.a(new SelectTypeOneListener(this, screen));
        carrier2Tab.a(new SelectTypeThreeListener(this, screen));
        carrier3Tab.a(new SelectTypeTwoListener(this, screen));

        carrier1Tab.b(5, 0);
        // Each tab after the first takes the previous tab's i(16) + 7 and its ay, so these calls
        // must run in this order.
        carrier2Tab.b(carrier1Tab.i(16) + 7, carrier1Tab.ay);
        carrier3Tab.b(carrier2Tab.i(16) + 7, carrier2Tab.ay);

        b(carrier1Tab);
        b(carrier2Tab);
        b(carrier3Tab);
    }

    /**
     * Selects the button at index and deselects every other button in the list chosen by type 1, 2
     * or 3, always with false as the second setSelected argument. Any other type changes nothing.
     * An index outside the list, such as 5 in a three-button list, leaves every button in it
     * deselected.
     */
    public final void selectCarrierItem(int index, byte type) {
        switch (type) {
            case 1:
                for (int i = 0; i < this.carrier1Buttons.size(); i++) {
                    if (i == index) {
                        this.carrier1Buttons.get(i).setSelected(true, false);
                    } else {
                        this.carrier1Buttons.get(i).setSelected(false, false);
                    }
                }
                break;
            case 2:
                for (int i = 0; i < this.carrier2Buttons.size(); i++) {
                    if (i == index) {
                        this.carrier2Buttons.get(i).setSelected(true, false);
                    } else {
                        this.carrier2Buttons.get(i).setSelected(false, false);
                    }
                }
                break;
            case 3:
                for (int i = 0; i < this.carrier3Buttons.size(); i++) {
                    if (i == index) {
                        this.carrier3Buttons.get(i).setSelected(true, false);
                    } else {
                        this.carrier3Buttons.get(i).setSelected(false, false);
                    }
                }
                break;
        }
    }
}
