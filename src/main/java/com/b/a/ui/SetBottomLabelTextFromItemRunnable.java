/*
 * Deferred task that copies a SeatView's moneyChangeText into the StatusPanel's bottom label; the
 * text is read when the task runs, not when it is created.
 */
package com.b.a.ui;

import com.b.a.table.SeatView;

public final class SetBottomLabelTextFromItemRunnable implements
		Runnable {

	final StatusPanel panel;
	final SeatView item;

	public SetBottomLabelTextFromItemRunnable ( StatusPanel panel,
			SeatView item ) {
		this .panel = panel;
		this .item = item;
	}

	@Override
	public void run () {
		panel .bottomLabel .setText ( item .moneyChangeText );
	}
}
