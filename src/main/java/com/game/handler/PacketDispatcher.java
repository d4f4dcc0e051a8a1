package com.game.handler;

import com.b.a.net.MessageHandler;
import com.b.a.net.Packet;
import com.b.a.table.GameController;
import com.b.a.table.GameState;

import java.io.IOException;

/*
 * Incoming packet types: where each is read and which GameController method gets it.
 * PD = PacketDispatcher (always installed). Types PD does not list go to the per-game listener
 * that GameMessageHandler.onRoomConfig sets: LPH = LegacyPacketHandler (Phỏm, game 0),
 * SH = ServiceHandler (Tiến lên 1, Ba cây 4, Sâm 6), GH = GameHandler (Xì tố 2, Liêng 5, Poker 8);
 * Mậu binh (3) and Xóc đĩa (9) keep the previous listener. "*" marks a pairing the code does not
 * name: it was chosen by what the method reads and by the neighbouring type numbers.
 *
 * type  read by  method                                what
 *    0  PD   onEnterGame (byte 1) / onDialogChoice     login reply; other status + UTF = failure
 *    1  PD   onServerConfig *                          rejoin prompt, sent before 0
 *    2  PD   onPlayerSeats (short -1: onReconnect)     table list
 *    4  LPH  onPlayerArray (byte -1: onCloseGame)      Phỏm discard
 *    4  SH   onPlayerArray (int -1: onCloseGame)       Tiến lên / Sâm cards played
 *    5  LPH  onPlayerPoints                            Phỏm draw
 *    5  GH   onPlayerPoints                            Xì tố face-up card
 *    6  LPH  onPlayerPair                              Phỏm eat
 *    7  LPH  onPlayerInts                              Phỏm lay down
 *    8  PD   onConfigure                               game chosen; the client then sends 2
 *   12  PD   onLogin *                                 hotline, own phone number and status
 *   13  PD   onWithdrawResult                          phone registration result
 *   15  PD   onNotice / onTableBoard / onPlayerNames   mode 0 refused / 1 deal / 2 start unseen
 *   16  PD   onPlayerJoined                            player left (own name: back to the list)
 *   19  PD   onPlayerInfo                              player sat down
 *   20  PD   onReconnect                               hide the wait dialog
 *   22  PD   onRoomConfig *                            game id alone, before -65
 *   24  PD   onPlayerMessage                           chat
 *   25  PD   onPresence                                ready flags
 *   29  LPH  onQuickInfo                               Phỏm card moved between piles
 *   31  LPH  onPlayerArrays                            Phỏm cards sent to a meld
 *   32  PD   onRoomSettings *                          round result
 *   33  PD   onPlayerStatus *                          a player's hand shown
 *   34  PD   onInvitePlay                              invitation
 *   38  PD   onMessageString / onRegisterOk *          registration: byte 0 + UTF failed, else ok
 *   41  PD   onKickedOut / onLowBalance *              mode 1 kicked, mode 2 out of money
 *   44  PD   onPlayerSeatsRefresh                      table list refresh
 *   45  PD   onPlayerLeft *                            new trick: clear the centre piles
 *   48  SH   onCommandPair                             Tiến lên / Sâm skip
 *   48  GH   onPlayerPacket                            betting turn
 *   51  PD   onPlayerCount *                           unread mail count, sent before 0
 *   54  PD   onCountDown                               mail read
 *   55  PD   onLatestFriends *                         mail list
 *   57  PD   onMoneyDeducted *                         money changed into chips
 *   59  GH   onForwardDetail                           raise
 *   60  GH   onForwardNotice                           check / call
 *   67  PD   onHidePlayer                              seat cleared
 *   68  PD   onByteSignal                              Phỏm rule
 *   69  PD   onMoneyAdded *                            money credited
 *   71  PD   onRoundPrepare *                          next round
 *  101  PD   onForceUpdate *                           new version (UTF link)
 *  104  PD   onUserProfile                             another player's profile
 *  105  PD   onPersonalInfoUpdated *                   profile saved
 *  107  PD   onUserInfo                                own profile
 *  109  PD   onBalanceValue                            balance of one currency
 *  110  PD   onMessages *                              saved login (user, password)
 *  111  PD   onPasswordRecovery                        recovery SMS text and number
 *  114  PD   onRoomUsers                               players to invite
 *  -52  PD   onFreeMoneyReward *                       free chips
 *  -54  PD   onChipTransfer *                          chips changed into money (exchange -57)
 *  -56  PD   onPlayerSignal                            Sâm declaration window
 *  -58  PD   onCardHistory                             exchange catalogue
 *  -59  PD   onPlayerList *                            exchange catalogue, paged
 *  -60  LPH  onFold *                                  Phỏm card groups to highlight
 *  -61  PD   onRecordList *                            records
 *  -62  PD   onTableAccountStatus *                    alone; the client then sends 2
 *  -63  PD   (GameState.exchangeState)                 exchange on the game menu (0: hidden)
 *  -65  PD   onGameReset / onErrorMessage              join reply: byte 1 + body, byte -1 + UTF
 *  -67  PD   onGiftList *                              gifts
 *  -68  PD   onBalanceUpdate                           stake set
 *  -69  PD   onTableSeats *                            events
 *  -70  PD   onChatRoomList *                          notice banner
 *  -72  PD   onBankList *                              scratch-card rates
 *  -73  PD   onRoomData *                              SMS price lists
 *  -74  PD   onRankings *                              SMS syntaxes
 *  -75  PD   onPropThrow                               item thrown
 *  -76  PD   onTableSortRooms *                        in-app products
 *  -77  PD   onTableCreated                            table created
 *  -78  PD   onRoomMessage                             avatar changed
 *  -80  PD   onSignatureUpdate                         renamed
 *  -85  PD   onGameStart *                             Ba cây bet placed
 *  -86  PD   onTableChanged *                          after the card reveal
 *  -87  PD   onCardDeal *                              Ba cây betting opens
 *  -88  PD   onTableUpdate *                           Mậu binh comparison
 *  -89  PD   onPlayerByte                              Mậu binh seat state
 *  -90  PD   onByteArray *                             Mậu binh own cards
 *  -91  PD   onCardInfo                                Mậu binh player done arranging
 *  -93  PD   onTopUpRequired *                         message and top-up prompt
 *  -94  PD   onTableStatus                             Xì tố card opened
 *  -95  PD   onTimedAction *                           Xì tố: choose a card to open
 *  -96  PD   onSendData *                              player folded (name, then next turn)
 *  -97  PD   onWithdraw                                buy-in needed
 *  -99  PD   onCardHands *                             showdown
 * -100  PD   onRoomChat *                              Poker blinds
 * -101  PD   onPlayerRejoin *                          seats on rejoin
 * -102  PD   onTableInfo *                             own hand and state on rejoin
 * -103  PD   onCountdownTick *                         Xóc đĩa banker shaking
 * -104  PD   onByteAction2 *                           Xóc đĩa betting opens
 * -105  PD   onShow *                                  Xóc đĩa bets closed
 * -106  GH   onCardDetail                              Poker board cards
 * -107  PD   onByteUpdate *                            Xóc đĩa result
 * -108  PD   onOtherInfo                               Xóc đĩa bet
 * -109  PD   onChat *                                  seats' money (GH's -109 too)
 * -110  PD   onRoomStatus *                            Xóc đĩa area totals
 * -117  PD   onPlayerState                             Xóc đĩa bets cancelled
 * -118  PD   onPhoneRequest                            phone number asked for
 * -119  PD   onWin                                     Xóc đĩa bets repeated
 * -120  PD   onTurn *                                  Xóc đĩa history
 * -121  PD   onBet *                                   Xóc đĩa side cancelled
 * -122  PD   onRoomNotify *                            Xóc đĩa chip values
 * -123  PD   onByteAction *                            new-round countdown
 * -124  PD   onPlayerSkip                              Xóc đĩa bets doubled
 * -125  PD   onItemList                                exchange history
 * Read and dropped: PD 10 11 14 18 23 26 27 37 40 42 43 46 52 53 63 64 65 70 103 106 113
 * -71 -113 -114; LPH 28 30; GH 58. Any other type is dropped.
 */
