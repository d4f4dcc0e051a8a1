/*
 * Singleton MessageHandler that decodes two packet types and passes their fields to the static
 * GameController in service. That controller must be set before any message or disconnect arrives.
 * Type 4 either closes the game or carries a title, a length-prefixed byte array and a second
 * string. Type 48 carries two strings. Exceptions are caught per case and dropped.
 */
package com.game.handler;

import com.b.a.net.MessageHandler;
import com.b.a.net.Packet;
import com.b.a.table.GameController;

import java.io.EOFException;

public final class ServiceHandler extends MessageHandler {

	static GameController service;
	private static ServiceHandler instance;

	public static ServiceHandler getInstance() {
		if (instance == null) {
			instance = new ServiceHandler();
		}
		return instance;
	}

	@Override
	public final void onDisconnect() {
		service.onDisconnect();
	}

	@Override
	protected final void onMessage(final Packet packet, final int type) {
		switch (type) {
		case 4:
			try {
				final int tableNo = packet.in.readInt();
				// -1 means the game is closed and no data follows
				if (tableNo == -1) {
					service.onCloseGame();
				} else {
					final String title = packet.in.readUTF();
					final int len = packet.in.readInt();
					// The length is checked against the bytes still available, so a negative or
					// oversized count throws into the catch before any allocation. For example,
					// len 10 with 6 bytes available is rejected.
					if (len < 0 || len > packet.in.available()) {
						throw new EOFException();
					}
					final byte data[] = new byte[len];
					packet.in.read(data, 0, len);
					final int arr[] = new int[len];
					for (int i = 0; i < arr.length; i++) {
						// Bytes are widened with their sign kept, so a byte of 0xFF becomes -1,
						// not 255.
						arr[i] = data[i];
					}
					service.onPlayerArray(title, packet.in.readUTF(), arr);
				}
			} catch (final Exception ex) {

			}
			break;
		case 48:
			try {
				service.onCommandPair(packet.in.readUTF(), packet.in.readUTF());
			} catch (final Exception exception) {

			}
			break;
		}
	}
}
