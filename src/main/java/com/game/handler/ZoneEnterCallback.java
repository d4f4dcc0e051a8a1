/*
 * Callback that holds a start time, an end time and three codes captured at construction. When it
 * acts, it records the start time as GameState.zoneId. It then either sends two packets and
 * refreshes the wait dialog, or opens the playback screen over the time range. Finally it sets
 * viewMode from typeCode and refreshes the ranking screen.
 */
package com.game.handler;

import com.b.a.model.PlayerProfile;
import com.lantafen.config.GameConstants;
import com.b.a.table.GameState;
import com.cymetec.client.common.Callback;

/**
 * Runs only when GameConstants.dialogConfirmed is true.
 */
final class ZoneEnterCallback implements Callback {
	final GameMessageHandler owner;
	final long startTime;
	final long endTime;
	final byte flag;
	final short typeCode;
	final short subCode;

	/**
	 * The zone and trend arguments are stored as typeCode and subCode; playback and the packets
	 * below use them under those names.
	 */
	ZoneEnterCallback(final GameMessageHandler cGameMessageHandler, final long startTime, final long endTime, final byte flag, final short zone, final short trend) {
		owner = cGameMessageHandler;
		this.startTime = startTime;
		this.endTime = endTime;
		this.flag = flag;
		typeCode = zone;
		subCode = trend;
	}

	@Override
	public final void execute() {
		if (GameConstants.dialogConfirmed) {
			GameState.getInstance().zoneId = startTime;
			// an end time of -1 is reported straight to the server instead of opening the zone screen
			if (endTime == -1) {
				// This branch sends a type 35 move event whose long is -1, then a type -65 message
				// with subCode, an empty name and -1.
				PacketSender.sendMoveEvent(flag, typeCode, subCode, -1);
				final PlayerProfile p = GameState.getInstance().profile;
				PacketSender.sendNamedLong(subCode, "", -1);
				owner.game.screen.waitDialog.refresh();
			} else {
				owner.game.screen.playbackScreen.setRange(startTime, endTime, 1, subCode, typeCode, flag, 0);
			}
			// A typeCode of 2 sets viewMode to 0; any other code, such as 1, sets it to 1.
			if (typeCode == 2) {
				GameState.getInstance().viewMode = 0;
			} else {
				GameState.getInstance().viewMode = 1;
			}
			owner.game.screen.rankingScreen.refresh();
		}
	}
}
