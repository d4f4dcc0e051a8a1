/*
 * Sets up and updates one seat's view for seat ids 0 to 3. The constructor and onInit build hidden
 * images and three HandLayout piles with per-seat values, and onInit gives only seat 0 drag
 * controllers and three extra FaceSprites. Later callbacks reveal the images and queue
 * HideBannerAction, HideOverlayTask or ShowPreviewTask, which reach back into this view's fields
 * to hide them again.
 */
package com.evvitra.screen;

import com.badlogic.gdx.f.a.b.h;
import com.badlogic.gdx.math.aj;
import com.cymetec.client.common.Assets;
import com.game.base.TableScreen;
import com.evvitra.input.CardDragController;
import com.b.a.m.tablegame.ArrangeScreen;
import com.badlogic.gdx.f.a.Actions;
import com.badlogic.gdx.f.a.Image;
import com.b.a.table.GameState;
import com.b.a.table.SeatView;
import com.b.a.ui.FaceSprite;
import com.b.a.ui.HandLayout;

public final class BattleScreen extends SeatView {

	/**
	 * dx, 14, spreads seat 0's centerPoints from their borderPoints; deltaY, 40, is subtracted
	 * from the e of edgePoints for piles 0 and 1.
	 */
	private static float dx = 14f;
	private static float deltaY = 40f;

	/** The three piles (extraCups), the 13 arranged card points (centerPoints) and the 13 start
	 * card points (borderPoints). */
	public HandLayout[] tableArea;
	public aj[] dealSlots;
	public aj[] trashSlots;

	public BattleScreen(int seatID, TableScreen screen) {
		super(seatID, screen);

		leftSlot = new Image(Assets.getInstance().specialHandImages[0]);
		leftSlot.visible = false;
		b(leftSlot);
		hiddenImage = new Image(Assets.getInstance().handRankImages[0][0]);
		hiddenImage.visible = false;
		b(hiddenImage);

		rightSlot = new Image(Assets.getInstance().sodoAtlas.a("sapchi"));
		switch (seatID) {
		case 0:
			// Seats 0 and 3 share slot values of 35; seat 1 adds 35 to leftSlot and 5 to
			// chipStack, and seat 2 uses −135 and −168. Other seat ids get no per-seat values.
			chipStack.b(-chipStack.az / 2, 10);
			leftSlot.b(-leftSlot.az / 2, 35);
			rightSlot.b(-rightSlot.az / 2, 35);
			break;
		case 1:
			chipStack.b(-chipStack.az / 2 + 5, 70);
			leftSlot.b(-leftSlot.az / 2 + 35, 35);
			rightSlot.b(-rightSlot.az / 2, 35);
			break;
		case 2:
			chipStack.b(-chipStack.az / 2, -135);
			leftSlot.b(-leftSlot.az / 2, -168);
			rightSlot.b(-rightSlot.az / 2, -168);
			break;
		case 3:
			chipStack.b(-chipStack.az / 2, 70);
			leftSlot.b(-leftSlot.az / 2, 35);
			rightSlot.b(-rightSlot.az / 2, 35);
			break;
		}

		rightSlot.visible = false;
		b(rightSlot);
	}

