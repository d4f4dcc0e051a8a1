/*
 * Per-row delete button holding that row's QuestInfo. A click closes the owner's type, then passes
 * a prompt, an empty string and a DeleteConfirmListener for itself to confirmDialog.a, so the
 * deletion waits for that callback.
 */
package com.lantafen.ui;

import com.b.a.model.QuestInfo;
import com.b.a.ui.GameButton;

final class DeleteMessageButton extends GameButton {
	final MailScreen owner;
	final QuestInfo message;
	
	DeleteMessageButton(MailScreen owner_, com.badlogic.gdx.graphics.g2d.aj textureRegion_, QuestInfo message_) {
		super(textureRegion_);
		this.owner = owner_;
		this.message = message_;
	}
	
	@Override
	public final void onClick() {
		owner.type.close();
		owner.context.screen.confirmDialog.a("B\u1ea1n  mu\u1ed1n x\u00f3a tin nh\u1eafn n\u00e0y?", "", new DeleteConfirmListener(this));
	}
}
