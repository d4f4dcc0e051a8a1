/*
 * Builds and runs the lobby screen. The constructor creates, sizes and positions every image,
 * label and button, mostly relative to one another, and then prepares the two row styles that
 * populateTable alternates. populateTable replaces the scrollable table list from a list of
 * SessionStats. render keeps the chip label in step with the player's energy in GameState on every
 * frame, and refresh redraws the avatar, stars and ID from the same GameState player. The static
 * showTick flag is read both by populateTable's filtering and by initLayout's tick image, and
 * keyDown leads to ScreenId.HOME once no dialog is open.
 */
package com.game.client.menu;

import com.badlogic.gdx.f.a.a_2;
import com.badlogic.gdx.f.a.b.h;
import com.badlogic.gdx.graphics.b;
import com.cymetec.client.common.Assets;
import com.game.screen.GameScreen;
import com.game.screen.ScreenId;
import com.b.a.model.SessionStats;
import com.b.a.model.StarRating;
import com.game.base.TableSeatLayout;
import com.b.a.table.AvatarLoader;
import com.b.a.table.GameState;
import com.b.a.ui.GameButton;
import com.b.a.ui.RoomBackground;
import com.b.a.ui.ScrollingBanner;
import com.badlogic.gdx.f.a.Actor;
import com.badlogic.gdx.f.a.Image;
import com.badlogic.gdx.f.a.ItemGrid;
import com.badlogic.gdx.f.a.RowButton.KeyStyle;
import com.badlogic.gdx.f.a.Label;
import com.badlogic.gdx.f.a.RowButton;
import com.badlogic.gdx.f.a.ScrollPane;

import java.util.ArrayList;

public final class LobbyScreen extends TableSeatLayout 
{
	
	/**
	 * Static, so every LobbyScreen shares it. When it is true, populateTable leaves out tables
	 * whose lives equals level, and initLayout shows the tick on the full-table button.
	 */
	public static boolean showTick=true;
	
	/**
	 * Null until the first populateTable call; each call removes the current list and replaces it
	 * with a new ScrollPane.
	 */
	ScrollPane tableList;
	
	/**
	 * Index 0 holds the row1 images and index 1 the row2 images; populateTable picks paint % 2, so
	 * the visible rows alternate between the two.
	 */
	private KeyStyle[] rowTemplates=new KeyStyle[2];
	
	/**
	 * Used only in refresh, to load the player's avatar from avatarUrl into avatarImage.
	 */
	private AvatarLoader transactionService=new AvatarLoader();
	
	private GameButton backButton;
	private GameButton playButton;
	private GameButton refreshButton;
	
	private GameButton fullTableButton;
	Image tickImage;
	private GameButton createTableButton;
	
	private GameButton notificationButton;
	
	public ScrollingBanner chatBox;
	
	private GameButton settingsButton;
	private GameButton helpButton;
	
	public Label titleLabel;
	
	/** Image showing the current avatar */
	private Image avatarImage;
	
	/**
	 * Created during field initialisation, before the constructor body runs, which lets the
	 * constructor add it as the very first child.
	 */
	private Image background=new Image(Assets.getInstance().backgroundImage);
	
	/** Star rating control */
	private StarRating starRating;
	
	/** Labels */
	Label nameLabel;
	private Label idLabel;
	private Label chipLabel;
	
	private GameButton moneyButton;
	
	private GameButton tradeButton;
	private GameButton betLevelButton;
	private GameButton statusButton;

	/** The game screen this lobby belongs to (the same as screen), under the names its callers use. */
	public GameScreen game, gameScreen;
	
