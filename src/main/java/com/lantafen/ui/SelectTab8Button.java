/*
 * Help tab button for page 8. A click shows that page, then gives termsButton true as first
 * argument and the other nine tab buttons false.
 */
package com.lantafen.ui;

import com.b.a.ui.GameButton;

final class SelectTab8Button extends GameButton {
	final HelpScreen tabScreen;
	
	/**
	 * Constructor.
	 */
	SelectTab8Button(HelpScreen tabScreen_, String str_, com.badlogic.gdx.graphics.g2d.aj texture_, com.badlogic.gdx.graphics.g2d.e mediumFont_, com.badlogic.gdx.graphics.b c_) {
		super(str_, texture_, mediumFont_, c_);
		this.tabScreen = tabScreen_;
	}
	
	@Override
	public final void onClick() {
		// Unlike tabs 0 to 6, samButton's second argument is false here too, so every call passes
		// false; buttonPane.j receives 0 last.
		tabScreen.showPage(8);
		
		tabScreen.termsButton.a(true, false);
		tabScreen.pokerButton.a(false, false);
		tabScreen.liengButton.a(false, false);
		tabScreen.mauBinhButton.a(false, false);
		tabScreen.xiToButton.a(false, false);
		tabScreen.baCayButton.a(false, false);
		tabScreen.tienLenButton.a(false, false);
		tabScreen.phomButton.a(false, false);
		tabScreen.samButton.a(false, false);
		tabScreen.xocDiaButton.a(false, false);
		tabScreen.buttonPane.j(0);
	}
}
