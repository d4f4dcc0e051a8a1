/*
 * Popup mailbox listing quest messages under two tab buttons. build creates the panel, title,
 * close button and tabs once; showMessages may then run any number of times, each time removing
 * the previous scroll pane and empty label and building fresh ones from the given list. Each row
 * carries a ReadMessageButton and a DeleteMessageButton bound to that row's QuestInfo, and those
 * buttons call back into this screen and its context. showMessages reads panel and both tab
 * fields, so build must run before it.
 */
package com.lantafen.ui;

import com.lantafen.game.CardGame;
import com.cymetec.client.common.Assets;
import com.b.a.model.ChatMessage;
import com.b.a.model.QuestInfo;
import com.badlogic.gdx.f.a.Actor;
import com.badlogic.gdx.f.a.Image;
import com.badlogic.gdx.f.a.ItemGrid;
import com.badlogic.gdx.f.a.Label;
import com.badlogic.gdx.f.a.ScrollPane;
import com.b.a.ui.GameButton;
import java.util.ArrayList;

public final class MailScreen extends PopupBase {
	/** Chat message list. */
	ArrayList<ChatMessage> contacts; 
	/** Quest message list. */
	ArrayList<QuestInfo> mailList;
	/** Background of the dialog.*/
	private Image panel;
	/** Tab buttons for messages and events. */
	GameButton composeButton, eventButton;
	/**
	 * Together with messageTable, holds what the last showMessages call added, so the next call
	 * can remove it before adding anything new.
	 */
	private Label emptyLabel;
	private GameButton closeButton;
	
	private ScrollPane messageTable;
	/**
	 * Constructor.
	 */
	public MailScreen(CardGame context_, BaseScreen type_) {
		super(context_, type_);
	}
	
	@Override
	public final void build() {
		panel = new Image(Assets.getInstance().dialogBg);
		// The panel gets its own az plus 120 and aA plus 80, and the popup's own a(...) then
		// receives the panel's resulting az and aA.
		panel.a(panel.az + 120, panel.aA + 80);
		a(panel.az, panel.aA);
		d(az / 2, aA / 2);
		b(panel);

		Label lblTitle = new Label("H\u00f2m th\u01b0", Assets.getInstance().vangLabel);
		lblTitle.b(az);
		lblTitle.a(1);
		lblTitle.e(panel.ay + panel.aA - 65);
		lblTitle.a(true);
		b(lblTitle);
		
		closeButton = new CloseButton3(this, Assets.getInstance().sodoAtlas.a("close"));
		// Placed from the panel's far corner: panel.ax + panel.az minus half the button's az minus
		// 10, and the same pattern with ay and aA.
		closeButton.b(panel.ax + panel.az - closeButton.az / 2 - 10, panel.ay + panel.aA - closeButton.aA / 2 - 10);
		b(closeButton);
		
		composeButton = new ComposeButton(this, "TIN NH\u1eaeN", Assets.getInstance().sodoAtlas.a("btngame1"), Assets.getInstance().damBtFont, com.badlogic.gdx.graphics.b.c);
		composeButton.setOverlayImage(new com.badlogic.gdx.f.a.b.h(Assets.getInstance().sodoAtlas.a("btngame2")));
		composeButton.b(panel.ax + 50, panel.j(2) - composeButton.aA - 75);
		
		eventButton = new EventButton(this, "EVENT", Assets.getInstance().sodoAtlas.a("btngame1"), Assets.getInstance().damBtFont, com.badlogic.gdx.graphics.b.c);
		eventButton.setOverlayImage(new com.badlogic.gdx.f.a.b.h(Assets.getInstance().sodoAtlas.a("btngame2")));
		// Reuses composeButton's ay, so composeButton must be placed first; x is panel.i(16) minus
		// the button's az minus 50.
		eventButton.b(panel.i(16) - eventButton.az - 50, composeButton.ay);
		b(composeButton);
		b(eventButton);
	}
	
