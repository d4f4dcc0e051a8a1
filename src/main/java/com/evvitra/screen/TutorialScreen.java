/*
 * Seat view with a centered, initially hidden handActor image, where seat 0 also gets a second
 * hand, backupCup, placed at the same spot as cup. createCup builds both hands and links their
 * cards by index, and onInit adds backupCup to the seat and aligns it. showOutcome reports seat
 * 0's result, enables or disables the cup and attaches ResetFocusTask to the spinner.
 */
package com.evvitra.screen;

import com.b.a.ui.HandLayout;
import com.b.a.table.GameState;
import com.b.a.table.SeatView;
import com.badlogic.gdx.f.a.Actions;
import com.badlogic.gdx.f.a.Image;
import com.cymetec.client.common.Assets;
import com.game.base.TableScreen;
import com.evvitra.input.PileTouchUpHandler;

/** 
* <p>
* 仅有自己用的场景
* </p>
*/
public final class TutorialScreen extends SeatView {

	/** 手. */
	public Image handActor;

	/**
	* <p>
	* 构造.
	* </p>
	* 
	*    @param seat 座位号
	*    @param screen Parent screen 
	*/
	public TutorialScreen(int seat, TableScreen screen) {
		super(seat, screen);

		handActor = new Image(Assets.getInstance().atlas.a("hand"));

		handActor.p();
		handActor.visible=false;
		
		handActor.a(Actions.b(Actions.a(Actions.b(0.8f, 0.8f, 0.5f, null), 
							Actions.b(1, 1, 0.5f, null))));
		// Centering uses the seat's az and aA as they are at construction.
		handActor.b(az/2-handActor.az/2, aA/2-handActor.aA/2);
		handActor.au=com.badlogic.gdx.f.a.a_2.b;
		b(handActor);
	}

	/**
	* <p>
	* Hides the result label and card background; seat 0 also shows the backup hand.
	* </p>
	*/
	@Override
	protected final void onInit() {
		resultLabel.visible=false;
		cardBackground.visible=false;

		switch(seat) {
		case 0:
			// Only seat 0 has a backupCup, so only this case adds it and moves it to cup's ax and
			// ay.
			b(backupCup);
			resultLabel.visible=false;
			cardBackground.visible=false;

			cup.setLayout(0, 160, false);
			backupCup.setLayout(0, 160, false);

			backupCup.b(cup.ax, cup.ay);
			break;
		default:
		}
	}

	/** 
	* <p>
	* Creates the card hands for this seat.
	* </p>
	*/
	@Override
	protected final void createCup() {
		if (seat == 0) {
			cup = new HandLayout(0, 160, false, 3, true, parentScreen.screen.game);
			backupCup = new HandLayout(0, 160, false, 3, false, parentScreen.screen.game);

			backupCup.setLayout(0, 160, false);

			for (int i=0; i<cup.cards.size(); i++) {
				// Card i of cup is linked to card i of backupCup, so both hands must hold the same
				// count, here 3.
				cup.getCard(i).a(new PileTouchUpHandler(cup, cup.getCard(i), backupCup, backupCup.getCard(i), this));
			}
			cup.setLayout(0, 160, false);//move cards into place

			cup.f(1.18f);
			backupCup.f(1.18f);
		} else {
			cup = new HandLayout(0, 160, false, 3, false, parentScreen.screen.game);

			cup.setLayout(0, 160, false);
		}
		cup.f(1.18f);
		cup.b(-32f, -45f);
	}

	/** 
	*<p>显示结果</p>
	* 
	*    @param amount outcome code
	*/
	@Override
	public final void showOutcome(int amount) {
		// Codes 0, 2, 3 and 4 win and enable the cup; 1 loses, shows the spinner and disables it;
		// 5 loses and shows the spinner without changing the cup.
		switch (amount) {
		case 0:
			if (seat == 0) {
				GameState.getInstance().onOutcomeWin();
			}
			cup.setAllEnabled(true);
			break;
		case 1:
			spinner.visible=true;
			if (seat == 0) {
				GameState.getInstance().onOutcomeLoss();
			}
			cup.setAllEnabled(false);
			break;
		case 2:
		case 3:
		case 4:
			if (seat == 0) {
				GameState.getInstance().onOutcomeWin();
			}
			cup.setAllEnabled(true);
			break;
		case 5:
			spinner.visible=true;
			if (seat == 0) {
				GameState.getInstance().onOutcomeLoss();
			}
			break;
		}
		// This runs for every code, including ones the switch ignores.
		spinner.a(Actions.a(Actions.a(10f), Actions.a(new ResetFocusTask(this))));
	}

	/**
	*    @param visible whether the ready image is visible
	*/
	@Override
	public final void setReadyVisible(boolean visible) {
		readyImage.visible = visible;
		waiting = visible;
		// Only showing the ready image calls setStatusVisible, with false, true, false and 0;
		// hiding leaves the status alone.
		if (visible)
			setStatusVisible(!visible, visible, false, 0);
	}
}
