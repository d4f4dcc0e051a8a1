/*
 * Hosts one current screen at a time under two shared stages and owns every popup the client
 * builds. changeState is the one switch that picks the current screen: it records the previous id,
 * closes all popups for the login, menu and lobby ids, and hands the chosen screen to showScreen,
 * which shows it and rebuilds input routing. Each frame updateLogic advances the current screen,
 * uiStage and overlayStage, and updateScene draws them in that same order, so overlayStage lands
 * on top. selectTab maps a game id to a table screen, records it as activeScreen and sets the
 * FaceSprite mode.
 */
package com.game.screen;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.InputMultiplexer;
import com.badlogic.gdx.InputProcessor;
import com.badlogic.gdx.graphics.Color;
import com.lantafen.game.CardGame;
import com.cymetec.client.common.Assets;
import com.lantafen.ui.AnimalDialogScreen;
import com.lantafen.ui.AnimalScreenI;
import com.lantafen.ui.AnimalScreenJ;
import com.lantafen.ui.BattleScreenS;
import com.lantafen.ui.CardScreenU;
import com.lantafen.ui.HistoryScreen;
import com.lantafen.ui.InventoryScreen;
import com.lantafen.ui.ItemListScreen;
import com.lantafen.ui.ItemScreen;
import com.lantafen.ui.ListScreen;
import com.lantafen.ui.ListScreen2;
import com.lantafen.ui.LockedScreen;
import com.lantafen.ui.MenuScreenN;
import com.lantafen.ui.MessageScreen;
import com.lantafen.ui.MessageScreenQ;
import com.lantafen.ui.PaymentScreen;
import com.lantafen.ui.PlaybackScreen;
import com.lantafen.ui.ProfileScreenO;
import com.lantafen.ui.RankingScreen;
import com.lantafen.ui.RefreshScreen;
import com.lantafen.ui.ResultScreen;
import com.lantafen.ui.SettingsScreen;
import com.lantafen.ui.SettingsScreenP;
import com.lantafen.ui.ShopScreenM;
import com.lantafen.ui.TransferScreen;
import com.game.client.menu.LobbyScreen;
import com.game.client.menu.LoginScreen;
import com.game.client.menu.TableScreen;
import com.game.base.TableSeatLayout;
import com.b.a.ui.game.XocDiaTable;
import com.b.a.m.tablegame.ArrangeScreen;
import com.b.a.m.tablegame.BettingScreen;
import com.b.a.m.tablegame.BettingTableScreen;
import com.b.a.m.tablegame.CardGameScreen;
import com.b.a.m.tablegame.CardGameScreen2;
import com.b.a.m.tablegame.CardTableScreen;
import com.b.a.m.tablegame.ChooseOpenScreen;
import com.b.a.m.tablegame.GameTablePanel;
import com.b.a.table.GameState;
import com.b.a.ui.ChatPanel;
import com.b.a.ui.FaceSprite;
import com.b.a.ui.Keyboard;
import com.b.a.ui.NamePanel;
import com.badlogic.gdx.f.a.Dialog.WindowStyle.DialogStyle;
import com.badlogic.gdx.f.a.Stage.GameStage;

public final class GameScreen extends AbstractScreen implements InputProcessor {

    /**
     * One screen object per id, built once in the constructor and reused by every later
     * changeState rather than rebuilt.
     */
    public LoginScreen loadingScreen;
    public TableScreen menuScreen;
    public LobbyScreen rankingScreen;
    public BettingTableScreen bettingTableScreen;
    public CardGameScreen cardGameScreen;
    public CardTableScreen cardTableScreen;
    public ChooseOpenScreen chooseOpenScreen;
    public CardGameScreen2 cardGameScreen2;
    public BettingScreen bettingScreen;
    public ArrangeScreen arrangeScreen;
    public GameTablePanel gameTablePanel;
    public XocDiaTable xocDiaTable;
     
    /**
     * Set only by showScreen; the constructor's first changeState call sets it, so it is not null
     * once the constructor returns.
     */
    public TableSeatLayout currentScreen ;
    /**
     * Both stages are drawn over the current screen; uiStage holds namePanel, and overlayStage is
     * drawn last and offered input before uiStage.
     */
    public  GameStage uiStage ;
    public  GameStage overlayStage ;
    
    /**
     * The table screen chosen by selectTab; it starts as bettingTableScreen and is replaced only
     * on a selectTab branch that changes state.
     */
    public com.game.base.TableScreen activeScreen;
   
