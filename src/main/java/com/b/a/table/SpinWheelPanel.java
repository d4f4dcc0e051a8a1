/*
 * Builds a seat's panel of six GameButtons, each a slot class with its own icon, and places them
 * on a half circle around the panel's origin. The six slots share the panel's lastSpinTime, which
 * throttles their sends, and reach the seat through the game field when clicked. setSide turns the
 * whole panel to face one of four sides while turning each slot back the other way.
 */
package com.b.a.table;

import com.badlogic.gdx.f.a.Actor;
import com.badlogic.gdx.f.a.Image;
import com.cymetec.client.common.Assets;
import com.b.a.ui.GameButton;

/**
 * Panel of six item buttons laid out on a half circle of radius 130.
 */
public final class SpinWheelPanel extends Actor {

	/**
	 * Parent seat
	 */
	SeatView game;

	/**
	 * Time of the last item send by any slot, in epoch milliseconds; it starts at 0, so the first
	 * click always sends.
	 */
	long lastSpinTime;

	/**
	 * Slot object
	 */
	GameButton bkgSlot;
	GameButton caChuSlot;
	GameButton deptongSlot;
	GameButton hoaHongSlot;
	GameButton luuDanSlot;
	GameButton trungSlot;

	/**
	 * Rest positions are read from each slot once, after placement; the constructor copies them
	 * into the target fields.
	 */
	float bkgX, bkgY;

	float caChuX, caChuY;

	float deptongX, deptongY;

	float hoaHongX, hoaHongY;

	float luuDanX, luuDanY;

	float trungX, trungY;

	/** The six slots in order round the half circle, and where each rests, as the seat names them. */
	GameButton firstItem, secondItem, thirdItem, fourthItem, fifthItem, sixthItem;
	/**
	 * Each target pair starts as the rest position of the slot in the same order, e.g.
	 * firstTargetX = bkgX.
	 */
	float firstTargetX, firstTargetY, secondTargetX, secondTargetY, thirdTargetX, thirdTargetY;
	float fourthTargetX, fourthTargetY, fifthTargetX, fifthTargetY, sixthTargetX, sixthTargetY;

