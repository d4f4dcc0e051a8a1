/*
 * Help tab button for page 4. A click shows that page, then gives liengButton true as first
 * argument and the other nine tab buttons false.
 */
package com.lantafen.ui;

import com.b.a.ui.GameButton;

final class SelectTab4Button extends GameButton {
	final HelpScreen tabScreen;
	
	/**
	 * Constructor.
	 */
	SelectTab4Button(HelpScreen tabScreen_, String str_, com.badlogic.gdx.graphics.g2d.aj texture_, com.badlogic.gdx.graphics.g2d.e mediumFont_, com.badlogic.gdx.graphics.b c_) {
		super(str_, texture_, mediumFont_, c_);
		this.tabScreen = tabScreen_;
	}
	
	@Override
	public final void onClick() {
		// The second argument is true only for samButton; with no buttonPane.j call, the pane
		// keeps whatever value it last received.
		tabScreen.showPage(4);
		
		tabScreen.pokerButton.a(false, false);
		tabScreen.liengButton.a(true, false);
		tabScreen.mauBinhButton.a(false, false);
		tabScreen.xiToButton.a(false, false);
		tabScreen.baCayButton.a(false, false);
		tabScreen.tienLenButton.a(false, false);
		tabScreen.phomButton.a(false, false);
		tabScreen.samButton.a(false, true);
		tabScreen.xocDiaButton.a(false, false);
		tabScreen.termsButton.a(false, false);
	}
}
