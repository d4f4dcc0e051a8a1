/*
 * Task posted by GameButton.setLabelText; it sets the button label's text when it runs, which is
 * later than the setLabelText call.
 */
package com.b.a.ui;

final class SetButtonTextRunnable implements Runnable {

	final GameButton owner;
	final String text;

	SetButtonTextRunnable ( GameButton owner, String text ) {
		this .owner = owner;
		this .text = text;
	}

	@Override
	public void run () {
		owner .label .setText ( text );
	}
}