	/**
	 * Constructor
	 * 
	 * @param game
	 *            Parent seat
	 */
	public SpinWheelPanel(SeatView game) {

		this.game = game;

		a(130, 130);

		/*
		 * ------------------------------------------------------
		 * Create the slots with their icons
		 * ------------------------------------------------------
		 */
		bkgSlot = new BkgSlot(this, Assets.getInstance().H.a("bkg_sobai"));

		// Every slot uses the same bkg_sobai up image, and every icon takes its coordinates from
		// bkgSlot's i(1) and j(1).
		Image iconBia = new Image(Assets.getInstance().H.a("hieu ung_icon_bia"));
		iconBia.au = com.badlogic.gdx.f.a.a_2.b;
		iconBia.a(bkgSlot.i(1), bkgSlot.j(1), 1);
		bkgSlot.b(iconBia);

		caChuSlot = new CaChuSlot(this, Assets.getInstance().H.a("bkg_sobai"));

		Image iconCaNgua = new Image(Assets.getInstance().H.a("hieu ung_icon_ca chua"));
		iconCaNgua.au = com.badlogic.gdx.f.a.a_2.b;
		iconCaNgua.a(bkgSlot.i(1), bkgSlot.j(1), 1);
		caChuSlot.b(iconCaNgua);

		deptongSlot = new DeptongSlot(this, Assets.getInstance().H.a("bkg_sobai"));

		Image iconClass = new Image(Assets.getInstance().H.a("hieu ung_icon_deptong"));
		iconClass.au = com.badlogic.gdx.f.a.a_2.b;
		iconClass.a(bkgSlot.i(1), bkgSlot.j(1), 1);
		deptongSlot.b(iconClass);

		hoaHongSlot = new HoaHongSlot(this, Assets.getInstance().H.a("bkg_sobai"));

		Image iconHoaHong = new Image(Assets.getInstance().H.a("hieu ung_icon_hoa hong"));
		iconHoaHong.au = com.badlogic.gdx.f.a.a_2.b;
		iconHoaHong.a(bkgSlot.i(1), bkgSlot.j(1), 1);
		hoaHongSlot.b(iconHoaHong);

		luuDanSlot = new LuuDanSlot(this, Assets.getInstance().H.a("bkg_sobai"));

		Image iconLuuDan = new Image(Assets.getInstance().H.a("hieu ung_icon_luudan"));
		iconLuuDan.au = com.badlogic.gdx.f.a.a_2.b;
		iconLuuDan.a(bkgSlot.i(1), bkgSlot.j(1), 1);
		luuDanSlot.b(iconLuuDan);

		trungSlot = new TrungSlot(this, Assets.getInstance().H.a("bkg_sobai"));

		Image iconTrung = new Image(Assets.getInstance().H.a("hieu ung_icon_trung"));
		iconTrung.au = com.badlogic.gdx.f.a.a_2.b;
		iconTrung.a(bkgSlot.i(1), bkgSlot.j(1), 1);
		trungSlot.b(iconTrung);

		/*
		 * ------------------------------------------------------
		 * Place the slots on a half circle of radius 130, centered on the
		 * points at 0, 36, 72, 108, 144 and 180 degrees
		 * ------------------------------------------------------
		 */

		// 0 degrees
		bkgSlot.b(130 - bkgSlot.az / 2, -bkgSlot.aA / 2);

		// 36 degrees
		caChuSlot.b(
				130 * (float) Math.cos(Math.toRadians(36)) - caChuSlot.az / 2,
				130 * (float) Math.sin(Math.toRadians(36)) - caChuSlot.aA / 2);

		// 72 degrees
		deptongSlot.b(
				130 * (float) Math.cos(Math.toRadians(72)) - deptongSlot.az / 2,
				130 * (float) Math.sin(Math.toRadians(72)) - deptongSlot.aA / 2);

		// 108 degrees
		hoaHongSlot.b(
				130 * (float) Math.cos(Math.toRadians(108)) - hoaHongSlot.az / 2,
				130 * (float) Math.sin(Math.toRadians(108)) - hoaHongSlot.aA / 2);

		// 144 degrees
		luuDanSlot.b(
				130 * (float) Math.cos(Math.toRadians(144)) - luuDanSlot.az / 2,
				130 * (float) Math.sin(Math.toRadians(144)) - luuDanSlot.aA / 2);

		// 180 degrees
		trungSlot.b(
				130 * (float) Math.cos(Math.toRadians(180)) - trungSlot.az / 2,
				130 * (float) Math.sin(Math.toRadians(180)) - trungSlot.aA / 2);

		/*
		 * ------------------------------------------------------
		 * Remember the initial position of each slot
		 * ------------------------------------------------------
		 */
		bkgX = bkgSlot.ax;
		// Placement at 0 degrees puts bkgSlot at x = 130 - az/2 and y = -aA/2; with an az of 40,
		// that x is 110.
		bkgY = bkgSlot.ay;

		// At 36 degrees, 130·cos 36° ≈ 105.2 and 130·sin 36° ≈ 76.4, each less half of az or aA.
		caChuX = caChuSlot.ax;
		caChuY = caChuSlot.ay;

		// At 72 degrees, 130·cos 72° ≈ 40.2 and 130·sin 72° ≈ 123.6 before the half-size offsets.
		deptongX = deptongSlot.ax;
		deptongY = deptongSlot.ay;

		// 108 degrees mirrors 72 across the y axis: about (-40.2, 123.6) before the offsets.
		hoaHongX = hoaHongSlot.ax;
		hoaHongY = hoaHongSlot.ay;

		// 144 degrees mirrors 36: about (-105.2, 76.4) before the offsets.
		luuDanX = luuDanSlot.ax;
		luuDanY = luuDanSlot.ay;

		// At 180 degrees cos gives -130 and sin gives a value close to 0, so trung sits level with
		// bkg on the opposite side.
		trungX = trungSlot.ax;
		trungY = trungSlot.ay;

		/*
		 * ------------------------------------------------------
		 * Add slots into the panel
		 * ------------------------------------------------------
		 */
		b(bkgSlot);
		b(caChuSlot);
		b(deptongSlot);
		b(hoaHongSlot);
		b(luuDanSlot);
		b(trungSlot);

		// The item fields start in construction order round the half circle, bkgSlot first and
		// trungSlot sixth, matching the 0 to 180 degree placement.
		firstItem = bkgSlot;
		secondItem = caChuSlot;
		thirdItem = deptongSlot;
		fourthItem = hoaHongSlot;
		fifthItem = luuDanSlot;
		sixthItem = trungSlot;
		firstTargetX = bkgX;
		firstTargetY = bkgY;
		secondTargetX = caChuX;
		secondTargetY = caChuY;
		thirdTargetX = deptongX;
		thirdTargetY = deptongY;
		fourthTargetX = hoaHongX;
		fourthTargetY = hoaHongY;
		fifthTargetX = luuDanX;
		fifthTargetY = luuDanY;
		sixthTargetX = trungX;
		sixthTargetY = trungY;
	}

	/**
	 * Rotates the panel for the given orientation (1 to 4) and turns every
	 * slot the opposite way so the icons stay upright. Other values do nothing.
	 * 
	 * @param step
	 *            Orientation of the panel
	 */
	public final void setSide(int step) {

		// For step 1 the panel gets 270 and each slot -270, a net 0 for the icons; steps 2 and 3
		// pair 180 and 90 the same way.
		switch (step) {

		case 1:
			g(270);

			bkgSlot.g(-270);
			caChuSlot.g(-270);
			deptongSlot.g(-270);
			hoaHongSlot.g(-270);
			luuDanSlot.g(-270);
			trungSlot.g(-270);
			break;

		case 2:
			g(180);

			bkgSlot.g(-180);
			caChuSlot.g(-180);
			deptongSlot.g(-180);
			hoaHongSlot.g(-180);
			luuDanSlot.g(-180);
			trungSlot.g(-180);
			break;

		case 3:
			g(90);

			bkgSlot.g(-90);
			caChuSlot.g(-90);
			deptongSlot.g(-90);
			hoaHongSlot.g(-90);
			luuDanSlot.g(-90);
			trungSlot.g(-90);
			break;

		// Case 4 passes 360 to g, a full turn, and assigns -360 to each slot's aF field directly
		// instead of calling g on it.
		case 4:
			g(360);

			bkgSlot.aF = -360;
			caChuSlot.aF = -360;
			deptongSlot.aF = -360;
			hoaHongSlot.aF = -360;
			luuDanSlot.aF = -360;
			trungSlot.aF = -360;
			break;
		}
	}
}
