/*
 * Selectable card-type tile: an atlas image picked by cardType, with a cell2 mark image over it
 * that setSelected shows or hides. Types 0, 1 and 2 each pick their own image; any other value
 * falls back to the same image as 2. The mark starts hidden, so a new selector shows as unselected
 * until a listener marks it.
 */
package com.lantafen.ui;

import com.cymetec.client.common.Assets;
import com.badlogic.gdx.f.a.Actor;
import com.badlogic.gdx.f.a.Image;

final class CardTypeSelector extends Actor {

	/**
	 * Holds whichever image cardType picked, not only the one for type 0.
	 */
	private Image mobiImage;
	final TopUpScreen context;
	private Image selectedMark;

	public CardTypeSelector(TopUpScreen context, int cardType) {
		this.context = context;
		switch (cardType) {
		case 0:
			mobiImage = new Image(Assets.getInstance().sodoAtlas
					.a("mobi"));
			break;
		case 1:
			mobiImage = new Image(Assets.getInstance().sodoAtlas
					.a("vina"));
			break;
		case 2:
			mobiImage = new Image(Assets.getInstance().sodoAtlas
					.a("viettel"));
			break;
		default:
			mobiImage = new Image(Assets.getInstance().sodoAtlas
					.a("viettel"));
			break;
		}
		b(mobiImage);
		// Must follow the switch because it reads the chosen image's values.
		a(mobiImage.az, mobiImage.aA);
		selectedMark = new Image(Assets.getInstance().sodoAtlas
				.a("cell2"));
		selectedMark.au = com.badlogic.gdx.f.a.a_2.b;
		// Uses the selector's values set just above together with the mark's own, so it must come
		// after a(...).
		selectedMark.b(az / 2.0F - selectedMark.az / 2.0F,
				aA / 2.0F - selectedMark.aA / 2.0F);
		b(selectedMark);
		setSelected(false);
	}

	public final void setSelected(boolean flag) {
		selectedMark.visible = flag;
	}

	/** setSelected under the name PaymentScreen uses. */
	public final void a(boolean flag) {
		setSelected(flag);
	}
}
