/*
 * Reacts to a tap on one card of the local player's hand by keeping the active (marked) cards a
 * plausible combination, then selecting the cards that complete it. A tap first tests whether the
 * card can join the current marks, by rank and then by straight, pair or triple. If it cannot,
 * every mark is cleared and the tap starts a new selection. With no hand in rules.selectedIndices,
 * marking a second card extends the marks into a pair run, four or three of a kind, or a straight
 * that may wrap past the end of the hand. With such a hand, a fresh single mark asks
 * HandRules.findBeatingHand for positions to activate.
 */
package com.evvitra.input;

import com.b.a.table.GameState;
import com.badlogic.gdx.f.a.InputEvent;
import com.badlogic.gdx.f.a.InputListener;
import com.evvitra.screen.TableauScreen;
import com.b.a.m.tablegame.GameTablePanel;
import com.b.a.ui.HandLayout;
import com.b.a.ui.FaceSprite;
import com.b.a.table.SeatView;
import com.lantafen.meld.CardCombinations;
import com.lantafen.meld.HandRules;

import java.util.ArrayList;
import java.util.List;

public final class RunMoveAltListener extends InputListener{

	
	private HandLayout layout;
	private FaceSprite card;
	private GameTablePanel rules;
	SeatView game;
	
	public RunMoveAltListener(SeatView game, GameTablePanel rules, HandLayout layout, FaceSprite card){
		this.layout = layout;
		this.card = card;
		this.rules = rules;
		this.game = game;
	}
			
	@Override
public final void clicked(InputEvent event, float x, float y){
		
	
		
		// Taps on another seat's cards return here before any card's active flag is touched.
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
			// further down.
			if( !card.active ){
				int r = HandRules.rankOf(card.frameIndex);
				int c1 = HandRules.rankOf(layout.getMarkedIds()[index-1]);
				// Accepts the same rank as the last marked card, the next rank up, or a card whose
				// decoded second value is one below the last marked card's.
				if( r == c1 || ( r == c1 + 1 )
							|| (CardCombinations.decodeCard(card.frameIndex)[1] == CardCombinations.decodeCard(layout.getMarkedIds()[index-1])[1]-1)){
					// follows the last marked card, keep the selection
				}
				else{
					r = CardCombinations.decodeCard(layout.getMarkedIds()[0])[1];
					if( (r == HandRules.rankOf(card.frameIndex)  )
							|| ( r ==  HandRules.rankOf(card.frameIndex)-1)
							||  HandRules.rankOf(card.frameIndex) == r-1){
						// fits next to the first marked card, keep the selection
					}
					else{
							// Last resort: the marks plus this card must form a straight once
							// sorted by rank, or a pair or triple unsorted. Otherwise the first
							// selectedIds.size() cards are deactivated.
							if(  !HandRules.isStraight( TableauScreen.sortByRank( CardCombinations.addCard(layout.getMarkedIds(), card.frameIndex) ) ) &&
								 !HandRules.isPair(CardCombinations.addCard(layout.getMarkedIds(), card.frameIndex)) &&
								 !HandRules.isTriple(CardCombinations.addCard(layout.getMarkedIds(), card.frameIndex)) ){
								
								for(int j = 0; j < layout.selectedIds.size(); ++j){
									layout.getCard(j).setActive(false);
								}
								index = 0;
							}
							
					}
				}
				
				// With a hand on the table the combination test runs again even when a rank check
				// above passed. After a reset there are no marks, so it is skipped.
				if(rules != null && rules.selectedIndices != null){
					if( layout.getMarkedIds() != null && layout.getMarkedIds().length > 0 &&
							!HandRules.isStraight( TableauScreen.sortByRank( CardCombinations.addCard(layout.getMarkedIds(), card.frameIndex) ) ) &&
							 !HandRules.isPair(CardCombinations.addCard(layout.getMarkedIds(), card.frameIndex)) &&
							 !HandRules.isTriple(CardCombinations.addCard(layout.getMarkedIds(), card.frameIndex)) ){
						for(int j = 0; j < layout.selectedIds.size(); ++j){
								layout.getCard(j).setActive(false);
						}
						index = 0;
					}
				}
			}	
		}
		// The toggle comes after any reset, so a rejected card ends up as the only marked card.
		card.setActive( !card.active );
		