	/**
	 * Needs seat 0 to 3: any other value leaves all three extraCups entries null, and resetView
	 * and clearSeat then dereference them.
	 */
	@Override
	protected final void onInit() {
		super.onInit();

		cornerPoints = new aj[3];
		edgePoints = new aj[3];

		for (int i = 0; i < 3; i++) {
			cornerPoints[i] = new aj();
			edgePoints[i] = new aj();
		}

		borderPoints = new aj[13];
		centerPoints = new aj[13];

		for (int i = 0; i < 13; i++) {
			borderPoints[i] = new aj();
			centerPoints[i] = new aj();
		}

		extraCups = new HandLayout[3];

		// pileDX first holds pile j's d value, then is reused for its e value.
		float pileDX;

		switch (seat) {
		case 0:
			for (int j = 0; j < 3; j++) {
				// create the initial 3 piles of cards
				if (j == 0) {
					extraCups[j] = new HandLayout(3, 180, false, 3, true,
							parentScreen.screen.game);
					extraCups[j].setSelected(new int[] { 1, 2, 3 });
					// Pile 0 gets frame.az/2 + 73 + two frame widths; piles 1 and 2 get frame.az/2
					// + 65.
					pileDX = frame.az / 2 + 73 + FaceSprite.getFrameWidth()
							* 2;
				} else {
					extraCups[j] = new HandLayout(4, 300, false, 5, true,
							parentScreen.screen.game);
					extraCups[j].setSelected(new int[] { 1, 2, 3, 4, 5 });
					pileDX = frame.az / 2 + 70 - 5;
				}

				edgePoints[j].d = pileDX;
				cornerPoints[j].d = pileDX;

				if (j == 1) {
					// With frame height H this is H − 32, and edgePoints[1] is H − 72.
					pileDX = 2 * FaceSprite.getFrameHeight() + 5
							- (j * FaceSprite.getFrameHeight()) + 6 - 43;
					cornerPoints[j].e = pileDX;
					edgePoints[j].e = pileDX - deltaY;

					// Card ax/ay are read right after setSelected, before the pile is passed
					// cornerPoints and added.
					for (int i = 3; i < 8; i++) {
						// middle pile placement
						borderPoints[i].d = extraCups[j].getCard(i - 3).ax;
						borderPoints[i].e = extraCups[j].getCard(i - 3).ay;

						centerPoints[i].e = extraCups[j].getCard(i - 3).ay;

						// Offsets +28, +14, 0, −14, −28 leave index 5 on its border point; pile 2
						// repeats them around index 10.
						if (i == 3) {
							centerPoints[i].d = borderPoints[i].d + 2 * dx;
						} else if (i == 4) {
							centerPoints[i].d = borderPoints[i].d + dx;
						} else if (i == 5) {
							centerPoints[i].d = borderPoints[i].d;
						} else if (i == 6) {
							centerPoints[i].d = borderPoints[i].d - dx;
						} else if (i == 7) {
							centerPoints[i].d = borderPoints[i].d - 2 * dx;
						}
					}

				} else if (j == 2) {
					// The H terms cancel here: 2H + 5 − 2H − 43 = −38, and edgePoints[2] takes it
					// unchanged.
					pileDX = 2 * FaceSprite.getFrameHeight() + 5
							- (j * FaceSprite.getFrameHeight()) - 43;
					cornerPoints[j].e = pileDX;
					edgePoints[j].e = pileDX;

					for (int i = 8; i < 13; i++) {
						// bottom pile placement
						borderPoints[i].d = extraCups[j].getCard(i - 8).ax;
						borderPoints[i].e = extraCups[j].getCard(i - 8).ay;

						centerPoints[i].e = extraCups[j].getCard(i - 8).ay;

						if (i == 8) {
							centerPoints[i].d = borderPoints[i].d + 2 * dx;
						} else if (i == 9) {
							centerPoints[i].d = borderPoints[i].d + dx;
						} else if (i == 10) {
							centerPoints[i].d = borderPoints[i].d;
						} else if (i == 11) {
							centerPoints[i].d = borderPoints[i].d - dx;
						} else if (i == 12) {
							centerPoints[i].d = borderPoints[i].d - 2 * dx;
						}
					}
				}

				else {// first pile placement
					// Pile 0 gives 2H − 26, with edgePoints[0] two deltaY lower at 2H − 106.
					pileDX = 2 * FaceSprite.getFrameHeight() + 5
							- (j * FaceSprite.getFrameHeight()) + 12 - 43;
					cornerPoints[j].e = pileDX;
					edgePoints[j].e = pileDX - 2 * deltaY;

					for (int i = 0; i < 3; i++) {
						borderPoints[i].d = extraCups[j].getCard(i).ax;
						borderPoints[i].e = extraCups[j].getCard(i).ay;

						centerPoints[i].e = extraCups[j].getCard(i).ay;
						// Three cards take +14, 0 and −14.
						if (i == 0) {
							centerPoints[i].d = borderPoints[i].d + dx;
						} else if (i == 1) {
							centerPoints[i].d = borderPoints[i].d;
						} else if (i == 2) {
							centerPoints[i].d = borderPoints[i].d - dx;
						}
					}
				}

				extraCups[j].b(cornerPoints[j].d, cornerPoints[j].e);
				b(extraCups[j]);

				// event handler
				for (int k = 0; k < extraCups[j].cards.size(); k++) {
					// Each card in the pile gets its own CardDragController; the cast needs
					// parentScreen to be an ArrangeScreen.
					extraCups[j].getCard(k).a(
							new CardDragController(this, extraCups[j]
									.getCard(k),
									(ArrangeScreen) parentScreen));
				}
			}

			// three hidden sprites, each with its own drag controller
			dieOne = new FaceSprite();
			// The three FaceSprites start hidden with the same drag controller as the pile cards;
			// other seats never create them here.
			dieOne.visible = false;
			dieOne.b(dieOne.aG.I, dieOne.aG.J, dieOne.aG.K, 0.7f);
			dieOne.a(new CardDragController(this, dieOne,
					(ArrangeScreen) parentScreen));
			b(dieOne);
			dieOne.b(dieOne.aG.I, dieOne.aG.J, dieOne.aG.K, 0.7f);

			dieTwo = new FaceSprite();
			dieTwo.visible = false;
			dieTwo.b(dieTwo.aG.I, dieTwo.aG.J, dieTwo.aG.K, 0.7f);
			dieTwo.a(new CardDragController(this, dieTwo,
					(ArrangeScreen) parentScreen));
			b(dieTwo);

			dieThree = new FaceSprite();
			dieThree.visible = false;
			dieThree.b(dieThree.aG.I, dieThree.aG.J, dieThree.aG.K, 0.7f);
			dieThree.a(new CardDragController(this, dieThree,
					(ArrangeScreen) parentScreen));
			b(dieThree);

			break;

		// Seats 1 to 3 use one pattern: every pile shares d, pile 0 is built with 3 and 108, piles
		// 1 and 2 with 5 and 180, and no selection, drag controller or border, center or edge
		// values are set.
		case 1:
			for (int i = 0; i < 3; i++) {
				pileDX = -29;
				cornerPoints[i].d = pileDX;

				if (i == 0) {
					extraCups[i] = new HandLayout(0, 108, true, 3, false,
							parentScreen.screen.game);

					// For i = 0 the product is zero, so the −7 never affects pile 0; piles 1 and 2
					// sit half and one frame height below frame.aA + 35.
					cornerPoints[i].e = frame.aA - i
							* (FaceSprite.getFrameHeight() / 2 - 7)
							+ 35;
				} else {
					extraCups[i] = new HandLayout(0, 180, true, 5, false,
							parentScreen.screen.game);

					cornerPoints[i].e = frame.aA - i
							* (FaceSprite.getFrameHeight() / 2)
							+ 35;
				}

				extraCups[i].b(cornerPoints[i].d, cornerPoints[i].e);
				b(extraCups[i]);
			}
			break;

		case 2:
			for (int i = 0; i < 3; i++) {
				// Seat 2 uses −30 and −169 where seats 1 and 3 use −29 and +35.
				pileDX = -30;
				cornerPoints[i].d = pileDX;

				if (i == 0) {
					extraCups[i] = new HandLayout(0, 108, true, 3, false,
							parentScreen.screen.game);

					cornerPoints[i].e = frame.aA - i
							* (FaceSprite.getFrameHeight() / 2 - 7)
							- 169;
				} else {
					extraCups[i] = new HandLayout(0, 180, true, 5, false,
							parentScreen.screen.game);

					cornerPoints[i].e = frame.aA - i
							* (FaceSprite.getFrameHeight() / 2)
							- 169;
				}

				extraCups[i].b(cornerPoints[i].d, cornerPoints[i].e);
				b(extraCups[i]);
			}
			break;

		case 3:
			for (int i = 0; i < 3; i++) {
				pileDX = -29;
				cornerPoints[i].d = pileDX;

				if (i == 0) {
					extraCups[i] = new HandLayout(0, 108, true, 3, false,
							parentScreen.screen.game);

					cornerPoints[i].e = frame.aA - i
							* (FaceSprite.getFrameHeight() / 2 - 7)
							+ 35;
				} else {
					extraCups[i] = new HandLayout(0, 180, true, 5, false,
							parentScreen.screen.game);

					cornerPoints[i].e = frame.aA - i
							* (FaceSprite.getFrameHeight() / 2)
							+ 35;
				}

				extraCups[i].b(cornerPoints[i].d, cornerPoints[i].e);
				b(extraCups[i]);
			}
			break;

		}
		// The Mậu binh table reads the three piles and the arranged and start card points under
		// these names.
		tableArea = extraCups;
		// These names share the same array objects, so changes through either are seen by both.
		dealSlots = centerPoints;
		trashSlots = borderPoints;
	}

