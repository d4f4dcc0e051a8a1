/*
 * Help tab button for page 9. A click shows that page, then gives xocDiaButton true as first
 * argument and the other nine tab buttons false.
 */
package com.lantafen.ui;

import com.b.a.ui.GameButton;

final class SelectTab9Button extends GameButton {
	final HelpScreen tabScreen;
	
	/**
	 * Constructor.
	 */
	SelectTab9Button(HelpScreen tabScreen_, String str_, com.badlogic.gdx.graphics.g2d.aj texture_, com.badlogic.gdx.graphics.g2d.e mediumFont_, com.badlogic.gdx.graphics.b c_) {
		super(str_, texture_, mediumFont_, c_);
		this.tabScreen = tabScreen_;
	}
	
	@Override
	public final void onClick() {
		// samButton's second argument is false here, so every call passes false; buttonPane.j
		// receives 100 after all flags are set.
		tabScreen.showPage(9);
		
		tabScreen.pokerButton.a(false, false);
		tabScreen.liengButton.a(false, false);
		tabScreen.mauBinhButton.a(false, false);
		tabScreen.xiToButton.a(false, false);
		tabScreen.baCayButton.a(false, false);
		tabScreen.tienLenButton.a(false, false);
		tabScreen.phomButton.a(false, false);
		tabScreen.samButton.a(false, false);
		tabScreen.termsButton.a(false, false);
		tabScreen.xocDiaButton.a(true, false);
		tabScreen.buttonPane.j(100);
	}
}
