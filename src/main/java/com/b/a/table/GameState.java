/*
 * Process-wide session state reached through getInstance. It holds login data, balances, table
 * settings, shared lists, loaded sounds and user toggles, all as public fields that screens and
 * handlers read and write directly. The constructor sets defaults and then points several alias
 * fields at the same profile and list objects, so code using any of those names sees one shared
 * object. Static helpers format money amounts for labels. The play methods sound an effect only
 * when soundEnabled is set and the sound has been loaded.
 */
package com.b.a.table;

import com.badlogic.gdx.audio.Music;
import com.badlogic.gdx.audio.Sound;
import com.lantafen.game.CardGame;
import com.b.a.model.ChatMessage;
import com.b.a.model.ResourceBar;
import com.b.a.model.SaveData;
import com.lantafen.ui.BaseScreen;
import com.b.a.model.ItemEntry;
import com.b.a.model.LoginInfo;
import com.b.a.model.MailItem;
import com.b.a.model.PlayerProfile;
import com.b.a.model.QuestInfo;
import com.b.a.model.RemoteImageLoader;
import com.game.client.model.Room;
import com.b.a.model.SlotInfo;
import com.game.client.model.TableEntry;
import com.b.a.net.Packet;
import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Vector;

public final class GameState {
   /**
    * Created lazily by getInstance; the static block sets it to null at class load.
    */
   private static GameState instance;
   public static float uiScale;
   public static int platformType;
   /**
    * Selects which balance is checked against minChips: 0 means profile.gems and any other value
    * means profile.energy. Defaults to 1.
    */
   public int currencyType;
   public int roomIndex;
   public int defaultBet;
   public String deviceId;
   public int volume;
   /**
    * rooms, like every other field the constructor doesn't assign, stays null until something sets
    * it.
    */
   public Vector<Room> rooms;
   public boolean loggedIn;
   public boolean connected;
   public long userId;
   public PlayerProfile profile;
   public String sessionToken;
   public ArrayList<LoginInfo> loginHistory;
   public int unreadMessages;
   public boolean firstLaunch;
   public ArrayList<RemoteImageLoader> imageLoaders;
   public ArrayList<RemoteImageLoader> pendingImageLoaders;
   public Vector<Packet> packetQueue;
   public Vector<MailItem> mails;
   public ArrayList<QuestInfo> quests;
   public ArrayList<ChatMessage> chatMessages;
   public boolean reconnecting;
   public short roomType;
   public int gameMode;
   /**
    * Chip-size unit for PotWidget, which picks a chip image by how many units a pot holds. Starts
    * at 0.
    */
   public long betUnit;
   public static boolean debugMode;
   public long serverTime;
   public long loginTime;
   public int turnTime;
   public int seatCount;
   /**
    * BetClickTask copies this into seatCount before each join, so every join starts from this
    * count.
    */
   public int defaultSeatCount;
   /**
    * The amount a balance must reach to enter a table. hasInsufficientChips compares against it,
    * and with the default of 0 no non-negative balance counts as short.
    */
   public long minChips;
   public long maxChips;
   public boolean spectating;
   public boolean autoReadyEnabled;
   public boolean musicOn;
   /**
    * Checked by every play method here, so music and effects alike stay silent when it is false.
    */
   public boolean soundEnabled;
   public boolean vibrateEnabled;
   public boolean notificationsOn;
   public boolean showChat;
   public boolean autoSit;
   public boolean inviteEnabled;
   public boolean showEmotes;
   public boolean showGifts;
   public int retryCount;
   public int timeoutSeconds;
   public boolean guest;
   public ArrayList<TableEntry> tables;
   public byte loginType;
   public String displayName;
   public String avatarUrl;
   public String email;
   public String referralCode;
   public CardGame game;
   public Sound startSound;
   public String versionName;
   public Music lobbyMusic;
   public Music tableMusic;
   public Sound dealSound;
   public Sound chipSound;
   public Sound flipSound;
   public Sound winSound;
   public Sound clickSound;
   public Sound loseSound;
   public com.badlogic.gdx.b.c turnSound;
   public Sound alertSound;
   public Sound chatSound;
   public Sound tickSound;
   public Sound messageSound;
   public String noticeText;
   public String eventText;
   public long jackpot;
   public long dailyBonus;
   public long onlineBonus;
   /**
    * Set by AvatarLoader when posting the avatar runnable throws.
    */
   public boolean avatarLoadFailed;
   public ArrayList<ItemEntry> items;
   public int dealDelay;
   public int resultDelay;
   public int chipDelay;
   public int flipDelay;
   public int speedFactor;
   public int maxChatLines;
   public Sound sitSound;
   public Sound standSound;
   public Sound readySound;
   public Sound startGameSound;
   public Sound betSound;
   public Sound foldSound;
   public Sound countdownSound;
   public Sound allInSound;
   public Sound checkSound;
   public Sound callSound;
   public Sound raiseSound;
   public Sound bonusSound;
   public Sound jackpotSound;
   public boolean tutorialShown;
   public int languageId;
   public Vector<SlotInfo> slots;
   public static String emptyText;
   public static DecimalFormat numberFormat;
   public static DecimalFormat thousandsFormat;
   public static DecimalFormat millionsFormat;
   public static DecimalFormat billionsFormat;
   public Sound coinSound;
   public Sound levelUpSound;
   public Sound giftSound;

