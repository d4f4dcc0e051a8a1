/*
 * Reacts to a tap on one card of the local player's hand, keeping the marked cards a plausible
 * combination and then auto-selecting the cards that complete it. The tapped card is tested
 * against the marks by rank, then by straight, pair or triple, and all marks are cleared when it
 * fits none. With no hand in rules.selectedIndices, the second mark is extended into a pair run,
 * quad, triple or straight. The straight scan only moves forward through the hand. Three or more
 * marks that stop being a straight are cleared. With a hand present, a fresh single mark asks
 * CardCombos.findFollow which positions to activate.
 */
package com.evvitra.input;

import com.b.a.table.GameState;
import com.badlogic.gdx.f.a.InputEvent;
import com.badlogic.gdx.f.a.InputListener;
import com.evvitra.screen.DealScreen;
import com.b.a.m.tablegame.BettingTableScreen;
import com.b.a.ui.HandLayout;
import com.b.a.ui.FaceSprite;
import com.b.a.table.SeatView;
import com.lantafen.meld.CardCombos;
import com.lantafen.meld.CardCombinations;

import java.util.ArrayList;
import java.util.List;

public final class RunMoveListener extends InputListener{

	
	private HandLayout layout;
	private FaceSprite card;
	private BettingTableScreen rules;
	SeatView game;
	
	public RunMoveListener(SeatView game, BettingTableScreen rules, HandLayout layout, FaceSprite card){
		this.layout = layout;
		this.card = card;
		this.rules = rules;
		this.game = game;
	}
			
