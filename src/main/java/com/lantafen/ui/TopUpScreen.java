/*
 * Top-up popup titled 'NẠP TIỀN' with four tab buttons and four content panels. build creates all
 * of them once: the background, title, frame and close button, then the tab buttons in a row
 * inside a ScrollPane, then four panels that start hidden and get the same placement arguments.
 * The tab buttons call selectTab with 0 to 3, which changes the highlight and panel visibility
 * together. Tabs map to fields as follows: 0 Thẻ cào to cardPanel, 1 Sms to smsPanel (a
 * ChipOptionsPanel), 2 Sms(9029) to iapPanel (an SmsPanel) and 3 IAP to chipPanel (a
 * ChipTablePanel).
 */
package com.lantafen.ui;

import com.lantafen.game.CardGame;
import com.cymetec.client.common.Assets;
import com.badlogic.gdx.f.a.Image;
import com.badlogic.gdx.f.a.ItemGrid;
import com.badlogic.gdx.f.a.Label;
import com.badlogic.gdx.f.a.ScrollPane;
import com.b.a.ui.GameButton;

public final class TopUpScreen extends PopupBase {

    public static boolean debugEnabled = false;

    GameButton iapButton;
    /**
     * ChipTablePanel shown by selectTab(3), the IAP tab.
     */
    public ChipTablePanel chipPanel;
    /**
     * SmsPanel shown by selectTab(2), the Sms(9029) tab.
     */
    SmsPanel iapPanel;
    /**
     * Grid of the four tab buttons, added in the order that matches selectTab indexes 0 to 3.
     */
    ItemGrid tabContent;
    GameButton cardButton;
    /**
     * Shown by selectTab(0), which also sets its selectedType to 2 and leaves viettelOption as the
     * only selected option.
     */
    public CardRechargeDialog cardPanel;
    GameButton smsButton;
    /**
     * ChipOptionsPanel shown by selectTab(1); ChipLabelUpdater reaches its chip labels through
     * this field.
     */
    ChipOptionsPanel smsPanel;
    GameButton sms9029Button;
    private Image background;
    private ScrollPane scrollPane;

    public boolean[] tabFlags = {true, true, true, true};

    public TopUpScreen(CardGame game, BaseScreen screen) {
        super(game, screen);
    }