/**
 * Main command router: decodes fixed fields for simple commands, hands richer ones to
 * GameController, and sends unknown types to the listener.
 */
public final class PacketDispatcher extends MessageHandler {
    private static MessageHandler listener;
    static PacketDispatcher instance;
    static GameController service;
    int count;

    public PacketDispatcher() {
        count = 0;
    }

    /**
     * The listener is static, so the last one set is used by every dispatcher.
     */
    public static void setListener(MessageHandler messageHandler) {
        listener = null;
        listener = messageHandler;
    }

    @Override
    public final void onDisconnect() {
        service.onDisconnect();
    }

    @Override
    protected final void onMessage(Packet packet, int type) {

        try {
            switch (type) {

                case 1:
                    service.onServerConfig(packet);
                    break;
                case 2:
                    final short gameCode = packet.in.readShort();
                    // Game code -1 carries a message string and is handled as command 20.
                    if (gameCode == -1) {
                        packet.in.readUTF();
                        service.onReconnect();
                        break;
                    }
                    service.onPlayerSeats(gameCode, packet);
                    break;
                case 8: // '\b'
                    service.onConfigure(packet);
                    break;
                case 11:
                    // Body is read only to consume it; there is no handling.
                    if (packet.in.readByte() == 0) {
                        packet.in.readUTF();
                        break;
                    }
                    packet.in.readShort();
                    break;
                case 68: // 'D'
                    service.onByteSignal(packet.in.readByte());
                    break;
                case 20: // '\024'
                    packet.in.readUTF();
                    service.onReconnect();
                    break;
                case 43: // '+'
                    packet.in.readByte();
                    break;

                case 71: // 'G'
                    service.onRoundPrepare();
                    break;

                case 63:
                    switch (packet.in.readByte()) {
                        case 0: // '\0'
                            packet.in.readShort();
                            break;
                    }
                    break;
                case 69: // 'E'
                    service.onMoneyAdded(packet);
                    break;

                case 12: // '\f'
                    service.onLogin(packet);
                    break;
                case 13: // '\r'
                    service.onWithdrawResult(packet);
                    break;

                case 27: // '\033'
                    packet.in.readUTF();
                    packet.in.readUTF();
                    packet.in.readUTF();
                    break;

                case 55: // '7'
                    service.onLatestFriends(packet);
                    break;

                // The game type is read to keep stream alignment but not passed on.
                case 16: { // '\020'
                    final short gameType = packet.in.readShort();
                    final String roomName = packet.in.readUTF();
                    final String uName = packet.in.readUTF();
                    service.onPlayerJoined(roomName, uName);
                    break;
                }
                // All fields are consumed; nothing is dispatched.
                case 18: { // '\022'
                    final String uName2 = packet.in.readUTF();
                    final byte grade2 = packet.in.readByte();
                    final short resultCard2 = packet.in.readShort();
                    new StringBuilder().append(resultCard2);
                    break;
                }
                case 19:
                    // Fields must be read in this exact wire order even when unused, or later
                    // reads misalign.
                    final short roomType = packet.in.readShort();
                    final String hostName = packet.in.readUTF();
                    final String roomName = packet.in.readUTF();
                    final String gameName = packet.in.readUTF();
                    final int bb = packet.in.readInt();
                    final byte numberPlayers = packet.in.readByte();
                    final long minBalance = packet.in.readLong();
                    final long amount = packet.in.readLong();
                    service.onPlayerInfo(hostName, roomName, gameName, bb, numberPlayers, minBalance, amount);
                    break;
                case 34: // '\"'
                    // Zero means a refusal string follows; otherwise the invite is read only when
                    // the state is not busy, leaving it unread when busy.
                    if (packet.in.readByte() != 0) {
                        if (!GameState.getInstance().busy) {
                            final String roomName2 = packet.in.readUTF();
                            final String userName = packet.in.readUTF();
                            final byte b = packet.in.readByte();
                            final short num = packet.in.readShort();
                            final short maxPly = packet.in.readShort();
                            final long sb2 = packet.in.readLong();
                            final long bb2 = packet.in.readLong();
                            final long necessaryChip = packet.in.readLong();
                            service.onInvitePlay(roomName2, userName, b, num, maxPly, sb2, bb2, necessaryChip);
                        }
                    } else {
                        packet.in.readUTF();
                    }
                    break;

                case 32:
                    service.onRoomSettings(packet);
                    break;

                // commands that are accepted without any handling
                case -114:
                case -113:
                case -71:
                case 10:
                case 14:
                case 26:
                case 37:
                case 42:
                case 46:
                case 52:
                case 53:
                case 64:
                case 65:
                case 70:
                case 103:
                case 113:
                    break;
                case 22:
                    service.onRoomConfig(packet);
                    break;

                case 57: // '9'
                    service.onMoneyDeducted(packet);
                    break;

                case 54: // '6'
                    service.onCountDown();
                    break;

                case 0: { // '\0'
                    // Status 1 means success; any other value has a message string that is read
                    // but only the status is passed on.
                    final int status = packet.in.readByte();
                    if (status == 1) {
                        service.onEnterGame(packet);
                        break;
                    }
                    final String message = packet.in.readUTF();
                    service.onDialogChoice(status);
                    break;
                }
                case 40: // '('
                    // Read as a byte although stored in a short.
                    final short gameType = packet.in.readByte();
                    break;
                case 44: // ',
                    final short gameType2 = packet.in.readShort();
                    service.onPlayerSeatsRefresh(gameType2, packet);
                    break;
                case 38: // '&',
                    final byte delay = packet.in.readByte();
                    // A zero delay carries a message string; a nonzero delay has no body.
                    if (delay == 0) {
                        final String message2 = packet.in.readUTF();
                        service.onMessageString(message2);
                    } else {
                        service.onRegisterOk();
                    }

                    break;

                case 33: // '!',
                    service.onPlayerStatus(packet);
                    break;


                case 41: {
                    final byte b = packet.in.readByte();
                    // Modes other than 1 and 2 are ignored.
                    if (b == 1) {
                        service.onKickedOut();
                        break;
                    }
                    if (b == 2) {
                        service.onLowBalance();
                        break;
                    }
                    break;
                }
                case 23:
                    packet.in.readUTF();
                    break;

                case 51: // '3',
                    service.onPlayerCount(packet);
                    break;

                case 45:
                    service.onPlayerLeft();
                    break;

                case 104:
                    service.onUserProfile(packet);
                    break;

                case 24: {
                    final String first = packet.in.readUTF();
                    final String second = packet.in.readUTF();
                    packet.in.readBoolean();
                    service.onPlayerMessage(first, second);
                    break;
                }
                case 25:
                    service.onPresence(packet);
                    break;

                case 15: {

                    final byte requestmode = packet.in.readByte();
                    System.out.println("=========by===" + requestmode);
                    // Mode 0 carries a user name; modes 1 and 2 let the handler read the rest;
                    // other modes are ignored.
                    if (requestmode == 0) {
                        final String uName3 = packet.in.readUTF();
                        service.onNotice(uName3);
                    } else if (requestmode == 1) {
                        service.onTableBoard(packet);
                    } else if (requestmode == 2) {
                        service.onPlayerNames(packet);
                    }
                    break;
                }
                case 105:
                    // The id is consumed but the handler takes no arguments.
                    final long gameId = packet.in.readLong();
                    service.onPersonalInfoUpdated();
                    break;

                case 109:
                    // The code string is read but only the two quantities are passed on.
                    final String strCode = packet.in.readUTF();
                    final int qantity = packet.in.readInt();
                    final long quantity2 = packet.in.readLong();
                    service.onBalanceValue(qantity, quantity2);
                    break;
                case 106:
                    final String username = packet.in.readUTF();
                    final String strCountry = packet.in.readUTF();
                    break;

                case 107:
                    service.onUserInfo(packet);
                    break;
                case 101:// 'd'
                    final String password = packet.in.readUTF();
                    service.onForceUpdate(password);
                    break;
                case 114:
                    service.onRoomUsers(packet);
                    break;
                case 67: // 'C',
                    final String uName2 = packet.in.readUTF();
                    service.onHidePlayer(uName2);
                    break;

                case 110:
                    service.onMessages(packet);
                    break;
                case 111:
                    service.onPasswordRecovery(packet);
                    break;
                case -117:
                    service.onPlayerState(packet);
                    break;
                case -119:
                    service.onWin(packet);
                    break;
                case -120:
                    service.onTurn(packet);
                    break;
                case -121:
                    service.onBet(packet);
                    break;
                case -108:
                    service.onOtherInfo(packet);
                    break;
                case -105:
                    service.onShow(packet);
                    break;
                case -122:
                    service.onRoomNotify(packet);
                    break;
                case -103:
                    service.onCountdownTick(packet);
                    break;
                case -110:
                    service.onRoomStatus(packet);
                    break;
                case -109: // also here: Xóc đĩa keeps whatever listener it found
                    service.onChat(packet);
                    break;
                case -104:
                    service.onByteAction2(packet);
                    break;
                case -96:
                    service.onSendData(packet);
                    break;
                case -86:
                    service.onTableChanged();
                    break;
                case -87:
                    service.onCardDeal(packet);
                    break;
                case -107:
                    service.onByteUpdate(packet);
                    break;
                case -80:
                    service.onSignatureUpdate(packet);
                    break;
                case -85:
                    service.onGameStart(packet);
                    break;
                case -76:
                    service.onTableSortRooms(packet);
                    break;
                case -88:
                    service.onTableUpdate(packet);
                    break;
                case -95:
                    service.onTimedAction(packet);
                    break;
                case -94:
                    service.onTableStatus(packet);
                    break;
                case -90:
                    service.onByteArray(packet);
                    break;
                case -72:
                    service.onBankList(packet);
                    break;
                case -77:
                    service.onTableCreated(packet);
                    break;
                case -99:
                    service.onCardHands(packet);
                    break;
                case -100:
                    service.onRoomChat(packet);
                    break;
                case -101:
                    service.onPlayerRejoin(packet);
                    break;
                case -75:
                    service.onPropThrow(packet);
                    break;
                case -78:
                    service.onRoomMessage(packet);
                    break;
                case -74:
                    service.onRankings(packet);
                    break;
                case -73:
                    service.onRoomData(packet);
                    break;
                case -70:
                    service.onChatRoomList(packet);
                    break;
                case -69:
                    service.onTableSeats(packet);
                    break;
                case -68:
                    service.onBalanceUpdate(packet);
                    break;
                case -67:
                    service.onGiftList(packet);
                    break;
                case -63:
                    // The exchange switch is stored directly without going through the controller.
                    GameState.getInstance().exchangeState = packet.in.readInt();
                    break;
                case -102:
                    service.onTableInfo(packet);
                    break;
                case -93:
                    final String msg = packet.in.readUTF();
                    service.onTopUpRequired(msg);
                    break;
                case -91:
                    final String rMsg = packet.in.readUTF();
                    service.onCardInfo(rMsg);
                    break;
                case -89:
                    final String msg2 = packet.in.readUTF();
                    final byte count = packet.in.readByte();
                    service.onPlayerByte(msg2, count);
                    break;
                case -118:
                    final String targetName = packet.in.readUTF();
                    final String myName = packet.in.readUTF();
                    service.onPhoneRequest(targetName, myName);
                    break;
                case -125:
                    service.onItemList(packet);
                    break;
                case -124:
                    service.onPlayerSkip(packet);
                    break;
                case -123:
                    service.onByteAction(packet);
                    break;
                case -62:
                    service.onTableAccountStatus(packet);
                    break;
                case -97:
                    service.onWithdraw();
                    break;
                case -65:
                    final byte result = packet.in.readByte();
                    // On success the profile fields are read in wire order, and the displayed
                    // values are synced to the new totals before the handler runs.
                    if (result == 1) {
                        GameState.getInstance().level = packet.in.readByte();
                        GameState.getInstance().tableId = packet.in.readShort();
                        GameState.getInstance().userId = packet.in.readLong();
                        // money: the table's stake, kept under the names the tables read it by
                        GameState.getInstance().baseBet = GameState.getInstance().baseTime = GameState.getInstance().betLevel = GameState.getInstance().money = packet.in.readLong();
                        GameState.getInstance().gold = packet.in.readLong();
                        GameState.getInstance().displayMoney = GameState.getInstance().money;
                        GameState.getInstance().displayGold = GameState.getInstance().gold;
                        GameState.getInstance().experience = packet.in.readInt();
                        service.onGameReset(packet);
                    } else if (result == -1) {
                        final String mess2 = packet.in.readUTF();
                        service.onErrorMessage(mess2);
                    }
                    break;
                case -61:
                    service.onRecordList(packet);
                    break;
                case -52:
                    service.onFreeMoneyReward(packet);
                    break;
                case -56:
                    service.onPlayerSignal(packet);
                    break;
                case -58:
                    service.onCardHistory(packet);
                    break;
                case -59:
                    service.onPlayerList(packet);
                    break;
                case -54:
                    service.onChipTransfer(packet);
                    break;
                default:
                    // Unlisted types are forwarded only if a listener has been set.
                    if (listener != null) {
                        listener.dispatch(packet);
                    }
                    break;
            }
        } catch (IOException e) {
            e.printStackTrace();
        }

    }
}
