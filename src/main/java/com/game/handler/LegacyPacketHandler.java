/*
 * Reads the body of each incoming packet according to its type and forwards the decoded values to
 * the static GameController service, which also receives disconnects. Every case catches any
 * exception and returns, so a malformed body is dropped without a callback after whatever was
 * already read. The static service must be assigned before any message or disconnect arrives.
 */
package com.game.handler;

import com.b.a.net.MessageHandler;
import com.b.a.net.Packet;
import com.b.a.table.GameController;

public final class LegacyPacketHandler extends MessageHandler {
    static GameController service;
    static LegacyPacketHandler instance;

    @Override
    public final void onDisconnect() {
        service.onDisconnect();
    }

    @Override
    protected final void onMessage(Packet packet, int type) {
        switch (type) {
            case 4:
                try {
                    // Bytes are signed, so the slot ranges from -128 to 127; -1 closes the game
                    // and nothing else is read, otherwise the slot is wrapped in a one-element
                    // array, e.g. 12 becomes {12}.
                    byte slot = packet.in.readByte();
                    if (slot == -1) {
                        service.onCloseGame();
                        return;
                    }
                    String name = packet.in.readUTF();
                    String text = packet.in.readUTF();
                    int slots[] = new int[1];
                    slots[0] = slot;
                    service.onPlayerArray(name, text, slots);
                    return;
                } catch (Exception e) {
                    return;
                }

            case 5:
                try {
                    byte slot = packet.in.readByte();
                    // A slot of -1 ends the message with no callback; otherwise the name follows
                    // and the slot is widened to int.
                    if (slot != -1) {
                        String name = packet.in.readUTF();
                        service.onPlayerPoints(name, (int) slot);
                    }
                    return;
                } catch (Exception e) {
                    return;
                }

            case 6:
                try {
                    byte slot = packet.in.readByte();
                    // As in type 5, -1 means no body follows and nothing is forwarded.
                    if (slot != -1) {
                        String first = packet.in.readUTF();
                        String second = packet.in.readUTF();
                        service.onPlayerPair(first, second, slot);
                    }
                    return;
                } catch (Exception e) {
                    return;
                }

            case 28:
                try {
                    // The text is read and discarded; no callback is made for this type.
                    String text = packet.in.readUTF();

                } catch (Exception e) {
                    return;
                }
                return;

            case 29:
                try {
                    // Unlike types 4 to 6, no slot value is special here; all three fields are
                    // read and forwarded.
                    byte slot = packet.in.readByte();
                    String first = packet.in.readUTF();
                    String second = packet.in.readUTF();
                    service.onQuickInfo(first, second, slot);
                    return;
                } catch (Exception e) {
                    return;
                }
            case 31:
                try {
                    String first = packet.in.readUTF();
                    String second = packet.in.readUTF();
                    // Each count is checked against the bytes still available, since every element
                    // takes one byte: a count of 3 with 2 bytes left drops the whole message
                    // before any array is allocated.
                    int length1 = packet.in.readInt();
                    if (length1 < 0 || length1 > packet.in.available()) {
                        return;
                    }
                    int slots[] = new int[length1];
                    for (int i = 0; i < length1; i++) {
                        slots[i] = packet.in.readByte();
                    }

                    // The second list's count comes right after the first list's bytes, so the two
                    // lists must be read in this order.
                    int length2 = packet.in.readInt();
                    if (length2 < 0 || length2 > packet.in.available()) {
                        return;
                    }
                    int slots2[] = new int[length2];
                    for (int i = 0; i < slots2.length; i++) {
                        slots2[i] = packet.in.readByte();
                    }

                    service.onPlayerArrays(first, second, slots, slots2);
                    return;
                } catch (Exception e) {
                    return;
                }

            case 30:
                try {
                    byte value = packet.in.readByte();
                    String text = packet.in.readUTF();

                } catch (Exception e) {
                    return;
                }
                return;

            case 7:
                try {
                    byte hasCards = packet.in.readByte();
                    // A zero first byte ends the message with no callback.
                    if (hasCards == 0) {
                        return;
                    } else {
                        String name = packet.in.readUTF();
                        int size = packet.in.readInt();
                        // Same bound as type 31; the bytes are then copied one by one into an int
                        // array, keeping their sign, e.g. byte -3 stays -3.
                        if (size < 0 || size > packet.in.available()) {
                            return;
                        }
                        byte cards[] = new byte[size];
                        packet.in.read(cards, 0, size);
                        int cardsByte[] = new int[size];
                        for (int i = 0; i < size; i++) {
                            cardsByte[i] = cards[i];
                        }

                        service.onPlayerInts(name, cardsByte);
                        return;
                    }
                } catch (Exception e) {
                    return;
                }


            case -60:
                try {
                    // The packet is passed on unread, so onFold reads the body itself.
                    service.onFold(packet);
                    return;
                } catch (Exception e) {
                    return;
                }
            // Any other type is ignored.
            default:
                return;

        }
    }

}
