/*
 * Renders one five-card hand as a row of five FaceSprite children followed by an Image whose atlas
 * region reflects the hand's rank. The constructor lays the parts out once; setCards then gives
 * each sprite a frame and a highlight flag from two parallel arrays, and asks
 * HandEvaluator.evaluateHand for a code that picks the Image's region.
 */
package com.lantafen.ui;

import com.cymetec.client.common.Assets;
import com.lantafen.meld.HandEvaluator;
import com.badlogic.gdx.f.a.Actor;
import com.badlogic.gdx.f.a.Image;
import com.b.a.ui.FaceSprite;

final class CardHand extends Actor {
	final PokerScreen owner;
	
	Image handImage;
	FaceSprite cardOne, cardTwo, cardThree, cardFour, cardFive;
	
	/**
	 * Constructor.
	 */
	public CardHand(PokerScreen owner_) {
		super();
		this.owner = owner_;
		
		handImage = new Image(Assets.getInstance().sodoAtlas.a("mauthau"));
		handImage.au = com.badlogic.gdx.f.a.a_2.b;
		handImage.f(0.7f);
		
		cardOne = new FaceSprite();
		cardTwo = new FaceSprite();
		cardThree = new FaceSprite();
		cardFour = new FaceSprite();
		cardFive = new FaceSprite();
		// Receives five times cardOne.az plus handImage.az plus 50; the 50 covers the 10 before
		// cardOne and the 30 gap before handImage, with 10 to spare.
		a(cardOne.az*5 + handImage.az + 50, cardOne.aA);
		
		cardOne.b(10, 0);
		// Each card starts at the previous card's ax + az with the same ay, so if az were 60 the
		// cards would start at 10, 70, 130, 190 and 250.
		cardTwo.b(cardOne.ax + cardOne.az, cardOne.ay);
		cardThree.b(cardTwo.ax + cardTwo.az, cardTwo.ay);
		cardFour.b(cardThree.ax + cardThree.az, cardThree.ay);
		cardFive.b(cardFour.ax + cardFour.az, cardFour.ay);
		// The y term uses the same 0.7f passed to handImage.f; for example cardFive.aA 80 and
		// handImage.aA 40 give 0 + 40 - 14 = 26.
		handImage.b(cardFive.ax + cardFive.az + 30f, cardFive.ay + cardFive.aA/2 - handImage.aA*0.7f/2);
		
		b(handImage);
		b(cardOne);
		b(cardTwo);
		b(cardThree);
		b(cardFour);
		b(cardFive);
	}
	
	/**
	 * Both arrays need at least five entries; shorter ones throw ArrayIndexOutOfBoundsException
	 * partway through, after the earlier sprites were already changed.
	 */
	public final void setCards(final int[] cards, final boolean[] highlights) {
		cardOne.setFrame(cards[0]);
		cardOne.highlighted = highlights[0];
		cardTwo.setFrame(cards[1]);
		cardTwo.highlighted = highlights[1];
		cardThree.setFrame(cards[2]);
		cardThree.highlighted = highlights[2];
		cardFour.setFrame(cards[3]);
		cardFour.highlighted = highlights[3];
		cardFive.setFrame(cards[4]);
		cardFive.highlighted = highlights[4];
		
		// Codes 0 to 8 each pick a different atlas region; any other code leaves handImage with
		// whatever it last received.
		switch (HandEvaluator.evaluateHand(cards)) {
		case 0:
			handImage.a(new com.badlogic.gdx.f.a.b.h(Assets.getInstance().sodoAtlas.a("mauthau")));
			break;
		case 1:
			handImage.a(new com.badlogic.gdx.f.a.b.h(Assets.getInstance().sodoAtlas.a("doi")));
			break;
		case 2:
			handImage.a(new com.badlogic.gdx.f.a.b.h(Assets.getInstance().sodoAtlas.a("thu")));
			break;
		case 3:
			handImage.a(new com.badlogic.gdx.f.a.b.h(Assets.getInstance().sodoAtlas.a("samco")));
			break;
		case 4:
			handImage.a(new com.badlogic.gdx.f.a.b.h(Assets.getInstance().sodoAtlas.a("sanh")));
			break;
		case 5:
			handImage.a(new com.badlogic.gdx.f.a.b.h(Assets.getInstance().sodoAtlas.a("thung")));
			break;
		case 6:
			handImage.a(new com.badlogic.gdx.f.a.b.h(Assets.getInstance().sodoAtlas.a("culu")));
			break;
		case 7:
			handImage.a(new com.badlogic.gdx.f.a.b.h(Assets.getInstance().sodoAtlas.a("tuquy")));
			break;
		case 8:
			handImage.a(new com.badlogic.gdx.f.a.b.h(Assets.getInstance().sodoAtlas.a("thungphasanh")));
			break;
		}
	}
	
}
