/*
 * Runs once per removed item: it plays the chip sound, takes itemId out of the hand panel's
 * selection and, on the last run of a batch, lays out the remaining cards. When the owner's
 * selectedIndex is 1 or 6, the removal and card refresh happen here. For any other selectedIndex,
 * panel.removeSelected does the removal and no layout follows. The layout step computes one target
 * point per card from layoutMode and currentSpacing and animates each card toward it with a moveTo
 * action. It reads and writes HandLayout state directly: selectedIds, cards, currentSpacing,
 * positions, card scale and visibility.
 */
package com.b.a.ui;

import com.lantafen.config.GameConstants;
import com.badlogic.gdx.f.a.Actions;
import com.badlogic.gdx.f.a.Actions.MoveAction;
import com.b.a.table.GameState;
import java.util.ArrayList;

/**
 * Sắp xếp item sẽ hiển thị
 */
public final class ArrangeItemsRunnable implements Runnable {

	final HandLayout panel;
	final int itemId;
	/**
	 * index is this run's place in a batch of count runs; only the run with index count - 1
	 * triggers the layout.
	 */
	final int index;
	final int count;

	public ArrangeItemsRunnable ( HandLayout panel, int itemId,
			int index, int count ) {
		this .panel = panel;
		this .itemId = itemId;
		this .index = index;
		this .count = count;
	}