    @Override
    public final void build() {
        background = new Image(Assets.getInstance().dialogBackground);
        b(background);
        // The size arguments are the background's own az and aA times 1.3, plus 40 on the second;
        // for example, 500 and 300 give 650 and 430.
        background.a(background.az * 1.3F, background.aA * 1.3F + 40);
        // Must follow the call above, since it reads background.az and aA.
        a(background.az, background.aA);

        p();

        Label title = new Label("NẠP TIỀN", Assets.getInstance().titleLabel);
        title.au = com.badlogic.gdx.f.a.a_2.b;
        title.a(az, 45);
        title.au = com.badlogic.gdx.f.a.a_2.b;
        title.b(background.ax, background.ay + background.aA - 43);
        title.a(1);
        b(title);

        Image frame = new Image(Assets.getInstance().panelFrame);
        frame.a(665, 280);
        frame.b(12, 14);
        b(frame);

        GameButton closeBtn = new TopUpCloseButton(this, Assets.getInstance().uiAtlas.a("close"));
        closeBtn.b(background.ax + background.az - closeBtn.az / 2 - 10, background.ay + background.aA - closeBtn.aA / 2 - 10);
        b(closeBtn);

        // The tab buttons share the 'btngame1' region, damBtFont and colour ef9100, and each gets
        // 'btngame2' as an overlay image; 'Thẻ cào' means scratch card.
        GameButton cardBtn = new CardTabButton(this, "Thẻ cào", Assets.getInstance().uiAtlas.a("btngame1"), Assets.getInstance().damBtFont, com.badlogic.gdx.graphics.b.a("ef9100"));
        cardBtn.setOverlayImage(new com.badlogic.gdx.f.a.b.h(Assets.getInstance().uiAtlas.a("btngame2")));
        this.cardButton = cardBtn;

        GameButton smsBtn = new SmsTabButton(this, "Sms", Assets.getInstance().uiAtlas.a("btngame1"), Assets.getInstance().damBtFont, com.badlogic.gdx.graphics.b.a("ef9100"));
        smsBtn.setOverlayImage(new com.badlogic.gdx.f.a.b.h(Assets.getInstance().uiAtlas.a("btngame2")));
        this.smsButton = smsBtn;

        GameButton sms9029Btn = new Sms9029TabButton(this, "Sms(9029)", Assets.getInstance().uiAtlas.a("btngame1"), Assets.getInstance().damBtFont, com.badlogic.gdx.graphics.b.a("ef9100"));
        sms9029Btn.setOverlayImage(new com.badlogic.gdx.f.a.b.h(Assets.getInstance().uiAtlas.a("btngame2")));
        this.sms9029Button = sms9029Btn;

        GameButton iapBtn = new IapTabButton(this, "IAP", Assets.getInstance().uiAtlas.a("btngame1"), Assets.getInstance().damBtFont, com.badlogic.gdx.graphics.b.a("ef9100"));
        iapBtn.setOverlayImage(new com.badlogic.gdx.f.a.b.h(Assets.getInstance().uiAtlas.a("btngame2")));
        this.iapButton = iapBtn;

        tabContent = new ItemGrid();
        tabContent.r = 10;
        // Each button goes into tabContent with the same c(4) and b(4) calls, so the order of
        // these four lines sets the tab order.
        tabContent.d(cardBtn).c(4).b(4);
        tabContent.d(smsBtn).c(4).b(4);
        tabContent.d(sms9029Btn).c(4).b(4);
        tabContent.d(iapBtn).c(4).b(4);

        scrollPane = new ScrollPane(tabContent);
        // The first size argument, 650, matches the a(650, 260) that ChipOptionsPanel, SmsPanel
        // and ChipTablePanel each call on themselves.
        scrollPane.a(650, cardBtn.aA);
        // The y argument subtracts scrollPane.aA, so the size call above must come first.
        scrollPane.b(20, background.j(2) - scrollPane.aA - 75);
        scrollPane.a(false, true);
        b(scrollPane);

        // The four panels all start hidden and get x az / 2 - panel.az / 2 and y 25. build turns
        // none of them on, so the body stays empty until a selectTab call.
        cardPanel = new CardRechargeDialog(this);
        cardPanel.visible = false;
        cardPanel.b(az / 2 - cardPanel.az / 2, 25);
        b(cardPanel);

        smsPanel = new ChipOptionsPanel(this);
        smsPanel.visible = false;
        smsPanel.b(az / 2 - smsPanel.az / 2, 25);
        b(smsPanel);

        iapPanel = new SmsPanel(this);
        iapPanel.visible = false;
        iapPanel.b(az / 2 - iapPanel.az / 2, 25);
        b(iapPanel);

        chipPanel = new ChipTablePanel();
        chipPanel.visible = false;
        chipPanel.b(az / 2 - chipPanel.az / 2, 25);
        b(chipPanel);
    }

    // Highlights the chosen tab button and shows only that tab's panel.
    final void selectTab(int index) {
        // An index outside 0 to 3 matches no case and changes nothing.
        switch (index) {
            case 0:
                cardButton.setSelected(true, false);
                smsButton.setSelected(false, false);
                sms9029Button.setSelected(false, false);
                iapButton.setSelected(false, false);
                cardPanel.visible = true;
                smsPanel.visible = false;
                iapPanel.visible = false;
                chipPanel.visible = false;
                // Tab 0 resets the card panel each time it is selected: selectedType goes back to
                // 2, and viettelOption becomes the only selected option.
                cardPanel.selectedType = 2;
                cardPanel.viettelOption.setSelected(true);
                cardPanel.mobiOption.setSelected(false);
                cardPanel.vinaOption.setSelected(false);
                break;
            case 1:
                cardButton.setSelected(false, false);
                smsButton.setSelected(true, false);
                sms9029Button.setSelected(false, false);
                iapButton.setSelected(false, false);
                cardPanel.visible = false;
                smsPanel.visible = true;
                iapPanel.visible = false;
                chipPanel.visible = false;
                break;
            case 2:
                cardButton.setSelected(false, false);
                smsButton.setSelected(false, false);
                sms9029Button.setSelected(true, false);
                iapButton.setSelected(false, false);
                cardPanel.visible = false;
                smsPanel.visible = false;
                iapPanel.visible = true;
                chipPanel.visible = false;
                break;
            case 3:
                cardButton.setSelected(false, false);
                smsButton.setSelected(false, false);
                sms9029Button.setSelected(false, false);
                iapButton.setSelected(true, false);
                cardPanel.visible = false;
                smsPanel.visible = false;
                iapPanel.visible = false;
                chipPanel.visible = true;
        }
    }

}
