/*
 * Places each seat's cup by seat number and keeps hands sorted by rank. It posts reveal animations
 * to the render thread and shows a win or lose flash once exactly 13 ids are selected. Seat 0 gets
 * a RunMoveListener on every card and is the only seat that reports results to GameState.
 */
package com.evvitra.screen;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.f.a.b.h;
import com.cymetec.client.common.Assets;
import com.b.a.ui.FaceSprite;
import com.b.a.table.GameState;
import com.b.a.table.SeatView;
import com.game.base.TableScreen;
import com.b.a.m.tablegame.BettingTableScreen;
import com.evvitra.input.RunMoveListener;
import com.badlogic.gdx.f.a.Actions;

public final class DealScreen extends SeatView
{

	public DealScreen(int seat, TableScreen parent)
	{
		super(seat, parent);
    }

	/** The cards left, as the table counts them (fillSeatCards, dealCardsTo): the seat's counter. */
	@Override
	public void showResult(int result)
	{
		showCardCount(result);
	}

	// Selection sort in place: by rank, then by suit for equal ranks
	public static int[] sortByRank(int[] in)
	{
		// Example: {27, 14, 1} all have rank 1 with suits 2, 1 and 0, so the result is {1, 14,
		// 27}. The caller's array is reordered and returned; arrays of length 0 or 1 come back
		// unchanged.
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
		// Example: 27 gives suit 27 / 13 = 2 and rank 27 % 13 = 1.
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
			// Only cards already in the cup get a listener. parentScreen must be a
			// BettingTableScreen, or the cast throws.
			this.cup.setLayout(0, (int) GameState.tableOffset * 2 + 695, false);
			this.cup.b(this.frame.az / 2f + 13
					* FaceSprite.getFrameWidth() / 2f
					+ GameState.tableOffset - 35f, -FaceSprite
					.getFrameWidth() + 60f);
			for (int f = 0; f < this.cup.cards.size(); f++)
			{
				this.cup.getCard(f).a(
						new RunMoveListener(this,
						(BettingTableScreen) this.parentScreen,
								this.cup, this.cup.getCard(f)));
			}
			this.resultLabel.visible = false;
			this.cardBackground.visible = false;
			break;
		case 1:
			this.cup.setLayout(2, 226, false);
			this.cup.b(-this.frame.az / 2f - FaceSprite
					.getFrameWidth()
					* 4f / 3f + 5f, -FaceSprite.getFrameWidth()
					/ 2f - 15f);
			break;
		// Seats 2 and 3 share the same layout and offsets; any other seat keeps only the
		// super.onInit setup.
		case 2:
			this.cup.setLayout(1, 226, false);
			this.cup.b(this.frame.az / 2f + FaceSprite.getFrameWidth()
					/ 3f - 5f, -FaceSprite.getFrameWidth() / 2f - 15f);
			break;
		case 3:
			this.cup.setLayout(1, 226, false);
			this.cup.b(this.frame.az / 2f + FaceSprite.getFrameWidth()
					/ 3f - 5f, -FaceSprite.getFrameWidth() / 2f - 15f);
			break;
		}
	}

	@Override
	public void revealCards(int[] cards)
	{
		// An empty array posts nothing; otherwise the animation runs later on the render thread.
		if (cards.length != 0)
			Gdx.app.postRunnable(new DealCardMoveTask(this, cards));
	}

	@Override
	public void shakeCup(int[] cards, boolean touchable, boolean animate)
	{
		this.resultLabel.visible = false;
		this.cardBackground.visible = false;
		// sortByRank reorders the caller's array in place before it is laid out.
		this.cup.animateSelect(sortByRank(cards), touchable, false, animate);
	}	

	@Override
	public void showOutcome(int rank)
	{
		// Any count other than 13 defers to SeatView. Rank 1 takes the win path and every other
		// rank the lose path.
		if (this.cup.selectedIds.size() == 13)
		{
			if (rank == 1)
			{
				h r = new h(Assets.getInstance().chatEmotes[0][2]);
				this.resultFlash.a(r);
				this.resultFlash.visible = true;
				this.spinner.visible = true;
				if (this.seat == 0)
				{
					GameState.getInstance().onWin();
				}
				this.cup.setAllEnabled(false);
			}
			else
			{
				h r = new h(Assets.getInstance().chatEmotes[1][1]);
				this.resultFlash.a(r);
				this.resultFlash.visible = true;
				this.cup.setAllEnabled(true);
				if (this.seat == 0)
				{
					GameState.getInstance().onLose();
				}
			}
			// The spinner and the flash are hidden by separate tasks, each after 10 seconds.
			this.spinner.a(
					Actions.sequence(
							Actions.delay(10f),
							Actions.run(
									new FooterHideTask(this))));

			this.resultFlash.a(
					Actions.sequence(
							Actions.delay(10f),
							Actions.run(
									new LabelHideTask(this))));
		}
		else
		{
			super.showOutcome(rank);
		}
	}
}