	/** The points the seat shows with its round result (lastValue); a comparison starts at 0. */
	public final void setPoints(int points) {
		lastValue = points;
	}

	/**
	 * Statuses 1 to 3 step hiddenImage's second b value up by 35 to 40 per status (seat 1: 45, 80,
	 * 115); other statuses keep the old values, though k still runs.
	 */
	@Override
	public final void onStatus(byte currentStatus) {
		super.onStatus(currentStatus);

		switch (currentStatus) {
		case 1:
			switch (seat) {
			case 0:
				hiddenImage.b(215 - 5, -15);
				break;
			case 1:
				hiddenImage.b(-100, 45);
				break;
			case 2:
				hiddenImage.b(-100, -159);
				break;
			case 3:
				hiddenImage.b(-100, 45);
				break;
			}
			break;

		case 2:
			switch (seat) {
			case 0:
				hiddenImage.b(215 - 5, 20);
				break;
			case 1:
				hiddenImage.b(-100, 80);
				break;
			case 2:
				hiddenImage.b(-100, -123);
				break;
			case 3:
				hiddenImage.b(-100, 80);
				break;
			}
			break;

		case 3:
			switch (seat) {
			case 0:
				hiddenImage.b(215 - 5, 60);
				break;
			case 1:
				hiddenImage.b(-100, 115);
				break;
			case 2:
				hiddenImage.b(-100, -88);
				break;
			case 3:
				hiddenImage.b(-100, 115);
				break;
			}
			break;
		}

		hiddenImage.k(Integer.MAX_VALUE);
	}