	/**
	 * Order matters in this constructor: each actor is sized before any position that reads its
	 * values, and each reference actor is placed before the actors measured from it. For example,
	 * helpButton is placed before settingsButton, and refreshButton before fullTableButton,
	 * playButton and createTableButton.
	 */
	public LobbyScreen(GameScreen game)
	{
		super(game);
		this.game = this.gameScreen = game;
		a(background);
		
		Image image;
		// background tab
		Image tabImage = new Image(Assets.getInstance().sodoAtlas.a("tab"));
		tabImage.au = a_2.b;
		tabImage.b(800-tabImage.az, 407-tabImage.aA);
		a(tabImage);
		
		Image bottomImage = new Image(Assets.getInstance().sodoAtlas.a("bgroomduoi"));
		bottomImage.b(0, 0);
		a(bottomImage);
		
		// ten game
		Image titleBackground = new Image(Assets.getInstance().sodoAtlas.a("bgTenGame"));
		titleBackground.b(0, tabImage.j(2) - titleBackground.aA);
		a(titleBackground);
		
		// background avatar
		Image infoBackground = new Image(Assets.getInstance().sodoAtlas.a("bginfo2"));
		infoBackground.au = a_2.b;
		infoBackground.b(2, titleBackground.ay - infoBackground.aA - 5);
		a(infoBackground);
		
		this.starRating = new StarRating();
		// Starts at zero stars; refresh later sets the player's real value.
		this.starRating.setRating(0);
		this.starRating.f(0.9f);
		
		this.backButton = new BackButton(this, Assets.getInstance().sodoAtlas.a("back"), game);
		this.playButton = new SendPacketAction(this, "", Assets.getInstance().sodoAtlas.a("choingay2"), Assets.getInstance().tahoma18Font, b.c, game);
		this.refreshButton = new LeaveTableAction(this, Assets.getInstance().sodoAtlas.a("F5"), game);
		
		this.fullTableButton = new ToggleSoundAction(this, "", Assets.getInstance().sodoAtlas.a("anbanfull"), Assets.getInstance().tahoma18Font, b.c, game);
		this.tickImage=new Image(Assets.getInstance().sodoAtlas.a("tick"));
		this.tickImage.au = a_2.b;
		// The tick is attached to the full-table button rather than to the screen, so it moves
		// with that button; initLayout sets whether it is visible from showTick.
		this.fullTableButton.b(tickImage);
		this.tickImage.b(12,this.fullTableButton.j(1)-this.tickImage.aA/2);
		this.createTableButton = new CreateTableAction(this, "", Assets.getInstance().sodoAtlas.a("taoban"), Assets.getInstance().tahoma18Font, b.c, game);
		
		this.notificationButton = new OpenRankingAction(this, Assets.getInstance().sodoAtlas.a("bgnoti"), game);
		
		this.chatBox=new ScrollingBanner(this);
		this.chatBox.setText("Chào mừng bạn đến với game Số!");	
		this.chatBox.au = a_2.b;
		
		this.settingsButton = new OpenProfileAction(this, "", Assets.getInstance().sodoAtlas.a("caidat"), Assets.getInstance().tahoma18Font, b.c, game);
		// Both the az and aA values are scaled by 1.05, so for example 60 becomes 63.
		this.settingsButton.a(this.settingsButton.az * 1.05f, this.settingsButton.aA * 1.05f);
		this.helpButton = new OpenShopAction(this, "", Assets.getInstance().sodoAtlas.a("trogiup"), Assets.getInstance().tahoma18Font, b.c, game);
		this.helpButton.a(this.helpButton.az * 1.05f, this.helpButton.aA * 1.05f);
		
		Actor group=new Actor();
		
		this.titleLabel=new Label("Tiến Lên Miền Nam",Assets.getInstance().tenGameLabel);
		this.titleLabel.a(titleBackground.az,titleBackground.aA);
		this.titleLabel.au = a_2.b;
		this.titleLabel.a(1);
		this.titleLabel.a(true);
		group.b(this.titleLabel);
		group.a(titleBackground.az, titleBackground.aA);
		group.p();
		group.f(1.3f);
		// The group is scaled by 1.3, so its y subtracts half of aA times 1.3 rather than half of
		// aA, and then adds 10.
		group.b(titleBackground.ax,titleBackground.j(1)-group.aA*1.3f/2+10);
		
		// Starts with the first numbered image; refresh replaces it from the player data.
		this.avatarImage = new Image(Assets.getInstance().numberImages[0]);
		this.avatarImage.a(110,110);
		this.avatarImage.a(new RefreshPlayerInfoListener(this,game));
		
		/** Labels */
		this.nameLabel = new Label("Guest",Assets.getInstance().tahoma20Label);
		this.nameLabel.b(infoBackground.az);
		this.nameLabel.a(8);
		this.idLabel = new Label("123",Assets.getInstance().tahoma20Label);
		this.idLabel.b(infoBackground.az);
		this.idLabel.a(8);
		
		this.moneyButton = new MoneyButton(this, "", Assets.getInstance().sodoAtlas.a("icon_money"));
		this.moneyButton.b(10,bottomImage.j(1)-moneyButton.aA/2);
		
		this.chipLabel = new Label("200",Assets.getInstance().damBtLabel);
		this.chipLabel.au = a_2.b;
		this.moneyButton.b(this.chipLabel);
		this.chipLabel.b(this.moneyButton.az, this.moneyButton.aA/2 - 15);
		
		this.tradeButton = new TradeButton(this, "Bàn cược    ", Assets.getInstance().sodoAtlas.a("btn_trongsuot"), Assets.getInstance().tenGameFont, b.c, game);
		this.tradeButton.a(200,50);
		this.tradeButton.p();
		this.betLevelButton = new ToggleSecondFlagAction(this, "Mức cược    ", Assets.getInstance().sodoAtlas.a("btn_trongsuot"), Assets.getInstance().tenGameFont, b.c, game);
		this.betLevelButton.a(200,this.tradeButton.aA);
		this.betLevelButton.p();
		this.statusButton = new ToggleThirdFlagAction(this, "Trạng thái  ", Assets.getInstance().sodoAtlas.a("btn_trongsuot"), Assets.getInstance().tenGameFont, b.c, game);
		this.statusButton.a(195,this.betLevelButton.aA);
		this.statusButton.p();
		
		// sort icons on the column buttons
		image=new Image(Assets.getInstance().sodoAtlas.a("sort"));
		image.au = a_2.b;
		image.p();
		image.b(this.tradeButton.az - image.az - 10, this.tradeButton.aA/2 - image.aA/2);
		this.tradeButton.b(image);
		
		image=new Image(Assets.getInstance().sodoAtlas.a("sort"));
		image.au = a_2.b;
		image.p();
		image.b(this.betLevelButton.az - image.az - 10,this.betLevelButton.aA/2 - image.aA/2);
		this.betLevelButton.b(image);
		
		image=new Image(Assets.getInstance().sodoAtlas.a("sort"));
		image.au = a_2.b;
		image.p();
		image.b(this.statusButton.az - image.az - 10,this.statusButton.aA/2 - image.aA/2);
		this.statusButton.b(image);
		
		// The top row is laid out downward from 480 and the right-hand buttons leftward from 800.
		// For example, the back button's y is 480 minus its aA minus 5.
		this.backButton.b(8, 480 - this.backButton.aA - 5);
		this.notificationButton.b(400 - this.notificationButton.az / 2+15,  480 - this.notificationButton.aA - 5);
		
		// position the chat box after the notification
		this.chatBox.b(this.notificationButton.ax + 30, this.notificationButton.ay + this.notificationButton.aA / 2 - 14);
		this.helpButton.b(800 - this.helpButton.az - 25,  480 - this.helpButton.aA - 5);
		this.settingsButton.b(this.helpButton.ax - this.settingsButton.az - 10,  this.helpButton.ay);
		
		// Bottom-right chain: refreshButton sits at y 10, and fullTableButton, playButton and
		// createTableButton each take their x and y from the button placed just before them.
		this.refreshButton.b(800 - this.refreshButton.az - 15, 10);
		this.fullTableButton.b(this.refreshButton.ax - this.fullTableButton.az - 8, this.refreshButton.ay);
		this.playButton.b(this.fullTableButton.ax - this.playButton.az - 8, this.fullTableButton.ay + 2);
		this.createTableButton.b(this.playButton.ax - this.playButton.az - 10, this.playButton.ay);
		
		this.avatarImage.b(infoBackground.i(1)-this.avatarImage.az/2 - 3, infoBackground.j(1) - 21);
		this.idLabel.b(infoBackground.ax + 12, infoBackground.ay + 20);
		this.nameLabel.b(this.idLabel.ax, this.idLabel.ay + 32);
		this.starRating.b(this.avatarImage.ax + 7, this.avatarImage.ay + 5);
		
		// The three column header buttons sit side by side, each starting at the previous one's ax
		// plus az; their height is taken from tabImage.
		this.tradeButton.b(tabImage.ax,tabImage.j(1) - this.tradeButton.aA/2);
		this.betLevelButton.b(this.tradeButton.ax + this.tradeButton.az, this.tradeButton.ay);
		this.statusButton.b(this.betLevelButton.ax + this.betLevelButton.az, this.betLevelButton.ay);
		
		a(this.backButton);
		a(this.moneyButton);
		a(this.playButton);
		a(this.createTableButton);
		a(this.refreshButton);
		a(this.fullTableButton);
		a(this.notificationButton);
		a(this.chatBox);
		a(this.settingsButton);
		a(this.helpButton);
		a(this.avatarImage);
		a(this.starRating);
		a(this.nameLabel);
		a(this.idLabel);
		a(this.tradeButton);
		a(this.betLevelButton);
		a(this.statusButton);
		a(group);
		
		KeyStyle style;
		// row style
		style=new KeyStyle();
		style.font = Assets.getInstance().tahoma18Font;
		style.up = new h(Assets.getInstance().sodoAtlas.a("row1"));
		style.down = new h(Assets.getInstance().sodoAtlas.a("row1"));
		this.rowTemplates[0] = style;
		// row style
		style=new KeyStyle();
		style.font = Assets.getInstance().tahoma18Font;
		style.up = new h(Assets.getInstance().sodoAtlas.a("row2"));
		style.down = new h(Assets.getInstance().sodoAtlas.a("row2"));
		this.rowTemplates[1] = style;
	}
	