    /**
     * screenId holds the last id passed to changeState and previousScreenId the one before it;
     * both start at 0.
     */
    public int screenId;
    public int previousScreenId;
    public static int instanceCount = 0;
    public NamePanel namePanel;
    public ChatPanel assets;
    public Keyboard soundManager;

    
    public LockedScreen lockedScreen;
    public MessageScreen messageScreen;
    public CardScreenU cardScreen;
    public SettingsScreen settingsScreen;
    public AnimalDialogScreen animalDialogScreen;
    public PaymentScreen paymentScreen;
    public RankingScreen rankingPopup;
    public HistoryScreen historyScreen;
    public MessageScreenQ messageScreenQ;
    public SettingsScreenP settingsScreenP;
    public ProfileScreenO profileScreen;
    public ItemScreen itemScreen;
    public AnimalScreenJ animalScreenJ;
    public AnimalScreenI animalScreenI;
    public TransferScreen transferScreen;
    public BattleScreenS battleScreen;
    public InventoryScreen inventoryScreen;
    public ListScreen listScreen;
    public RefreshScreen refreshScreen;
    public PlaybackScreen playbackScreen;
    public MenuScreenN menuScreenN;
    public ItemListScreen itemListScreen;
    public ListScreen2 listScreen2;
    public ResultScreen resultScreen;
    public ShopScreenM shopScreenM;

    // The names other classes use for the popups above and the keyboard; the constructor assigns
    // each the object built under its own name.
    public LockedScreen waitDialog, waitingDialog, loadingDialog, loading, tableManager, tableList, mainScreen, headerBar, pileC;
    public MessageScreen messageDialog, messageBox, notificationDialog, toast, notice, message;
    public AnimalDialogScreen confirmDialog, dialog, dialogScreen, popups;
    public CardScreenU helpDialog, shopDialog, infoDialog, lobbyPanel;
    public SettingsScreen settingsDialog, settingsPanel;
    public PaymentScreen listPanel, paymentDialog, moneyDialog, shop, messagePanel;
    public RankingScreen profileList, exchangeDialog;
    public HistoryScreen rankPanel, roomDialog, mailScreen;
    public MessageScreenQ friendPanel;
    public SettingsScreenP shopPanel;
    public ProfileScreenO transferPanel, renameDialog;
    public ItemScreen profilePanel, profileDialog, profileView, playerInfoDialog;
    public AnimalScreenJ giftPanel, changePasswordDialog;
    public AnimalScreenI bankPanel, avatarDialog;
    public TransferScreen mailPanel;
    public BattleScreenS questPanel, inboxDialog;
    public InventoryScreen actionMenu;
    public ListScreen tablePanel;
    public RefreshScreen helpPanel, createTableDialog;
    public PlaybackScreen chipPanel, joinPanel, betPanel;
    public MenuScreenN cardPanel, betDialog;
    public ItemListScreen inviteDialog;
    public ListScreen2 serverListPanel;
    public ResultScreen topUpPanel, accountDialog, rankingDialog, noticeDialog;
    public ShopScreenM registerPanel;
    public Keyboard keyboard, popup, screen;
    public LoginScreen loginScreen;
    public CardGame resources, tableInfo;
    public GameStage panelLayer;
    
