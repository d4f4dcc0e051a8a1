/*
 * Help tab button for page 0. A click shows that page, then gives tienLenButton true as first
 * argument and the other nine tab buttons false.
 */
package com.lantafen.ui;

import com.b.a.ui.GameButton;

final class SelectTab0Button extends GameButton {
	final HelpScreen tabScreen;
	
	/**
	 * Constructor.
	 */
	SelectTab0Button(HelpScreen tabScreen_, String str_, com.badlogic.gdx.graphics.g2d.aj texture_, com.badlogic.gdx.graphics.g2d.e mediumFont_, com.badlogic.gdx.graphics.b c_) {
		super(str_, texture_, mediumFont_, c_);
		this.tabScreen = tabScreen_;
	}
	
	@Override
	public final void onClick() {
		// showPage runs before the flag updates; the second argument is true only for samButton,
		// and buttonPane.j receives 0 last.
		tabScreen.showPage(0);
		
		tabScreen.pokerButton.a(false, false);
		tabScreen.liengButton.a(false, false);
		tabScreen.mauBinhButton.a(false, false);
		tabScreen.xiToButton.a(false, false);
		tabScreen.baCayButton.a(false, false);
		tabScreen.tienLenButton.a(true, false);
		tabScreen.phomButton.a(false, false);
		tabScreen.samButton.a(false, true);
		tabScreen.xocDiaButton.a(false, false);
		tabScreen.termsButton.a(false, false);
		tabScreen.buttonPane.j(0);
	}
}
