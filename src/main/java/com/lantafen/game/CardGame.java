/*
 * Top-level game object holding the connection, the credential store, the message handler, the
 * current screen and many shared lists that screens and the handler read and write. a() registers
 * the atlases, sounds and fonts with assets and reads the card sheet and table image into Assets.
 * It then creates and registers the message handler and requests the loading screen. Screen
 * changes go through setScreen, which hands a ScreenStarter to h.a.a; running it calls
 * startScreen. platform and connection are the same object as callback, and settings and
 * credentialStore the same as renderer.
 */
package com.lantafen.game;

import com.b.a.animation.AnimationFrame;
import com.game.handler.GameMessageHandler;
import com.cymetec.client.common.Assets;
import com.cymetec.client.common.Connection;
import com.b.a.model.MapMarker;
import com.b.a.model.ScoreEntry;
import com.b.a.model.SessionStats;
import com.badlogic.gdx.Screen;
import com.game.screen.LoadingScreen;
import com.lantafen.meld.CredentialStore;
import com.b.a.widget.ItemInfo;
import com.badlogic.gdx.a.a.d;
import com.badlogic.gdx.a.f;
import com.badlogic.gdx.b.c;
import com.badlogic.gdx.g;
import com.badlogic.gdx.graphics.g2d.ac;
import com.badlogic.gdx.graphics.g2d.aj;
import com.badlogic.gdx.graphics.g2d.e;
import com.badlogic.gdx.graphics.s;
import com.badlogic.gdx.graphics.u;
import com.badlogic.gdx.h;

import java.util.ArrayList;

public final class CardGame extends g {

    public int selectedIndex = -1;
    public CredentialStore renderer;
    public GameMessageHandler controller;
    public com.game.screen.GameScreen screen;
    public Connection callback;
    /** The same Connection as callback, under the names other callers use. */
    public Connection platform, connection;
    /** The same store as renderer, under the names other callers use. */
    public CredentialStore settings, credentialStore;
    /** The game picked in the game menu (its id, as sent in packet 8). */
    public int gameId;
    /**
     * Set in a(), so null until a() has run.
     */
    public f assets;
    public ArrayList<SessionStats> players = new ArrayList<SessionStats>();
    public ArrayList<ItemInfo> chatMessages = new ArrayList<ItemInfo>();
    public ArrayList<AnimationFrame> discards = new ArrayList<AnimationFrame>();
    public ArrayList<ScoreEntry> hands = new ArrayList<ScoreEntry>();
    public ArrayList<ScoreEntry> ready = new ArrayList<ScoreEntry>();
    public ArrayList<ScoreEntry> meldsOnTable = new ArrayList<ScoreEntry>();
    public ArrayList<ScoreEntry> lockedHands = new ArrayList<ScoreEntry>();
    /**
     * The SMS price lists of packet -60 (types 1, 2 and 3, plus a spare list), under the names
     * GameMessageHandler fills them by; the payment tabs read the same lists as ready,
     * meldsOnTable and lockedHands.
     */
    public final ArrayList<ScoreEntry> extraRankings = hands, firstRankings = ready,
            secondRankings = meldsOnTable, thirdRankings = lockedHands;
    public byte phase = -1;
    public ArrayList<Object> pileA = new ArrayList<Object>();
    public ArrayList<Object> pileB = new ArrayList<Object>();
    public ArrayList<Object> pileC = new ArrayList<Object>();
    public ArrayList<Object> pileD = new ArrayList<Object>();
    public ArrayList<Object> pileE = new ArrayList<Object>();
    public ArrayList<Object> pileF = new ArrayList<Object>();
    public ArrayList<Object> pileG = new ArrayList<Object>();
    public ArrayList<Object> pileH = new ArrayList<Object>();
    public ArrayList<Object> pileI = new ArrayList<Object>();
    public String host;
    public String token;
    public static ArrayList<MapMarker> pendingMessages = new ArrayList<MapMarker>();
    public static boolean loadingDone = false;
    /**
     * Static, so shared by every instance; SlideOutRunnable writes it when the keyboard slides
     * out.
     */
    public static boolean keyboardClosed = false;

    /**
     * All three connection fields hold the same object from here on; the store fields stay null
     * until a() runs.
     */
    public CardGame(Connection socketRef) {
        callback = socketRef;
        platform = connection = socketRef;
    }