    /**
     * Order matters: the stages and all popups must exist before changeState(LOGIN), since that
     * call closes every popup and routes input to both stages.
     */
    public GameScreen(CardGame game) {
        super(game);
        // The seats the table screens build below read the game under these names.
        resources = tableInfo = game;
        // Both stages share the base viewport, so they use the same 800x480 world and camera as
        // the screens.
        uiStage = new GameStage(viewport);
        overlayStage = new GameStage(viewport);
        panelLayer = overlayStage;
        loadingScreen = new LoginScreen(GameScreen.this);
        menuScreen = new TableScreen(GameScreen.this);
        rankingScreen = new LobbyScreen(GameScreen.this);
        // Publishes the lobby screen through the GameState singleton so code outside this class
        // can reach it.
        GameState.getInstance().rankBoard = rankingScreen;
        bettingTableScreen = new BettingTableScreen(GameScreen.this);
        this.cardGameScreen = new CardGameScreen(this);
        this.cardTableScreen = new CardTableScreen(GameScreen.this);
        this.chooseOpenScreen = new ChooseOpenScreen(GameScreen.this);
        this.cardGameScreen2 = new CardGameScreen2(this);
        this.bettingScreen = new BettingScreen(GameScreen.this);
        this.arrangeScreen = new ArrangeScreen(GameScreen.this);
        gameTablePanel = new GameTablePanel(GameScreen.this);
        xocDiaTable = new XocDiaTable(GameScreen.this);
    	activeScreen = bettingTableScreen;
    	assets=new ChatPanel(game);
    	// One style, using the tahoma18Font held by the Assets singleton, is shared by all 25
    	// popups below; LoadingScreen calls Assets.loadAssets before building this class.
    	DialogStyle lstyle = new DialogStyle(Assets.getInstance().tahoma18Font, com.badlogic.gdx.graphics.b.c);
    	
    	 lockedScreen = new LockedScreen(lstyle, game);
         messageScreen = new MessageScreen(lstyle, game);
         cardScreen = new CardScreenU(lstyle, game);
         settingsScreen = new SettingsScreen(lstyle, game);
         animalDialogScreen = new AnimalDialogScreen(lstyle, game);
         paymentScreen = new PaymentScreen(lstyle, game);
         rankingPopup = new RankingScreen(lstyle, game);
         historyScreen= new HistoryScreen(lstyle, game);
         messageScreenQ = new MessageScreenQ(lstyle, game);
         settingsScreenP = new SettingsScreenP(lstyle, game);
         profileScreen = new ProfileScreenO(lstyle, game);
         itemScreen = new ItemScreen(lstyle, game);
         animalScreenJ= new AnimalScreenJ(lstyle, game);
         animalScreenI = new AnimalScreenI(lstyle, game);
         transferScreen = new TransferScreen(lstyle, game);
         battleScreen = new BattleScreenS(lstyle, game);
         inventoryScreen= new InventoryScreen(lstyle, game);
         listScreen = new ListScreen(lstyle, game);
         refreshScreen = new RefreshScreen(lstyle, game);
         playbackScreen = new PlaybackScreen(lstyle, game);
         menuScreenN = new MenuScreenN(lstyle, game);
         itemListScreen = new ItemListScreen(lstyle, game);
         listScreen2 = new ListScreen2(lstyle, game);
         resultScreen= new ResultScreen(lstyle, game);
         shopScreenM = new ShopScreenM(lstyle, game);
        // All names on one line refer to the same object, so closing or changing a popup under any
        // name affects every alias.
        waitDialog = waitingDialog = loadingDialog = loading = tableManager = tableList = mainScreen = headerBar = pileC = lockedScreen;
        messageDialog = messageBox = notificationDialog = toast = notice = message = messageScreen;
        confirmDialog = dialog = dialogScreen = popups = animalDialogScreen;
        helpDialog = shopDialog = infoDialog = lobbyPanel = cardScreen;
        settingsDialog = settingsPanel = settingsScreen;
        listPanel = paymentDialog = moneyDialog = shop = messagePanel = paymentScreen;
        profileList = exchangeDialog = rankingPopup;
        rankPanel = roomDialog = mailScreen = historyScreen;
        friendPanel = messageScreenQ;
        shopPanel = settingsScreenP;
        transferPanel = renameDialog = profileScreen;
        profilePanel = profileDialog = profileView = playerInfoDialog = itemScreen;
        giftPanel = changePasswordDialog = animalScreenJ;
        bankPanel = avatarDialog = animalScreenI;
        mailPanel = transferScreen;
        questPanel = inboxDialog = battleScreen;
        actionMenu = inventoryScreen;
        tablePanel = listScreen;
        helpPanel = createTableDialog = refreshScreen;
        chipPanel = joinPanel = betPanel = playbackScreen;
        cardPanel = betDialog = menuScreenN;
        inviteDialog = itemListScreen;
        serverListPanel = listScreen2;
        topUpPanel = accountDialog = rankingDialog = noticeDialog = resultScreen;
        registerPanel = shopScreenM;
        loginScreen = loadingScreen;
    	
    	// namePanel lives on uiStage, so it is acted on and drawn over whichever screen is
    	// current.
    	namePanel = new NamePanel(this);
    	uiStage.addActor(namePanel);
    	
        // Shows the login screen; since screenId starts at 0, previousScreenId is 0 after this
        // first call.
        changeState(ScreenId.LOGIN);
        // Built after the first changeState, so soundManager and its three aliases are still null
        // while the login screen's show() runs.
        soundManager = new Keyboard(game);
        keyboard = popup = screen = soundManager;
    }

    /**
     * Makes the given screen current, calls its show() and rebuilds input for it; every
     * changeState branch that shows a screen ends here.
     */
    private void showScreen(TableSeatLayout currentScreen) {
    	 this.currentScreen=currentScreen;
		 this.currentScreen.show();
		 // An InputMultiplexer offers each event to its processors in order until one returns
		 // true; this class returns false from every handler, so events reach overlayStage first,
		 // then uiStage, then the current screen.
		 InputMultiplexer task = new InputMultiplexer(this,overlayStage,uiStage,this.currentScreen);
		 Gdx.input.setInputProcessor(task);
        Gdx.input.setOnscreenKeyboardVisible(false);
    }

