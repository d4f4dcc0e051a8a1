/*
 * Puts the chat panel from screen.assets on the ui stage, but only when GameState muted is false
 * and emoticonsOpen is false. It hides every seat's infoPanel and positions the panel at 0,0. The
 * panel is added to uiStage only when its game has a connection. It is then raised to z-index
 * Integer.MAX_VALUE, and a TableEnterTask for it is passed to com.badlogic.gdx.h.a.a.
 */
package com.game.base;

import com.badlogic.gdx.graphics.g2d.aj;
import com.cymetec.client.common.Callback;
import com.cymetec.client.common.Connection;
import com.badlogic.gdx.f.a.Stage.UiStage;
import com.b.a.table.GameState;
import com.b.a.ui.ChatPanel;
import com.b.a.ui.GameButton;
import com.b.a.ui.TableEnterTask;

final class ShowRankAction extends GameButton {
	final TableScreen table;

	ShowRankAction(final TableScreen table, final aj region) {
		super(region);
		this.table = table;
	}

	@Override
	public final void onClick() {
		if (!GameState.getInstance().muted
				&& !this.table.screen.assets.emoticonsOpen) {
			for (int i = 0; i < this.table.seats.length; ++i) {
				this.table.seats[i].infoPanel.visible = false;
			}
			final ChatPanel emoticons = this.table.screen.assets;
			final com.badlogic.gdx.f.a.Stage uiStage = this.table.screen.uiStage;
			emoticons.setPosition(0.0f, 0.0f);
			if (emoticons.game.connection != null) {
				final Connection connection = emoticons.game.connection;
				uiStage.addActor(emoticons);
			}
			this.table.screen.assets.setZIndex(Integer.MAX_VALUE);
			final ChatPanel emoticons2 = this.table.screen.assets;
			final Callback callback = new RankConfirmListener(this);
			com.badlogic.gdx.h.a.a(new TableEnterTask(emoticons2));
		}
	}
}
