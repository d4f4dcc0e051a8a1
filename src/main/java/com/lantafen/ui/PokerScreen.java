/*
 * Sliding panel that lists nine fixed sample hands, each a CardHand, in a scroll pane over a
 * background image. Two input listeners, one on the backdrop image and one on this actor, both
 * call startSlideAnimation, which queues a move by minus az followed by ResetListener, so either
 * input ends with the panel hidden and ready false. The constructor also starts that animation at
 * once, before buildCardRows runs.
 */
package com.lantafen.ui;

import com.cymetec.client.common.Assets;
import com.badlogic.gdx.f.a.Actions;
import com.badlogic.gdx.f.a.Actor;
import com.badlogic.gdx.f.a.Image;
import com.badlogic.gdx.f.a.ItemGrid;
import com.badlogic.gdx.f.a.ScrollPane;
import com.b.a.ui.FaceSprite;
import java.util.ArrayList;

public final class PokerScreen extends Actor {
	/** Set by ReadyListener, cleared by ResetListener. */
	public boolean ready;
	/** Scroll pane holding the sample hands. */
	private ScrollPane cardTable;
	/** Background of the sliding panel. */
	private Image waitingBackground;
	/** Store hands in table */
	private ArrayList<Actor> hands = new ArrayList<Actor>();
	
	public PokerScreen() {
		super();
		
		// Runs before buildCardRows creates any CardHand, and so before any FaceSprite exists.
		FaceSprite.setMode(1);
		
		ready = false;
		Image bkgTap = new Image(Assets.getInstance().sodoAtlas.a("bkgwaiting2"));
		bkgTap.e(800, 480);
		bkgTap.b(bkgTap.aG.I, bkgTap.aG.J, bkgTap.aG.K, 0.7f);
		bkgTap.a(new DealTapListener (this));
		
		waitingBackground = new Image(Assets.getInstance().sodoAtlas.a("bkgwaiting"));
		waitingBackground.a(550, 480);
		a(waitingBackground.az, waitingBackground.aA);
		// This actor's listener and bkgTap's DealTapListener both lead to the same
		// startSlideAnimation.
		a(new RedealTapListener (this));
		
		b(waitingBackground);
		b(bkgTap);
		// The queued move reads az now, after the a(...) call fed from waitingBackground.
		startSlideAnimation();
		buildCardRows();
	}
	
	private void buildCardRows() {
		ItemGrid rows = new ItemGrid();
		rows.v().m.d().a(2);	
		
		// Card values and highlight flags are fixed literals, and setCards evaluates each hand
		// once here, so every rank image is chosen at build time.
		CardHand cardHand1 = new CardHand(this);
		cardHand1.setCards(new int[]{46, 47, 48, 49, 50}, new boolean[]{false, false, false, false, false});		
		hands.add(cardHand1);
		
		CardHand cardHand2 = new CardHand(this);
		cardHand2.setCards(new int[]{11, 24, 37, 50, 49}, new boolean[]{false, false, false, false, true});		
		hands.add(cardHand2);
		
		CardHand cardHand3 = new CardHand(this);
		cardHand3.setCards(new int[]{24, 37, 50, 36, 49}, new boolean[]{false, false, false, false, false});		
		hands.add(cardHand3);
		
		CardHand cardHand4 = new CardHand(this);
		cardHand4.setCards(new int[]{51, 39, 43, 45, 46}, new boolean[]{false, false, false, false, false});		
		hands.add(cardHand4);
		
		CardHand cardHand5 = new CardHand(this);
		cardHand5.setCards(new int[]{20, 21, 35, 36, 50}, new boolean[]{false, false, false, false, false});		
		hands.add(cardHand5);
		
		CardHand cardHand6 = new CardHand(this);
		cardHand6.setCards(new int[]{8, 21, 34, 44, 45}, new boolean[]{false, false, false, true, true});		
		hands.add(cardHand6);
		
		CardHand cardHand7 = new CardHand(this);
		cardHand7.setCards(new int[]{0, 13, 5, 18, 23}, new boolean[]{false, false, false, false, true});		
		hands.add(cardHand7);
		
		CardHand cardHand8 = new CardHand(this);
		cardHand8.setCards(new int[]{37, 50, 43, 44, 45}, new boolean[]{false, false, true, true, true});		
		hands.add(cardHand8);
		
		CardHand cardHand9 = new CardHand(this);
		cardHand9.setCards(new int[]{3, 5, 11, 35, 43}, new boolean[]{false, false, false, false, false});		
		hands.add(cardHand9);
		
		for (int i = 0; i < hands.size(); i++) {
			// rows.u() precedes each rows.d(...), once per hand in insertion order.
			rows.u();
			rows.d(hands.get(i));
		}
		
		cardTable = new ScrollPane(rows);
		cardTable.a(true, false);
		cardTable.b(0.0f, 0.0f);
		// Reads the az and aA this actor got from waitingBackground in the constructor, adding 50
		// to az.
		cardTable.a(az + 50, aA);
		
		b(cardTable);
	}
	
	/** Slides the panel out, then hides it. */
	public final void startSlideAnimation() {
		// Each call builds a new ResetListener, and minus az is taken at call time, so an az of
		// 550 gives -550.
		a(Actions.a(Actions.a(-az, 0.0f, 0.5f, null), new ResetListener(this)));
	}
}
