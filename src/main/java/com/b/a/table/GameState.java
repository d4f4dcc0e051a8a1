package com.b.a.table;

import com.badlogic.gdx.audio.Music;
import com.badlogic.gdx.audio.Sound;
import com.lantafen.game.CardGame;
import com.b.a.model.ChatMessage;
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
import java.util.Vector;

/**
 * Process-wide session state, settings, sounds and number formatting, created lazily by
 * getInstance.
 */
public final class GameState {
   private static GameState instance;
   public static float uiScale;
   public static int platformType;
   public int currencyType;
   public int roomIndex;
   public int defaultBet;
   public String deviceId;
   public int volume;
   public Vector<Room> rooms;
   public boolean loggedIn;
   public boolean connected;
   public long userId;
   public PlayerProfile profile;
   public String sessionToken;
   public ArrayList<LoginInfo> loginHistory;
   public int unreadCount;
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
   public long betUnit;
   public static boolean debugMode;
   public long serverTime;
   public long loginTime;
   public int turnTime;
   public int seatCount;
   public int defaultSeatCount;
   public long minChips;
   public long maxChips;
   public boolean spectating;
   public boolean autoReady;
   public boolean musicOn;
   public boolean soundOn;
   public boolean vibrateOn;
   public boolean notificationsOn;
   public boolean showChat;
   public boolean autoSit;
   public boolean showInvites;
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
   public CardGame app;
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
      // The starting bet is 50000; betUnit starts at 0 and has to be set before pot thresholds
      // mean anything.
      this.defaultBet = 50000;
      this.deviceId = "";
      this.volume = 100;
      this.loggedIn = false;
      this.connected = false;
      this.userId = 0L;
      this.profile = new PlayerProfile();
      this.loginHistory = new ArrayList();
      this.unreadCount = 0;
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
      this.autoReady = false;
      this.musicOn = true;
      this.soundOn = true;
      this.vibrateOn = false;
      this.notificationsOn = true;
      this.showChat = true;
      this.autoSit = false;
      this.showInvites = true;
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
      // Animation delays are in milliseconds: 4 s to deal and 6 s for results.
      this.dealDelay = 4000;
      this.resultDelay = 6000;
      this.chipDelay = 1000;
      this.flipDelay = 1000;
      this.speedFactor = 1;
      this.maxChatLines = 5;
      this.tutorialShown = false;
      this.languageId = 1;
      this.slots = new Vector();
   }

   /**
    * Lazy singleton without synchronization, so it has to be called from one thread or after the
    * first creation.
    */
   public static GameState getInstance() {
      if (instance == null) {
         instance = new GameState();
      }

      return instance;
   }

   /**
    * Values from 0 up to 999,999 are shown in full with grouping. Values up to 99,999,999 are
    * shown in thousands, e.g. 2,500,000 -> "2,500K". Larger values are shown in millions. Negative
    * values give emptyText. Integer division drops the remainder.
    */
   public static String formatNumber(long value) {
      return value < 1000000L && value >= 0L ? numberFormat.format(value) : (value >= 1000000L && value < 100000000L ? thousandsFormat.format(value / 1000L) : (value >= 100000000L ? millionsFormat.format(value / 1000000L) : emptyText));
   }

   /**
    * True only if every character is an ASCII digit; an empty string returns true and a null
    * string throws.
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
    * Zero and negative values give "0". Larger values are shown in K, M or B with one decimal at
    * most, e.g. 1500 -> "1.5K". The float division can round very large values.
    */
   public static String formatCompact(long value) {
      return value <= 0L ? "0" : (value < 1000L ? String.valueOf(value) : (value >= 1000L && value < 1000000L ? numberFormat.format((float)value / 1000.0F) + "K" : (value >= 1000000L && value < 1000000000L ? numberFormat.format((float)value / 1000000.0F) + "M" : (value >= 1000000000L ? numberFormat.format((float)value / 1.0E9F) + "B" : ""))));
   }

   public final void playClickSound() {
      if (this.soundOn && this.clickSound != null) {
         this.clickSound.play();
      }

   }

   public final void playDealSound() {
      if (this.soundOn && this.dealSound != null) {
         this.dealSound.play();
      }

   }

   public final void playLobbyMusic() {
      // Starts the lobby music only when it is not already playing; f() is called after a().
      if (this.soundOn && this.lobbyMusic != null && !this.lobbyMusic.isPlaying()) {
         this.lobbyMusic.play();
         this.lobbyMusic.setLooping(true);
      }

   }

   public final void playMessageSound() {
      if (this.soundOn && this.messageSound != null) {
         this.messageSound.play();
      }

   }

   public final void playChipSound() {
      if (this.soundOn && this.chipSound != null) {
         this.chipSound.play();
      }

   }

   public final void playTableMusic() {
      if (this.soundOn && this.tableMusic != null && !this.tableMusic.isPlaying()) {
         this.tableMusic.play();
      }

   }

   public final void playWinSound() {
      if (this.soundOn && this.winSound != null) {
         this.winSound.play();
      }

   }

   public final void playTickSound() {
      if (this.soundOn && this.tickSound != null) {
         this.tickSound.play();
      }

   }

   /**
    * Checks the balance in the active currency (gems for type 0) against minChips.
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
      if (this.soundOn && this.countdownSound != null) {
         this.countdownSound.play();
      }

   }

   static {
      instance = null;
      uiScale = 0.0F;
      platformType = 0;
      debugMode = false;
      emptyText = "";
      // "#" suppresses trailing zeros, so whole numbers show no decimal point.
      numberFormat = new DecimalFormat("###,###.#");
      thousandsFormat = new DecimalFormat("###,###.#K");
      millionsFormat = new DecimalFormat("###,###.#M");
      billionsFormat = new DecimalFormat("###,###.#B");
   }
}