   public GameState() {
      this.currencyType = 1;
      this.roomIndex = 0;
      this.defaultBet = 50000;
      this.deviceId = "";
      this.volume = 100;
      this.loggedIn = false;
      this.connected = false;
      this.userId = 0L;
      this.profile = new PlayerProfile();
      this.loginHistory = new ArrayList();
      this.unreadMessages = 0;
      this.firstLaunch = false;
      this.imageLoaders = new ArrayList();
      this.pendingImageLoaders = new ArrayList();
      this.packetQueue = new Vector();
      this.mails = new Vector();
      this.quests = new ArrayList();
      this.chatMessages = new ArrayList();
      this.reconnecting = false;
      this.gameMode = 1;
      this.betUnit = 0L;
      this.serverTime = 0L;
      this.loginTime = 0L;
      this.turnTime = 30;
      this.seatCount = 4;
      this.defaultSeatCount = 4;
      this.minChips = 0L;
      this.maxChips = 0L;
      this.spectating = false;
      this.autoReadyEnabled = false;
      this.musicOn = true;
      this.soundEnabled = true;
      this.vibrateEnabled = false;
      this.notificationsOn = true;
      this.showChat = true;
      this.autoSit = false;
      this.inviteEnabled = true;
      this.showEmotes = true;
      this.showGifts = true;
      this.retryCount = 2;
      this.timeoutSeconds = 10;
      this.guest = false;
      this.tables = new ArrayList();
      this.loginType = 0;
      this.email = "";
      this.referralCode = "";
      this.avatarLoadFailed = false;
      this.items = new ArrayList();
      this.dealDelay = 4000;
      this.resultDelay = 6000;
      this.chipDelay = 1000;
      this.flipDelay = 1000;
      this.speedFactor = 1;
      this.maxChatLines = 5;
      this.tutorialShown = false;
      this.languageId = 1;
      this.slots = new Vector();
      // Each of these names gets the one profile object built above. The aliases are set only
      // here, so replacing profile later leaves the others pointing at the old object.
      this.player = this.user = this.currentPlayer = this.account = this.localPlayer = this.loggedInUser = this.profile;
      // resultList, results, mailItems and rankList are all the mails Vector, so a row added
      // through one name shows under every other.
      this.resultList = this.results = this.mailItems = this.rankList = this.mails;
      // The player's side of the catalogue is the imageLoaders list itself.
      this.ownedItems = this.exchangeItems = this.primaryAvatars = this.imageLoaders;
      // The other side shares pendingImageLoaders.
      this.otherItems = this.exchangeCategories = this.secondaryAvatars = this.pendingImageLoaders;
      // mailMessages is the quests list under another name; chatRooms is likewise the chatMessages
      // list.
      this.mailMessages = this.quests;
      this.chatRooms = this.chatMessages;
      this.events = this.eventList = this.slots;
   }

