/*
 * Handles a touch on a seat: spectators get nothing, seat 0 opens the profile dialog with the
 * local profile, and any other seat sends that seat's userName through
 * PacketSender.sendTextCommand.
 */
package com.b.a.table;

import com.badlogic.gdx.f.a.InputEvent;
import com.badlogic.gdx.f.a.InputListener;
import com.game.handler.PacketSender;
import com.game.base.TableScreen;

final class ActionClickListener extends InputListener {

	final SeatView game;

	final TableScreen stage;

	ActionClickListener(SeatView game, TableScreen stage) {
		this.game = game;
		this.stage = stage;
	}

	@Override
	public final void a(InputEvent event, float x, float y) {
		super.a(event, x, y);

		if (!GameState.getInstance().spectating) {

			if (game.seat == 0) {
				stage.screen.profileDialog.show(GameState.getInstance().profile);
			} else {
				PacketSender.sendTextCommand(game.userName);
			}
		}
	}
}
