/*
 * Builds and places each seat's cup, keeps hands rank-sorted and turns result values into label
 * tasks run on the render thread. A pulsing overlay image is hidden by those tasks and by
 * resetView. Seat 0 gets a RunMoveAltListener on each card.
 */
package com.evvitra.screen;

import com.badlogic.gdx.Gdx;
import com.cymetec.client.common.Assets;
import com.b.a.ui.FaceSprite;
import com.b.a.ui.HandLayout;
import com.b.a.table.GameState;
import com.b.a.table.SeatView;
import com.game.base.TableScreen;
import com.b.a.m.tablegame.GameTablePanel;
import com.evvitra.input.RunMoveAltListener;
import com.badlogic.gdx.f.a.Actions;
import com.badlogic.gdx.f.a.Image;

public final class TableauScreen extends SeatView
{
	public Image overlay;
	public TableauScreen(int seat, TableScreen parent)
	{
		super(seat, parent);
		// The overlay is given cup.ax - 10 and cup.ay at construction.
		overlay = new Image(Assets.getInstance().sodoAtlas.a("baos"));		
		b(overlay);
		overlay.b(cup.ax - 10f, cup.ay);
		overlay.p();
		// Endless pulse
		overlay.a(
			     Actions.forever(
			                Actions.sequence(
			                    Actions.scaleTo(1f, 1f, 0.2f, null),
			                    Actions.scaleTo(1.2f, 1.2f, 0.2f, null))));
		// Each scaleTo lasts 0.2 s, so one cycle from 1 to 1.2 and back takes 0.4 s.
		overlay.visible=false;
	}

	// Selection sort in place: by rank, then by suit for equal ranks
	public static int[] sortByRank(int[] in)
	{
		// Example: {15, 2, 40} has ranks 2, 2, 1 and suits 1, 0, 3, so the result is {40, 2, 15}.
		// The input array itself is reordered.
		int len = in.length;
		int index = 0;
		for (int t = 0; t < len - 1; t++)
		{
			index = t;
			for (int i = t + 1; i < len; i++)
			{
				if (splitCard(in[i])[1] < splitCard(in[index])[1])
				{
					index = i;
				}
				else
				{
					if ((splitCard(in[i])[0] < splitCard(in[index])[0])
							&& (splitCard(in[i])[1] == splitCard(in[index])[1]))
					{
						index = i;
					}
				}
			}
			int tmp = in[t];
			in[t] = in[index];
			in[index] = tmp;
		}
		return in;
	}

	// Splits a card id into {suit, rank}
	private static int[] splitCard(int input)
	{
		int[] cData = new int[2];
		cData[0] = input / 13;
		cData[1] = (input % 13);
		return cData;
	}

	@Override
	protected void onInit()
	{
		super.onInit();
		switch (this.seat)
		{
		case 0:
			// Only cards present now get a listener, and parentScreen must be a GameTablePanel or
			// the cast throws.
			this.cup.setLayout(0, (int) GameState.tableOffset * 2 + 685, false);
			this.cup.b(this.frame.az / 2f + FaceSprite
					.getFrameWidth()
					* 10f / 2f + GameState.tableOffset + 10f,
					-FaceSprite.getFrameWidth() + 60f);
			for (int f = 0; f < this.cup.cards.size(); f++)
			{
				this.cup.getCard(f).a(
						new RunMoveAltListener(this,
								(GameTablePanel) this.parentScreen, this.cup,
								this.cup.getCard(f)));
			}
			this.resultLabel.visible = false;
			this.cardBackground.visible = false;
			break;
		case 1:
			this.cup.setLayout(2, 226, false);
			this.cup.b(-this.frame.az / 2f - FaceSprite
					.getFrameWidth()
					* 4f / 3f + 10f, -FaceSprite.getFrameWidth()
					/ 2f - 15f);
			break;
		case 2:
			this.cup.setLayout(1, 226, false);
			this.cup.b(this.frame.az / 2f + FaceSprite.getFrameWidth()
					/ 3f - 10f, -FaceSprite.getFrameWidth() / 2f - 15f);
			break;
		case 3:
			this.cup.setLayout(1, 226, false);
			// Seat 3 differs from seat 2 only in the -9f constant.
			this.cup.b(this.frame.az / 2f + FaceSprite.getFrameWidth()
					/ 3f - 9f, -FaceSprite.getFrameWidth() / 2f - 15f);
			break;
		}
	}
	@Override
	public void updateTimer(float seconds)
	{
		super.updateTimer(seconds);
	}
	@Override
	public void revealCards(int[] cards)
	{
		if(cards.length != 0)
		Gdx.app.postRunnable(new TableauResetTask(this, cards));
	}

	@Override
	public void shakeCup(int[] cards, boolean touchable, boolean animate)
	{
		this.resultLabel.visible = false;
		// Unlike DealScreen.shakeCup, the card background is left as it is.
		this.cup.animateSelect(sortByRank(cards), touchable, false, animate);
	}
	@Override
	protected void createCup(){
		// Seat 0 passes false as the third argument and true as the fifth; other seats pass the
		// reverse.
		if (this.seat == 0)
		{
			this.cup = (HandLayout) new HandLayout(1, 550, false, 10, true,
					this.parentScreen.screen.game);
		}
		else
		{
			this.cup = (HandLayout) new HandLayout(1, 550, true, 10, false,
					this.parentScreen.screen.game);
		}
	}
	@Override
	public void showResult(int result)
	{
		// Tasks run in posting order. 0 clears the selection and the label, and values above 1
		// show the number. 1 and negatives use ShowIndexResetTask, and 1 also queues ShowHandTask
		// after it.
		if (result == 0)
		{
			this.cup.clearSelection();
			Gdx.app.postRunnable(new ClearLabelTask(this));
		}
		else if (result > 1)
		{
			Gdx.app.postRunnable(new ShowIndexTask(this, result));
		}
		else
		{
			Gdx.app.postRunnable(new ShowIndexResetTask(this, result));
		}
		if (result == 1)
		{
			Gdx.app.postRunnable(new ShowHandTask(this));
		}
	}
	@Override
	public void resetView(){
		super.resetView();
		this.overlay.visible = false;
	}
}