    /**
     * Later draws cover earlier ones: the current screen is the bottom layer, uiStage with
     * namePanel sits above it, and overlayStage is on top.
     */
    @Override
    protected final void updateScene() {
       currentScreen.draw();
	   uiStage.draw();
	   overlayStage.draw();
		
    }

    /**
     * Every InputProcessor handler in this class returns false, so this class, though first in the
     * multiplexer, never consumes an event and only passes it on.
     */
    @Override
    public final boolean keyTyped(char character) {
        return false;
    }

    @Override
    public final boolean keyDown(int code) {
        return false;
    }

    @Override
    public final boolean mouseMoved(int screenX, int screenY) {
        return false;
    }

    @Override
    public final boolean touchDragged(int screenX, int screenY, int pointer) {
        return false;
    }

    @Override
    public final boolean touchDown(int screenX, int screenY, int pointer, int button) {
        return false;
    }

    /**
     * changeState calls this for the login, menu and lobby ids; it calls close() on each of the 25
     * popups in turn, and the first exception skips the remaining calls and is printed. The stages
     * and screens are left as they are.
     */
    public final void dispose() {

		try {
			lockedScreen.close();
	        messageScreen.close();
	        cardScreen.close();
	        settingsScreen.close();
	        animalDialogScreen.close();
	        paymentScreen.close();
	        rankingPopup.close();
	        historyScreen.close();
	        messageScreenQ.close();
	        settingsScreenP.close();
	        profileScreen.close();
	        itemScreen.close();
	        animalScreenJ.close();
	        animalScreenI.close();
	        transferScreen.close();
	        battleScreen.close();
	        inventoryScreen.close();
	        listScreen.close();
	        refreshScreen.close();
	        playbackScreen.close();
	        menuScreenN.close();
	        itemListScreen.close();
	        listScreen2.close();
	        resultScreen.close();
	        shopScreenM.close();
			
		} catch (Exception e) {
			e.printStackTrace();
		}
    }

    /**
     * Advances the three layers in the same order updateScene draws them, each with the same
     * deltaTime; the base method does nothing.
     */
    @Override
    protected final void updateLogic(float deltaTime) {
    	super.updateLogic(deltaTime);
        currentScreen.act(deltaTime);
    	uiStage.act(deltaTime);
 	    overlayStage.act(deltaTime);

    }

    /**
     * The base resize refits the shared viewport, and both stages use that viewport, so they refit
     * with it.
     */
    @Override
    public final void resize(int width, int height) {
        super.resize(width, height);
    }

    @Override
    public final boolean keyUp(int code) {
        return false;
    }

    @Override
    public final boolean touchUp(int screenX, int screenY, int pointer, int button) {
        return false;
    }

    /**
     * Switches to the table screen for gameId and sets the FaceSprite mode. Ids 4, 5 and 8 change
     * screen only when gameType is 0; otherwise, and for 7 or any unlisted id, screenId and
     * activeScreen stay as they were, yet the mode is still set. Example: selectTab(4, 1) shows
     * nothing new but sets mode 0.
     */
    public final void selectTab(int gameId, int gameType){
        switch (gameId) {
            case 0:
                this.changeState(ScreenId.CARD_GAME);
                // The cast needs the shown screen to extend com.game.base.TableScreen, or it
                // throws ClassCastException.
                activeScreen = (com.game.base.TableScreen)currentScreen;
                break;
            case 1:
                this.changeState(ScreenId.BETTING_TABLE);
                activeScreen = (com.game.base.TableScreen)currentScreen;
                break;
            case 2:
                this.changeState(ScreenId.CHOOSE_OPEN);
                activeScreen = (com.game.base.TableScreen)currentScreen;
                break;
            case 3:
                this.changeState(ScreenId.ARRANGE);
                activeScreen = (com.game.base.TableScreen)currentScreen;
                break;
            case 4:
                if (gameType == 0) {
                    this.changeState(ScreenId.BETTING);
                    activeScreen = (com.game.base.TableScreen)currentScreen;
                    break;
                }
            	break;
            case 5:
	            if (gameType == 0) {
	                this.changeState(ScreenId.CARD_GAME_2);
	                activeScreen = (com.game.base.TableScreen)currentScreen;
	                break;
	            }
	            break;
	        case 6:
	            this.changeState(ScreenId.GAME_TABLE_PANEL);
	            activeScreen = (com.game.base.TableScreen)currentScreen;
                break;
	        case 8:
	        	if (gameType == 0) {
	                this.changeState(ScreenId.CARD_TABLE);
	                activeScreen = (com.game.base.TableScreen)currentScreen;
	                break;
	            }
	        	
	            break;
	        case 9:
	            this.changeState(ScreenId.XOC_DIA);
	            activeScreen = (com.game.base.TableScreen)currentScreen;
                break;
            default:
            	break;
            
        }
        // Mode 0 for ids 0, 2, 4 and 5; mode 1 for 1, 3, 6 and 8 and, through default, for every
        // other id, 9 included.
        switch (gameId) {
            case 0:
                FaceSprite.setMode(0);
                break;
            case 1:
                FaceSprite.setMode(1);
                break;
            case 2:
                FaceSprite.setMode(0);
                break;
            case 3:
                FaceSprite.setMode(1);
                break;
            case 4:
                FaceSprite.setMode(0);
                break;
            case 5:
                FaceSprite.setMode(0);
                break;
            case 6:
                FaceSprite.setMode(1);
                break;
            case 8:
                FaceSprite.setMode(1);
                break;
            default:
                FaceSprite.setMode(1);
                break;
        }
        
    }

