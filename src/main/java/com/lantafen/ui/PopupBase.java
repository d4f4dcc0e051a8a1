package com.lantafen.ui;

import com.lantafen.game.CardGame;
import com.badlogic.gdx.f.a.Action;
import com.badlogic.gdx.f.a.Actions;
import com.badlogic.gdx.f.a.Actor;

/**
 * Base for popups; build() is called from this constructor, before any subclass field initializers
 * run.
 */
public abstract class PopupBase extends Actor {

	Action closeListener = new ScreenTickAction(this);
	public BaseScreen type;
	public CardGame context;
	/** The same game as context; the popups' own code reaches it under both names. */
	public CardGame game;

	public PopupBase(CardGame gameContext, BaseScreen basescreen) {
		context = gameContext;
		game = gameContext;
		type = basescreen;
		build();
	}

	public abstract void build();

	/** Runs when the popup's screen closes; LoadingScreen resets its timeout here. */
	public void hide() {
	}

	// Pops the dialog in: scale from zero, overshoot, then settle.
	public void onShow() {
		m();
		a(Actions.a(Actions.b(0.0F, 0.0F, 0.0F, null), Actions
				.b(1.0F, 1.0F, 0.1F, com.badlogic.gdx.math.d.a), Actions.b(1.1F, 1.1F, 0.2F,
				com.badlogic.gdx.math.d.a), Actions.b(1.0F, 1.0F, 0.2F, com.badlogic.gdx.math.d.a)));
	}
}
