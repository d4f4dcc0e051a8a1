/*
 * A row of three FaceSprite cells followed by one coin image, all laid out once in the
 * constructor. setCells changes the faces and highlight flags and setCoinImage swaps the picture,
 * and neither moves anything, so the layout stays fixed.
 */
package com.lantafen.ui;

final class CoinRow extends com.badlogic.gdx.f.a.Actor {

	final WaitingScreen owner;
	com.badlogic.gdx.f.a.Image coinImage = new com.badlogic.gdx.f.a.Image(com.cymetec.client.common.Assets.getInstance().sodoAtlas.a("lieng_lieng"));
	com.b.a.ui.FaceSprite firstCell;
	com.b.a.ui.FaceSprite secondCell;
	com.b.a.ui.FaceSprite thirdCell;

	public CoinRow(WaitingScreen owner) {
		this.owner = owner;

		coinImage.au = com.badlogic.gdx.f.a.a_2.b;
		coinImage.setAlpha(.7f);

		firstCell = new com.b.a.ui.FaceSprite();
		secondCell = new com.b.a.ui.FaceSprite();
		thirdCell = new com.b.a.ui.FaceSprite();

		// Room for three cells, the image and 50 spare: 10 before the first cell, 30 before the
		// image and 10 left over at the right.
		setSize(firstCell.az * 3 + coinImage.az + 50f, firstCell.aA);

		firstCell.setPosition(10f, 0f);
		secondCell.setPosition(firstCell.ax + firstCell.az,
			firstCell.ay);
		thirdCell.setPosition(secondCell.ax + secondCell.az,
			secondCell.ay);

		// Placed 30 past the third cell and centred on that cell's middle, with the image height
		// scaled by .7f in the centring.
		coinImage.setPosition(thirdCell.ax + thirdCell.az + 30f,
			thirdCell.ay + thirdCell.aA / 2f - coinImage.aA * .7f / 2f);

		addActor(coinImage);
		addActor(firstCell);
		addActor(secondCell);
		addActor(thirdCell);
	}

	/**
	 * Indices 0 to 3 each pick one of four pictures; any other index leaves the current drawable
	 * in place.
	 */
	public final void setCoinImage(int index) {
		switch (index) {
		case 0:
			coinImage.setDrawable(new com.badlogic.gdx.f.a.b.h(com.cymetec.client.common.Assets.getInstance().sodoAtlas.a("sap_lieng")));
			break;
		case 1:
			coinImage.setDrawable(new com.badlogic.gdx.f.a.b.h(com.cymetec.client.common.Assets.getInstance().sodoAtlas.a("anh_lieng")));
			break;
		case 2:
			coinImage.setDrawable(new com.badlogic.gdx.f.a.b.h(com.cymetec.client.common.Assets.getInstance().sodoAtlas.a("lieng_lieng")));
			break;
		case 3:
			coinImage.setDrawable(new com.badlogic.gdx.f.a.b.h(com.cymetec.client.common.Assets.getInstance().sodoAtlas.a("9_diem_lieng")));
			break;
		default:
			break;
		}
	}

	/**
	 * Both arrays need at least three entries or an ArrayIndexOutOfBoundsException is thrown;
	 * entries past the third are ignored.
	 */
	public final void setCells(int[] faces, boolean[] highlighted) {
		firstCell.setFrame(faces[0]);
		firstCell.highlighted = highlighted[0];
		secondCell.setFrame(faces[1]);
		secondCell.highlighted = highlighted[1];
		thirdCell.setFrame(faces[2]);
		thirdCell.highlighted = highlighted[2];
	}
}
