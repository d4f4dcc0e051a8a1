/*
 * Close button for MailScreen; a click only calls close() on the owner's type field.
 */
package com.lantafen.ui;

import com.b.a.ui.GameButton;

final class CloseButton3 extends GameButton {
	final MailScreen owner;
	
	CloseButton3(MailScreen owner_, com.badlogic.gdx.graphics.g2d.aj textureRegion_) {
		super(textureRegion_);
		this.owner = owner_;
	}
	
	@Override
	public final void onClick() {
		this.owner.type.close();
	}
}