	@Override
	protected final void createCup() {
		cup = new HandLayout(0, 200, false, 0, false, parentScreen.screen.game);
	}

	@Override
	public final void setStampVisible(boolean r) {
		stampImage.visible = false;
	}

	/**
	 * Statuses 1 and 5 show the spinner and call onWin on seat 0 only, but only 1 disables the
	 * cup; 0, 2, 3 and 4 call onLose on seat 0 and enable it.
	 */
	@Override
	public final void showOutcome(int status) {
		switch (status) {
		case 0:
			if (seat == 0) {
				GameState.getInstance().onLose();
			}
			cup.setAllEnabled(true);
			break;
		case 1:
			spinner.visible = true;

			if (seat == 0) {
				GameState.getInstance().onWin();
			}
			cup.setAllEnabled(false);
			break;
		case 5:
			spinner.visible = true;

			if (seat == 0) {
				GameState.getInstance().onWin();
			}
			break;
		case 2:
		case 3:
		case 4:
			if (seat == 0) {
				GameState.getInstance().onLose();
			}
			cup.setAllEnabled(true);
			break;
		}

		// Queued for every status, including unmatched ones: after a delay of 10, HideOverlayTask
		// hides the spinner.
		spinner.a(Actions.sequence(Actions.delay(10), Actions
				.run(new HideOverlayTask(this))));
	}

	/**
	 * leftSlot and rightSlot are null-checked, but extraCups is not, so onInit must have run.
	 */
	@Override
	public final void resetView() {
		super.resetView();

		if (leftSlot != null) {
			leftSlot.visible = false;
		}

		if (rightSlot != null) {
			rightSlot.visible = false;
		}

		extraCups[0].clearSelection();
		extraCups[1].clearSelection();
		extraCups[2].clearSelection();
	}

	@Override
	public final void onRound(int roundID) {
		super.onRound(roundID);

		// Round −1 shows resultFlash; seats 1 and 3 keep −50, seat 0 adds 300 to the first value
		// and seat 2 uses −80.
		if (roundID == -1) {
			final h resultTexture = new h(Assets.getInstance().chatEmotes[1][2]);
			resultFlash.a(resultTexture);
			resultFlash.a(resultTexture.h.q, resultTexture.h.r);
			resultFlash.d(resultFlash.az / 2, resultFlash.aA / 2);
			resultFlash.b(-resultFlash.az / 2, -50);
			switch (seat) {
			case 0:
				resultFlash.b(-resultFlash.az / 2 + 300, -50);
				break;
			case 2:
				resultFlash.b(-resultFlash.az / 2, -80);
				break;
			}

			resultFlash.visible = true;
			resultFlash.k(Integer.MAX_VALUE);
		}

		// scoring display
		if (roundID >= 0 && roundID <= 8) {
			// ShowPreviewTask indexes handRankImages by roundID, so that array needs at least nine
			// rows.
			com.badlogic.gdx.h.a.a(new ShowPreviewTask(this, roundID));
			hiddenImage.k(Integer.MAX_VALUE);
		}
	}

	@Override
	public final void clearSeat() {
		super.clearSeat();

		extraCups[0].clearSelection();
		extraCups[1].clearSelection();
		extraCups[2].clearSelection();
	}

	@Override
	public final void onStep(int step) {
		// Steps outside 0 to 6 do nothing; the rest index specialHandImages, so it needs seven
		// entries, and they play stepEffect only when effects are enabled and it is set.
		if (step >= 0 && step <= 6) {
			GameState gameState = GameState.getInstance();
			if (gameState.effectsEnabled && gameState.stepEffect != null) {
				gameState.stepEffect.a();
			}

			final h resultTexture = new h(Assets.getInstance().specialHandImages[step]);
			leftSlot.a(resultTexture);
			leftSlot.a(resultTexture.h.q, resultTexture.h.r);
			leftSlot.d(leftSlot.az / 2, leftSlot.aA / 2);
			// This −35 ignores seat, unlike the per-seat values the constructor passes.
			leftSlot.b(-leftSlot.az / 2, -35);
			leftSlot.visible = true;
			leftSlot.k(Integer.MAX_VALUE);
		}
	}

	/**
	 * Each call queues its own HideBannerAction after a delay of 3.
	 */
	@Override
	public final void onHide() {
		rightSlot.visible = true;
		rightSlot.k(Integer.MAX_VALUE);
		rightSlot.a(Actions.sequence(Actions.delay(3), new HideBannerAction(this)));
	}

}
