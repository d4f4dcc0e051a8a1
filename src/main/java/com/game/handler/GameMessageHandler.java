/*
 * Turns decoded server packets into client state and screen changes for a multi-game card client.
 * Each GameController callback either reads its packet's fields in the fixed order the server
 * writes them, or passes the packet or its arguments unread to the active table screen. When it
 * reads fields, it stores the values in the GameState and SocialData singletons or on the CardGame
 * object, then updates a panel or dialog. registerListeners hooks this object into the packet
 * dispatcher and the per-game handlers, and onRoomConfig later picks which of those handlers the
 * dispatcher forwards to. View work is often posted to the render thread, and read errors are
 * printed or ignored instead of reaching the caller.
 */
package com.game.handler;

import com.badlogic.gdx.Gdx;
import com.lantafen.game.CardGame;
import com.game.client.common.DisplayMode;
import com.lantafen.config.GameConstants;
import com.b.a.animation.AnimationFrame;
import com.b.a.table.GameController;
import com.b.a.table.GameState;
import com.b.a.model.ChatMessage;
import com.game.client.model.PlayerInfo;
import com.b.a.model.ItemEntry;
import com.b.a.model.LoginInfo;
import com.b.a.model.MapMarker;
import com.b.a.model.PlayerProfile;
import com.b.a.model.ProfileInfo;
import com.b.a.model.QuestInfo;
import com.b.a.model.SocialData;
import com.b.a.model.RemoteImageLoader;
import com.b.a.model.SaveData;
import com.b.a.model.SaveHeader;
import com.b.a.model.ScoreEntry;
import com.b.a.model.ServerEntry;
import com.b.a.model.SessionStats;
import com.b.a.model.SlotInfo;
import com.b.a.model.TimedRecord;
import com.b.a.net.NetworkManager;
import com.b.a.net.Packet;
import com.cymetec.client.common.Connection;
import com.game.screen.GameScreen;
import com.game.screen.ScreenId;
import com.lantafen.meld.CredentialStore;
import com.lantafen.ui.RegisterScreen;
import com.lantafen.ui.TopUpScreen;
import com.game.client.menu.LobbyScreen;
import com.game.base.LevelOpener;
import com.game.base.StartGameButtonPanel;
import com.game.base.TableScreen;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.Vector;

/**
 * Apart from game, this class's own fields are the sort comparators and the joined chat sender
 * text. Everything else the callbacks touch is shared state owned by GameState, SocialData or
 * CardGame, and every read order here must match what the server sends.
 */
public final class GameMessageHandler implements GameController {

    /**
     * Shared application object: the callbacks read and write its screen, players, ranking lists,
     * selectedIndex, phase, host and token.
     */
    CardGame game;

    /**
     * moneyComparator orders game.players before the per-start-time grouping in both seat
     * handlers. It is also the ascending choice when sortMode is 2, and chipComparator replaces it
     * when chipSortDesc is set.
     */
    Comparator<SessionStats> moneyComparator = new StartTimeAscComparator(this);
    Comparator<SessionStats> chipComparator = new StartTimeDescComparator(this);

    /**
     * Used when sortMode is 1; nameSortDesc picks the reverse comparator on the next line.
     */
    Comparator<SessionStats> nameComparator = new AscendingEntryComparator(this);

    Comparator<SessionStats> reverseNameComparator = new DescendingEntryComparator(this);

    /**
     * Used when sortMode is 3; seatSortDesc picks the reverse comparator on the next line.
     */
    Comparator<SessionStats> seatComparator = new LivesAscComparator(this);

    Comparator<SessionStats> reverseSeatComparator = new LivesDescComparator(this);

    /**
     * Sender names from the last chat room list, joined by onChatRoomList; it stays empty until
     * that packet arrives.
     */
    String chatText = "";

    /**
     * Orders the friend and request record lists after onRecordList fills them.
     */
    Comparator<TimedRecord> recordComparator = new TimeComparator(this);

    /**
     * Orders each of the three ranking lists that onRoomData fills.
     */
    Comparator<ScoreEntry> rankComparator = new PointsComparator(this);

    public GameMessageHandler(CardGame game) {
        this.game = game;
    }

    /**
     * Guards a length read from the packet before that length sizes an array. A negative value, or
     * one larger than the bytes still available, throws IOException instead of allocating.
     * Example: a count of 40 with 12 bytes left fails, and a count byte of 0xFF, read as -1, fails
     * too. A count of 0 passes and yields an empty array.
     */
    private static int readLength(Packet p, int len) throws IOException {
        if (len < 0 || len > p.in.available()) {
            throw new IOException("Invalid length: " + len);
        }
        return len;
    }

    @Override
    public final void onChat(Packet p) {
        // The packet is handed on unread, so the active table screen parses its whole body; the
        // other one-line callbacks in this class follow the same pattern.
        game.screen.activeScreen.onBalanceUpdate(p);
    }

    @Override
    public final void onLogin(Packet p) {
        try {
            // Three fields arrive in this order: a support phone string, then the phone number and
            // a status int kept on GameState. Only the support phone is saved to preferences,
            // under "phone", and flush writes it to storage so it is still there on the next
            // start.
            GameConstants.supportPhone = p.in.readUTF();
            GameState.getInstance().phoneNumber = p.in.readUTF();
            GameState.getInstance().phoneStatus = p.in.readInt();
            CredentialStore settings = game.renderer;
            String phone = GameConstants.supportPhone;
            settings.preferences.putString("phone", phone);
            settings.preferences.flush();
        } catch (IOException e) {
            e.printStackTrace();
        }
    }


