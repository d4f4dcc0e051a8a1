/*
 * Builds the lobby screen once in the constructor. It lays out the artwork, a scroll pane grid
 * with one GameTypeButton per gameNames entry, a back button, the money, exchange, reward, help
 * and settings buttons, and a header with avatar, name and ID. update keeps the chip label and the
 * unread-message badge in step with GameState. refresh hands player details to PlayerInfoUpdater,
 * which writes the package-private nameLabel, idLabel, avatarImage and inviteService fields.
 */
package com.game.client.menu;

import com.cymetec.client.common.Assets;
import com.b.a.table.AvatarLoader;
import com.b.a.table.GameState;
import com.game.base.TableSeatLayout;
import com.b.a.net.NetworkManager;
import com.b.a.model.StarRating;
import com.game.screen.GameScreen;
import com.game.screen.ScreenId;
import com.badlogic.gdx.f.a.Actor;
import com.badlogic.gdx.f.a.Image;
import com.badlogic.gdx.f.a.ItemGrid;
import com.badlogic.gdx.f.a.Label;
import com.badlogic.gdx.f.a.ScrollPane;
import com.b.a.ui.GameButton;
import com.b.a.ui.ScrollingBanner;

public final class TableScreen extends TableSeatLayout {
    /**
     * Atlas region names for the game icons. Each entry's index becomes its button's text, and
     * GameTypeButton maps that index to a game id. Reordering this array changes which id each
     * icon sends.
     */
    String[] gameNames;
    /**
     * PlayerInfoUpdater uses this to load a URL avatar into avatarImage.
     */
    AvatarLoader inviteService;
    private Image backdrop;
    ScrollPane gameList;
    public GameButton moneyButton;
    public GameButton exchangeButton;
    private GameButton backButton;
    private GameButton settingsButton;
    private GameButton helpButton;
    private GameButton rewardButton;
    /**
     * chipIcon and chipCountLabel form the unread-message badge, and update toggles their
     * visibility.
     */
    private Image chipIcon;
    private Label chipCountLabel;
    private StarRating avatarView;
    /**
     * Starts as "200 Xu Free", but update replaces it with the formatted energy followed by "
     * CHIP".
     */
    private Label chipLabel;
    Label nameLabel;
    Label idLabel;
    Image avatarImage;
    public ScrollingBanner messageBubble;

