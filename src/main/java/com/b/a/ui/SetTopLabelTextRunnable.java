/*
 * Deferred task that writes a string fixed at construction into the StatusPanel's top label once
 * it runs.
 */
package com.b.a.ui;

/**
 * Dat text cho label phia tren
 */
public final class SetTopLabelTextRunnable implements Runnable {

	final StatusPanel panel;
	final String text;

	public SetTopLabelTextRunnable ( StatusPanel panel,
			String text ) {
		this .panel = panel;
		this .text = text;
	}

	@Override
	public void run () {
		panel .topLabel .setText ( text );
	}
}
