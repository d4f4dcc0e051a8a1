/*
 * Transaction history panel of the trade popup: a 660 by 270 area with a 65-high column header at
 * the top and a vertical scroll list below it. HistoryButton clears listContent and shows the
 * panel; populateItems hides it.
 */
package com.lantafen.ui;

public final class TransactionListPanel extends com.badlogic.gdx.f.a.Actor {

	public com.badlogic.gdx.f.a.ItemGrid listContent;
	com.badlogic.gdx.f.a.ScrollPane listScroll;
	com.badlogic.gdx.f.a.b.h row1Header;
	com.badlogic.gdx.f.a.b.h row2Header;

	final TradeScreen owner;

	public TransactionListPanel(TradeScreen owner) {
		this.owner = owner;
		setSize(660, 270);

		listContent = new com.badlogic.gdx.f.a.ItemGrid();
		listContent.columns = 10;

		listScroll = new com.badlogic.gdx.f.a.ScrollPane(listContent);
		listScroll.setScrollingDisabled(true, false);
		// The list takes the full height minus the 65 used by the header strip.
		listScroll.setSize(az, aA - 65f);
		addActor(listScroll);

		row1Header = new com.badlogic.gdx.f.a.b.h(com.cymetec.client.common.Assets.getInstance().sodoAtlas.a("row1"));
		row2Header = new com.badlogic.gdx.f.a.b.h(com.cymetec.client.common.Assets.getInstance().sodoAtlas.a("row2"));

		com.badlogic.gdx.f.a.Image cell = new com.badlogic.gdx.f.a.Image(com.cymetec.client.common.Assets.getInstance().sodoAtlas.a("cell"));
		cell.au = com.badlogic.gdx.f.a.a_2.b;
		addActor(cell);
		cell.setSize(az, 65f);
		cell.setPosition(
			az / 2f - cell.az
				/ 2f, aA
				- cell.aA);

		// All column titles are spaced apart inside a single label rather than placed one by one.
		com.badlogic.gdx.f.a.Label label2 = new com.badlogic.gdx.f.a.Label(" STT  Tên vật phẩm             Trạng thái         Thời gian giao dịch", com.cymetec.client.common.Assets.getInstance().damBtLabel);
		addActor(label2);

		label2.setSize(cell.az, cell.aA);
		label2.setPosition(cell.ax, cell.ay);
		label2.au = com.badlogic.gdx.f.a.a_2.b;
	}
}
