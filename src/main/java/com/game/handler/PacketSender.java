/*
 * Static helpers that build outgoing Packets and hand them to the NetworkManager singleton. Each
 * packet gets a fixed type byte in its constructor, then its fields in a fixed order. Field order
 * and widths make up the wire layout, so reordering or resizing a write changes the message. Many
 * methods catch an IOException from writing, print it, and still send whatever was written. Those
 * that wrap creation and send in one try skip the send when anything throws first.
 * createTextPacket returns its packet unsent, and sendLogin passes its packet to connect rather
 * than send.
 */
package com.game.handler;

import com.lantafen.config.GameConstants;
import com.b.a.net.NetworkManager;
import com.b.a.net.Packet;
import com.b.a.table.GameState;

import java.io.IOException;

public final class PacketSender {

	/**
	 * Builds a packet whose body is the byte 80 followed by the message as UTF. The packet is
	 * returned unsent, so the caller decides when to send it.
	 */
	public static Packet createTextPacket(final String message) {
		final Packet packet = new Packet((byte) 111);
		try {
			packet.out.writeByte((byte) 80);
			packet.out.writeUTF(message);
		} catch (final IOException e) {
			e.printStackTrace();
		}
		return packet;
	}

	/**
	 * Type 114 carries a single short 1 and nothing else.
	 */
	public static void sendRefresh() {
		final Packet packet = new Packet((byte) 114);
		try {
			packet.out.writeShort((short) 1);
		} catch (final IOException e) {
			e.printStackTrace();
		}
		NetworkManager.getInstance().send(packet);
	}

	/**
	 * Writes value as one byte under type -94. Any exception, including one from send, is
	 * swallowed without output.
	 */
	public static void sendByteCommand(final byte value) {
		try {
			final Packet packet = new Packet((byte) -94);
			packet.out.writeByte((byte) value);
			NetworkManager.getInstance().send(packet);
		} catch (final Exception ex) {
		}
	}

	/**
	 * The command byte is followed by an eight-byte value. A failure is printed, and if it happens
	 * during a write the packet is never sent.
	 */
	public static void sendByteLong(final byte command, final long value) {
		try {
			final Packet packet = new Packet((byte) -108);
			packet.out.writeByte((byte) command);
			packet.out.writeLong(value);
			NetworkManager.getInstance().send(packet);
		} catch (final Exception exception) {
			exception.printStackTrace();
		}
	}

	/**
	 * Type 35 layout is one byte, two shorts and one long, 13 bytes in all. ZoneEnterCallback
	 * calls this with -1 as the last field.
	 */
	public static void sendMoveEvent(final byte dir1, final short dir2, final short dir3, final long seed) {
		final Packet packet = new Packet((byte) 35);
		try {
			packet.out.writeByte((byte) dir1);
			packet.out.writeShort(dir2);
			packet.out.writeShort(dir3);
			packet.out.writeLong(seed);
		} catch (final IOException e) {
			e.printStackTrace();
		}
		NetworkManager.getInstance().send(packet);
	}