   /**
    * Creates the single instance on the first call; every later call returns that same object,
    * since nothing else assigns it.
    */
   public static GameState getInstance() {
      if (instance == null) {
         instance = new GameState();
      }

      return instance;
   }

   /**
    * Picks a format by range. Values from 0 to 999,999 print as they are, so 250000 gives
    * "250,000". Values from 1,000,000 to 99,999,999 are divided by 1000 with truncation and get a
    * K, so 1,234,567 gives "1,234K". From 100,000,000 up the value is divided by a million and
    * gets an M, so 250,000,000 gives "250M". Negative values return emptyText.
    */
   public static String formatNumber(long value) {
      return value < 1000000L && value >= 0L ? numberFormat.format(value) : (value >= 1000000L && value < 100000000L ? thousandsFormat.format(value / 1000L) : (value >= 100000000L ? millionsFormat.format(value / 1000000L) : emptyText));
   }

   /**
    * Returns true only when every character is an ASCII digit from '0' to '9'. An empty string
    * passes because the loop never runs. A sign or a decimal point fails.
    */
   public static boolean isNumeric(String string) {
      boolean result = false;

      for(int i = 0; i < string.length(); ++i) {
         char c = string.charAt(i);
         if ('0' > c || c > '9') {
            return result;
         }
      }

      result = true;
      return result;
   }

   /**
    * Scales into K, M or B with at most one decimal digit: 1500 gives "1.5K" and 2,500,000 gives
    * "2.5M". Values under 1000 print plainly, and zero or below gives "0".
    */
   public static String formatCompact(long value) {
      return value <= 0L ? "0" : (value < 1000L ? String.valueOf(value) : (value >= 1000L && value < 1000000L ? numberFormat.format((float)value / 1000.0F) + "K" : (value >= 1000000L && value < 1000000000L ? numberFormat.format((float)value / 1000000.0F) + "M" : (value >= 1000000000L ? numberFormat.format((float)value / 1.0E9F) + "B" : ""))));
   }

   public final void playClick() {
      if (this.soundEnabled && this.clickSound != null) {
         this.clickSound.play();
      }

   }

   public final void playDealSound() {
      if (this.soundEnabled && this.dealSound != null) {
         this.dealSound.play();
      }

   }

   /**
    * Checks isPlaying first so repeated calls don't restart the track; looping is switched on
    * after play starts.
    */
   public final void playLobbyMusic() {
      if (this.soundEnabled && this.lobbyMusic != null && !this.lobbyMusic.isPlaying()) {
         this.lobbyMusic.play();
         this.lobbyMusic.setLooping(true);
      }

   }

   public final void playMessageSound() {
      if (this.soundEnabled && this.messageSound != null) {
         this.messageSound.play();
      }

   }

   public final void playChipSound() {
      if (this.soundEnabled && this.chipSound != null) {
         this.chipSound.play();
      }

   }

   /**
    * Same guard as the lobby music, but looping isn't set here, so the track keeps whatever
    * looping state the Music object already has.
    */
   public final void playTableMusic() {
      if (this.soundEnabled && this.tableMusic != null && !this.tableMusic.isPlaying()) {
         this.tableMusic.play();
      }

   }

   public final void playWinSound() {
      if (this.soundEnabled && this.winSound != null) {
         this.winSound.play();
      }

   }

   public final void playTickSound() {
      if (this.soundEnabled && this.tickSound != null) {
         this.tickSound.play();
      }

   }

   /**
    * Example: with currencyType 0, gems 500 and minChips 1000 this returns true; with currencyType
    * 1 it compares energy instead.
    */
   public final boolean hasInsufficientChips() {
      boolean insufficient;
      if (this.currencyType == 0) {
         insufficient = this.profile.gems < this.minChips;
      } else {
         insufficient = this.profile.energy < this.minChips;
      }

      return insufficient;
   }

