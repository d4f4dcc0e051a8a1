/*
 * Tap handler for RenameScreen's name field that resets the screen's keyboard and attaches
 * nameField with flag false and the text "Ten moi". It then calls setButton with an empty label,
 * false and a NoopCallbackFour whose execute does nothing.
 */
package com.lantafen.ui;

import com.badlogic.gdx.f.a.TextField.InputField;
import com.badlogic.gdx.f.a.InputEvent.TapEvent;
import com.badlogic.gdx.f.a.InputListener.TapListener;

final class NameFieldListener extends TapListener {

	final RenameScreen screen;

	NameFieldListener(final RenameScreen renamescreen) {
		super();
		screen = renamescreen;
	}

	@Override
	public void onTap(TapEvent inputEvent, float f, float f1) {
		super.onTap(inputEvent, f, f1);
		screen.context.screen.keyboard.reset();
		final InputField textField = screen.nameField;
		screen.context.screen.keyboard
				.attach(textField, false, "Ten moi");
		screen.context.screen.keyboard.setButton("", false, screen,
				new NoopCallbackFour(((this))));
	}

}