    /**
     * Steps in order: registers every atlas, sound and font path with assets, reads cardall.png
     * and bkg_chung.png into Assets, creates the message handler and registers its listeners, and
     * only then requests the loading screen.
     */
    @Override
    public final void a() {
        assets = new f();
        renderer = new CredentialStore();
        settings = credentialStore = renderer;
        Assets gameAssets = Assets.getInstance();

        // load textures
        assets.b("main/sodo.atlas", ac.class);
        assets.b("main/keyboard/image.atlas", ac.class);

        // load sound
        assets.b("main/sounds/countdown.mp3", com.badlogic.gdx.b.a_2.class);
        assets.b("main/sounds/timecount.mp3", com.badlogic.gdx.b.a_2.class);
        assets.b("main/sounds/win.mp3", c.class);

        assets.b("main/keyboard/fx_standard.wav", c.class);
        assets.b("main/keyboard/fx_delete.wav", c.class);
        assets.b("main/keyboard/fx_spacebar.wav", c.class);
        assets.b("main/sounds/xoc_dia.MP3", c.class);



        assets.b("main/music/add.mp3", c.class);
        assets.b("main/music/danhbai.mp3", c.class);
        assets.b("main/music/anbairac.mp3", c.class);
        assets.b("main/music/mom.mp3", c.class);
        assets.b("main/music/ba.mp3", c.class);
        assets.b("main/music/nhat.mp3", c.class);
        assets.b("main/music/guibai.mp3", c.class);
        assets.b("main/music/haphom.mp3", c.class);
        assets.b("main/music/u.mp3", c.class);
        assets.b("main/music/bet.mp3", c.class);
        assets.b("main/music/knock.mp3", c.class);
        assets.b("main/music/to.mp3", c.class);
        assets.b("main/music/binhlung.mp3", c.class);

        assets.b("main/music/finished.mp3", c.class);
        assets.b("main/music/sobai.mp3", c.class);
        assets.b("main/music/maubinh.mp3", c.class);
        assets.b("main/music/haine.mp3", c.class);
        assets.b("main/music/mayhabuoi.mp3", c.class);
        assets.b("main/music/thuadicung.mp3", c.class);
        assets.b("main/music/dodi.mp3", c.class);
        assets.b("main/music/chetmayne.mp3", c.class);

        assets.b("main/sounds/xeng_money.mp3", c.class);

        // load fonts
        d param = new d();
        // One param object serves every font below, so a change to it applies to them all.
        param.d = u.Linear;
        assets.a("font/moneyden.fnt", e.class, param);
        assets.a("font/moneyvang.fnt", e.class, param);
        assets.a("font/fonttahoma/tahoma12.fnt", e.class, param);
        assets.a("font/fonttahoma/tahoma14.fnt", e.class, param);
        assets.a("font/fonttahoma/tahoma16.fnt", e.class, param);
        assets.a("font/fonttahoma/tahoma18.fnt", e.class, param);
        assets.a("font/fonttahoma/tahoma20.fnt", e.class, param);
        assets.a("font/fonttahoma/tahoma22.fnt", e.class, param);
        assets.a("font/fonttahoma/tahoma24.fnt", e.class, param);

        assets.a("font/congtien.fnt", e.class, param);

        assets.a("font/fonttengame.fnt", e.class, param);
        assets.a("font/fontgame/fontDamBt.fnt", e.class, param);
        assets.a("font/fontgame/font_vang.fnt", e.class, param);
        assets.a("font/fontgame/fontdam2.fnt", e.class, param);

        assets.a("main/keyboard/keyboard.fnt", e.class, param);

        // load card grid
        s cardSheet = new s(h.e.b("main/cardall.png"));
        cardSheet.b(u.Linear, u.Linear);
        aj cardSheetRegion = new aj(cardSheet);
        // Cuts the sheet into cells of q/13 by r/5, making 13 columns and 5 rows: with q 1300 and
        // r 500, each cell is 100 by 100.
        gameAssets.cardGrid = cardSheetRegion.a(cardSheetRegion.q / 13, cardSheetRegion.r / 5);

        s tableTexture = new s(h.e.b("data/bkg_chung.png"));
        tableTexture.b(u.Linear, u.Linear);
        gameAssets.tableImage = new aj(tableTexture);

        // The handler receives this game and has its listeners registered before the first screen
        // is requested.
        controller = new GameMessageHandler(this);
        controller.registerListeners();

        // set to loading screen first
        setScreen(new LoadingScreen(this));
    }

    /**
     * A null screen is dropped. Otherwise the switch is wrapped in a ScreenStarter and handed to
     * h.a.a, and the screen changes when that runnable runs.
     */
    public final void setScreen(final Screen listener) {
        if (listener != null) h.a.a(new ScreenStarter(this, listener));
    }

    /**
     * ChatPanel registers its quick-chat list (before building it, so with null); nothing on the
     * desktop keeps track of scroll panes.
     */
    public final void registerScrollPane(com.badlogic.gdx.f.a.ScrollPane pane) {
    }

    /**
     * Hands the screen to the engine's Game: the old screen is hidden, the new one shown and
     * sized, and render() draws it from the next frame on.
     */
    final void startScreen(com.badlogic.gdx.Screen next) {
        super.setScreen(next);
    }
}
