/*
 * Seat view that lays out a seat's frame, avatar, labels and buttons for seats 0 to 8 and fills
 * them from a PlayerInfo. bindPlayer and clearSeat set fields such as userName, maxNameLength and
 * lastTime at once. Label text is changed by the Show and Clear task Runnables passed to
 * com.badlogic.gdx.h.a.a, which read those fields when they run.
 */
package com.evvitra.screen;

import com.b.a.table.SeatView;
import com.cymetec.client.common.Assets;
import com.game.client.model.PlayerInfo;
import com.game.base.TableScreen;
import com.b.a.m.tablegame.CardGameScreen;
import com.b.a.m.tablegame.ArrangeScreen;

/**
*<p>This view shows a seat on the table - nickname, avatar and money.</p>
*/
public final class DetailScreen extends SeatView {

	public DetailScreen(TableScreen parentScreen,int seat) {
		super(parentScreen, seat);
	}

	/**
	* Positions the seat and its controls for the given seat index.
	* 
	*    @param seat Seat, 0-8
	*/
	@Override
	public final void arrangeForSeat(int seat) {

		// Any value outside 0 to 8 keeps the current position but still lays out the children.
		switch (seat) {
		case 0:
			b(parentScreen.seatPositions[0].d,parentScreen.seatPositions[0].e);
			break;
		case 1:
			b(parentScreen.seatPositions[1].d,parentScreen.seatPositions[1].e);
			break;
		case 2:
			b(parentScreen.seatPositions[2].d,parentScreen.seatPositions[2].e);
			break;
		case 3:
			b(parentScreen.seatPositions[3].d,parentScreen.seatPositions[3].e);
			break;
		case 4:
			b(parentScreen.seatPositions[4].d,parentScreen.seatPositions[4].e);
			break;
		case 5:
			b(parentScreen.seatPositions[5].d,parentScreen.seatPositions[5].e);
			break;
		case 6:
			b(parentScreen.seatPositions[6].d,parentScreen.seatPositions[6].e);
			break;
		case 7:
			b(parentScreen.seatPositions[7].d,parentScreen.seatPositions[7].e);
			break;
		case 8:
			b(parentScreen.seatPositions[8].d,parentScreen.seatPositions[8].e);
			break;
		}
		// The children below are placed from frame's ax and ay, so frame must be moved first.
		frame.b(-frame.az/2,-frame.aA/2);//center seat

		avatar.b(frame.ax+frame.az/2-avatar.az/2,frame.ay+frame.aA/2-avatar.aA/2-1);
		nameLabel.b(frame.ax,frame.ay+frame.aA-nameLabel.aA+1);
		moneyLabel.b(nameLabel.ax,frame.ay+1);

		inviteButton.b(-inviteButton.az/2,-inviteButton.aA/2);//center plus button

		stampImage.b(frame.az/2-stampImage.az/2,frame.aA/2-stampImage.aA/2);
		spinner.b(-spinner.az/2,-spinner.aA/2);//center spinner
	}

	/**
	* <p>
	* Register a player to screen: set avatar, name and money.
	* </p>
	* 
	*    @param info
	*            player info: name, money and avatar image index
	*/
	@Override
	public final void bindPlayer(PlayerInfo info) {
		setButtonsVisible(true);
		try {
			// An avatarId other than -1 picks numberImages[avatarId]; a non-empty avatarUrl only
			// sets hasCustomAvatar; otherwise image 0 is used and the flag is still set.
			if (info.avatarId != -1) {
				avatar.a(new com.badlogic.gdx.f.a.b.h(
						Assets.getInstance().numberImages[info.avatarId]));
			} else if (!info.avatarUrl.equals("")) {
				hasCustomAvatar = true;
			} else {
				hasCustomAvatar = true;
				avatar.a(new com.badlogic.gdx.f.a.b.h(
						Assets.getInstance().numberImages[0]));
			}
		} catch (Exception x) {
			// Any exception here, such as an out-of-range avatarId, is printed and binding goes
			// on.
			x.printStackTrace();
		}

		chatText = info.displayName;
		userName = info.userName;

		if (parentScreen instanceof ArrangeScreen
				|| parentScreen instanceof CardGameScreen ) {
			// Both branches give 6, so names of up to 6 characters show in full.
			maxNameLength = 6;
		} else {
			maxNameLength = 6;
		}

		if (!info.displayName.equals("")) {
			// Longer names are cut in the task to maxNameLength + 1 characters plus "...":
			// "Alexandria" becomes "Alexand...".
			if (info.displayName.length() > maxNameLength) {
				com.badlogic.gdx.h.a.a(new ShowLongTextTask(this, info));
			} else {
				com.badlogic.gdx.h.a.a(new ShowTextTask(this, info));
			}
		} else {
			if (info.userName.length() <= maxNameLength) {
				com.badlogic.gdx.h.a.a(new ShowTitleTask(this, info));
			} else {
				com.badlogic.gdx.h.a.a(new ShowLongTitleTask(this, info));
			}
		}
		// ShowScoreTask reads lastTime when it runs, so it is set before the task is queued.
		lastTime = info.money;

		com.badlogic.gdx.h.a.a(new ShowScoreTask(this));

		setStampVisible(info.isHost);

		turnIndex = info.seatIndex;
	}

	@Override
	public final void showResult(int r) {
	}

	@Override
	public final void setReadyVisible(boolean visible) {
	}

	@Override
	public final void markBusy() {
	}

	@Override
	public final void setButtonsVisible(boolean value) {
		frame.visible=value;
		avatar.visible=value;
		nameLabel.visible=value;
		moneyLabel.visible=value;
		// The invite button shows exactly when the other controls are hidden.
		inviteButton.visible=(!value);
	}

	@Override
	public final void clearSeat() {
		setButtonsVisible(false);

		chatText="";
		userName="";

		// The text fields are cleared at once; the label only clears when ClearTextTask runs.
		com.badlogic.gdx.h.a.a(new ClearTextTask(this));
	}

	@Override
	public final void resetClock() {
	}

	@Override
	public final void startTimer(boolean isBot, int amount) {
	}
}
