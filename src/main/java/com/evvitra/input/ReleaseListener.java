/*
 * Handles a click on one card while the player must pick one of two offered cards. If the seat
 * belongs to the local player and a choice is pending, it ends the choice, clears the card's
 * highlight and sends 0 or 1: the position among the layout's first two cards whose frame matches
 * the clicked card.
 */
package com.evvitra.input;

import com.b.a.table.GameState;
import com.badlogic.gdx.f.a.InputEvent;
import com.badlogic.gdx.f.a.InputListener;
import com.b.a.m.tablegame.ChooseOpenScreen;
import com.b.a.ui.HandLayout;
import com.b.a.ui.FaceSprite;
import com.b.a.table.SeatView;
import com.game.handler.PacketSender;

public final class ReleaseListener extends InputListener{

	
	private HandLayout layout;
	private FaceSprite card;
	private ChooseOpenScreen rules;
	SeatView game;
	
	public ReleaseListener(SeatView game, ChooseOpenScreen rules, HandLayout layout, FaceSprite card){
		this.layout = layout;
		this.card = card;
		this.rules = rules;
		this.game = game;
	}
			
	@Override
public final void clicked(InputEvent event, float x, float y){
	
		if(!game.userName.equals(GameState.getInstance().localPlayer.name)){
			return;
		}
		
		super.clicked(event, x, y);
		
		if(rules.choosing){
			// The flag is cleared before matching, so a card that matches neither position ends
			// the choice without sending anything.
			rules.choosing = false;
			card.highlighted = false;
			// send which of the two offered cards was picked
			if(layout.getCard(0).frameIndex == card.frameIndex){
				byte cmd = 0;
				PacketSender.sendByteCommand( cmd );
			}
			else if(layout.getCard(1).frameIndex == card.frameIndex){
				byte cmd = 1;
				PacketSender.sendByteCommand( cmd );
			}
		}
	}
}