	/**
	 * Takes an int but writes only its low byte, so 300 goes out as 44 (300 - 256).
	 */
	public static void sendIntCommand(final int value) {
		try {
			final Packet packet = new Packet((byte) -56);
			packet.out.writeByte((byte) value);
			NetworkManager.getInstance().send(packet);
		} catch (final Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * Stores seatCount in GameState.roomNumber before any write, so the state changes even if a
	 * later write fails. The body is two ints, a long, two ints and the password: 24 bytes before
	 * the string.
	 */
	public static void sendRoomEnter(final int roomType, final int tableIndex, final long tableNo, final int seatCount, final String password) {
		final Packet packet = new Packet((byte) -77);
		try {
			GameState.getInstance().roomNumber = seatCount;
			packet.out.writeInt(roomType);
			packet.out.writeInt(tableIndex);
			packet.out.writeLong(tableNo);
			packet.out.writeInt(seatCount);
			// This fixed zero int sits between seatCount and the password. Dropping it would move
			// the password four bytes earlier in the layout.
			packet.out.writeInt(0);
			packet.out.writeUTF(password);
		} catch (final IOException e) {
			e.printStackTrace();
		}
		NetworkManager.getInstance().send(packet);
	}

	/**
	 * roomId is narrowed to a short, so values above 32767 wrap; 40000 is sent as -25536.
	 */
	public static void sendNamedLong(final int roomId, final String tableId, final long roomTableId) {
		final Packet packet = new Packet((byte) -65);
		try {
			packet.out.writeShort((short) roomId);
			packet.out.writeUTF(tableId);
			packet.out.writeLong(roomTableId);
		} catch (final IOException e) {
			e.printStackTrace();
		}
		NetworkManager.getInstance().send(packet);
	}

	/**
	 * Type -75 carries an int and then the two strings in parameter order.
	 */
	public static void sendIdNamePair(final int passw, final String energy, final String phoneNumber) {
		final Packet packet = new Packet((byte) -75);
		try {
			packet.out.writeInt(passw);
			packet.out.writeUTF(energy);
			packet.out.writeUTF(phoneNumber);
		} catch (final IOException e) {
			e.printStackTrace();
		}
		NetworkManager.getInstance().send(packet);
	}

	/**
	 * Type -97 carries the long alone. Failures are dropped without output.
	 */
	public static void sendLongCommand(final long value) {
		try {
			final Packet packet = new Packet((byte) -97);
			packet.out.writeLong(value);
			NetworkManager.getInstance().send(packet);
		} catch (final Exception e) {

		}
	}

	/**
	 * Clears loginPending first, then builds the type -81 login packet and opens the connection
	 * with it through connect. The username and password are stored in GameState only after
	 * connect returns.
	 */
	public static void sendLogin(final String username, final String passw, final byte platform, final String os, final String versionNumber, final byte channel, final String channelName, final String device_id, final String os_version) {
		GameState.getInstance().loginPending = false;
		final Packet packet = new Packet((byte) -81);
		try {
			// write takes an int but emits only its low byte, so platform here and channel below
			// each take one byte.
			packet.out.write(platform);
			packet.out.writeUTF(username);
			packet.out.writeUTF(passw);
			packet.out.writeUTF(GameConstants.versionName);
			packet.out.write((byte) 80);
			packet.out.writeUTF(os);
			packet.out.writeUTF(versionNumber);
			packet.out.write(channel);
			packet.out.writeUTF(channelName);
			// A null device id is replaced so that the field stays in the layout and the os
			// version after it keeps its place.
			if (device_id != null) {
				packet.out.writeUTF(device_id);
			} else {
				packet.out.writeUTF("");
			}
			packet.out.writeUTF(os_version);
		} catch (final IOException e) {
			e.printStackTrace();
		}
		NetworkManager.getInstance().connect(packet);
		GameState.getInstance().user.name = username;
		GameState.getInstance().password = passw;
	}

	/**
	 * Layout is a short 1, the length as an int, then one byte per element. Each int is narrowed
	 * to a byte, so only -128 to 127 pass unchanged; 200 is sent as -56.
	 */
	public static void sendByteArray(final int[] array) {
		final Packet packet = new Packet((byte) 4);
		try {
			packet.out.writeShort((short) 1);
			final byte[] arrByte = new byte[array.length];
			for (int i = 0; i < arrByte.length; i++) {
				arrByte[i] = (byte) array[i];
			}
			packet.out.writeInt(arrByte.length);
			packet.out.write(arrByte, 0, arrByte.length);
		} catch (final IOException e) {
			e.printStackTrace();
		}
		NetworkManager.getInstance().send(packet);
	}

	/**
	 * A null matrix is sent as a lone short 0. Otherwise the body is a short 1 and the row count
	 * as one byte, then each row as a length int followed by its narrowed bytes. Since the count
	 * is one byte, 130 rows are written as -126.
	 */
	public static void sendByteMatrix(final int[][] assets) {
		try {
			final Packet packet = new Packet((byte) 7);
			if (assets == null) {
				packet.out.writeShort((short) 0);
			} else {
				packet.out.writeShort((short) 1);
				packet.out.writeByte((byte) assets.length);
				for (int j = 0; j < assets.length; j++) {
					final byte arr[] = new byte[assets[j].length];
					packet.out.writeInt(assets[j].length);
					for (int i = 0; i < arr.length; i++) {
						arr[i] = (byte) assets[j][i];
					}
					packet.out.write(arr, 0, arr.length);
				}
			}
			NetworkManager.getInstance().send(packet);
		} catch (final IOException e) {
			e.printStackTrace();
		}
	}

	/**
	 * Type 48 carries only a short 1.
	 */
	public static void sendResume() {
		final Packet packet = new Packet((byte) 48);
		try {
			packet.out.writeShort((short) 1);
		} catch (final IOException e) {
			e.printStackTrace();
		}
		NetworkManager.getInstance().send(packet);
	}

	/**
	 * Type -121 carries the byte as its only field.
	 */
	public static void sendFlagByte(final byte value) {
		try {
			final Packet packet = new Packet((byte) -121);
			packet.out.writeByte(value);
			NetworkManager.getInstance().send(packet);
		} catch (final Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * Type 59 carries the number as one long. Failures are ignored silently.
	 */
	public static void sendTimestamp(final long number) {
		try {
			final Packet packet = new Packet((byte) 59);
			packet.out.writeLong(number);
			NetworkManager.getInstance().send(packet);
		} catch (final Exception ex) {

		}
	}

	/**
	 * Type 104 carries the text as its only field.
	 */
	public static void sendTextCommand(final String text) {
		final Packet packet = new Packet((byte) 104);
		try {
			packet.out.writeUTF(text);
		} catch (final IOException e) {
			e.printStackTrace();
		}
		NetworkManager.getInstance().send(packet);
	}

	/**
	 * Same length-prefixed byte layout as sendByteArray, but under type -91 and without the
	 * leading short.
	 */
	public static void sendRawByteArray(final int[] array) {
		final Packet packet = new Packet((byte) -91);
		try {
			final byte[] arrByte = new byte[array.length];
			for (int i = 0; i < arrByte.length; i++) {
				arrByte[i] = (byte) array[i];
			}
			packet.out.writeInt(arrByte.length);
			packet.out.write(arrByte, 0, arrByte.length);
		} catch (final IOException e) {
			e.printStackTrace();
		}
		NetworkManager.getInstance().send(packet);
	}

	/**
	 * Type 15 carries only a short 1.
	 */
	public static void sendHeartbeat() {
		final Packet packet = new Packet((byte) 15);
		try {
			packet.out.writeShort((short) 1);
		} catch (final IOException e) {
			e.printStackTrace();
		}
		NetworkManager.getInstance().send(packet);
	}

	/**
	 * Unlike the neighbouring text senders, this one leads with a short 0 rather than 1 before the
	 * text.
	 */
	public static void sendNameRequest(final String text) {
		final Packet packet = new Packet((byte) 66);
		try {
			packet.out.writeShort((short) 0);
			packet.out.writeUTF(text);
		} catch (final IOException e) {
			e.printStackTrace();
		}
		NetworkManager.getInstance().send(packet);
	}

	/**
	 * The body is a short 1 followed by a byte 1, three bytes in all.
	 */
	public static void sendToggleOn() {
		final Packet packet = new Packet((byte) 25);
		try {
			packet.out.writeShort((short) 1);
			packet.out.writeByte((byte) 1);
		} catch (final IOException e) {
			e.printStackTrace();
		}
		NetworkManager.getInstance().send(packet);
	}

	/**
	 * Type 24 carries a short 1 and then the text.
	 */
	public static void sendTextRequest(final String text) {
		final Packet packet = new Packet((byte) 24);
		try {
			packet.out.writeShort((short) 1);
			packet.out.writeUTF(text);
		} catch (final IOException e) {
			e.printStackTrace();
		}
		NetworkManager.getInstance().send(packet);
	}

	/**
	 * Type 44 is sent with an empty body.
	 */
	public static void sendNotify() {
		final Packet packet = new Packet((byte) 44);
		NetworkManager.getInstance().send(packet);
	}

	/**
	 * Type 60 carries only a short 1.
	 */
	public static void sendSyncRequest() {
		final Packet packet = new Packet((byte) 60);
		try {
			packet.out.writeShort((short) 1);
		} catch (final IOException e) {
			e.printStackTrace();
		}
		NetworkManager.getInstance().send(packet);
	}

	/**
	 * Type -86 is sent with an empty body. Any exception from creating or sending it is swallowed.
	 */
	public static void sendAck() {
		try {
			final Packet packet = new Packet((byte) -86);
			NetworkManager.getInstance().send(packet);
		} catch (final Exception ex) {

		}
	}
}