    public TableScreen(GameScreen gameScreen) {
        super(gameScreen);
        this.gameNames = new String[]{"xocdia", "Tien_Len", "sam", "Phom", "Poker", "Xi_to", "Lieng", "Mau_Binh", "3Cay"};
        this.inviteService = new AvatarLoader();
        this.backdrop = new Image(Assets.getInstance().tableImage);
        // The backdrop is the first child added to the screen.
        this.addActor(this.backdrop);
        Image girl = new Image(Assets.getInstance().sodoAtlas.a("girl"));
        // 400 and 240 are the midpoints of the 800 by 480 coordinates this layout uses. Here x is
        // 400 less half of girl.az, less a further 25.
        girl.setPosition(400.0F - girl.az / 2.0F - 25.0F, 0.0F);
        girl.au = com.badlogic.gdx.f.a.a_2.b;
        this.addActor(girl);
        Image frame = new Image(Assets.getInstance().sodoAtlas.a("khung_game"));
        frame.setPosition(0.0F, 0.0F);
        frame.au = com.badlogic.gdx.f.a.a_2.b;
        this.addActor(frame);
        ItemGrid grid = new ItemGrid();
        grid.r = 1;

        for (int i = 0; i < this.gameNames.length; ++i) {
            Actor cell = new Actor();
            GameTypeButton button = new GameTypeButton(this, Assets.getInstance().sodoAtlas.a(this.gameNames[i]), String.valueOf(i));
            cell.setActor(button);
            // The cell is 80 larger in az and 10 larger in aA than its button. The next line
            // offsets the button by half of each difference, that is 40 and 5.
            cell.setSize(button.az + 80.0F, button.aA + 10.0F);
            button.setPosition(cell.az / 2.0F - button.az / 2.0F, cell.aA / 2.0F - button.aA / 2.0F);
            cell.pack();
            // The 0.85 scale is applied after pack, so packing works on the unscaled cell.
            cell.setScale(0.85F);
            grid.addItem(cell);
            // five game icons per row
            if ((i + 1) % 5 == 0) {
                grid.row();
            }
        }

        this.gameList = new ScrollPane(grid);
        // Vertical scrolling is turned off, so the grid scrolls only horizontally.
        this.gameList.setScrollingDisabled(false, true);
        this.gameList.setSize(800.0F, 400.0F);
        // The list is placed around the screen midpoint (400, 240) and raised by 15.
        this.gameList.setPosition(400.0F - this.gameList.az / 2.0F, 240.0F - this.gameList.aA / 2.0F + 15.0F);
        this.addActor(this.gameList);
        Image chiaDoc1 = new Image(Assets.getInstance().sodoAtlas.a("chiadoc"));
        chiaDoc1.au = com.badlogic.gdx.f.a.a_2.b;
        Image chiaDoc2 = new Image(Assets.getInstance().sodoAtlas.a("chiadoc"));
        chiaDoc2.au = com.badlogic.gdx.f.a.a_2.b;
        chiaDoc1.setPosition(680.0F, 3.0F);
        chiaDoc2.setPosition(540.0F, 3.0F);
        this.addActor(chiaDoc1);
        this.addActor(chiaDoc2);
        this.moneyButton = new MoneyButton2(this, "", Assets.getInstance().sodoAtlas.a("icon_money"));
        this.exchangeButton = new ExchangeButton(this, "", Assets.getInstance().sodoAtlas.a("doithuong"), gameScreen);
        this.backButton = new QuitButton(this, Assets.getInstance().sodoAtlas.a("back"), gameScreen);
        this.settingsButton = new SettingsButton(this, "", Assets.getInstance().sodoAtlas.a("caidat"), Assets.getInstance().buttonFont, com.badlogic.gdx.graphics.b.c, gameScreen);
        this.helpButton = new HelpButton(this, "", Assets.getInstance().sodoAtlas.a("trogiup"), Assets.getInstance().buttonFont, com.badlogic.gdx.graphics.b.c, gameScreen);
        this.rewardButton = new MainMenuButton(this, "", Assets.getInstance().sodoAtlas.a("nhanthuong"), Assets.getInstance().buttonFont, com.badlogic.gdx.graphics.b.c, gameScreen);
        this.chipIcon = new Image(Assets.getInstance().sodoAtlas.a("icon_sothu"));
        this.chipCountLabel = new Label("1", Assets.getInstance().smallFont);
        this.chipCountLabel.setWidth(this.chipIcon.az);
        this.chipCountLabel.setAlignment(1);
        this.avatarView = new StarRating();
        this.avatarView.au = com.badlogic.gdx.f.a.a_2.b;
        this.avatarView.setRating(0);
        this.avatarView.setScale(0.8F);
        this.chipLabel = new Label("200 Xu Free", Assets.getInstance().chipFont);
        this.chipLabel.setWidth(this.moneyButton.az);
        this.chipLabel.setAlignment(1);
        this.chipLabel.setPosition(0.0F, -16.0F);
        this.chipLabel.au = com.badlogic.gdx.f.a.a_2.b;
        // chipLabel is added as a child of moneyButton, so its -16 offset and its width are taken
        // relative to that button.
        this.moneyButton.addActor(this.chipLabel);
        this.nameLabel = new Label("", Assets.getInstance().nameFont);
        this.nameLabel.setAlignment(8);
        this.nameLabel.addListener(new SoundToggleListener(this, gameScreen));
        // Shows "6868" until PlayerInfoUpdater writes "ID: " and the player's id.
        this.idLabel = new Label("6868", Assets.getInstance().nameFont);
        this.idLabel.setAlignment(8);
        // Starts on numberImages[0], the same image PlayerInfoUpdater falls back to.
        this.avatarImage = new Image(Assets.getInstance().numberImages[0]);
        this.avatarImage.setSize(70.0F, 70.0F);
        this.avatarImage.addListener(new ServerLoginListener(this, gameScreen));
        this.messageBubble = new ScrollingBanner(this);
        this.messageBubble.setText("Chào mừng bạn đến với game Số!");
        this.backButton.setPosition(8.0F, 480.0F - this.backButton.aA - 5.0F);
        // The avatar's vertical midpoint is matched to frame's, computed from frame's ay and aA.
        this.avatarImage.setPosition(5.0F, frame.ay + frame.aA / 2.0F - this.avatarImage.aA / 2.0F);
        // From here on, each placement reads coordinates set on an earlier line: name from avatar,
        // id from name, settings from help, exchange from reward, money from exchange. These lines
        // must stay after the ones they read.
        this.nameLabel.setPosition(this.avatarImage.ax + this.avatarImage.az + 10.0F, this.avatarImage.ay + this.avatarImage.aA / 2.0F + 5.0F);
        // idLabel sits 35 below nameLabel, at the same x.
        this.idLabel.setPosition(this.nameLabel.ax, this.nameLabel.ay - 35.0F);
        this.avatarView.setPosition(this.avatarImage.ax + 7.0F, this.avatarImage.ay + 5.0F);
        // Help is kept 25 from the right edge at 800 and 5 below the top at 480. Settings goes 10
        // to its left.
        this.helpButton.setPosition(800.0F - this.helpButton.az - 25.0F, 480.0F - this.helpButton.aA - 5.0F);
        this.settingsButton.setPosition(this.helpButton.ax - this.settingsButton.az - 10.0F, this.helpButton.ay);
        this.rewardButton.setPosition(800.0F - this.rewardButton.az - 25.0F, frame.ay + frame.aA / 2.0F - this.rewardButton.aA / 2.0F);
        this.exchangeButton.setPosition(this.rewardButton.ax - this.exchangeButton.az - 40.0F, this.rewardButton.ay);
        // Money sits 53 to the left of exchange and 10 higher.
        this.moneyButton.setPosition(this.exchangeButton.ax - this.moneyButton.az - 53.0F, this.exchangeButton.ay + 10.0F);
        // The badge is placed from rewardButton's ax, ay, az and aA, so moving rewardButton moves
        // the badge with it.
        this.chipIcon.setPosition(this.rewardButton.ax + this.rewardButton.az - this.chipIcon.az / 2.0F - 5.0F, this.rewardButton.ay + this.rewardButton.aA - this.chipIcon.aA / 2.0F - 3.0F);
        this.chipCountLabel.setPosition(this.chipIcon.ax, this.chipIcon.ay + 1.0F);
        TopMenuButton bgNotiImage = new TopMenuButton(this, Assets.getInstance().sodoAtlas.a("bgnoti"), gameScreen);
        bgNotiImage.setPosition(400.0F - bgNotiImage.az / 2.0F + 15.0F, 480.0F - bgNotiImage.aA - 5.0F);
        // The banner text starts 30 in from bgNotiImage and is added straight after it.
        this.messageBubble.setPosition(bgNotiImage.ax + 30.0F, bgNotiImage.ay + bgNotiImage.aA / 2.0F - 14.0F);
        this.addActor(bgNotiImage);
        this.addActor(this.messageBubble);
        this.addActor(this.exchangeButton);
        this.addActor(this.backButton);
        this.addActor(this.settingsButton);
        this.addActor(this.helpButton);
        this.addActor(this.rewardButton);
        this.addActor(this.chipIcon);
        this.addActor(this.chipCountLabel);
        this.addActor(this.avatarImage);
        this.addActor(this.nameLabel);
        this.addActor(this.idLabel);
        // moneyButton is the last child added, and it carries chipLabel with it.
        this.addActor(this.moneyButton);
    }