		if(rules == null || rules.selectedIndices == null){
				if(layout.getMarkedIds() != null){
						// This runs only on the tap that makes the second mark. A third mark or an
						// unmarking does nothing more here.
						if(layout.getMarkedIds().length == 2 && card.active){
					
								int[] markedIds = layout.getMarkedIds();
								int[] selectedIds = layout.getSelectedIds();
								// index1 and index2 stay 0 if a marked id is not found in
								// selectedIds.
								int index1 = 0;
								// find the indexes of both marked cards
								for(int j = 0; j < selectedIds.length; ++j){
										if(selectedIds[j] == markedIds[0]){
											index1 = j;
											break;
										}
								}
								int index2 = 0;
								for(int j = 0; j < selectedIds.length; ++j){
										if(selectedIds[j] == markedIds[1]){
												index2 = j;
												break;
										}
								}
										
								int[] result = null;
								 
								// same rank: look for a pair run, then four of a kind, then triple
								if( HandRules.rankOf(markedIds[0]) == HandRules.rankOf(markedIds[1]) ){
										int[] rulz = new int[1];
										rulz[0] = 12;
										// The finders run in order and the first non-null result
										// wins. Each gets its own freshly built array, except
										// findConsecutivePairs, which takes none.
										result = HandRules.findBeatingPairRun(index1, selectedIds, rulz);
										if(result == null){
												rulz = new int[1];
												rulz[0] = 12;
												result = HandRules.findConsecutivePairs(index1, selectedIds);
										}
										
										if(result == null){
												rulz = new int[4];
												rulz[0] = 0; rulz[1] = 13; rulz[2] = 26; rulz[3] = 39;
												result = HandRules.findBeatingFourOfKind(index1, selectedIds, rulz);
										}
										
									
										if(result == null){
												rulz = new int[3];
												rulz[0] = 0; rulz[1] = 13; rulz[2] = 26;
												result = HandRules.findBeatingTriple(index1, selectedIds, rulz);
											
										}
								}	
								// consecutive ranks: collect the straight, wrapping around the hand
								else if( HandRules.rankOf(markedIds[0]) == HandRules.rankOf(markedIds[1])-1 ){
									
										
										// Example with hand ranks by position [3,4,4,5,7] and
										// marks at positions 0 and 1. nextRank starts at 4 with
										// list [1]. j=1 and j=2 have rank 4 and are skipped, j=3
										// adds 3 and nextRank becomes 5, and j=4 breaks, giving
										// [1,3].
										List<Integer> indexList = new ArrayList<Integer>();
										int nextRank = HandRules.rankOf(selectedIds[index2]);
										int lastIndex = selectedIds.length;
										
										indexList.add(index2);
										
										// The loop starts at index2 itself, which equals nextRank
										// and is skipped. At the last position j becomes -1, so
										// ++j resumes at 0. Only a rank that fits no branch ends
										// the loop.
										for(int j = index2; j < selectedIds.length; ++j){
												
												if( HandRules.rankOf( selectedIds[j] ) == nextRank+1  ){
												
														indexList.add( j );
														nextRank++;
														
														if((j+1) >= lastIndex){
															j = -1;
														}
												}
												else if(  HandRules.rankOf( selectedIds[j] ) == 1 && nextRank == 13){
														// ace continues a straight ending at king
														indexList.add( j );
														nextRank++;
														
														if( (j+1) >= lastIndex ){
															j = -1;
														}
												}
												else if( HandRules.rankOf( selectedIds[j] ) == nextRank){
														// same rank as the last one taken, skip it
													
														if( (j+1) >= lastIndex ){
															j = -1;
														}
												}
												else{
														break;
												}
										}
									
										result = new int[indexList.size()];
										for(int j = 0; j < result.length; ++j){
											result[j] = indexList.get(j);
										}
									
										
								}
							
								// Finder results are positions in the layout; a position with no
								// card is skipped.
								if(result != null){
											for(int j = 0; j < result.length; ++j){									
													FaceSprite c = layout.getCard( result[j] );
													if( c != null ){
														c.setActive(true);
													}
											}
								}
							
							
								// With fewer than two positions, and unless the two marks form a
								// straight, everything is deactivated and the tapped card is
								// toggled back on, leaving it as the only active card.
								if(result != null && result.length < 2){
										if( !HandRules.isStraight( layout.getMarkedIds() ) ){
														for(int j = 0; j < layout.selectedIds.size(); ++j){
																layout.getCard(j).setActive(false);
														}
														card.setActive( card.active ? false : true );
										}
								}
								return;
							
						}
						if(layout.getMarkedIds().length >= 2 && !card.active){
						}
				}	
		}
		else{
		// a hand is on the table: suggest the cards that can beat it
		if(rules.selectedIndices.length > 0){
				// index is 0 when nothing was marked before the tap or the marks were just reset.
				// Suggestions therefore start only from a single fresh mark.
				if(index == 0){
					if( layout.getMarkedIds() != null && layout.getMarkedIds().length == 1 ){
							
							int index1 = -1;
							// The loop has no break, so with duplicate frames the last matching
							// position is kept; -1 means the card is absent.
							for(int j = 0; j < layout.getSelectedIds().length; ++j){
									if(layout.getSelectedIds()[j] == card.frameIndex){
										index1 = j;
									}
							}
							
							if(index1 != -1){
								// Gets the tapped card's position, the hand's ids and
								// rules.selectedIndices, and returns positions to activate, or
								// null.
								int[] result = HandRules.findBeatingHand(index1, layout.getSelectedIds(), rules.selectedIndices);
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