	/**
	 * null only clears; an empty list shows a text label; otherwise one row per message, in list
	 * order, goes into a new scroll pane.
	 */
	public final void showMessages(final ArrayList<QuestInfo> messages) {
		removeActor(messageTable);
		removeActor(emptyLabel);
		
		if (messages != null) {
			// Any non-null list, empty or not, gives composeButton true and eventButton false as
			// first argument.
			composeButton.a(true, true);
			eventButton.a(false, true);
			if (messages.size() == 0) {
				emptyLabel = new Label("B\u1ea1n kh\u00f4ng c\u00f2n th\u01b0 n\u00e0o.", Assets.getInstance().tahoma18Label);
				emptyLabel.a(com.badlogic.gdx.graphics.b.c);
				emptyLabel.a(1);
				emptyLabel.b(panel.az);
				emptyLabel.b(panel.ax, panel.ay + panel.aA / 2 - 30);
				b(emptyLabel);
				
			} else {
				ItemGrid rows = new ItemGrid();
				rows.r = 10;
				
				for (int i = 0; i < messages.size(); i++) {
					rows.u();
					
					// Table message
					Actor row = new Actor();
					QuestInfo message = messages.get(i);
					
					ReadMessageButton messageButton = new ReadMessageButton(this, Assets.getInstance().sodoAtlas.a("row1"), message);
					messageButton.a(620, 50);
					// The row's a(...) gets messageButton's az and its aA plus 1.
					row.a(messageButton.az, messageButton.aA + 1);
					row.b(messageButton);
					
					Image img = null;
					// progress 0 selects icon_thu_dong; any other value selects icon_thu_mo.
					if (message.progress == 0) {
						img = new Image(Assets.getInstance().sodoAtlas.a("icon_thu_dong"));
					} else {
						img = new Image(Assets.getInstance().sodoAtlas.a("icon_thu_mo"));
					}
					
					img.au = com.badlogic.gdx.f.a.a_2.b;
					// The icon is a child of messageButton, not of row; its y is
					// messageButton.aA/2 - img.aA/2, so 50 and 30 would give 10.
					messageButton.b(img);
					img.b(5, messageButton.aA / 2 - img.aA / 2);
					
					// reward needs at least 10 characters, otherwise substring throws
					// StringIndexOutOfBoundsException and the rebuild stops after the old content
					// was already removed.
					Label lblTime = new Label("L\u00fac: " + message.reward.substring(0, 10), Assets.getInstance().tahoma18Label);
					lblTime.a(com.badlogic.gdx.graphics.b.c);
					row.b(lblTime);
					lblTime.b(img.ax + img.az + 30, 13);
					lblTime.au = com.badlogic.gdx.f.a.a_2.b;
					
					Label lblFrom = new Label("T\u1eeb:  " + message.description, Assets.getInstance().tahoma18Label);
					lblFrom.a(com.badlogic.gdx.graphics.b.c);
					row.b(lblFrom);
					lblFrom.b(270, 13);
					lblFrom.au = com.badlogic.gdx.f.a.a_2.b;
					
					String tittle = message.title;
					// Titles longer than 15 characters keep the first 15 plus four dots, so a
					// 20-character title shows as 19 characters; a 15-character title stays whole.
					if (message.title.length() > 15) {
						tittle = message.title.substring(0, 15) + "....";
					}
					Label lblTittle = new Label(tittle, Assets.getInstance().tahoma18Label);
					lblTittle.a(com.badlogic.gdx.graphics.b.c);
					row.b(lblTittle);
					lblTittle.b(400, 13);
					lblTittle.au = com.badlogic.gdx.f.a.a_2.b;
					
					DeleteMessageButton deleteMessageButton = new DeleteMessageButton(this, Assets.getInstance().sodoAtlas.a("btn_x_vuong"), message);
					row.b(deleteMessageButton);
					
					messageButton.d(row.az / 2 - messageButton.az / 2);
					// x is messageButton.i(16) minus the delete button's az minus 5; y is fixed at
					// 10.
					deleteMessageButton.b(messageButton.i(16) - deleteMessageButton.az - 5, 10);
					
					rows.d(row);
				}
				
				messageTable = new ScrollPane(rows);
				messageTable.a(true, false);
				messageTable.a(625, 230);
				// x is panel.i(1) minus half the pane's az; y sits 10 above panel.ay.
				messageTable.b(panel.i(1) - messageTable.az / 2, panel.ay + 10);
				
				b(messageTable);
			}
		}
	}
}