   public final void playCountdownSound() {
      if (this.soundEnabled && this.countdownSound != null) {
         this.countdownSound.play();
      }

   }

   // ---- Members the rest of the code reads and writes on the session state. ----
   /** The signed-in player, under each name its readers use: all are the one profile object. */
   public PlayerProfile player;
   public PlayerProfile user;
   public PlayerProfile currentPlayer;
   public PlayerProfile account;
   public PlayerProfile localPlayer;
   public PlayerProfile loggedInUser;
   /** Round-result rows ("1. ", name, amount, own row), one list under each reader's name. */
   public Vector<MailItem> resultList;
   public Vector<MailItem> results;
   public Vector<MailItem> mailItems;
   public Vector<MailItem> rankList;
   /** The exchange catalogue (packet -58): the player's side and the other side. */
   public ArrayList<RemoteImageLoader> primaryAvatars;
   public ArrayList<RemoteImageLoader> ownedItems;
   public ArrayList<RemoteImageLoader> exchangeItems;
   public ArrayList<RemoteImageLoader> secondaryAvatars;
   public ArrayList<RemoteImageLoader> otherItems;
   public ArrayList<RemoteImageLoader> exchangeCategories;
   /** The mail list. */
   public ArrayList<QuestInfo> mailMessages;
   /** The chat and event lines. */
   public ArrayList<ChatMessage> chatRooms;
   /** The events (-69), the list the event popup shows: the same list as slots. */
   public Vector<SlotInfo> events;
   public Vector<SlotInfo> eventList;
   /**
    * These are built by field initialisers, which run before the constructor body, so they exist
    * even though the constructor never mentions them.
    */
   public Vector<SaveData> savedRounds = new Vector<SaveData>();
   public HashMap<String, String> session = new HashMap<String, String>();
   public ResourceBar resourceBar;
   public BaseScreen callback;
   public BaseScreen resultDialog;
   /** The table list's player panel (GameScreen.rankingScreen): Liêng refreshes it after a round. */
   public com.game.client.menu.LobbyScreen rankBoard;
   /** Horizontal offsets of the table layout on wide screens. */
   public static float offsetX;
   public static float tableOffset;
   public static float slideDistance;
   public static float sessionTime;
   public static int sessionCount;
   public static boolean connectRequested;
   /**
    * The account and SMS strings start empty rather than null, so string operations on them don't
    * fail before they are assigned.
    */
   public String username = "";
   public String password = "";
   public String phoneNumber = "";
   public String smsSyntax10k = "";
   public String smsNumber10k = "";
   public String smsSyntax15k = "";
   public String smsNumber15k = "";
   public String smsNumber = "";
   public String smsPrefix = "";
   public boolean ready;
   public boolean inRound;
   public boolean waiting;
   public boolean hasPassed;
   public boolean isQueued;
   public boolean autoRefresh;
   public boolean joiningRoom;
   public boolean joiningTable;
   public boolean sms9029Enabled;
   /**
    * hintEnabled and effectsEnabled are the only flags in this block that start true.
    */
   public boolean hintEnabled = true;
   public boolean effectsEnabled = true;
   public boolean muted;
   public boolean chipSortDesc;
   public boolean nameSortDesc;
   public boolean seatSortDesc;
   public boolean chatEnabled;
   public boolean inTable;
   public boolean cashMode;
   public boolean busy;
   public boolean loginPending;
   public boolean loadFailed;
   /** Set once an avatar download has ended. */
   public boolean at;
   public int sortMode;
   public int paymentType;
   public int maxPlayers;
   public int countdown;
   public int tableLevel;
   public int currentLevel;
   public int viewMode;
   public int exchangeState;
   public int latestVersion;
   public int mode;
   public int currentMode;
   public int moneyType;
   public int phoneStatus;
   public int itemWidth;
   public int itemHeight;
   public int tableVersion;
   public int pageCount;
   public int roomMode;
   public int subMode;
   public int roomNumber;
   public int userLevel;
   public int experience;
   public byte level;
   public short avatarId;
   public short tableWidth;
   public short tableId;
   public long baseTime;
   public long maxBet;
   public long maxBetLimit;
   public long baseBet;
   public long betAmount;
   public long maxAmount;
   public long betLevel;
   public long bank;
   public long chips;
   public long tableLimit;
   public long tableCoins;
   public long withdrawBalance;
   public long withdrawMax;
   public long smsChips10k;
   public long smsChips15k;
   public long zoneId;
   public long money;
   public long gold;
   public long displayMoney;
   public long displayGold;
   /** Sound effects; Assets loads the ones it has files for. */
   public com.badlogic.gdx.b.c cardSound, winSound1, winSound2, winSound3, winSound4, lockSound,
         shakeSound, drawSound, finishSound, clickAction, hintAction, stepEffect,
         danhBaiSound, toSound, nhatSound, keyStandardSound, keyDeleteSound,
         keySpacebarSound, addSound, uSound, anBaiRacSound, momSound, baSound, nhatPhomSound,
         guiBaiSound, haPhomSound, knockSound, binhLungSound, finishedSound, soBaiSound,
         mauBinhSound, haiNeSound, mayHaBuoiSound, thuaDiCungSound, doDiSound, chetMayNeSound,
         xocDiaSound, xengMoneySound;
   /** Sounds the Phỏm table plays through a Runnable. */
   public Runnable betListener, turnListener, resultListener;