	@Override
public final void clicked(InputEvent event, float x, float y){
		
	
		
		// Taps on another seat's cards return here, so nothing about them changes.
		if(!game.userName.equals(GameState.getInstance().localPlayer.name)){
			return;
		}
		
		super.clicked(event, x, y);
		
		
		if(layout == null){
			return;
		}
		
		// drop the whole selection if the tapped card cannot join the marked cards;
		// index is reset to 0 in that case
		int index = layout.getMarkedIds() != null ? layout.getMarkedIds().length : 0;
		if( index != 0 ){
			// Only a card about to be added is tested; tapping an active card just deactivates it
			// below.
			if( !card.active ){
				int r = CardCombos.rankOf(card.frameIndex);
				int c1 = CardCombos.rankOf(layout.getMarkedIds()[index-1]);
				// Accepts the same rank as the last marked card, the next rank up, or a card whose
				// decoded second value is one below the last marked card's.
				if( r == c1 || ( r == c1 + 1 )
							|| (CardCombinations.decodeCard(card.frameIndex)[1] == CardCombinations.decodeCard(layout.getMarkedIds()[index-1])[1]-1)){
					// follows the last marked card, keep the selection
				}
				else{
					r = CardCombinations.decodeCard(layout.getMarkedIds()[0])[1];
					if( (r == CardCombos.rankOf(card.frameIndex)  )
							|| ( r ==  CardCombos.rankOf(card.frameIndex)-1)
							||  CardCombos.rankOf(card.frameIndex) == r-1){
						// fits next to the first marked card, keep the selection
					}
					else{
							// The marks plus this card must be a straight after sorting by rank,
							// or a pair or triple. Otherwise the first selectedIds.size() cards
							// are deactivated.
							if(  !CardCombos.isStraight( DealScreen.sortByRank( CardCombinations.addCard(layout.getMarkedIds(), card.frameIndex) ) ) &&
								 !CardCombos.isPair(CardCombinations.addCard(layout.getMarkedIds(), card.frameIndex)) &&
								 !CardCombos.isTriple(CardCombinations.addCard(layout.getMarkedIds(), card.frameIndex)) ){
								
								for(int j = 0; j < layout.selectedIds.size(); ++j){
									layout.getCard(j).setActive(false);
								}
								index = 0;
							}
							
					}
				}
				
				// When a hand is on the table the combination test is repeated even if a rank
				// check passed. After a reset the marks are empty and it is skipped.
				if(rules != null && rules.selectedIndices != null){
					if( layout.getMarkedIds() != null && layout.getMarkedIds().length > 0 &&
							!CardCombos.isStraight( DealScreen.sortByRank( CardCombinations.addCard(layout.getMarkedIds(), card.frameIndex) ) ) &&
							 !CardCombos.isPair(CardCombinations.addCard(layout.getMarkedIds(), card.frameIndex)) &&
							 !CardCombos.isTriple(CardCombinations.addCard(layout.getMarkedIds(), card.frameIndex)) ){
						for(int j = 0; j < layout.selectedIds.size(); ++j){
								layout.getCard(j).setActive(false);
						}
						index = 0;
					}
				}
			}	
		}
		// The toggle comes after any reset, so a rejected card becomes the only mark.
		card.setActive( !card.active );
		
		if(rules == null || rules.selectedIndices == null){
				if(layout.getMarkedIds() != null){
						// Only the tap that creates the second mark gets here. It always ends in
						// the return below.
						if(layout.getMarkedIds().length == 2 && card.active){
					
								int[] markedIds = layout.getMarkedIds();
								int[] selectedIds = layout.getSelectedIds();
								int index1 = 0;
								// find the indexes of both marked cards
								for(int j = 0; j < selectedIds.length; ++j){
										if(selectedIds[j] == markedIds[0]){
											index1 = j;
											break;
										}
								}
								// index1 and index2 default to 0 when a marked id is missing.
								int index2 = 0;
								for(int j = 0; j < selectedIds.length; ++j){
										if(selectedIds[j] == markedIds[1]){
												index2 = j;
												break;
										}
								}
										
								int[] result = null;
								 
								// same rank: look for a pair run, then quad, then triple
								if( CardCombos.rankOf(markedIds[0]) == CardCombos.rankOf(markedIds[1]) ){
										int[] rulz = new int[1];
										rulz[0] = 12;
										// The finders run in order until one returns non-null.
										// Each gets its own fixed array, except
										// findConsecutivePairs, which takes none.
										result = CardCombos.findFourPairRun(index1, selectedIds, rulz);
										if(result == null){
												rulz = new int[1];
												rulz[0] = 12;
												result = CardCombos.findConsecutivePairs(index1, selectedIds);
										}
										
										if(result == null){
												rulz = new int[4];
												rulz[0] = 0; rulz[1] = 13; rulz[2] = 26; rulz[3] = 39;
												result = CardCombos.findQuad(index1, selectedIds, rulz);
										}
										
									
										if(result == null){
												rulz = new int[3];
												rulz[0] = 0; rulz[1] = 13; rulz[2] = 26;
												result = CardCombos.findTriple(index1, selectedIds, rulz);
											
										}
								}	
								// consecutive ranks: collect the straight that follows
								else if( CardCombos.rankOf(markedIds[0]) == CardCombos.rankOf(markedIds[1])-1 ){
										// Unlike a break-on-gap scan, non-matching ranks are
										// passed over. Example with ranks [3,4,5,5,6] and marks at
										// positions 0 and 1: the list starts [1] with nextRank 4.
										// j=2 adds 2 (nextRank 5), j=3 is skipped, and j=4 adds 4,
										// giving [1,2,4].
										List<Integer> indexList = new ArrayList<Integer>();
										int nextRank = CardCombos.rankOf(selectedIds[index2]);
										indexList.add(index2);
										// The scan starts after index2 and stops at the end of the
										// hand without wrapping.
										for(int j = index2+1; j < selectedIds.length; ++j){
												if( CardCombos.rankOf(selectedIds[j]) == nextRank +1){
													indexList.add( j );
													nextRank++;
												}
												else if(CardCombos.rankOf(selectedIds[j]) == 1 && nextRank == 13){
														// ace continues a straight ending at king
														indexList.add( j );
														nextRank++;
												}
											
										}
									
										result = new int[indexList.size()];
										for(int j = 0; j < result.length; ++j){
											result[j] = indexList.get(j);
										}
									
										
								}
							
								// Positions index the layout; a position without a card is
								// skipped.
								if(result != null){
											for(int j = 0; j < result.length; ++j){									
													FaceSprite c = layout.getCard( result[j] );
													if( c != null ){
														c.setActive(true);
													}
											}
								}
							
							
								// With fewer than two positions, and unless the marks form a
								// straight, all cards are cleared and the tapped card is toggled
								// back on as the sole mark.
								if(result != null && result.length < 2){
										if( !CardCombos.isStraight( layout.getMarkedIds() ) ){
														for(int j = 0; j < layout.selectedIds.size(); ++j){
																layout.getCard(j).setActive(false);
														}
														card.setActive( card.active ? false : true );
										}
								}
								return;
							
						}
						// The two-mark case has already returned, so this applies only when a
						// third or later mark was just added. Marks that are no longer a straight
						// collapse to the tapped card alone.
						if(layout.getMarkedIds().length >= 2 && card.active){
							if( !CardCombos.isStraight( layout.getMarkedIds() ) ){
									for(int j = 0; j < layout.selectedIds.size(); ++j){
												layout.getCard(j).setActive(false);
									}
									card.setActive( card.active ? false : true );
							}
						}
						else if(layout.getMarkedIds().length >= 2 && !card.active){
						}
				}	
		}
		else{
		// a hand is on the table: suggest the cards that can follow it
		if(rules.selectedIndices.length > 0){
				// index 0 means the tap began a new selection, either from none or after a reset.
				if(index == 0){
					if( layout.getMarkedIds() != null && layout.getMarkedIds().length == 1 ){
							
							int index1 = -1;
							// There is no break, so the last matching position wins; -1 means the
							// card is absent.
							for(int j = 0; j < layout.getSelectedIds().length; ++j){
									if(layout.getSelectedIds()[j] == card.frameIndex){
										index1 = j;
									}
							}
							
							if(index1 != -1){
								// Takes the tapped card's position, the hand's ids and
								// rules.selectedIndices, and returns positions to activate, or
								// null.
								int[] result = CardCombos.findFollow(index1, layout.getSelectedIds(), rules.selectedIndices);
								if(result != null){
									for(int j = 0; j < result.length; ++j){									
											FaceSprite c = layout.getCard( result[j] );
											if( c != null ){
												c.setActive(true);
											}
									}
								}
							}
					}
				} 
		}
		}
	}
}