	@Override
	public final void render(float delta)
	{
		// After the base render, the chip label's text is compared with the formatted energy
		// followed by a space and "CHIP" (upper-cased by toUpperCase). It is set only when the two
		// differ, so the label is not rewritten on every frame.
		super.render(delta);
		// capnhat lai tien
		if(!this.chipLabel.c.toString().equals(GameState.formatNumber(GameState.getInstance().player.energy)+" "+"Chip".toUpperCase()))
			this.chipLabel.a(GameState.formatNumber(GameState.getInstance().player.energy)+" "+"Chip".toUpperCase());
	}
	
	/**
	 * Rebuilds the scrollable list of tables from the given entries.
	 */
	public final void populateTable(ArrayList<SessionStats> fetchedTables) 
	{
		// Removes the previous list before a new one is built. A fresh ScrollPane is added at the
		// end of every call, so without this removal each call would add another list.
		getRoot().removeActor(this.tableList);
		
		// Counts the rows actually added, not the entries read, and selects the stripe style for
		// each row.
		int paint=0;
		
		ItemGrid itemList = new ItemGrid();
		itemList.r |= 2;
		itemList.r &= ~4;
		itemList.r |= 8;
		itemList.r &= ~16;
		
		try
		{
			// If fetchedTables is null or any entry throws, the exception is printed and the loop
			// stops. The rows built up to that point are still wrapped in the new ScrollPane
			// below.
			for(int i = 0, n = fetchedTables.size(); i < n; i++)
			{
				SessionStats tableInfo = fetchedTables.get(i);
				// With the tick set, rows where lives equals level are skipped; paint is not
				// advanced for them, so the stripes stay alternating.
				if(showTick && tableInfo.lives == tableInfo.level)
				{
					continue;
				}
				itemList.u();
				// game listings
				Actor group=new Actor();
				
				// Example: with showTick set and entries 2/4, 4/4 and 1/4 (lives/level), the
				// middle entry is skipped, so the first gets row1 and the third gets row2.
				RowButton button = new RowButton("", this.rowTemplates[paint % 2]);
				button.a(597, 60);
				// Holds the index into fetchedTables, not the visible row number, so it still
				// refers to the source entry when earlier entries were skipped.
				button.at = String.valueOf(i);
				// Each row's listener gets its own SessionStats entry.
				button.a(new TableBuyInListener(this, tableInfo));
				
				Label tt = new Label(" "+tableInfo.width,Assets.getInstance().damBtLabel);
				tt.au = a_2.b;
				tt.b(70, 15);
				
				Label tt2 = new Label(GameState.formatNumber(tableInfo.startTime)+" Chip",Assets.getInstance().damBtLabel);
				tt2.au = a_2.b;
				tt2.b(200);
				tt2.a(1);
				tt2.b(200, tt.ay);
				
				Label tt3 = new Label(tableInfo.lives + "/" + tableInfo.level,Assets.getInstance().damBtLabel);
				tt3.au = a_2.b;
				tt3.b(485, 15);
				
				RoomBackground rb= new RoomBackground(tableInfo.lives, tableInfo.level);
				rb.b(415, tt.ay + 2.5f);
				// bi khoa
				Image krive = new Image(Assets.getInstance().sodoAtlas.a("lock"));
				krive.au = a_2.b;
				
				group.a(button.az, button.aA);
				button.b(0, group.aA / 2 - button.aA / 2);
				krive.b(15, 20);
				
				// The lock image is shown for any non-zero stars value and hidden for zero.
				if(tableInfo.stars==0)
					krive.visible = false;
				else
					krive.visible = true;
				group.b(button);
				group.b(tt);
				group.b(tt2);
				group.b(rb);
				group.b(tt3);
				group.b(krive);
				itemList.d(group);
				
				paint++;
			}
		}catch(Exception err)
		{
			err.printStackTrace();
		}
		
		// The list is built even when no rows were added, so an empty fetchedTables leaves an
		// empty scroll pane on screen.
		this.tableList = new ScrollPane(itemList);
		this.tableList.a(597, 260);
		// x is 800 minus the pane's az, and y is 90 (40 + 50).
		this.tableList.b(800 - this.tableList.az, 40 + 50);
		this.tableList.a(true, false);
		a(this.tableList);
	}
	
