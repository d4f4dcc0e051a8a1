/*
 * Reward exchange popup with two goods tabs and a history tab. build lays out the frame, the tab
 * buttons, a hidden transaction panel and the close button, but creates no item list. CardButton
 * and ItemTabButton call populateItems to build the grid from one of GameState's two item lists.
 * HistoryButton hides that grid and shows the panel, and the tab buttons change these package
 * fields directly.
 */
package com.lantafen.ui;

import java.util.ArrayList;

import com.lantafen.game.CardGame;
import com.b.a.table.GameState;

public final class TradeScreen extends PopupBase {

	private com.b.a.ui.GameButton closeButton;
	com.badlogic.gdx.f.a.ScrollPane itemScroll;
	com.b.a.ui.GameButton cardButton;
	com.b.a.ui.GameButton itemTabButton;
	com.b.a.ui.GameButton historyButton;
	TransactionListPanel transactionPanel;
	private com.badlogic.gdx.f.a.Image background;
	ArrayList<Object> items = new ArrayList<Object>();
	private com.b.a.table.AvatarLoader imageLoader = new com.b.a.table.AvatarLoader();

	public TradeScreen (
		CardGame game,
		BaseScreen context) {
		super(game, context);
	}

	@Override public final void build () {
		background = new com.badlogic.gdx.f.a.Image(com.cymetec.client.common.Assets.getInstance().dialogBg);
		addActor(background);
		// Scaled by 1.3 in both directions, with 40 more added to aA; the popup then copies these
		// values as its own size.
		background.setSize(background.az*1.3f, 
				background.aA*1.3f+40f);
		setSize(background.az, background.aA);
		
		centerOrigin();

		com.badlogic.gdx.f.a.Label label = new com.badlogic.gdx.f.a.Label("ĐỔI THƯỞNG",
			com.cymetec.client.common.Assets.getInstance().vangLabel);
		label.setSize(az, 45f);
		label.au = com.badlogic.gdx.f.a.a_2.b;
		label.setPosition(background.ax,
			background.ay + background.aA - 43f);
		label.setAlignment(1);
		addActor(label);
		
		com.badlogic.gdx.f.a.Image eventImage = new com.badlogic.gdx.f.a.Image(com.cymetec.client.common.Assets.getInstance().eventBg);
		eventImage.setSize(665, 280);
		eventImage.setPosition(12, 14);
		addActor(eventImage);

		itemTabButton = new ItemTabButton(this, "VẬT PHẨM", com.cymetec.client.common.Assets.getInstance().sodoAtlas.a("btngame1"), com.cymetec.client.common.Assets.getInstance().damBtFont, com.badlogic.gdx.graphics.b.a("ef9100"));
		itemTabButton.setOverlayImage(new com.badlogic.gdx.f.a.b.h(com.cymetec.client.common.Assets.getInstance().sodoAtlas.a("btngame2")));
		addActor(itemTabButton);

		cardButton = new CardButton(this, "THẺ CÀO", com.cymetec.client.common.Assets.getInstance().sodoAtlas.a("btngame1"), com.cymetec.client.common.Assets.getInstance().damBtFont, com.badlogic.gdx.graphics.b.a("ef9100"));
		cardButton.setOverlayImage(new com.badlogic.gdx.f.a.b.h(com.cymetec.client.common.Assets.getInstance().sodoAtlas.a("btngame2")));
		addActor(cardButton);

		historyButton = new HistoryButton(this, "LỊCH SỬ GIAO DỊCH", com.cymetec.client.common.Assets.getInstance().sodoAtlas.a("btngame1"), com.cymetec.client.common.Assets.getInstance().damBtFont, com.badlogic.gdx.graphics.b.a("ef9100"));
		historyButton.setOverlayImage(new com.badlogic.gdx.f.a.b.h(com.cymetec.client.common.Assets.getInstance().sodoAtlas.a("btngame2")));
		addActor(historyButton);

		// Created here but added only after the layout below, so it comes after every other child.
		closeButton = new CloseButton2(this, com.cymetec.client.common.Assets.getInstance().sodoAtlas.a("close"));

		transactionPanel = new TransactionListPanel(this);
		// Stays hidden until HistoryButton shows it; populateItems hides it again.
		transactionPanel.visible = false;
		transactionPanel.setPosition(az/2f - transactionPanel.az/2f, 20f);
		addActor(transactionPanel);

		
		// The three tabs share one width: the card tab is widened by 65 and the other two copy its
		// az.
		cardButton.setSize(cardButton.az + 65f, cardButton.aA);
		itemTabButton.setSize(cardButton.az, itemTabButton.aA);
		historyButton.setSize(cardButton.az, historyButton.aA);

		cardButton.setPosition(background.ax + 8, background.getAlignedY(2) - cardButton.aA - 73f);
		itemTabButton.setPosition(cardButton.ax + cardButton.az + 10f, cardButton.ay);
		historyButton.setPosition(itemTabButton.ax + itemTabButton.az + 10f, cardButton.ay);

		// Its middle lands 10 inside the background's top-right corner.
		closeButton.setPosition(background.ax + background.az
			- closeButton.az / 2f - 10f, background.ay
			+ background.aA - closeButton.aA / 2f - 10f);
		addActor(closeButton);
	}
	
