/*
 * Create button of the create-table screen. It reads the player count from nameField and checks it
 * against the selected game. It then checks that the chosen money type covers the table cost,
 * sends a room request and closes the screen. Each rejected input is reported through the shared
 * notification dialog.
 */
package com.lantafen.ui;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.g2d.aj;
import com.badlogic.gdx.graphics.g2d.e;
import com.b.a.ui.GameButton;
import com.game.handler.PacketSender;
import com.b.a.table.GameState;

final class CreateTableButton extends GameButton {
	final CreateTableScreen screen;

    CreateTableButton(CreateTableScreen screen, String text, aj region, e font,
            Color color) {
        super(text, region, font, color);
        this.screen = screen;
    }

    @Override
	public final void onClick() {
	    CreateTableScreen table = screen;
				GameState.getInstance();
				// An empty field gives zero players, and the nonzero check below rejects that with
				// the incomplete-information message.
				if (!GameState.isNumeric(table.nameField.s())) {
					table.game.screen.notificationDialog.showMessage("Nhập sai!");
				}else{
					if(table.nameField.s().length()<=0){
						table.playerCount=0;
					}else{
						table.playerCount=Integer.parseInt(table.nameField.s());
					}			
				// Both the player count and timeLimit must be nonzero, or "Bạn chưa điền đủ thông
				// tin!" is shown.
				if (table.playerCount!=0&&table.timeLimit!=0) {
					String str="";
					// only the game types listed below can be created
					boolean ok=false;
					// Indices 0, 1, 3 and 6 allow 2 to 4 players, and 2, 4, 5 and 8 allow 2 to 5.
					// Index 9 needs exactly 9, so 5 players on index 1 is refused with the first
					// message. Any other index leaves ok false and str empty, so an empty message
					// is shown.
					if(table.game.selectedIndex==1||table.game.selectedIndex==0||table.game.selectedIndex==3||table.game.selectedIndex==6){
						if(table.playerCount>4||table.playerCount<2){
							str="Số người phải lớn hơn 2 và nhỏ hơn 4";
						}else{
							ok=true;
						}
					}else if(table.game.selectedIndex==8||table.game.selectedIndex==2||table.game.selectedIndex==5||table.game.selectedIndex==4){
						if(table.playerCount>5||table.playerCount<2){
							str="Số người phải lớn hơn 2 và nhỏ hơn 5";
						}else{
							ok=true;
						}
					}else if(table.game.selectedIndex==9){
						if(table.playerCount!=9){
							str="Số người phải bằng 9";
						}else{
							ok=true;
						}
					}
					if(ok){
						// The cost is 15 times timeLimit, so a timeLimit of 10 needs 150. Money
						// type 0 checks gems and sends 2, type 1 checks energy and sends 1, and
						// any other type does nothing.
						switch (GameState.getInstance().moneyType) {
						case 0:
							if(15*table.timeLimit<=GameState.getInstance().player.gems){
								PacketSender.sendRoomEnter(table.game.selectedIndex, 2, table.timeLimit,
										table.playerCount,table.passwordField.s());
								table.type.close();
							}else{
								// The shortfall message is skipped while the notification dialog
								// is busy.
								if (!table.game.screen.notificationDialog.busy) {
									table.game.screen.notificationDialog.showMessage("Không đủ tiền để tạo bàn!");
								}
							}
							
							break;
						case 1:
							if(15*table.timeLimit<=GameState.getInstance().player.energy){
								PacketSender.sendRoomEnter(table.game.selectedIndex, 1, table.timeLimit,
										table.playerCount,table.passwordField.s());
								table.type.close();
							}else{
								if (!table.game.screen.notificationDialog.busy) {
									table.game.screen.notificationDialog.showMessage("Không đủ tiền để tạo bàn!");
								}
							}
							
							break;
						default:
							break;
						}
					}else{
						if (!table.game.screen.notificationDialog.busy) {
							table.game.screen.notificationDialog.showMessage(str);
						}
					}					
				} 
				else {
					table.game.screen.notificationDialog.showMessage("Bạn chưa điền đủ thông tin!");
				}
			}
	}
}
