package com.b.a.ui;

import com.b.a.table.SeatView;

/**
 * Dat text cho label phia tren dua tren item
 */
public final class SetTopLabelTextFromItemRunnable implements
		Runnable {

	final StatusPanel panel;
	final SeatView item;

	public SetTopLabelTextFromItemRunnable ( StatusPanel panel,
			SeatView item ) {
		this .panel = panel;
		this .item = item;
	}

	@Override
	public void run () {
		// moneyChangeText is read when run, not at construction, so later changes to the seat are
		// picked up.
		panel .topLabel .setText ( item .moneyChangeText );
	}
}