    /**
     * super.update runs first. The chip text is then rebuilt each call, but setText is only called
     * when the new string differs from chipLabel.c's current string.
     */
    @Override
    public final void update(float delta) {
        super.update(delta);

        try {
            if (!this.chipLabel.c.toString().equals(GameState.formatNumber(GameState.getInstance().player.energy) + " " + "Chip".toUpperCase())) {
                this.chipLabel.setText(GameState.formatNumber(GameState.getInstance().player.energy) + " " + "Chip".toUpperCase());
            }
        } catch (Exception e) {
            // A failure here is only printed, and the badge update below still runs.
            e.printStackTrace();
        }

        // Any positive count shows both badge actors. The text is rewritten only when the count
        // changes, so going from 3 to 4 unread rewrites it once.
        if (GameState.getInstance().unreadMessages > 0) {
            this.chipIcon.visible = true;
            this.chipCountLabel.visible = true;
            if (!this.chipCountLabel.c.toString().equals("" + GameState.getInstance().unreadMessages)) {
                this.chipCountLabel.setText("" + GameState.getInstance().unreadMessages);
            }
        } else {
            // A zero or negative count hides both actors, and each one is written only while it is
            // still visible.
            if (this.chipIcon.visible) {
                this.chipIcon.visible = false;
            }

            if (this.chipCountLabel.visible) {
                this.chipCountLabel.visible = false;
            }
        }

    }

    @Override
    public final boolean onKeyDown(int keyCode) {
        // 4 is the Android back key
        if (keyCode == 4) {
            // Leaves at once, without the confirm dialog that QuitButton shows. Every key code,
            // handled or not, returns false.
            NetworkManager.getInstance().disconnect();
            this.screen.changeState(ScreenId.LOGIN);
        }

        return false;
    }

    public final void refresh() {
        // Label and avatar updates are queued through com.badlogic.gdx.h.a.a, while the star
        // rating below is set at once on the calling thread.
        com.badlogic.gdx.h.a.a(new PlayerInfoUpdater(this));
        this.avatarView.setRating(GameState.getInstance().player.stars);
    }
}
