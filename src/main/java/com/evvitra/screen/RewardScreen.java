/*
 * Seat view that adds a hidden rewardActor image and shows reward images for round stages 0 to 8
 * through ShowRewardStageTask. bindPlayer, resetView, setFlashVisible and clearSeat each hide
 * rewardActor after the base behavior, and showOutcome reports seat 0's result to GameState.
 */
package com.evvitra.screen;

import com.b.a.ui.HandLayout;
import com.b.a.table.GameState;
import com.b.a.table.SeatView;
import com.badlogic.gdx.f.a.Image;
import com.cymetec.client.common.Assets;
import com.game.client.model.PlayerInfo;
import com.game.base.TableScreen;
import com.b.a.m.tablegame.ChooseOpenScreen;
import com.evvitra.input.ReleaseListener;

/**
*<p>Seat view that shows a reward image for the seat.</p>
*/
public final class RewardScreen extends SeatView {

	public RewardScreen(int seat, TableScreen screen) {
		super(seat, screen);
		rewardActor=new Image(Assets.getInstance().rewards[0][0]);
		rewardActor.au=com.badlogic.gdx.f.a.a_2.b;
		rewardActor.visible=false;
		b(rewardActor);
	}

	@Override protected final void onInit() {
		super.onInit();

		resultLabel.visible=false;
		cardBackground.visible=false;

		cup.setLayout(0, 130, false);
		cup.b(-32f, -45f);
	}

	/**
	*@param seat index of the seat
	*/
	@Override public final void onSeatChanged(int seat, boolean timer) {
		super.onSeatChanged(seat, timer);
		pickResult(cup, seat, true, false);
	}

	/**
	*<p>Register a player to screen.</p>
	*
	*@param info player info
	*/
	@Override public final void bindPlayer(PlayerInfo info) {
		super.bindPlayer(info);

		if (rewardActor != null) {
			rewardActor.visible=false;
		}
	}

	@Override protected final void createCup() {
		if (seat == 0) {
			cup=new HandLayout(1, 200, false, 5, true, parentScreen.screen.game);

			for (int i=0; i<cup.cards.size(); i++) {
				// Seat 0 gets five cards, each with a ReleaseListener, and the cast requires
				// parentScreen to be a ChooseOpenScreen.
				cup.getCard(i).a(new ReleaseListener(this, (ChooseOpenScreen)parentScreen, cup, cup.getCard(i)));
			}
		} else {
			cup=new HandLayout(1, 150, false, 5, false, parentScreen.screen.game);
		}
		cup.f(1.18f);
	}

	/**
	*<p>Shows the outcome for this seat.</p>
	*
	*@param status outcome code
	*/
	@Override public final void showOutcome(int status) {
		// The reset task is queued before the actor is moved and the outcome handled.
		com.badlogic.gdx.h.a.a(new ResetRewardTask(this));
		rewardActor.b(0,-25);
		// Codes 0, 2, 3 and 4 count as a win; 1 and 5 count as a loss and also show the spinner.
		// Only seat 0 reports to GameState, and other codes do nothing more.
		switch (status) {
		case 0:
			if (seat == 0) {
				GameState.getInstance().onOutcomeWin();
			}
			break;
		case 1:
			spinner.visible=true;
			if (seat == 0) {
				GameState.getInstance().onOutcomeLoss();
			}
			break;
		case 2:
			if (seat == 0) {
				GameState.getInstance().onOutcomeWin();
			}
			break;
		case 3:
			if (seat == 0) {
				GameState.getInstance().onOutcomeWin();
			}
			break;
		case 4:
			if (seat == 0) {
				GameState.getInstance().onOutcomeWin();
			}
			break;
		case 5:
			spinner.visible=true;
			if (seat == 0) {
				GameState.getInstance().onOutcomeLoss();
			}
			break;
		}
	}

	@Override public final void resetView() {
		super.resetView();
		if (rewardActor != null) {
			rewardActor.visible=false;
		}
	}

	@Override public final void setFlashVisible(boolean state) {
		super.setFlashVisible(state);
		if (rewardActor != null) {
			rewardActor.visible=false;
		}
		// Whatever state is passed, both rewardActor and resultFlash end hidden after the base
		// call.
		resultFlash.visible=false;
	}

	/** 
	*    @param stage [0,8] shows the reward animation
	*/
	@Override public final void onRound(int stage) {
		super.onRound(stage);
		// Only stages 0 to 8 queue ShowRewardStageTask, which uses the stage as the first index
		// into rewards.
		if (stage >= 0 && stage <= 8) {
			com.badlogic.gdx.h.a.a(new ShowRewardStageTask(this, stage));
		}
	}

	/**
	*<p>Resets the seat.</p>
	*/
	@Override public final void clearSeat() {
		super.clearSeat();
		if (rewardActor != null) {
			rewardActor.visible=false;
		}
	}
}