    @Override
    public final boolean scrolled(float amountX, float amountY) {
        return false;
    }

  /**
   * screenId is set before the switch, so it changes even for an id no case handles; such an id
   * leaves the current screen and input as they were.
   */
  public final void changeState(int state) {
        previousScreenId = screenId;
        screenId = state;	
        // Case labels must be compile-time constants, so every ScreenId value used here is a
        // constant int.
        switch (screenId) {
            case ScreenId.LOGIN: {
                // Only the login, menu and lobby ids close the popups first; the table ids below
                // leave any open popup in place.
                dispose();
                showScreen(loadingScreen);
                break;
            }
            case ScreenId.MENU: {
                dispose();
                // The exchange button is hidden only when exchangeState is exactly 0; any other
                // value, negative included, shows it.
                if (GameState.getInstance().exchangeState == 0) {
					menuScreen.exchangeButton.visible = false;
				} else {
					menuScreen.exchangeButton.visible = true;
				}
                showScreen(menuScreen);
                break;
            }
            case ScreenId.LOBBY: {
            	 dispose();
            	 LobbyScreen rankingScreen = this.rankingScreen;
            	 // Titles exist for indices 0 to 6, 8 and 9; index 7 or any other value leaves the
            	 // last title set in place.
            	 switch (game.selectedIndex) {
                 case 0:
                     rankingScreen.titleLabel.setText("PHỎM");
                     break;
                 case 1:
                     rankingScreen.titleLabel.setText("TIẾN LÊN MN");
                     break;
                 case 2:
                     rankingScreen.titleLabel.setText("XÌ TỐ");
                     break;
                 case 3:
                     rankingScreen.titleLabel.setText("MẬU BINH");
                     break;
                 case 4:
                     rankingScreen.titleLabel.setText("BA CÂY");
                     break;
                 case 5:
                     rankingScreen.titleLabel.setText("LIÊNG");
                     break;
                 case 6:
                     rankingScreen.titleLabel.setText("SÂM");
                     break;
                 case 8:
                	 rankingScreen.titleLabel.setText("POKER");
                     break;
                 case 9:
                     rankingScreen.titleLabel.setText("XÓC ĐĨA");
                     break;
                     default:
                    	 break;
             }
                 showScreen(rankingScreen);
                break;
            }
            // Table ids only swap the current screen; they neither close popups nor touch
            // activeScreen, which selectTab sets after this returns.
            case ScreenId.BETTING_TABLE: {
                showScreen(bettingTableScreen);
                break;
            }
            case ScreenId.CARD_GAME: {
                showScreen(cardGameScreen);
                break;
            }
            case ScreenId.CARD_TABLE: {
                showScreen(cardTableScreen);
                break;
            }
            case ScreenId.CHOOSE_OPEN: {
                showScreen(chooseOpenScreen);
                break;
            }
            case ScreenId.CARD_GAME_2: {
                showScreen(cardGameScreen2);
                break;
            }
            case ScreenId.BETTING: {
                showScreen(bettingScreen);
                break;
            }
            case ScreenId.ARRANGE: {
                showScreen(arrangeScreen);
                break;
            }
            case ScreenId.GAME_TABLE_PANEL: {
                showScreen(gameTablePanel);
                break;
            }
            case ScreenId.XOC_DIA: {
                showScreen(xocDiaTable);
                break;
            }      
         
        }	
    }
  
}