	@Override
	public void run () {
		// The sound plays on every run, not only on the last one of the batch.
		GameState .getInstance () .playChipSound ();
		if ( panel.owner .selectedIndex == 1
				|| panel.owner .selectedIndex == 6 ) {
			// drop the item from the selection and refresh the shown cards
			try {
				// Scans for the first entry equal to itemId and removes it by position; the break
				// below stops the scan, so only one matching entry is removed per run.
				for ( int k = 0; k < panel.selectedIds .size (); k++ ) {
					if ( panel.selectedIds .get ( k ) .intValue () == itemId ) {
						panel.selectedIds .remove ( k );
						try {
							// Resets all panel.count cards to scale 0.8 when fixedSize is set and
							// to 1 otherwise, before their frames are reassigned.
							for ( int s = 0; s < panel.count; s++ ) {
								if ( panel.fixedSize )
									panel.cards .get ( s ) .setScale ( 0.8f );
								else
									panel.cards .get ( s ) .setScale ( 1f );
							}
							// Rebinds the first selectedIds.size() cards to the remaining ids in
							// list order and shows them, so card slot s always displays the id at
							// position s.
							for ( int s = 0; s < panel.selectedIds .size (); s++ ) {
								panel.cards .get ( s ) .setFrame (
										panel.selectedIds .get ( s ) .intValue () );
								panel.cards .get ( s ) .visible = true;
							}
							// Hides the cards left over; with 5 cards and 3 ids remaining, cards 3
							// and 4 become invisible.
							for ( int s = panel.selectedIds .size (); s < panel.count; s++ )
								panel.cards .get ( s ) .visible = false;
							break;
						} catch ( Exception e ) {
							e .printStackTrace ();
							// A failure during the refresh is printed, and the scan still stops
							// here.
							break;
						}
					}
				}
			} catch ( Exception e ) {
				e .printStackTrace ();
			}
		} else
			panel .removeSelected ( itemId );

		// Only the final run of the batch re-lays out the hand, so several removals in one batch
		// produce a single animation.
		if ( index == count - 1 ) {
			if ( panel.owner .selectedIndex == 1
					|| panel.owner .selectedIndex == 6 ) {
				panel.owner .screen .activeScreen .handPile .visible = true;

				try {
					// With sorted set, the remaining cards are simply placed at the origin with no
					// animation.
					if ( panel .sorted )
						for ( int i = 0; i < panel.selectedIds .size (); i++ )
							panel.cards .get ( i ) .setPosition ( 0f, 0f );
					else {
						ArrayList<com.badlogic.gdx.math.aj> arranged = new ArrayList<com.badlogic.gdx.math.aj> ();

						if ( panel.layoutMode == 0 )// center
						{
							// Uses panel.spacing when every card fits within width and otherwise
							// shares width evenly; for example, width 300, spacing 80 and 5 cards
							// gives 400 > 300, so currentSpacing is 300 / 5 = 60.
							if ( panel.width >= panel.selectedIds .size ()
									* panel.spacing )
								panel.currentSpacing = panel.spacing;
							else
								panel.currentSpacing = panel.width / panel.selectedIds .size ();

							// Centers the row on x = 0. For 4 cards at spacing 60, the first
							// offset is -(2 - 0.5) * 60 = -90, giving -90, -30, 30, 90. For 3
							// cards, size / 2 is 1 by integer division, giving -60, 0, 60.
							if ( panel.selectedIds .size () % 2 == 0 ) {
								for ( int i = 0; i < panel.selectedIds .size (); i++ ) {
									arranged .add ( new com.badlogic.gdx.math.aj (
											-(panel.selectedIds .size () / 2 - 0.5f)
													* panel .currentSpacing + i
													* panel .currentSpacing,
											0f ) );
								}
							} else {
								for ( int i = 0; i < panel.selectedIds .size (); i++ ) {
									arranged .add ( new com.badlogic.gdx.math.aj (
											-(panel.selectedIds .size () / 2)
													* panel .currentSpacing + i
													* panel .currentSpacing,
											0f ) );
								}
							}

						}
						else if ( panel.layoutMode == 1 )// left
						{
							if ( panel.width >= panel.selectedIds .size ()
									* panel.spacing )
								panel.currentSpacing = panel.spacing;
							else
								panel.currentSpacing = panel.width / panel.selectedIds .size ();

							for ( int i = 0; i < panel.selectedIds .size (); i++ ) {
								// Left mode starts at x = 0 and grows rightward by currentSpacing.
								arranged .add ( new com.badlogic.gdx.math.aj (
										i * panel .currentSpacing,
										0f ) );
							}
						}
						else if ( panel.layoutMode == 2 )// right
						{
							if ( panel.width >= panel.selectedIds .size ()
									* panel.spacing )
								panel.currentSpacing = panel.spacing;
							else
								panel.currentSpacing = panel.width / panel.selectedIds .size ();

							for ( int i = 0; i < panel.selectedIds .size (); i++ ) {
								// Right mode ends with the last card at x = 0; for example, 3
								// cards at 60 give -120, -60, 0.
								arranged .add ( new com.badlogic.gdx.math.aj (
										-(panel.selectedIds .size () - 1)
												* panel .currentSpacing + i
												* panel .currentSpacing,
										0f ) );
							}
						}
						else if ( panel.layoutMode == 3 )// full center
						{
							// The full modes always divide width by the card count and ignore
							// panel.spacing, even when the cards would fit.
							panel.currentSpacing = panel.width / panel.selectedIds .size ();
							if ( panel.selectedIds .size () % 2 == 0 ) {
								for ( int i = 0; i < panel.selectedIds .size (); i++ ) {
									arranged .add ( new com.badlogic.gdx.math.aj (
											-(panel.selectedIds .size () / 2 - 0.5f)
													* panel .currentSpacing + i
													* panel .currentSpacing,
											0f ) );
								}
							} else {
								for ( int i = 0; i < panel.selectedIds .size (); i++ ) {
									arranged .add ( new com.badlogic.gdx.math.aj (
											-(panel.selectedIds .size () / 2)
													* panel .currentSpacing + i
													* panel .currentSpacing,
											0f ) );
								}
							}
						}
						else if ( panel.layoutMode == 4 )// full left
						{
							panel.currentSpacing = panel.width / panel.selectedIds .size ();
							for ( int i = 0; i < panel.selectedIds .size (); i++ ) {
								arranged .add ( new com.badlogic.gdx.math.aj (
										i * panel .currentSpacing,
										0f ) );
							}
						}

						// When positions holds one entry per target, each card starts from a
						// stored position before it moves; otherwise every card starts at the
						// origin.
						if ( arranged .size () == panel.positions .size () )
							for ( int i = 0; i < arranged .size (); i++ ) {
								try {
									// A card whose stored e is nonzero starts at the stored d of
									// the next slot, at y 0; the last such card starts one
									// currentSpacing past its left neighbour's stored d.
									if ( panel .positions .get ( i ) .e != 0 ) {
										try {
											if ( i >= 0
													&& i < arranged .size () - 1 ) {
												panel .cards .get ( i ) .setPosition (
														panel .positions .get ( i + 1 ) .d,
														0 );
											}
											// last card
											if ( i == arranged .size () - 1 ) {
												// With a single card, i - 1 is -1, so this lookup
												// has no entry and the catch below places the card
												// at its own stored d and e.
												panel .cards .get ( i ) .setPosition (
														panel .positions .get ( i - 1 ) .d
																+ panel.currentSpacing,
														0 );
											}
										} catch ( Exception e )
										{
											panel .cards .get ( i ) .setPosition (
													panel .positions .get ( i ) .d,
													panel .positions .get ( i ) .e );
											e .printStackTrace ();
										}
									} else
										panel .cards .get ( i ) .setPosition (
												panel .positions .get ( i ) .d,
												panel .positions .get ( i ) .e );
								} catch ( Exception e )
								{
									// Any other failure puts the card at the origin, so its move
									// still starts from a defined point.
									panel .cards .get ( i ) .setPosition ( 0, 0 );
									e .printStackTrace ();
								}
								// Every card slides to its target over a duration of
								// GameConstants.minScale / 2, which is the same for both starting
								// cases.
								MoveAction act = Actions
										.moveTo (
												arranged .get ( i ) .d,
												arranged .get ( i ) .e,
												GameConstants .minScale / 2f,
												null );
								panel .cards .get ( i ) .addAction ( act );
							}
						else
							for ( int i = 0; i < arranged .size (); i++ ) {
								panel.cards .get ( i ) .setPosition ( 0, 0 );

								MoveAction act = Actions
										.moveTo (
												arranged .get ( i ) .d,
												arranged .get ( i ) .e,
												GameConstants .minScale / 2f,
												null );
								panel .cards .get ( i ) .addAction ( act );
							}
					}
				} catch ( Exception e )
				{
					e .printStackTrace ();
				}
			}
		}
	}
}