	/**
	 * Rebuilds the item list from scratch on each call: true reads ownedItems, false reads
	 * otherItems, and the matching tab is marked as selected.
	 */
	final void populateItems(boolean isOwner) {

		// The previous list is removed first so that only one scroll pane is on screen.
		removeActor(itemScroll);
		
		cardButton.setSize(cardButton.az, cardButton.aA);
		cardButton.setSelected(isOwner, false);
		itemTabButton.setSelected(!isOwner, false);
		historyButton.setSelected(false, false);
		
		transactionPanel.visible = false;
		

		com.badlogic.gdx.f.a.ItemGrid grid = new com.badlogic.gdx.f.a.ItemGrid();
		grid.columns = 10;

		int size = isOwner ? GameState.getInstance().ownedItems.size() : GameState.getInstance().otherItems.size();
		for (int i = 0; i < size; i++) {
			// A new row starts at every index divisible by 5, so 12 items give rows of 5, 5 and 2.
			if (i%5==0) grid.newRow();

			com.badlogic.gdx.f.a.Actor item = new com.badlogic.gdx.f.a.Actor();

			com.b.a.model.RemoteImageLoader itemData = isOwner ? GameState.getInstance().ownedItems.get(i) : GameState.getInstance().otherItems.get(i);

			ItemExchangeButton ib = new ItemExchangeButton(this, com.cymetec.client.common.Assets.getInstance().sodoAtlas.a("bgvatpham"), itemData);
			
			item.addActor(ib);
			
			// The holder is 9 wider and 10 taller than the button, which is then centred in it,
			// leaving 4.5 on each side and 5 above and below.
			ib.setSize(ib.az, ib.aA);
			item.setSize(ib.az+9f, ib.aA+10f);
			ib.setPosition(item.az/2f - ib.az/2f, item.aA/2f - ib.aA/2f);
			
			// Items with an empty hash get no picture, only the tile and the price label.
			if (itemData.hash.length() > 0) {
				com.badlogic.gdx.f.a.Image image = new com.badlogic.gdx.f.a.Image();
				
				image.au = com.badlogic.gdx.f.a.a_2.b;
				
				String key = itemData.hash;
				com.b.a.table.AvatarLoader l = imageLoader;
				String path = com.b.a.table.AvatarLoader.giftPath(key);
				// Load the image from a local copy if one exists, otherwise download it
				com.badlogic.gdx.c.a_2 fh = com.badlogic.gdx.h.e.c(path);
				if (!fh.d())
					fh = com.badlogic.gdx.h.e.d(path);
				// A found file is handed to TextureCallbackTask; if scheduling it throws,
				// GameState.loadFailed is set and the tile has no image.
				if (fh.d()) {
					try {
						com.badlogic.gdx.h.a.a(
								new com.b.a.table.TextureCallbackTask(l, fh, image));
					} catch (Exception iae) {
						GameState.getInstance().loadFailed = true;
						iae.printStackTrace();
					}
				} else {
					// Without a file, the hash itself is set on the "GET" request, and
					// CallbackDownloadListener is given the loader, the key and this image.
					com.badlogic.gdx.t r = new com.badlogic.gdx.t("GET");
					r.b = key;
					com.badlogic.gdx.h.f.a(r,
							new com.b.a.table.CallbackDownloadListener(l, key, image));
				}
				
				// Inset 5 at the sides and top and 25 at the bottom, which leaves room for the
				// price label.
				image.setPosition(ib.ax + 5f, ib.ay + 25f);
				image.setSize(ib.az - 10f, ib.aA - 30f);
				image.au = com.badlogic.gdx.f.a.a_2.b;
				item.addActor(image);
			}
			
			// Price in chips, wrapped and centred across the button's az, 2 above the bottom of
			// the button.
			com.badlogic.gdx.f.a.Label label = new com.badlogic.gdx.f.a.Label(GameState.formatNumber(itemData.loadedTime) + " Chip", com.cymetec.client.common.Assets.getInstance().dam2Label);
			label.au = com.badlogic.gdx.f.a.a_2.b;
			label.setWidth(ib.az);
			label.setPosition(ib.ax, ib.ay + 2f);
			label.setWrap(true);
			label.setAlignment(1);
			item.addActor(label);

			grid.addItem(item);
		}

		itemScroll = new com.badlogic.gdx.f.a.ScrollPane(grid);
		itemScroll.setScrollingDisabled(true, false);
		itemScroll.setSize(650, 270f);
		itemScroll.setPosition(16f, background.ay + 20);
		addActor(itemScroll);
	}
}
