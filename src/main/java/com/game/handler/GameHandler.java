/*
 * Singleton MessageHandler that decodes incoming packets by type and forwards their fields to a
 * static GameController set through setService. setService must run before any message or
 * disconnect arrives, because both paths call the controller directly. Each case reads its fields
 * in wire order inside its own try block and drops any exception, including a short read. Unlisted
 * types are ignored.
 */
package com.game.handler;

import com.b.a.net.MessageHandler;
import com.b.a.net.Packet;
import com.b.a.table.GameController;

public final class GameHandler extends MessageHandler {

	private static GameController service;
	private static GameHandler instance = null;

	public static void setService(final GameController GameController) {
		service = GameController;
	}

	public static GameHandler getInstance() {
		if (instance == null) {
			instance = new GameHandler();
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
		case 5:
			try {
				final byte status = packet.in.readByte();
				// A status byte of -1 ends the message: no title is read and the controller is not
				// called.
				if (status != -1) {
					final String title = packet.in.readUTF();
					service.onPlayerPoints(title, status);
				}
			} catch (final Exception e) {
				/* ignored */
			}
			break;
		case 48:
			try {
				service.onPlayerPacket(packet.in.readUTF(), packet);
			} catch (final Exception ex) {
			}
			break;
		case -106:
			try {
				service.onCardDetail(packet);
			} catch (final Exception e) {
			}
			break;
		case -109:
			try {
				service.onChat(packet);
			} catch (final Exception exception) {
			}
			break;
		case 60:
			try {
				service.onForwardNotice(packet.in.readLong(), packet.in.readUTF(), packet);
			} catch (final Exception e) {
				/* ignored */
			}
			break;
		case 59:
			try {
				// The first long is read only to step past it; its value is never used.
				packet.in.readLong();
				final long cardType = packet.in.readLong();
				final long nextId = packet.in.readLong();
				final String title = packet.in.readUTF();
				service.onForwardDetail(cardType, nextId, title, packet);
			} catch (final Exception e) {
				/* ignored */
			}
			break;
		case 58:
			try {
				// Type 58 is read field by field and discarded; nothing is forwarded.
				packet.in.readUTF();
				packet.in.readByte();
			} catch (final Exception e) {
				/* ignored */
			}
			break;
		}
	}
}
