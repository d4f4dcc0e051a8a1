/*
 * Fills one of SmsPanel's three carrier lists with a button per ScoreEntry, then closes the
 * loading dialog. type picks the target: 1, 2 or 3 select the matching content table and button
 * list, while any other value builds the buttons but adds them nowhere. Each button shows the
 * entry title, formatted as a number with a VNĐ suffix, plus a label with its points and a Chip
 * suffix. It keeps its index so CardItemButton can read the same entry back when clicked.
 */
package com.lantafen.ui;

import com.cymetec.client.common.Assets;
import com.b.a.model.ScoreEntry;
import com.badlogic.gdx.f.a.Label;
import com.b.a.table.GameState;
import java.util.ArrayList;

final class CardListLoader implements Runnable {

	final byte type;
	/**
	 * Raw list of ScoreEntry objects; CardItemButton casts entries back by index, so the order
	 * must not change after loading.
	 */
	final ArrayList items;
	final SmsPanel owner;

	CardListLoader(SmsPanel smspanel, byte byte0, ArrayList arraylist) {
		owner = smspanel;
		type = byte0;
		items = arraylist;
	}

	@Override
	public final void run() {
		try {
			// The chosen content table has n() and s() called on it before any new button is added
			// to it.
			switch (type) {
			case 1:
				owner.carrier1Content.n();
				owner.carrier1Content.s();
				break;
			case 2:
				owner.carrier2Content.n();
				owner.carrier2Content.s();
				break;
			case 3:
				owner.carrier3Content.n();
				owner.carrier3Content.s();
				break;
			default:
				break;
			}
			for (int i = 0; i < items.size(); i++) {
				// A title that does not parse as a long throws NumberFormatException; the catch
				// below then ends the loop, so later items get no button and the loading dialog
				// stays open.
				CardItemButton cardbutton = new CardItemButton(
						this,
						(new StringBuilder())
								.append(GameState.formatNumber(Long
										.parseLong(((ScoreEntry) items.get(i)).title)))
								.append(" VNĐ").toString(),
						owner.sms1Region, Assets.getInstance().tahoma22Font,
						com.badlogic.gdx.graphics.b.c, i);
				cardbutton
						.setOverlayImage(new com.badlogic.gdx.f.a.b.h(owner.sms2Region));
				cardbutton.label.e(70F);
				Label label = new Label(
						(new StringBuilder())
								.append(GameState.formatNumber(((ScoreEntry) items
										.get(i)).points)).append(" Chip")
								.toString(), Assets
								.getInstance().damBtLabel);
				label.au = com.badlogic.gdx.f.a.a_2.b;
				cardbutton.b(label);
				label.a(cardbutton.az, 30F);
				label.a(1);
				label.b(0.0F, 8F);
				// Each button goes into both the carrier's button list and its content table.
				switch (type) {
				case 1:
					owner.carrier1Buttons.add(cardbutton);
					owner.carrier1Content.d(cardbutton).b(10F)
							.c(10F);
					break;
				case 2:
					owner.carrier2Buttons.add(cardbutton);
					owner.carrier2Content.d(cardbutton).b(10F)
							.c(10F);
					break;
				case 3:
					owner.carrier3Buttons.add(cardbutton);
					owner.carrier3Content.d(cardbutton).b(10F)
							.c(10F);
					break;
				default:
					break;
				}
			}

			// Reached only when every item was built without an exception.
			owner.screen.game.screen.loadingDialog.close();
		} catch (Exception exception) {
			exception.printStackTrace();
		}
	}
}