   /**
    * Shared guard for the sound methods below: it plays only when the flag is on and the sound has
    * been loaded, so a missing asset is silent.
    */
   private static void play(boolean on, Sound sound) {
      if (on && sound != null) {
         sound.play();
      }
   }

   /** A tap on a betting control. */
   public final void onUserTap() {
      this.playClick();
   }

   public final void onWin() {
      this.playWinSound();
   }

   public final void onLose() {
      play(this.soundEnabled, this.loseSound);
   }

   /**
    * Same effect as onWin: both lead to playWinSound.
    */
   public final void onOutcomeWin() {
      this.playWinSound();
   }

   public final void onOutcomeLoss() {
      play(this.soundEnabled, this.loseSound);
   }

   public final void playLoseSound() {
      play(this.soundEnabled, this.loseSound);
   }

   public final void playBetSound() {
      play(this.soundEnabled, this.betSound);
   }

   public final void playTurnAlert() {
      play(this.soundEnabled, this.turnSound);
   }

   /** A card is played or dealt. */
   public final void playDanhBaiSound() {
      play(this.soundEnabled, this.danhBaiSound);
   }

   /** A card is turned face up. */
   public final void playFlipSound() {
      play(this.soundEnabled, this.flipSound);
   }

   /** A key of the on-screen keyboard is touched. */
   public final void playKeySound() {
      play(this.soundEnabled, this.keyStandardSound);
   }

   /** Entering a room: no round, turn or ready state is carried over. */
   public final void resetRoomState() {
      this.inRound = false;
      this.ready = false;
      this.hasPassed = false;
      this.waiting = false;
   }

   /** The shown balances follow the last ones the server sent. */
   public final void updateBalance() {
      this.displayMoney = this.money;
      this.displayGold = this.gold;
   }

   static {
      instance = null;
      uiScale = 0.0F;
      platformType = 0;
      debugMode = false;
      emptyText = "";
      // "###,###.#" groups thousands with the default locale's separator and keeps at most one
      // decimal digit, dropping it when it is zero. In an English locale 1234.56 becomes "1,234.6"
      // and 1500 becomes "1,500".
      numberFormat = new DecimalFormat("###,###.#");
      // K, M and B are literal suffixes, and callers divide the value first, as formatNumber does
      // before using the K and M formats.
      thousandsFormat = new DecimalFormat("###,###.#K");
      millionsFormat = new DecimalFormat("###,###.#M");
      billionsFormat = new DecimalFormat("###,###.#B");
   }
}
