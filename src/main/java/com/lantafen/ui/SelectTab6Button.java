/*
 * Help tab button for page 6. A click shows that page, then gives mauBinhButton true as first
 * argument and the other nine tab buttons false.
 */
package com.lantafen.ui;

import com.b.a.ui.GameButton;

final class SelectTab6Button extends GameButton {
	final HelpScreen tabScreen;
	
	/**
	 * Constructor.
	 */
	SelectTab6Button(HelpScreen tabScreen_, String str_, com.badlogic.gdx.graphics.g2d.aj texture_, com.badlogic.gdx.graphics.g2d.e mediumFont_, com.badlogic.gdx.graphics.b c_) {
		super(str_, texture_, mediumFont_, c_);
		this.tabScreen = tabScreen_;
	}
	
	@Override
	public final void onClick() {
		// The second argument is true only for samButton, and buttonPane.j receives 100 after all
		// flags are set, as in SelectTab9Button.
		tabScreen.showPage(6);
		
		tabScreen.pokerButton.a(false, false);
		tabScreen.liengButton.a(false, false);
		tabScreen.mauBinhButton.a(true, false);
		tabScreen.xiToButton.a(false, false);
		tabScreen.baCayButton.a(false, false);
		tabScreen.tienLenButton.a(false, false);
		tabScreen.phomButton.a(false, false);
		tabScreen.samButton.a(false, true);
		tabScreen.termsButton.a(false, false);
		tabScreen.xocDiaButton.a(false, false);
		tabScreen.buttonPane.j(100);
	}
}
