/*
 * Close button for HelpScreen; a click only calls close() on the owner's type field.
 */
package com.lantafen.ui;

import com.b.a.ui.GameButton;

final class CloseButton4 extends GameButton {
	final HelpScreen owner;
	
	CloseButton4(HelpScreen owner_, com.badlogic.gdx.graphics.g2d.aj textureRegion_) {
		super(textureRegion_);
		this.owner = owner_;
	}
	
	@Override
	public final void onClick() {
		this.owner.type.close();
	}
}