    @Override
    public final void onPlayerCount(Packet p) {
        try {
            int length = p.in.readInt();
            // Stored as the unread count. onEnterGame offers to open messages when this count is
            // above zero, and onCountDown lowers it by one per call.
            GameState.getInstance().unreadMessages = length;
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    @Override
    public final void onCardDetail(Packet p) {
        game.screen.activeScreen.onPlayerRejoin(p);
    }

    @Override
    public final void onQuickInfo(String id, String isP, int pValue) {
        game.screen.activeScreen.onPlayerRemove(id, isP, pValue);
    }

    @Override
    public final void onPresence(Packet packet) {
        try {
            // A leading short is read and skipped before the entry count. The count is a signed
            // byte, so a value above 127 reads as negative and no entries are read.
            packet.in.readShort();
            byte c = packet.in.readByte();
            for (byte i = 0; i < c; i++) {
                String name = packet.in.readUTF();
                boolean live = packet.in.readBoolean();
                // Seats are looked up by name. A name with no seat (index -1) only skips the ready
                // marker; the own-player check below still runs.
                int index = game.screen.activeScreen.indexOfPlayer(name);
                if (index != -1) {
                    game.screen.activeScreen.seats[index].setReadyVisible(live);
                }
                // profile.avatarUrl holds the first string of onUserInfo, and that is what entry
                // names are compared with here. For the local player, going not-live re-shows the
                // ready button only in game types 0, 1 and 6, while going live resets the board.
                if (name.equals(GameState.getInstance().profile.avatarUrl)) {
                    if (!live) {
                        if (game.selectedIndex == 0 || game.selectedIndex == 1 || game.selectedIndex == 6) {
                            game.screen.activeScreen.readyButton.visible = true;
                        }
                    } else {
                        game.screen.activeScreen.resetBoard();
                    }

                }
            }

        } catch (IOException e) {
            e.printStackTrace();
        }

    }

    @Override
    public final void onConfigure(Packet packet) {

        // Before parsing, the room list sort is reset to mode 2, ascending. onRoomConfig and then
        // onTableAccountStatus read in turn from the same stream, so their call order must match
        // the packet layout.
        GameState.getInstance().sortMode = 2;
        GameState.getInstance().chipSortDesc = false;
        GameState.getInstance().nameSortDesc = false;
        onRoomConfig(packet);
        onTableAccountStatus(packet);
    }

    @Override
    public final void onUserInfo(Packet packet) {
        try {

            PlayerProfile profile = GameState.getInstance().profile;
            // Fields are read strictly in the order the server writes them; moving any read shifts
            // every field after it.
            profile.avatarUrl = packet.in.readUTF();
            profile.coins = packet.in.readLong();
            profile.id = profile.coins; // the player's ID, as the profile popup shows it
            profile.gems = packet.in.readLong();
            profile.energy = packet.in.readLong();
            System.out.println("money: " + profile.gems);
            System.out.println("chip: " + profile.energy);
            profile.country = packet.in.readUTF();

            profile.signature = packet.in.readUTF();

            profile.tag = packet.in.readUTF();
            profile.score = packet.in.readInt();
            profile.rank = packet.in.readLong();

            profile.lastLogin = packet.in.readLong();

            profile.winCount = packet.in.readLong();

            profile.loseCount = packet.in.readLong();

            profile.firstName = packet.in.readUTF();
            profile.guildName = packet.in.readUTF();
            profile.expGained = packet.in.readLong();
            profile.expTotal = packet.in.readLong();
            profile.level = packet.in.readInt();

            // One string carries the email and the address separated by '*'. It is split only
            // after the flags byte that follows it on the wire has been read.
            String emailAndAddress = packet.in.readUTF();

            final String SPLIT_SYMBOL = "\\*";


            final byte PLAYER_FLAGS = packet.in.readByte();
            profile.flags = PLAYER_FLAGS;
            // The '*' is escaped because split takes a regex. Example: "abc*def" gives email "abc"
            // and address "def". With no '*', the whole string becomes the email and the address
            // is set empty. An empty string still splits into one element, so items[0] always
            // exists.
            String[] items = emailAndAddress.split(SPLIT_SYMBOL);
            profile.email = items[0];
            if (items.length > 1) {
                profile.address = items[1];
            } else {
                profile.address = "";
            }
            // Buckets rank into kills 0 to 5 at the bounds 10, 100, 300, 10000 and 100000. For
            // example, rank 250 gives 2 and rank 10000 gives 4. Any value below 10, negatives
            // included, gives 0, so every rank sets kills.
            if (profile.rank < 10) {
                profile.kills = 0;
            } else if (profile.rank >= 10 && profile.rank < 100) {
                profile.kills = 1;
            } else if (profile.rank >= 100 && profile.rank < 300) {
                profile.kills = 2;
            } else if (profile.rank >= 300 && profile.rank < 10000) {
                profile.kills = 3;
            } else if (profile.rank >= 10000 && profile.rank < 100000) {
                profile.kills = 4;
            } else if (profile.rank >= 100000) {
                profile.kills = 5;
            }
            // Both screens are redrawn from the updated shared profile.
            game.screen.menuScreen.refresh();
            game.screen.rankingScreen.refresh();


        } catch (IOException e) {
            e.printStackTrace();
        }

    }

    @Override
    public final void onUserProfile(Packet packet) {
        try {
            // Builds a fresh profile for the popup rather than changing the shared one. The field
            // order differs from onUserInfo: title, tag and score come after level, and no id copy
            // is made.
            PlayerProfile profile = new PlayerProfile();
            profile.avatarUrl = packet.in.readUTF();
            profile.coins = packet.in.readLong();
            profile.gems = packet.in.readLong();
            profile.energy = packet.in.readLong();
            profile.country = packet.in.readUTF();
            profile.signature = packet.in.readUTF();
            profile.rank = packet.in.readLong();

            profile.lastLogin = packet.in.readLong();

            profile.winCount = packet.in.readLong();

            profile.loseCount = packet.in.readLong();

            profile.firstName = packet.in.readUTF();
            profile.guildName = packet.in.readUTF();

            profile.expGained = packet.in.readLong();
            profile.expTotal = packet.in.readLong();
            profile.level = packet.in.readInt();
            profile.title = packet.in.readUTF();
            profile.tag = packet.in.readUTF();
            profile.score = packet.in.readInt();
            profile.flags = packet.in.readByte();
            // Hiding first means showProfile starts from a closed panel even when a profile is
            // already on screen.
            game.screen.profilePanel.hide();
            game.screen.profilePanel.showProfile(profile);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public final void onTableSeats(Packet p) {
        try {
            // The list is cleared before reading, so a count of zero or below leaves it empty and
            // the result screen shows no rows. A failed read keeps the entries read so far and
            // skips the display call.
            GameState.getInstance().slots.clear();
            int count = p.in.readInt();
            if (count != 0) {
                for (int i = 0; i < count; i++) {
                    SlotInfo slot = new SlotInfo();
                    slot.row = p.in.readInt();
                    slot.col = p.in.readInt();
                    slot.name = p.in.readUTF();
                    slot.icon = p.in.readUTF();
                    GameState.getInstance().slots.add(slot);
                }

            }
            game.screen.resultScreen.showResultRows(GameState.getInstance().slots);
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    @Override
    public final void onBankList(Packet p) {
        // Each entry is an x, y pair of ints. The four ints after the list are read into GameState
        // only after every entry has been read.
        if (GameState.getInstance().items != null) {
            GameState.getInstance().items.clear();
        }
        try {
            int n = p.in.readInt();
            for (int i = 0; i < n; i++) {
                int x = p.in.readInt();
                int y = p.in.readInt();
                ItemEntry entry = new ItemEntry(x, y);
                GameState.getInstance().items.add(entry);
            }

            GameState.getInstance().smsChips10k = p.in.readInt();
            GameState.getInstance().smsChips15k = p.in.readInt();
            GameState.getInstance().itemWidth = p.in.readInt();
            GameState.getInstance().itemHeight = p.in.readInt();


            com.badlogic.gdx.h.a.a(new VnRowsTask(this, GameState.getInstance().items));
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    @Override
    public final void onBalanceUpdate(Packet p) {
        try {

            long money = p.in.readLong();
            String message = p.in.readUTF();
            // The amount is stored as betLevel whether or not it is positive. Only a positive
            // amount schedules a refresh, and the message is shown either way.
            GameState.getInstance().betLevel = money;
            if (money > 0) {
                game.screen.activeScreen.scheduleRefresh();
            }
            game.screen.messageDialog.show(message);
        } catch (IOException e) {

            e.printStackTrace();
        }
    }

    @Override
    public final void onRecordList(Packet p) {
        try {
            // Both lists are emptied up front and then refilled from this packet alone.
            SocialData.getInstance().friends.clear();
            SocialData.getInstance().requests.clear();
            int count = p.in.readInt();
            for (int i = 0; i < count; i++) {
                TimedRecord record = new TimedRecord();
                record.kind = p.in.readInt();
                record.time = p.in.readLong();
                // The values arrive as one comma-separated string; for example, "5,12,7" becomes
                // 5, 12 and 7. A part that is not a number throws NumberFormatException, which the
                // IOException handler of this method does not catch.
                String[] parts = p.in.readUTF().split(",");
                for (int j = 0; j < parts.length; j++) {
                    record.values.add(Long.valueOf(Long.parseLong(parts[j])));
                }
                // Kind 0 goes to friends and kind 1 to requests. Any other kind is read but kept
                // in neither list.
                if (record.kind == 0) {
                    SocialData.getInstance().friends.add(record);
                } else if (record.kind == 1) {
                    SocialData.getInstance().requests.add(record);
                }
            }
            Collections.sort(SocialData.getInstance().friends, recordComparator);
            Collections.sort(SocialData.getInstance().requests, recordComparator);
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    @Override
    public final void onTableSortRooms(Packet p) {
        // Clears the static CardGame.pendingMessages list before refilling it. Each marker is read
        // as a name, then y, then x.
        CardGame.pendingMessages.clear();
        try {
            int length = p.in.readInt();
            for (int i = 0; i < length; i++) {
                MapMarker item = new MapMarker();
                item.name = p.in.readUTF();
                item.y = p.in.readInt();
                item.x = p.in.readInt();
                CardGame.pendingMessages.add(item);
            }
            // The connection callback is told the list has loaded before the panel shows the rows.
            game.callback.onRoomListLoaded();
            game.screen.listPanel.showSmsRows(game, CardGame.pendingMessages);
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    @Override
    public final void onPlayerSignal(Packet packet) {
        try {
            // The first byte picks the form of the rest. 0 carries a byte for onRoundInfo, 1
            // carries a name for onPlayerReset, and any other value ends the read.
            byte b = packet.in.readByte();
            if (b == 0) {
                byte currency = packet.in.readByte();
                game.screen.activeScreen.onRoundInfo(currency);
            } else if (b == 1) {

                String name = packet.in.readUTF();
                game.screen.activeScreen.onPlayerReset(name);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public final void onForwardNotice(long v, String entry, Packet packet) {
        game.screen.activeScreen.onBetRecord(v, entry, packet);
    }

    @Override
    public final void onForwardDetail(long r, long i2, String entry, Packet packet) {
        game.screen.activeScreen.onBetUpdate(r, i2, entry, packet);
    }

    @Override
    public final void onReconnect() {
        game.screen.waitDialog.hide();

    }

    @Override
    public final void onDisconnect() {
        game.screen.waitDialog.hide();
        // The lost-connection notice is shown modally with LogoutTask as its callback, after the
        // wait dialog has been hidden.
        game.screen.messageDialog.showModal("Mất kết nối!", new LogoutTask(this));
    }

    @Override
    public final void onBalanceValue(int currency, long amount) {
        // Currency 0 updates gems and currency 1 updates energy; any other code changes nothing.
        if (currency == 0) {
            GameState.getInstance().profile.gems = amount;
        } else if (currency == 1) {
            GameState.getInstance().profile.energy = amount;
        }
    }

    @Override
    public final void onTableAccountStatus(Packet p) {
        byte sizeOfList;
        try {
            // Each header entry is read field by field so that the stream reaches the table
            // version int after the list. A count byte above 127 is negative and reads no entries.
            sizeOfList = p.in.readByte();
            for (int i = 0; i < sizeOfList; i++) {
                SaveHeader s = new SaveHeader();
                s.name = p.in.readUTF();
                s.type = p.in.readByte();
                s.createdAt = p.in.readLong();
                s.updatedAt = p.in.readLong();
                s.count = p.in.readShort();
                s.flags = p.in.readByte();
            }

            GameState.getInstance().tableVersion = p.in.readInt();
            PlayerProfile p2 = GameState.getInstance().profile;
            // p is reused for a new outgoing packet of type 2 carrying a single byte 1. It is sent
            // only when every read above succeeded, because a read failure jumps to the outer
            // catch.
            p = new Packet((byte) 2);
            try {
                p.out.writeByte(1);
            } catch (IOException e) {
                e.printStackTrace();
            }
            NetworkManager.getInstance().send(p);
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    @Override
    public final void onMoneyAdded(Packet packet) {
        try {
            // The amount is present only when the flag byte is 1; the message string follows in
            // both cases.
            if (packet.in.readByte() == 1) {
                PlayerProfile profile = GameState.getInstance().profile;
                long money = packet.in.readLong();
                profile.gems += money;
            }
            String message = packet.in.readUTF();
            game.screen.messageDialog.show(message);
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    @Override
    public final void onMoneyDeducted(Packet packet) {
        try {
            if (packet.in.readByte() == 1) {
                PlayerProfile profile = GameState.getInstance().profile;
                long money = packet.in.readLong();
                long chip = packet.in.readLong();
                // Example: money 1000 and chip 900 lower gems by 1000 and raise energy by 900.
                profile.gems -= money;
                profile.energy += chip;
            }
            String message = packet.in.readUTF();
            game.screen.messageDialog.show(message);
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    @Override
    public final void onFreeMoneyReward(Packet packet) {
        try {
            byte isFreeMoneyOk = packet.in.readByte();
            // Flag 1 adds the amount to energy and names it in the message. Any other value shows
            // the not-eligible message without reading further.
            if (isFreeMoneyOk == 1) {
                PlayerProfile profile = GameState.getInstance().profile;
                long money = packet.in.readLong();
                profile.energy += money;
                game.screen.messageDialog.hide();
                game.screen.messageDialog.show("Bạn đã được cộng " + money + " tiền free");
            } else {
                game.screen.messageDialog.hide();
                game.screen.messageDialog.show("Bạn không đủ điều kiện nhận tiền free");
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    @Override
    public final void onChipTransfer(Packet packet) {
        try {

            // Mirror of onMoneyDeducted: gems rise by money and energy falls by chip, and the two
            // amounts are present only with flag 1.
            if (packet.in.readByte() == 1) {
                PlayerProfile profile = GameState.getInstance().profile;
                long money = packet.in.readLong();
                long chip = packet.in.readLong();

                profile.gems += money;
                profile.energy -= chip;
            }
            String message = packet.in.readUTF();
            game.screen.messageDialog.show(message);
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    @Override
    public final void onPropThrow(Packet packet) {
        try {
            byte throwItemError = packet.in.readByte();
            // 0 means success and is followed by an item id and two user names. Any non-zero value
            // shows a failure message instead.
            if (throwItemError == 0) {
                int id = packet.in.readInt();
                String fromUserName = packet.in.readUTF();
                String toUserName = packet.in.readUTF();
                game.screen.activeScreen.prepareBoard(id, fromUserName, toUserName);
            } else {
                game.screen.messageDialog.hide();
                game.screen.messageDialog.show("Không ném được đạo cụ!");
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    @Override
    public final void onItemList(Packet packet) {
        try {
            ProfileInfo item = null;
            ArrayList<ProfileInfo> _list = new ArrayList<ProfileInfo>();
            short size = packet.in.readShort();
            for (int i = 0; i < size; i++) {
                item = new ProfileInfo();
                item.avatarUrl = packet.in.readUTF();
                // The status byte sits between the two strings and maps to a status label in bio.
                // Codes 1, 3, 4, 5 and 99 each have a label; any other code leaves bio as
                // ProfileInfo creates it.
                byte currency = packet.in.readByte();
                item.nickname = packet.in.readUTF();
                switch (currency) {
                    case 1:
                        item.bio = "Chờ duyệt";
                        break;
                    case 3:
                        item.bio = "Đang xử lý";
                        break;
                    case 4:
                        item.bio = "Thành công";
                        break;
                    case 5:
                        item.bio = "Đã trả thưởng";
                        break;
                    case 99:
                        item.bio = "Đã hủy";
                        break;

                }
                _list.add(item);
            }
            game.screen.profileList.showRankingRows(_list);
        } catch (IOException e) {
            e.printStackTrace();
        }

    }

    @Override
    public final void onGiftList(Packet p) {
        int length;
        try {
            // Each entry is an int index, a name string and an int size, read in that order.
            length = p.in.readInt();
            for (int i = 0; i < length; i++) {
                AnimationFrame frame = new AnimationFrame();
                frame.index = p.in.readInt();
                frame.name = p.in.readUTF();
                frame.size = p.in.readInt();
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    @Override
    public final void onTableInfo(Packet packet) {
        game.screen.activeScreen.onPlayerTurn(packet);
    }

    @Override
    public final void onCardDeal(Packet packet) {
        game.screen.activeScreen.onLobbyUpdate(packet);
    }

    @Override
    public final void onSignatureUpdate(Packet packet) {
        try {
            byte result = packet.in.readByte();
            String message = packet.in.readUTF();
            // The new signature follows the message only when the result is 1, and the menu and
            // ranking screens are redrawn only then.
            if (result == 1) {
                GameState.getInstance().profile.signature = packet.in.readUTF();
                game.screen.menuScreen.refresh();
                game.screen.rankingScreen.refresh();
            }
            game.screen.messageDialog.show(message);
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    @Override
    public final void onGameStart(Packet packet) {
        game.screen.activeScreen.onPlayerResult(packet);
    }

    @Override
    public final void onRoomChat(Packet packet) {
        game.screen.activeScreen.onRoomCommand(packet);
    }

    @Override
    public final void onTableCreated(Packet packet) {
        try {
            byte okToCreateTable = packet.in.readByte();
            // On success, the message dialog gets its text together with RefreshListCallback. On
            // failure, the dialog is hidden and reopened with the failure text.
            if (okToCreateTable == 1) {
                game.screen.messageDialog.setTextWithCallback("Tạo bàn thành công", new RefreshListCallback(this));
            } else {
                game.screen.messageDialog.hide();
                game.screen.messageDialog.show("Tạo bàn thất bại");
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    @Override
    public final void onChatRoomList(Packet packet) {
        try {
            ArrayList<ChatMessage> items = new ArrayList<ChatMessage>();
            int length = packet.in.readInt();
            ChatMessage chatItem = null;
            // Every sender goes into the joined text, separated by a semicolon and a run of
            // spaces; senders A then B give "A;", the spaces, then "B". Only messages with
            // non-empty text go into items.
            String text = "";
            for (int i = 0; i < length; i++) {
                chatItem = new ChatMessage();
                chatItem.type = packet.in.readInt();
                chatItem.sender = packet.in.readUTF();
                chatItem.text = packet.in.readUTF();

                if (text.length() > 0) {
                    text = text + ";                                                " + chatItem.sender;
                } else {
                    text = chatItem.sender;
                }
                if (chatItem.text.length() > 0) {
                    items.add(chatItem);
                }
            }

            // chatRooms is replaced only after every entry has been read, so a failed read keeps
            // the previous list and chatText.
            GameState.getInstance().chatRooms.clear();
            GameState.getInstance().chatRooms.addAll(items);
            chatText = text;
            game.screen.waitDialog.hide();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public final void onPlayerSeats(int len, Packet p) {
        // game.players is reused as scratch space for the first group and refilled with the final
        // list further down.
        game.players.clear();
        ArrayList<SessionStats> list = new ArrayList<SessionStats>();
        int i = 0;
        SessionStats record = null;

        for (i = 0; i < len; ++i) {
            try {
                record = new SessionStats();
                // Record fields are read in this fixed order for both groups. A failed read is
                // printed, and the loop moves on to the next record.
                record.width = p.in.readShort();
                record.lives = p.in.readByte();
                record.combo = p.in.readByte();
                record.stars = p.in.readByte();
                record.startTime = p.in.readLong();
                record.elapsed = p.in.readLong();
                record.bestTime = p.in.readLong();
                record.level = p.in.readByte();
                record.currencyType = p.in.readInt();
                record.coins = p.in.readInt();
                // With LobbyScreen.showTick set, records whose combo equals level are dropped;
                // otherwise every record is kept.
                if (!LobbyScreen.showTick) {
                    game.players.add(record);
                } else if (record.combo != record.level) {
                    game.players.add(record);
                }
            } catch (IOException ioexception) {
                ioexception.printStackTrace();
            }
        }


        try {
            // The second group's count is an unsigned short. Its records go straight into list and
            // skip the grouping below.
            len = p.in.readUnsignedShort();

            for (i = 0; i < len; ++i) {
                record = new SessionStats();
                record.width = p.in.readShort();
                record.lives = p.in.readByte();
                record.combo = p.in.readByte();
                record.stars = p.in.readByte();
                record.startTime = p.in.readLong();
                record.elapsed = p.in.readLong();
                record.bestTime = p.in.readLong();
                record.level = p.in.readByte();
                record.currencyType = p.in.readInt();
                record.coins = p.in.readInt();
                if (!LobbyScreen.showTick) {
                    list.add(record);
                } else if (record.combo != record.level) {
                    list.add(record);
                }
            }
        } catch (IOException ioexception) {
            ioexception.printStackTrace();
        }

        // The grouping only caps runs of adjacent equal startTime values, so it depends on this
        // sort placing equal values next to each other.
        Collections.sort(game.players, moneyComparator);
        int tab1 = 0;
        int tab2 = 0;
        // coins tracks the startTime of the current run. With an empty list it starts at 0 and the
        // loop does nothing.
        long coins = game.players.isEmpty() ? 0 : game.players.get(0).startTime;

        // Per start time, keeps at most two entries below level 9 and two at level 9
        for (int j = 0; j < game.players.size(); j++) {
            try {
                // Records with non-zero combo are always kept. For combo 0, ++tab1 runs only when
                // startTime matches and level is below 9. Trace with startTimes 5, 5, 5, 7, all at
                // level 3: the first two are kept (tab1 reaches 1, then 2). The third fails at
                // tab1 3 and is skipped. 7 starts a new run, resets the counters, sets tab1 to 1
                // and is kept. Levels above 9 are never kept.
                if (game.players.get(j).combo == 0) {
                    if (game.players.get(j).startTime == coins && game.players.get(j).level < 9 && ++tab1 <= 2) {
                        list.add(game.players.get(j));
                        coins = game.players.get(j).startTime;
                    } else if (game.players.get(j).startTime == coins && game.players.get(j).level == 9 && ++tab2 <= 2) {
                        list.add(game.players.get(j));
                        coins = game.players.get(j).startTime;
                    } else if (game.players.get(j).startTime != coins) {
                        tab1 = 0;
                        tab2 = 0;
                        if (game.players.get(j).level < 9) {
                            tab1 = 1;
                            list.add(game.players.get(j));
                            coins = game.players.get(j).startTime;
                        } else if (game.players.get(j).level == 9) {
                            tab2 = 1;
                            list.add(game.players.get(j));
                            coins = game.players.get(j).startTime;
                        } else {
                            coins = game.players.get(j).startTime;
                        }
                    } else {
                        coins = game.players.get(j).startTime;
                    }
                } else {
                    list.add(game.players.get(j));
                    // A kept record with non-zero combo that starts a new startTime also resets
                    // both counters, so the run after it counts from zero.
                    if (game.players.get(j).startTime != coins) {
                        tab1 = 0;
                        tab2 = 0;
                    }
                    coins = game.players.get(j).startTime;
                }
            } catch (Exception exception) {
            }
        }

        // The first kept record sets the shared currencyType: 1 stays 1 and any other value
        // becomes 0. Second-group records come first in list. An empty list leaves currencyType
        // unchanged.
        if (list.size() > 0) {
            if (list.get(0).currencyType == 1) {
                GameState.getInstance().currencyType = 1;
            } else {
                GameState.getInstance().currencyType = 0;
            }
        }

        game.players.clear();
        game.players.addAll(list);
        // sortMode 1, 2 or 3 picks a comparator pair, and that mode's descending flag picks one of
        // the pair. Any other mode keeps the built order, with the second group first.
        switch (GameState.getInstance().sortMode) {
            case 1: {
                if (GameState.getInstance().nameSortDesc) {
                    Collections.sort(game.players, reverseNameComparator);
                } else {
                    Collections.sort(game.players, nameComparator);
                }
                break;
            }
            case 2: {
                if (GameState.getInstance().chipSortDesc) {
                    Collections.sort(game.players, chipComparator);
                } else {
                    Collections.sort(game.players, moneyComparator);
                }
                break;
            }
            case 3: {
                if (GameState.getInstance().seatSortDesc) {
                    Collections.sort(game.players, reverseSeatComparator);
                } else {
                    Collections.sort(game.players, seatComparator);
                }
                break;
            }
        }
        game.screen.waitDialog.hide();
        // The view reset runs later on the render thread, after game.players holds the final list.
        Gdx.app.postRunnable(new ResetViewTask(this));
    }

    @Override
    public final void onPlayerSeatsRefresh(int len, Packet p) {
        // Same parse, filter and grouping as onPlayerSeats, with two differences. A read failure
        // in the first group abandons the whole update, while a failure in the second group is
        // printed and grouping goes on with what was read. It also posts UpdateTask instead of
        // ResetViewTask.
        ArrayList<SessionStats> list = new ArrayList<SessionStats>();
        try {
            game.players.clear();
            for (int i = 0; i < len; i++) {
                SessionStats record = new SessionStats();
                record.width = p.in.readShort();
                record.lives = p.in.readByte();
                record.combo = p.in.readByte();
                record.stars = p.in.readByte();
                record.startTime = p.in.readLong();
                record.elapsed = p.in.readLong();
                record.bestTime = p.in.readLong();
                record.level = p.in.readByte();
                record.currencyType = p.in.readInt();
                record.coins = p.in.readInt();
                // Same rule as onPlayerSeats in one condition: with showTick set, records whose
                // combo equals level are dropped.
                if (!LobbyScreen.showTick || record.combo != record.level) {
                    game.players.add(record);
                }
            }
            try {
                int extra = p.in.readUnsignedShort();
                for (int i = 0; i < extra; i++) {
                    SessionStats record = new SessionStats();
                    record.width = p.in.readShort();
                    record.lives = p.in.readByte();
                    record.combo = p.in.readByte();
                    record.stars = p.in.readByte();
                    record.startTime = p.in.readLong();
                    record.elapsed = p.in.readLong();
                    record.bestTime = p.in.readLong();
                    record.level = p.in.readByte();
                    record.currencyType = p.in.readInt();
                    record.coins = p.in.readInt();
                    if (!LobbyScreen.showTick || record.combo != record.level) {
                        list.add(record);
                    }
                }
            } catch (IOException e) {
                e.printStackTrace();
            }
            Collections.sort(game.players, moneyComparator);
            int tab1 = 0;
            int tab2 = 0;
            long coins = game.players.isEmpty() ? 0 : game.players.get(0).startTime;
            // Per start time, keeps at most two entries below level 9 and two at level 9
            for (int i = 0; i < game.players.size(); i++) {
                try {
                    // The branch order differs from onPlayerSeats, but each record ends the same
                    // way. Non-zero combo is always kept, combo 0 is capped per run, and levels
                    // above 9 are dropped.
                    if (game.players.get(i).combo != 0) {
                        list.add(game.players.get(i));
                        if (game.players.get(i).startTime != coins) {
                            tab1 = 0;
                            tab2 = 0;
                        }
                        coins = game.players.get(i).startTime;
                    } else if (game.players.get(i).startTime == coins && game.players.get(i).level < 9 && ++tab1 <= 2) {
                        list.add(game.players.get(i));
                        coins = game.players.get(i).startTime;
                    } else if (game.players.get(i).startTime == coins && game.players.get(i).level == 9 && ++tab2 <= 2) {
                        list.add(game.players.get(i));
                        coins = game.players.get(i).startTime;
                    } else {
                        if (game.players.get(i).startTime != coins) {
                            tab1 = 0;
                            tab2 = 0;
                            if (game.players.get(i).level < 9) {
                                list.add(game.players.get(i));
                                coins = game.players.get(i).startTime;
                                tab2 = 0;
                                tab1 = 1;
                                continue;
                            }
                            if (game.players.get(i).level == 9) {
                                list.add(game.players.get(i));
                                coins = game.players.get(i).startTime;
                                tab2 = 1;
                                tab1 = 0;
                                continue;
                            }
                        }
                        coins = game.players.get(i).startTime;
                    }
                } catch (Exception e) {
                }
            }
            game.players.clear();
            game.players.addAll(list);
            switch (GameState.getInstance().sortMode) {
                case 1: {
                    if (GameState.getInstance().nameSortDesc) {
                        Collections.sort(game.players, reverseNameComparator);
                    } else {
                        Collections.sort(game.players, nameComparator);
                    }
                    break;
                }
                case 2: {
                    if (GameState.getInstance().chipSortDesc) {
                        Collections.sort(game.players, chipComparator);
                    } else {
                        Collections.sort(game.players, moneyComparator);
                    }
                    break;
                }
                case 3: {
                    if (GameState.getInstance().seatSortDesc) {
                        Collections.sort(game.players, reverseSeatComparator);
                    } else {
                        Collections.sort(game.players, seatComparator);
                    }
                    break;
                }
            }
            game.screen.waitDialog.hide();
            Gdx.app.postRunnable(new UpdateTask(this));
            game.screen.waitDialog.hide();
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    @Override
    public final void onPlayerNames(Packet p) {
        try {
            String userList[] = null;
            // readLength checks the count byte, so a negative or too-large count throws before any
            // name is read. That failure, and any other here, is ignored without a message.
            byte numUser = p.in.readByte();
            userList = new String[readLength(p, numUser)];
            for (int i = 0; i < numUser; i++) {
                userList[i] = p.in.readUTF();
            }
            game.screen.activeScreen.resetAndStart(userList, p);
        } catch (Exception e) {

        }
    }

    @Override
    public final void onRoomData(Packet packet) {
        try {
            game.extraRankings.clear();
            game.firstRankings.clear();
            game.secondRankings.clear();
            game.thirdRankings.clear();

            // Any group at all turns sms9029Enabled on; zero groups turn it off.
            byte len = packet.in.readByte();
            if (len > 0) {
                GameState.getInstance().sms9029Enabled = true;
            } else {
                GameState.getInstance().sms9029Enabled = false;
            }
            for (int i = 0; i < len; i++) {
                ScoreEntry entry = null;
                byte ityp = packet.in.readByte();
                byte ulen = packet.in.readByte();

                // Each group is a type byte followed by an entry count byte. Types 1, 2 and 3
                // fill, sort and show their own list. For any other type no entries are read, so
                // the stream must carry none for it.
                switch (ityp) {
                    case 0x1:
                        for (int j = 0; j < ulen; j++) {
                            entry = new ScoreEntry();
                            entry.title = packet.in.readUTF();
                            entry.detail = packet.in.readUTF();
                            entry.rank = packet.in.readShort();
                            entry.points = packet.in.readLong();
                            game.firstRankings.add(entry);
                        }
                        Collections.sort(game.firstRankings, rankComparator);
                        game.screen.listPanel.showTransactions(game.firstRankings, ityp);


                        break;
                    case 0x2:
                        for (int j = 0; j < ulen; j++) {
                            entry = new ScoreEntry();
                            entry.title = packet.in.readUTF();
                            entry.detail = packet.in.readUTF();
                            entry.rank = packet.in.readShort();
                            entry.points = packet.in.readLong();
                            game.secondRankings.add(entry);
                        }
                        Collections.sort(game.secondRankings, rankComparator);
                        game.screen.listPanel.showTransactions(game.secondRankings, ityp);

                        break;
                    case 0x3:
                        for (int j = 0; j < ulen; j++) {
                            entry = new ScoreEntry();
                            entry.title = packet.in.readUTF();
                            entry.detail = packet.in.readUTF();
                            entry.rank = packet.in.readShort();
                            entry.points = packet.in.readLong();
                            game.thirdRankings.add(entry);
                        }
                        Collections.sort(game.thirdRankings, rankComparator);
                        game.screen.listPanel.showTransactions(game.thirdRankings, ityp);

                        break;
                }


            }
            // Refreshed once after all groups, even when no group arrived.
            game.screen.listPanel.refresh();

        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    @Override
    public final void onCardHistory(Packet p) {
        try {
            // Entries with height 1 go to primaryAvatars and all others to secondaryAvatars. Any
            // failure is swallowed and leaves the wait dialog showing, because the hide call sits
            // after the loop.
            GameState.getInstance().primaryAvatars.clear();
            GameState.getInstance().secondaryAvatars.clear();
            int len = p.in.readInt();
            for (int i = 0; i < len; i++) {
                RemoteImageLoader item = new RemoteImageLoader();
                item.width = p.in.readInt();
                item.height = p.in.readInt();
                item.url = p.in.readUTF();
                item.expireTime = p.in.readLong();
                item.cachePath = p.in.readUTF();
                item.loadedTime = p.in.readLong();
                item.requestTime = p.in.readLong();
                item.name = p.in.readUTF();
                item.hash = p.in.readUTF();
                if (item.height == 1) {
                    GameState.getInstance().primaryAvatars.add(item);
                } else {
                    GameState.getInstance().secondaryAvatars.add(item);

                }
            }
            game.screen.profileList.show();
            game.screen.waitDialog.hide();
        } catch (Exception e) {
        }
    }

    @Override
    public final void onPlayerList(Packet p) {
        try {
            // Same layout as onCardHistory, except that requestTime is absent and a page count int
            // follows the list.
            GameState.getInstance().primaryAvatars.clear();
            GameState.getInstance().secondaryAvatars.clear();
            int len = p.in.readInt();
            for (int i = 0; i < len; i++) {
                RemoteImageLoader item = new RemoteImageLoader();
                item.width = p.in.readInt();
                item.height = p.in.readInt();
                item.url = p.in.readUTF();
                item.expireTime = p.in.readLong();
                item.cachePath = p.in.readUTF();
                item.loadedTime = p.in.readLong();
                item.name = p.in.readUTF();
                item.hash = p.in.readUTF();
                if (item.height == 1) {
                    GameState.getInstance().primaryAvatars.add(item);
                } else {
                    GameState.getInstance().secondaryAvatars.add(item);

                }
            }
            GameState.getInstance().pageCount = p.in.readInt();
            game.screen.profileList.show();
            game.screen.waitDialog.hide();
        } catch (Exception e) {
        }
    }

    @Override
    public final void onTableBoard(Packet packet) {
        try {
            String[] player = null;
            int[] cards = null;
            byte[] cardsTemp = null;
            // The card count is checked against the bytes left before allocating. Each card byte
            // is widened with sign extension, so 0x05 becomes 5 and 0xF0 becomes -16.
            int nn = readLength(packet, packet.in.readInt());
            cardsTemp = new byte[nn];
            packet.in.read(cardsTemp, 0, nn);
            cards = new int[nn];
            for (int i = 0; i < nn; i++) {
                cards[i] = cardsTemp[i];
            }
            // The player count is a byte checked the same way, followed by one name string per
            // player.
            int pl = readLength(packet, packet.in.readByte());
            player = new String[pl];
            for (int i = 0; i < pl; i++) {
                player[i] = packet.in.readUTF();
            }

            game.screen.activeScreen.startRound(cards, packet, player);
            // Both flags are set after startRound returns, so startRound still sees their earlier
            // values.
            game.screen.activeScreen.playing = true;
            game.screen.activeScreen.spectator = true;
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    @Override
    public final void onTableStatus(Packet p) {
        try {
            game.screen.activeScreen.onSeatsChanged(p.in.readByte());
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    @Override
    public final void onByteAction(Packet p) {
        try {
            game.screen.activeScreen.onStatusCode(p.in.readByte());
        } catch (Exception e) {
        }
    }

    @Override
    public final void onByteAction2(Packet p) {
        try {
            byte _byte = p.in.readByte();
            game.screen.activeScreen.onTimer(_byte);
        } catch (IOException ioexception) {
            ioexception.printStackTrace();
        }
    }

    @Override
    public final void onByteArray(Packet p) {
        try {
            byte[] bytes;
            int[] ints;
            // Same byte-to-int widening as onTableBoard: each byte keeps its sign.
            int len = readLength(p, p.in.readInt());
            bytes = new byte[len];
            ints = new int[len];
            p.in.read(bytes, 0, len);
            for (int i = 0; i < len; i++) {
                ints[i] = bytes[i];
            }
            game.screen.activeScreen.onCardsSelected(ints);
        } catch (IOException ioexception) {
            ioexception.printStackTrace();
        }
    }

    @Override
    public final void onByteUpdate(Packet p) {
        try {
            byte data = p.in.readByte();
            game.screen.activeScreen.onSeatIndex(data);
        } catch (IOException ioexception) {
            ioexception.printStackTrace();
        }
    }

    @Override
    public final void onCountdownTick(Packet p) {
        byte b;
        try {
            b = p.in.readByte();
            game.screen.activeScreen.onCountdown(b);
        } catch (IOException ioexception) {
            ioexception.printStackTrace();
        }
    }

    @Override
    public final void onTimedAction(Packet p) {
        try {
            byte index = p.in.readByte();
            // The local clock at the moment of receipt is passed along with the value.
            game.screen.activeScreen.onStatusValue(index, System.currentTimeMillis());
        } catch (Exception e) {
        }
    }

    @Override
    public final void onOtherInfo(Packet p) {
        try {
            try {
                String id = p.in.readUTF();
                byte win = p.in.readByte();
                long money = p.in.readLong();
                byte count = p.in.readByte();
                game.screen.activeScreen.onPlayerEvent(id, win, money, count);
            } catch (IOException e) {
                e.printStackTrace();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    @Override
    public final void onTableUpdate(Packet p) {
        game.screen.activeScreen.onCardsSnapshot(p);
    }

    @Override
    public final void onCardInfo(String id) {
        game.screen.activeScreen.onPlayerNameChange(id);
    }

    @Override
    public final void onGameReset(Packet packet) {
        // Room mode 9 selects tab 1 for the current game type; any other mode selects tab 0.
        if (GameState.getInstance().roomMode == 9) {
            game.screen.selectTab(game.selectedIndex, 1);
        } else {
            game.screen.selectTab(game.selectedIndex, 0);
        }
        GameScreen screen = game.screen;
        try {
            // All the hides share one try, so an exception from one panel skips the hides after
            // it. The room join below still runs.
            screen.waitDialog.hide();
            screen.lobbyPanel.hide();
            screen.tablePanel.hide();
            screen.confirmDialog.hide();
            screen.listPanel.hide();
            screen.profileList.hide();
            screen.rankPanel.hide();
            screen.friendPanel.hide();
            screen.shopPanel.hide();
            screen.transferPanel.hide();
            screen.profilePanel.hide();
            screen.giftPanel.hide();
            screen.bankPanel.hide();
            screen.mailPanel.hide();
            screen.questPanel.hide();
            screen.actionMenu.hide();
            screen.settingsPanel.hide();
            screen.helpPanel.hide();
            screen.chipPanel.hide();
            screen.cardPanel.hide();
            screen.inviteDialog.hide();
            screen.serverListPanel.hide();
            screen.topUpPanel.hide();
            screen.registerPanel.hide();
        } catch (Exception e) {
            e.printStackTrace();
        }
        game.screen.activeScreen.onJoinRoom(packet);
        game.screen.waitDialog.hide();
    }

    @Override
    public final void onLatestFriends(Packet packet) {
        try {
            QuestInfo item;
            ArrayList<QuestInfo> list = new ArrayList<QuestInfo>();
            // Quests are collected in a local list and swapped in only after every entry has been
            // read, so a failure keeps the old quests. A count byte above 127 reads none.
            byte len = packet.in.readByte();
            for (int i = 0; i < len; i++) {
                item = new QuestInfo();
                item.goal = packet.in.readInt();
                item.title = packet.in.readUTF();
                item.description = packet.in.readUTF();
                item.reward = packet.in.readUTF();
                item.progress = packet.in.readByte();
                list.add(item);
            }
            GameState.getInstance().quests.clear();
            GameState.getInstance().quests.addAll(list);
            game.screen.waitDialog.hide();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public final void registerListeners() {
        // The dispatcher is created once and reused on later calls. Setting service on each
        // handler lets the dispatcher and all three per-game handlers call back into this object,
        // and onRoomConfig then picks which handler receives packets.
        NetworkManager manager = NetworkManager.getInstance();
        if (PacketDispatcher.instance == null) {
            PacketDispatcher.instance = new PacketDispatcher();
        }
        manager.handler = PacketDispatcher.instance;
        PacketDispatcher.service = this;
        LegacyPacketHandler.service = this;
        ServiceHandler.service = this;
        GameHandler.setService(this);
    }

    @Override
    public final void onRoomConfig(Packet p) {
        try {
            // A first byte of -99 marks the extended form: the real game type follows, then a
            // sub-mode byte, then a string that is read and skipped. A read failure is ignored,
            // and the switch below runs on whatever selectedIndex holds.
            game.selectedIndex = p.in.readByte();
            if (game.selectedIndex == -99) {
                game.selectedIndex = p.in.readByte();
                byte mode = p.in.readByte();
                GameState.getInstance().subMode = mode;
                p.in.readUTF();
            }
        } catch (Exception e) {
        }
        // Picks the display mode and message handler for the joined game type
        switch (game.selectedIndex) {
            // Types 0, 2, 4 and 5 use display mode 0, while 1, 3, 6 and 8 use mode 1. Type 3 and
            // any unlisted type, 7 included, leave the current listener in place. The legacy
            // handler is created the first time type 0 is joined.
            case 0:
                DisplayMode.set(0);
                if (LegacyPacketHandler.instance == null) {
                    LegacyPacketHandler.instance = new LegacyPacketHandler();
                }
                PacketDispatcher.setListener(LegacyPacketHandler.instance);
                break;
            case 1:
                DisplayMode.set(1);
                PacketDispatcher.setListener(ServiceHandler.getInstance());
                break;
            case 2:
                DisplayMode.set(0);
                PacketDispatcher.setListener(GameHandler.getInstance());
                break;
            case 3:
                DisplayMode.set(1);
                break;
            case 4:
                DisplayMode.set(0);
                PacketDispatcher.setListener(ServiceHandler.getInstance());
                break;
            case 5:
                DisplayMode.set(0);
                PacketDispatcher.setListener(GameHandler.getInstance());
                break;
            case 6:
                DisplayMode.set(1);
                PacketDispatcher.setListener(ServiceHandler.getInstance());
                break;
            case 8:
                DisplayMode.set(1);
                PacketDispatcher.setListener(GameHandler.getInstance());
                break;
            default:
                break;
        }
    }

    @Override
    public final void onRoomStatus(Packet p) {
        game.screen.activeScreen.onServerNotice(p);
    }

    @Override
    public final void onPlayerPair(String name, String result, int card) {
        game.screen.activeScreen.onPlayerMessage(name, result, card);
    }

    @Override
    public final void onRoomMessage(Packet packet) {
        try {

            // A leading byte is skipped before the message. The two screens are refreshed even
            // when the read fails.
            packet.in.readByte();
            String message = packet.in.readUTF();
            game.screen.messageDialog.show(message);
        } catch (IOException e) {
            e.printStackTrace();
        }
        game.screen.menuScreen.refresh();
        game.screen.rankingScreen.refresh();
    }

    @Override
    public final void onEnterGame(Packet packet) {
        Connection connection = game.callback;
        // The session flags and sort defaults are set before reading, so they apply even when the
        // strings below fail to read.
        TopUpScreen.debugEnabled = true;
        LobbyScreen.showTick = true;
        GameState.getInstance().currencyType = 1;
        GameState.getInstance().inviteEnabled = true;
        GameState.getInstance().chatEnabled = true;

        GameState.getInstance().chipSortDesc = false;
        GameState.getInstance().sortMode = 2;
        GameState.getInstance().nameSortDesc = false;
        String gameInfoUrl;

        try {
            // gameInfoUrl is reused for three strings in order: the website URL, the SMS prefix
            // and the SMS number. A byte for the login type follows.
            gameInfoUrl = packet.in.readUTF();
            GameConstants.websiteUrl = gameInfoUrl;
            gameInfoUrl = packet.in.readUTF();
            GameState.getInstance().smsPrefix = gameInfoUrl;

            gameInfoUrl = packet.in.readUTF();
            GameState.getInstance().smsNumber = gameInfoUrl;
            byte isRememberMe = packet.in.readByte();
            GameState.getInstance().loginType = isRememberMe;
        } catch (Exception ioexception) {

        }
        // Two requests are sent in this order: type 107 with an empty body, then type -71 carrying
        // byte 1.
        Packet _packet = new Packet((byte) 107);
        NetworkManager.getInstance().send(_packet);
        packet = new Packet((byte) -71);
        try {
            packet.out.writeByte(1);
        } catch (IOException e) {
            e.printStackTrace();
        }
        NetworkManager.getInstance().send(packet);
        game.screen.waitDialog.hide();
        game.screen.changeState(ScreenId.MENU);
        // phase, host and token are filled by onServerConfig. Any phase other than -1 opens a
        // dialog built from token, with SpawnCallback and ExitCheckCallback.
        if (game.phase != -1) {

            game.screen.confirmDialog.showDialogWithCallbacks(game.token, "", new SpawnCallback(this),
                    new ExitCheckCallback(this));
        }
        int notificationCount;


        // The unread count comes from onPlayerCount; a positive count offers to open the messages.
        if (GameState.getInstance().unreadMessages > 0) {
            notificationCount = GameState.getInstance().unreadMessages;
            game.screen.confirmDialog.show("Bạn có " + notificationCount + " tin nhắn chưa đọc. Bạn có muốn đọc bây giờ không?",
                    "", new ApplyUpdateCallback(this));
        }
    }

    @Override
    public final void onHidePlayer(String user) {
        game.screen.activeScreen.removePlayer(user);
    }

    @Override
    public final void onPlayerInfo(String name, String id, String finance, int balance, byte joined, long money,
                                   long grab) {
        // Maps the arguments by position: name to userName, id to displayName, finance to
        // avatarUrl, balance to avatarId, joined to seatIndex and grab to experience.
        PlayerInfo settings = new PlayerInfo();
        settings.userName = name;
        settings.displayName = id;
        settings.avatarUrl = finance;
        settings.avatarId = balance;
        settings.money = money;
        settings.seatIndex = joined;
        settings.experience = grab;
        GameState.getInstance().updateBalance();
        // Outside a table, the player is seated at the first seat's turnIndex. Inside a table,
        // seatIndex must be a valid index into seats.
        if (!GameState.getInstance().inTable) {
            game.screen.activeScreen.seatPlayer(settings, game.screen.activeScreen.seats[0].turnIndex);
        } else {
            TableScreen screen = game.screen.activeScreen;
            int seat = settings.seatIndex;
            System.out.println("set Player InfoView=======");
            screen.seats[seat].bindPlayer(settings);
        }

    }

    @Override
    public final void onRegisterOk() {
        game.screen.waitDialog.hide();
        game.screen.registerPanel.hide();
        // Copies the credentials just registered into the login form.
        game.screen.loginScreen.usernameField.setText(RegisterScreen.lastUsername);
        game.screen.loginScreen.passwordField.setText(RegisterScreen.lastPassword);
        game.screen.messageDialog.show("Đăng ký thành công");
    }

    @Override
    public final void onInvitePlay(String to, final String from, final byte gameName, final short inviteType, final short tableNumber, final long entry, final long f5,
                                   final long f6) {
        // Invites appear only when invites are enabled, when neither the list panel nor another
        // invite is open, and when inviteType is 1. Game code 7 drops the invite, and a code
        // outside 0 to 8 leaves the game name empty.
        if (GameState.getInstance().inviteEnabled && !game.screen.listPanel.visible && !game.screen.inviteDialog.visible
                && inviteType == 1) {
            String message = "";
            switch (gameName) {
                case (byte) 0:
                    message = "Game Phỏm";
                    break;
                case (byte) 1:
                    message = "Game Tiến Lên Miền Nam";
                    break;
                case (byte) 2:
                    message = "Game Xito";
                    break;
                case (byte) 3:
                    message = "Game Mậu Binh";
                    break;
                case (byte) 4:
                    message = "Game Ba Cây";
                    break;
                case 5:
                    message = "Game Liêng";
                    break;
                case (byte) 6:
                    message = "Game Sâm";
                    break;
                case (byte) 7:
                    return;
                case (byte) 8:
                    message = "Game Pocker";
                    break;
            }
            // The inviter shown is from, or to when from is empty. ZoneEnterCallback carries f5,
            // f6, the game code, the invite type and the table number for the reply.
            game.screen.inviteDialog.showItem(
                    (!from.equals("") ? from : to) + " mời bạn đánh " + message + " bàn " + tableNumber + ", mức cược là "
                            + entry + " Chip, bạn có đồng ý không?",
                    new ZoneEnterCallback(this, f5, f6, gameName, inviteType, tableNumber));

        }
    }

    @Override
    public final void onPlayerMessage(String name, String result) {
        final TableScreen screen = game.screen.activeScreen;
        // LevelOpener runs on the render thread against the screen that was active when the
        // message arrived.
        Gdx.app.postRunnable(new LevelOpener(screen, name, result));
    }

    @Override
    public final void onPlayerSkip(Packet packet) {
        game.screen.activeScreen.onPlayerSkip(packet);
    }

    @Override
    public final void onPlayerState(Packet packet) {
        game.screen.activeScreen.onRoundStart(packet);
    }

    @Override
    public final void onPlayerArray(String id, String result, int[] card) {
        game.screen.activeScreen.dealCardsTo(id, result, card);
    }

    @Override
    public final void onCommandPair(String id, String result) {
        game.screen.activeScreen.setPlayerState(id, result);
    }

    @Override
    public final void onPlayerArrays(String id, String result, int[] card1, int[] card2) {
        game.screen.activeScreen.onCardsUpdate(id, result, card1, card2);
    }

    @Override
    public final void onPlayerPoints(String name, int points) {
        game.screen.activeScreen.onPlayerPoints(name, points);
    }

    @Override
    public final void onPlayerPacket(String id, Packet p2) {
        game.screen.activeScreen.setTurnFromPacket(id, p2);
    }

    @Override
    public final void onByteSignal(byte b) {
        game.screen.activeScreen.postStatus(b);
    }

    @Override
    public final void onPlayerByte(String name, byte data) {
        game.screen.activeScreen.onPlayerStatus(name, data);
    }

    @Override
    public final void onPlayerInts(String id, int[] data) {
        game.screen.activeScreen.onCardsPlayed(id, data);
    }

    @Override
    public final void onShow(Packet packet) {
        game.screen.activeScreen.onPlayerWon(packet);
    }

    @Override
    public final void onWin(Packet packet) {
        game.screen.activeScreen.onShowdown(packet);
    }

    @Override
    public final void onFold(Packet packet) {
        game.screen.activeScreen.onGameEnd(packet);
    }

    @Override
    public final void onBet(Packet packet) {
        game.screen.activeScreen.onTableUpdate(packet);
    }

    @Override
    public final void onTurn(Packet packet) {
        game.screen.activeScreen.onPlayerDealt(packet);
    }

    @Override
    public final void onCloseGame() {
        game.screen.activeScreen.showCantPlayMessage();
    }

    @Override
    public final void onErrorMessage(String msg) {
        game.screen.messageDialog.hide();
        game.screen.waitDialog.hide();
        game.screen.messageDialog.show(msg);
    }

    @Override
    public final void onWithdraw() {
        // In cash mode, the amount sent is the balance in the current currency, capped at
        // maxAmount. Gems of 5000 with a cap of 2000 send 2000, while gems of 1500 send 1500. A
        // currency type other than 0 or 1 sends nothing.
        if (GameState.getInstance().cashMode) {
            if (GameState.getInstance().currencyType == 0) {
                if (GameState.getInstance().profile.gems < GameState.getInstance().maxAmount) {
                    PacketSender.sendLongCommand(GameState.getInstance().profile.gems);
                } else {
                    PacketSender.sendLongCommand(GameState.getInstance().maxAmount);
                }
            } else if (GameState.getInstance().currencyType == 1) {
                if (GameState.getInstance().profile.energy < GameState.getInstance().maxAmount) {
                    PacketSender.sendLongCommand(GameState.getInstance().profile.energy);
                } else {
                    PacketSender.sendLongCommand(GameState.getInstance().maxAmount);
                }
            }
        } else {
            // Outside cash mode nothing is sent; hasInsufficientChips picks which of two top-up
            // prompts is shown.
            if (GameState.getInstance().hasInsufficientChips()) {
                game.screen.confirmDialog.hide();
                game.screen.confirmDialog.show("Không đủ tiền để rút, bạn có muốn nạp thêm?", "", new ShutdownCallback(this));
            } else {
                game.screen.confirmDialog.hide();
                game.screen.confirmDialog.show("Không đủ tiền, bạn có muốn lấy\n thêm để tiếp tục chơi?", "", new NoopCallback(this));
            }
        }
    }

    @Override
    public final void onWithdrawResult(Packet packet) {
        try {
            byte state = packet.in.readByte();
            game.screen.waitDialog.hide();
            // State 0 opens the action menu, and -1 shows a failure message. State 1 is followed
            // by score, signature, flags and address. Any other state only hides the wait dialog.
            if (state == 0) {
                game.screen.actionMenu.show();
            } else if (state == -1) {
                game.screen.messageDialog.show("Không thành công");
            } else if (state == 1) {
                if (game.screen.actionMenu.visible) {
                    game.screen.actionMenu.hide();
                }
                GameState.getInstance().profile.score = packet.in.readInt();
                GameState.getInstance().profile.signature = packet.in.readUTF();
                GameState.getInstance().profile.flags = packet.in.readByte();
                GameState.getInstance().profile.address = packet.in.readUTF();
                game.screen.menuScreen.refresh();
                game.screen.rankingScreen.refresh();
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    @Override
    public final void onForceUpdate(String m) {
        game.screen.waitDialog.hide();
        // The message m goes to DisplayTextCallback, the callback the update prompt uses.
        game.screen.confirmDialog.show("Cập nhập phiên bản?", "", new DisplayTextCallback(this, m));
    }

    @Override
    public final void onLowBalance() {
        game.screen.confirmDialog.hide();
        game.screen.confirmDialog.show("Tài khoản của bạn không đủ tiền để chơi tiếp.\n Bạn có muốn nạp thêm tiền?", "", new RefreshCallback(this));

    }

    @Override
    public final void onPlayerJoined(String name, String name2) {
        // name2 is matched against the local player's name. On a match, the table screen is paused
        // and cleared, and the previous screen is restored. Otherwise SetNameTask receives the
        // names in the order name2, name.
        if (name2.equals(GameState.getInstance().profile.avatarUrl)) {
            game.screen.activeScreen.isPaused = true;
            game.screen.activeScreen.clearAll();
            game.screen.waitDialog.hide();
            game.screen.changeState(game.screen.previousScreenId);
        } else {
            try {
                Gdx.app.postRunnable(new SetNameTask(this, name2, name));
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    public final void onPhoneRequest(String first, String second) {
        game.screen.confirmDialog.show("Nhập số điện thoại, bạn có đồng ý không?", "",
                new ShowMessageCallback(this, first, second));
        game.screen.waitDialog.hide();
    }

    @Override
    public final void onRoomNotify(Packet packet) {
        game.screen.activeScreen.onRoomLeft(packet);
    }

    @Override
    public final void onRoomSettings(Packet packet) {
        game.screen.activeScreen.onRoomInfo(packet);
    }

    @Override
    public final void onKickedOut() {
        game.screen.messageDialog.hide();
        game.screen.messageDialog.show("Bạn bị đuổi khỏi bàn chơi!");
    }

    @Override
    public final void onPersonalInfoUpdated() {
        game.screen.messageDialog.show("Cập nhật thông tin cá nhân thành công");
    }

    @Override
    public final void onSendData(Packet packet) {
        try {
            String e = packet.in.readUTF();
            game.screen.activeScreen.onPlayerJoin(e, packet);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public final void onTopUpRequired(String msg) {
        game.screen.waitDialog.hide();
        game.screen.confirmDialog.show(msg + ". Bạn có muốn nạp thêm tiền không?", "", new ResetBoardCallback(this));
    }

    @Override
    public final void onRankings(Packet packet) {
        try {
            // The leading byte is stored as paymentType. Exactly two entries follow, each made of
            // two strings (only the second is kept) and a short.
            final byte phase = packet.in.readByte();
            GameState.getInstance().paymentType = phase;

            int value;
            for (int length = 2, i = 0; i < length; i++) {
                String name = packet.in.readUTF();
                name = packet.in.readUTF();
                value = packet.in.readShort();
                // The hundreds digit of the value's last three digits picks the slot. 1634 gives
                // 634, then 6, so the 10k slot; 1734 gives 7, so the 15k slot. Any other digit,
                // including the negative digit of a negative short, falls back to position: the
                // first entry goes to 10k and the second to 15k.
                int di2 = value % 1000;
                int type = di2 / 100;
                if (type == 6) {
                    GameState.getInstance().smsSyntax10k = name;
                    GameState.getInstance().smsNumber10k = String.valueOf(value);
                } else if (type == 7) {
                    GameState.getInstance().smsSyntax15k = name;
                    GameState.getInstance().smsNumber15k = String.valueOf(value);
                } else if (i == 0) {
                    GameState.getInstance().smsSyntax10k = name;
                    GameState.getInstance().smsNumber10k = String.valueOf(value);
                } else {
                    GameState.getInstance().smsSyntax15k = name;
                    GameState.getInstance().smsNumber15k = String.valueOf(value);
                }
            }
            Gdx.app.postRunnable(new RefreshStateTask(this));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public final void onPlayerStatus(Packet packet) {
        try {
            String id = null;
            int[] cards = null;
            byte[] cardsTemp = null;
            id = packet.in.readUTF();
            // readLength checks the card count before allocating, and each card keeps its sign
            // when widened to int.
            int card = readLength(packet, packet.in.readInt());
            cardsTemp = new byte[card];
            packet.in.read(cardsTemp, 0, card);
            cards = new int[card];
            for (int i = 0; i < card; i++) {
                cards[i] = cardsTemp[i];
            }
            game.screen.activeScreen.setCardsFor(id, cards);
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    @Override
    public final void onPlayerLeft() {
        game.screen.activeScreen.clearAnimations();
    }

    @Override
    public final void onRoundPrepare() {
        GameScreen sc = game.screen;
        TableScreen.prepareRound();
    }

    @Override
    public void onRoomUsers(Packet packet) {
        try {
            // Zero available users shows a busy notice with CheckPanelCallback. A positive count
            // reads that many user, finance and money triples. A negative count only hides the
            // wait dialog.
            short userAvailable = packet.in.readShort();
            ArrayList<ServerEntry> items = new ArrayList<ServerEntry>();
            game.screen.waitDialog.hide();
            if (userAvailable == 0) {
                game.screen.messageDialog.hide();
                game.screen.messageDialog.showDeferred("Tất cả người chơi đều đang bận!", new CheckPanelCallback(this));
            } else if (userAvailable > 0) {

                for (int i = 0; i < userAvailable; i++) {
                    String user = packet.in.readUTF();
                    String finance = packet.in.readUTF();
                    long money = packet.in.readLong();
                    // GameState.formatNumber formats the money, and the label is always " Chip",
                    // whatever the current currency type.
                    String balance = GameState.formatNumber(money);
                    int currency = GameState.getInstance().currencyType;
                    items.add(new ServerEntry(user, finance, balance + " Chip"));
                }
                game.screen.serverListPanel.showListItems(items);
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onNotice(final String p1) {
        game.screen.messageDialog.show(p1);
        // Only screens that are a StartGameButtonPanel have their start button shown again.
        if (game.screen.activeScreen instanceof StartGameButtonPanel) {
            ((StartGameButtonPanel) game.screen.activeScreen).startButton.visible = true;
        }
    }

    @Override
    public void onCountDown() {
        // Never lowers the count below zero.
        if (GameState.getInstance().unreadMessages > 0) {
            --GameState.getInstance().unreadMessages;
        }
    }

    @Override
    public void onMessageString(String msg) {
        game.screen.waitDialog.hide();
        game.screen.messageDialog.show(msg);
    }

    @Override
    public void onMessages(Packet p) {
        try {
            byte hasLogin = p.in.readByte();
            // Flag 0 carries nothing more. Flag 1 carries a username and password, which are
            // appended to loginHistory. Other values read nothing further.
            if (hasLogin == 0) {

            } else if (hasLogin == 1) {
                String username = p.in.readUTF();
                String password = p.in.readUTF();
                LoginInfo item = new LoginInfo();
                item.username = username;
                item.password = password;
                GameState.getInstance().loginHistory.add(item);
                // The login the server handed back (quick play): kept as a typed login is, on the
                // render thread, after the login call there has stored the typed (empty) name.
                Gdx.app.postRunnable(new Runnable() {
                    @Override
                    public void run() {
                        GameState.getInstance().user.name = username;
                        GameState.getInstance().password = password;
                    }
                });
                // Only the first history entry is checked, and any newline in its username becomes
                // a space.
                if (GameState.getInstance().loginHistory.get(0).username.contains("\n")) {
                    GameState.getInstance().loginHistory.get(0).username = GameState.getInstance().loginHistory.get(0).username.replace("\n", " ");
                }
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onCardHands(Packet p) {
        try {
            byte numCard = p.in.readByte();
            Vector<SaveData> temp = new Vector<SaveData>();
            SaveData item = null;
            // size records the 1-based position in the packet, so skipped entries leave gaps. If
            // the first entry has timestamp 0, the next kept entry has size 2.
            for (int i = 0; i < numCard; i++) {
                item = new SaveData();
                item.name = p.in.readUTF();
                item.size = i + 1;
                item.timestamp = p.in.readLong();

                item.type = p.in.readByte();
                item.version = p.in.readByte();

                byte length = p.in.readByte();
                // readLength checks the payload length byte before allocating.
                item.payload = new byte[readLength(p, length)];
                for (int j = 0; j < length; j++) {
                    item.payload[j] = p.in.readByte();
                }
                // Entries with a timestamp of zero or below are read but not kept.
                if (item.timestamp > 0) {
                    temp.add(item);
                    int len = temp.size() - 1;
                    if (temp.get(len).payload.length > 0) {
                        if (len > 0) {
                            // Equal last five values (mod 13) share the previous entry's position
                            boolean equ = true;
                            // The loop reads indices length - 5 through length - 1 of both
                            // payloads, so it expects at least five bytes in each. Java's % keeps
                            // the sign: bytes 14 and 1 match (both give 1), but -1 and 12 do not.
                            for (int j = item.payload.length - 5; j < item.payload.length; j++) {
                                if (temp.get(len).payload[j] % 13 != temp.get(len - 1).payload[j] % 13) {
                                    equ = false;
                                    break;
                                }
                            }
                            if (equ) {
                                temp.get(len).size = temp.get(len - 1).size;
                            }
                        }
                    }
                }
            }
            game.screen.activeScreen.onPlayerList(temp);
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onPlayerRejoin(final Packet p) {
        final TableScreen screen = game.screen.activeScreen;
        try {
            // Java evaluates arguments left to right, so the stream is read as a string, then an
            // int, then a byte. Failures are ignored.
            screen.resetSeats(p, p.in.readUTF(), p.in.readInt(), p.in.readByte());
        } catch (Exception e) {

        }
    }

    @Override
    public void onDialogChoice(int value) {
        // 0 means a rejected login and offers password recovery, and 2 opens the action menu. 1
        // and any other value do nothing.
        switch (value) {
            case 0:
                game.screen.waitDialog.hide();
                String message = "Tài khoản hoặc mật khẩu không đúng. Bạn có muốn lấy lại mật khẩu không?";
                game.screen.confirmDialog.show(message, "", new PasswordRecoveryPromptCallback(this));
                break;
            case 1:
                break;
            case 2:
                game.screen.waitDialog.hide();
                game.screen.actionMenu.show();
                break;
        }
    }

    @Override
    public void onTableChanged() {
        GameScreen sc = game.screen;
        TableScreen.prepareTurn();
    }

    @Override
    public void onServerConfig(final Packet p) {
        try {
            // Stored for onEnterGame, which shows token in a dialog when phase is not -1; host is
            // kept on game as well.
            game.phase = p.in.readByte();
            game.host = p.in.readUTF();
            game.token = p.in.readUTF();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onPasswordRecovery(Packet p) {

        try {
            game.screen.waitDialog.hide();
            // The two strings are handed to ShowMessagePairCallback, the callback of the confirm
            // dialog shown here.
            String m = p.in.readUTF();
            String number = p.in.readUTF();
            game.screen.confirmDialog.show("Chương trình sẽ gửi tin nhắn để lấy lại mật khẩu (phí 1000đ), bạn có đồng ý không?", "", new ShowMessagePairCallback(this, m, number));
        } catch (IOException e) {
            e.printStackTrace();
        }
    }
}
