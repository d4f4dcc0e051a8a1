package com.game.handler;

import com.b.a.net.MessageHandler;
import com.b.a.net.Packet;
import com.b.a.table.GameController;
import com.b.a.table.GameState;

import java.io.IOException;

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
                    service.handleCommand1(packet);
                    break;
                case 2:
                    final short gameCode = packet.in.readShort();
                    // Game code -1 carries a message string and is handled as command 20.
                    if (gameCode == -1) {
                        packet.in.readUTF();
                        service.handleCommand20();
                        break;
                    }
                    service.handleCommand2(gameCode, packet);
                    break;
                case 8: // '\b'
                    service.handleCommand8(packet);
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
                    service.handleCommand68(packet.in.readByte());
                    break;
                case 20: // '\024'
                    packet.in.readUTF();
                    service.handleCommand20();
                    break;
                case 43: // '+'
                    packet.in.readByte();
                    break;

                case 71: // 'G'
                    service.handleCommand71();
                    break;

                case 63:
                    switch (packet.in.readByte()) {
                        case 0: // '\0'
                            packet.in.readShort();
                            break;
                    }
                    break;
                case 69: // 'E'
                    service.handleCommand69(packet);
                    break;

                case 12: // '\f'
                    service.handleCommand12(packet);
                    break;
                case 13: // '\r'
                    service.handleCommand13(packet);
                    break;

                case 27: // '\033'
                    packet.in.readUTF();
                    packet.in.readUTF();
                    packet.in.readUTF();
                    break;

                case 55: // '7'
                    service.handleCommand55(packet);
                    break;

                // The game type is read to keep stream alignment but not passed on.
                case 16: { // '\020'
                    final short gameType = packet.in.readShort();
                    final String roomName = packet.in.readUTF();
                    final String uName = packet.in.readUTF();
                    service.handleCommand16(roomName, uName);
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
                    service.handleCommand19(hostName, roomName, gameName, bb, numberPlayers, minBalance, amount);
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
                            service.handleCommand34(roomName2, userName, b, num, maxPly, sb2, bb2, necessaryChip);
                        }
                    } else {
                        packet.in.readUTF();
                    }
                    break;

                case 32:
                    service.handleCommand32(packet);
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
                    service.handleCommand22(packet);
                    break;

                case 57: // '9'
                    service.handleCommand57(packet);
                    break;

                case 54: // '6'
                    service.handleCommand54();
                    break;

                case 0: { // '\0'
                    // Status 1 means success; any other value has a message string that is read
                    // but only the status is passed on.
                    final int status = packet.in.readByte();
                    if (status == 1) {
                        service.handleCommand0(packet);
                        break;
                    }
                    final String message = packet.in.readUTF();
                    service.handleCommand0Failure(status);
                    break;
                }
                case 40: // '('
                    // Read as a byte although stored in a short.
                    final short gameType = packet.in.readByte();
                    break;
                case 44: // ',
                    final short gameType2 = packet.in.readShort();
                    service.handleCommand44(gameType2, packet);
                    break;
                case 38: // '&',
                    final byte delay = packet.in.readByte();
                    // A zero delay carries a message string; a nonzero delay has no body.
                    if (delay == 0) {
                        final String message2 = packet.in.readUTF();
                        service.handleCommand38Message(message2);
                    } else {
                        service.handleCommand38();
                    }

                    break;

                case 33: // '!',
                    service.handleCommand33(packet);
                    break;


                case 41: {
                    final byte b = packet.in.readByte();
                    // Modes other than 1 and 2 are ignored.
                    if (b == 1) {
                        service.handleCommand41Mode1();
                        break;
                    }
                    if (b == 2) {
                        service.handleCommand41Mode2();
                        break;
                    }
                    break;
                }
                case 23:
                    packet.in.readUTF();
                    break;

                case 51: // '3',
                    service.handleCommand51(packet);
                    break;

                case 45:
                    service.handleCommand45();
                    break;

                case 104:
                    service.handleCommand104(packet);
                    break;

                case 24: {
                    final String first = packet.in.readUTF();
                    final String second = packet.in.readUTF();
                    packet.in.readBoolean();
                    service.handleCommand24(first, second);
                    break;
                }
                case 25:
                    service.handleCommand25(packet);
                    break;

                case 15: {

                    final byte requestmode = packet.in.readByte();
                    System.out.println("=========by===" + requestmode);
                    // Mode 0 carries a user name; modes 1 and 2 let the handler read the rest;
                    // other modes are ignored.
                    if (requestmode == 0) {
                        final String uName3 = packet.in.readUTF();
                        service.handleCommand15Mode0(uName3);
                    } else if (requestmode == 1) {
                        service.handleCommand15Mode1(packet);
                    } else if (requestmode == 2) {
                        service.handleCommand15Mode2(packet);
                    }
                    break;
                }
                case 105:
                    // The id is consumed but the handler takes no arguments.
                    final long gameId = packet.in.readLong();
                    service.handleCommand105();
                    break;

                case 109:
                    // The code string is read but only the two quantities are passed on.
                    final String strCode = packet.in.readUTF();
                    final int qantity = packet.in.readInt();
                    final long quantity2 = packet.in.readLong();
                    service.handleCommand109(qantity, quantity2);
                    break;
                case 106:
                    final String username = packet.in.readUTF();
                    final String strCountry = packet.in.readUTF();
                    break;

                case 107:
                    service.handleCommand107(packet);
                    break;
                case 101:// 'd'
                    final String password = packet.in.readUTF();
                    service.handleCommand101(password);
                    break;
                case 114:
                    service.handleCommand114(packet);
                    break;
                case 67: // 'C',
                    final String uName2 = packet.in.readUTF();
                    service.handleCommand67(uName2);
                    break;

                case 110:
                    service.handleCommand110(packet);
                    break;
                case 111:
                    service.handleCommand111(packet);
                    break;
                case -117:
                    service.handleCommandMinus117(packet);
                    break;
                case -119:
                    service.handleCommandMinus119(packet);
                    break;
                case -120:
                    service.handleCommandMinus120(packet);
                    break;
                case -121:
                    service.handleCommandMinus121(packet);
                    break;
                case -108:
                    service.handleCommandMinus108(packet);
                    break;
                case -105:
                    service.handleCommandMinus105(packet);
                    break;
                case -122:
                    service.handleCommandMinus122(packet);
                    break;
                case -103:
                    service.handleCommandMinus103(packet);
                    break;
                case -110:
                    service.handleCommandMinus110(packet);
                    break;
                case -104:
                    service.handleCommandMinus104(packet);
                    break;
                case -96:
                    service.handleCommandMinus96(packet);
                    break;
                case -86:
                    service.handleCommandMinus86();
                    break;
                case -87:
                    service.handleCommandMinus87(packet);
                    break;
                case -107:
                    service.handleCommandMinus107(packet);
                    break;
                case -80:
                    service.handleCommandMinus80(packet);
                    break;
                case -85:
                    service.handleCommandMinus85(packet);
                    break;
                case -76:
                    service.handleCommandMinus76(packet);
                    break;
                case -88:
                    service.handleCommandMinus88(packet);
                    break;
                case -95:
                    service.handleCommandMinus95(packet);
                    break;
                case -94:
                    service.handleCommandMinus94(packet);
                    break;
                case -90:
                    service.handleCommandMinus90(packet);
                    break;
                case -72:
                    service.handleCommandMinus72(packet);
                    break;
                case -77:
                    service.handleCommandMinus77(packet);
                    break;
                case -99:
                    service.handleCommandMinus99(packet);
                    break;
                case -100:
                    service.handleCommandMinus100(packet);
                    break;
                case -101:
                    service.handleCommandMinus101(packet);
                    break;
                case -75:
                    service.handleCommandMinus75(packet);
                    break;
                case -78:
                    service.handleCommandMinus78(packet);
                    break;
                case -74:
                    service.handleCommandMinus74(packet);
                    break;
                case -73:
                    service.handleCommandMinus73(packet);
                    break;
                case -70:
                    service.handleCommandMinus70(packet);
                    break;
                case -69:
                    service.handleCommandMinus69(packet);
                    break;
                case -68:
                    service.handleCommandMinus68(packet);
                    break;
                case -67:
                    service.handleCommandMinus67(packet);
                    break;
                case -63:
                    // Online count is stored directly without going through the controller.
                    GameState.getInstance().onlineCount = packet.in.readInt();
                    break;
                case -102:
                    service.handleCommandMinus102(packet);
                    break;
                case -93:
                    final String msg = packet.in.readUTF();
                    service.handleCommandMinus93(msg);
                    break;
                case -91:
                    final String rMsg = packet.in.readUTF();
                    service.handleCommandMinus91(rMsg);
                    break;
                case -89:
                    final String msg2 = packet.in.readUTF();
                    final byte count = packet.in.readByte();
                    service.handleCommandMinus89(msg2, count);
                    break;
                case -118:
                    final String targetName = packet.in.readUTF();
                    final String myName = packet.in.readUTF();
                    service.handleCommandMinus118(targetName, myName);
                    break;
                case -125:
                    service.handleCommandMinus125(packet);
                    break;
                case -124:
                    service.handleCommandMinus124(packet);
                    break;
                case -123:
                    service.handleCommandMinus123(packet);
                    break;
                case -62:
                    service.handleCommandMinus62(packet);
                    break;
                case -97:
                    service.handleCommandMinus97();
                    break;
                case -65:
                    final byte result = packet.in.readByte();
                    // On success the profile fields are read in wire order, and the displayed
                    // values are synced to the new totals before the handler runs.
                    if (result == 1) {
                        GameState.getInstance().level = packet.in.readByte();
                        GameState.getInstance().avatarId = packet.in.readShort();
                        GameState.getInstance().userId = packet.in.readLong();
                        GameState.getInstance().money = packet.in.readLong();
                        GameState.getInstance().gold = packet.in.readLong();
                        GameState.getInstance().displayMoney = GameState.getInstance().money;
                        GameState.getInstance().displayGold = GameState.getInstance().gold;
                        GameState.getInstance().experience = packet.in.readInt();
                        service.handleCommandMinus65(packet);
                    } else if (result == -1) {
                        final String mess2 = packet.in.readUTF();
                        service.handleCommandMinus65Failure(mess2);
                    }
                    break;
                case -61:
                    service.handleCommandMinus61(packet);
                    break;
                case -52:
                    service.handleCommandMinus52(packet);
                    break;
                case -56:
                    service.handleCommandMinus56(packet);
                    break;
                case -58:
                    service.handleCommandMinus58(packet);
                    break;
                case -59:
                    service.handleCommandMinus59(packet);
                    break;
                case -54:
                    service.handleCommandMinus54(packet);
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
