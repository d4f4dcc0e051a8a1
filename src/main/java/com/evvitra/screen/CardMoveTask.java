/*
 * Re-lays a scroll screen's cup for the given card ids and animates each card that moved from its
 * old spot to its new one. It records every card's ax/ay before the change. It then applies the
 * change: setCards with the slot values for seat 0, animateSelect for any other seat. It records
 * the positions again and starts a moveTo lasting GameConstants.minScale seconds for each card.
 * Last, it selects the ids returned by getSlotValues.
 */
package com.evvitra.screen;

import com.badlogic.gdx.math.Vector2;
import com.lantafen.config.GameConstants;
import com.badlogic.gdx.f.a.Actions;

final public class CardMoveTask implements Runnable
{
	final ScrollScreen screen;
	final int[]        cardIds;
	public CardMoveTask(ScrollScreen sc, int[] ids)
	{
		screen = sc;
		cardIds = ids;				
	}

	@Override
	final public void run()
	{
		// arr1 and arr2 are indexed like cardIds. An id that findCard cannot locate records (0,0),
		// which keeps the indices aligned, and that id is skipped when animating.
		Vector2[] arr1 = new Vector2[cardIds.length];
		Vector2[] arr2 = new Vector2[cardIds.length];
		for (int f = 0; f < screen.cup.cards.size(); f++)
		{
			screen.cup.getCard(f).m();
		}
		for (int i = 0; i < cardIds.length; i++)
		{
			if (screen.cup.findCard(cardIds[i]) != null)
				arr1[i] = new Vector2(screen.cup
						.findCard(cardIds[i]).ax,
						screen.cup.findCard(cardIds[i]).ay);
			else
				arr1[i] = new Vector2(0f, 0f);
		}
		if (screen.seat == 0)
		{
			screen.cup.setCards(cardIds,
					screen.getSlotValues());
		}
		else
		{
			screen.cup.animateSelect(cardIds,
					false, false, false);
		}
		for (int i = 0; i < cardIds.length; i++)
		{
			if (screen.cup.findCard(cardIds[i]) != null)
				arr2[i] = new Vector2(screen.cup
						.findCard(cardIds[i]).ax,
						screen.cup.findCard(cardIds[i]).ay);
			else
				arr2[i] = new Vector2(0f, 0f);
		}
		// Put each card back at its old position and animate it to the new one
		for (int i = 0; i < cardIds.length; i++)
		{
			if (screen.cup.findCard(cardIds[i]) != null)
			{
				screen.cup.findCard(cardIds[i]).b(
						arr1[i].x, arr1[i].y);
				screen.cup.findCard(cardIds[i]).a(
						Actions.moveTo(arr2[i].x,
								arr2[i].y,
								GameConstants.minScale, null));
			}
		}
		screen.cup.selectIds(screen.getSlotValues());
	}
}