	/**
	 * Back key (Android key code 4) closes the first open dialog, otherwise leaves the lobby.
	 */
	@Override
	public final boolean keyDown(int keycode) 
	{
		// Only the first busy dialog in this fixed order is hidden on each press: payment, info,
		// profile, message, notice, loading, confirm. The screen switches to HOME only when none
		// of them is busy.
		if(keycode == 4)
		{
			if(game.paymentDialog.busy)
				game.paymentDialog.hide();
			else if(game.infoDialog.busy)
				game.infoDialog.hide();
			else if(game.profileDialog.busy)
				game.profileDialog.hide();
			else if(game.messageDialog.busy)
				game.messageDialog.hide();
			else if(game.noticeDialog.busy)
				game.noticeDialog.hide();
			else if(game.loadingDialog.busy)
				game.loadingDialog.hide();
			else if(game.confirmDialog.busy)
				game.confirmDialog.hide();
			else
			{
				game.changeState(ScreenId.HOME);
			}
		}
		
		// Returns false for every key, whatever was done above.
		return false;
	}
	
	@Override
	public final void initLayout()
	{
		super.initLayout();
		
		// Re-applied each time the layout is initialised, because showTick is a public static
		// field that any code can change while this screen is not shown.
		this.tickImage.visible=showTick;
	}
	
	public final void refresh()
	{
		com.badlogic.gdx.h.a.a(new NameLabelUpdater(this));
		
		// A score of -1 means the avatar comes from avatarUrl. Any other score is used directly as
		// an index into numberImages, so it must lie within that array.
		if(GameState.getInstance().player.score == -1)
		{
			// An empty URL, or any exception thrown by the loader, falls back to numberImages[0].
			if(!GameState.getInstance().player.avatarUrl.equals(""))
			{
				try
				{
					this.transactionService.load(null, GameState.getInstance().player.avatarUrl, avatarImage, GameState.getInstance().player.name);
				}
				catch(Exception err)
				{
					this.avatarImage.a(new h(Assets.getInstance().numberImages[0]));
					err.printStackTrace();
				}
			}
			else
				this.avatarImage.a(new h(Assets.getInstance().numberImages[0]));
		}
		else
			this.avatarImage.a(new h(Assets.getInstance().numberImages[GameState.getInstance().player.score]));
		
		// Stars and ID are refreshed whichever avatar branch was taken.
		this.starRating.setRating(GameState.getInstance().player.stars);
		this.idLabel.a("ID: "+GameState.getInstance().player.id);
	}
}
