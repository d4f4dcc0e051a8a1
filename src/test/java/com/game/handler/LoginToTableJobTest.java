package com.game.handler;

import static org.junit.jupiter.api.Assertions.assertEquals;

import com.game.screen.GameScreen;
import com.game.screen.ScreenId;
import com.lantafen.game.CardGame;
import com.lantafen.game.LiveGame;
import java.io.DataOutputStream;
import java.io.IOException;
import java.util.List;
import java.util.Set;
import java.util.TreeSet;
import org.junit.jupiter.api.Test;

/**
 * From the login screen to a table, with the replies written on the socket the way the server
 * sends them, so that each reaches PacketDispatcher as the network hands it packets (ReaderTask).
 * The game runs as the launcher starts it; what the client sends is read off the socket.
 */
class LoginToTableJobTest {

	@Test
	void loginRepliesTableListAndJoinReplyLeadToTheTable() throws Exception {
		LiveGame.play(0, live -> {
			CardGame game = live.game;
			live.awaitLoginScreen();
			live.gl(() -> {
				game.callback.login("lan", "sai", (byte) 0, "");
				return null;
			});
			live.await("the login (-81)", () -> live.sent.contains(-81));
			GameScreen screen = game.screen;

			// A wrong password: status 0 and the server's text; the login screen stays and asks
			// whether to recover the password.
			live.reply(0, out -> {
				out.writeByte(0);
				out.writeUTF("Sai mật khẩu");
			});
			live.await("the wrong-password message", () -> LiveGame.message(screen.confirmDialog)
					.equals("Tài khoản hoặc mật khẩu không đúng. Bạn có muốn lấy lại mật khẩu không?"));
			assertEquals(ScreenId.LOGIN, live.gl(() -> screen.screenId));

			// Logged in: the game menu, and the profile (107) and -71 asked for.
			live.reply(0, out -> {
				out.writeByte(1);
				out.writeUTF("http://127.0.0.1/");
				out.writeUTF("Máy chủ thử");
				out.writeUTF("127.0.0.1:4322");
				out.writeByte(2);
			});
			live.await("the game menu", () -> screen.screenId == ScreenId.MENU);
			live.await("107 and -71", () -> live.sent.containsAll(List.of(107, -71)));

			// Tiến lên's config (game 1, no saved headers, table version 1): the client asks for
			// the list (2), which fills the table list.
			live.reply(8, out -> {
				out.writeByte(1);
				out.writeByte(0);
				out.writeInt(1);
			});
			live.await("the table list asked for (2)", () -> live.sent.contains(2));
			live.reply(2, out -> {
				out.writeShort(2);
				table(out, 7, 1000);
				table(out, 9, 5000);
				out.writeShort(0);
			});
			live.await("the table list", () -> screen.screenId == ScreenId.LOBBY && game.players.size() == 2);
			assertEquals(Set.of(7, 9), live.gl(() -> {
				Set<Integer> numbers = new TreeSet<>();
				game.players.forEach(row -> numbers.add(row.width));
				return numbers;
			}));

			// The join reply: Tiến lên's table opens with the player in the first seat.
			live.reply(-65, out -> {
				out.writeByte(1);
				out.writeByte(1); // level, avatar, id, money, chips, experience
				out.writeShort(0);
				out.writeLong(5);
				out.writeLong(50000);
				out.writeLong(20000);
				out.writeInt(0);
				out.writeByte(0); // rule, owner, players, turn time, nobody ready
				out.writeUTF("chu");
				out.writeByte(2);
				out.writeInt(30);
				out.writeBoolean(false);
				seat(out, "chu", 0);
				seat(out, "lan", 1);
				out.writeInt(1); // chips
			});
			live.await("Tiến lên's table", () -> screen.screenId == ScreenId.BETTING_TABLE
					&& screen.activeScreen == screen.bettingTableScreen);
			assertEquals("lan", live.gl(() -> screen.bettingTableScreen.seats[0].userName));
		});
	}

	/** A row of the table list: number, 1 player of 4, chips, open, the stake. */
	static void table(DataOutputStream out, int number, long stake) throws IOException {
		out.writeShort(number);
		out.writeByte(1);
		out.writeByte(1);
		out.writeByte(0);
		out.writeLong(stake);
		out.writeLong(10 * stake);
		out.writeLong(100 * stake);
		out.writeByte(4);
		out.writeInt(1);
		out.writeInt(0);
	}

	static void seat(DataOutputStream out, String name, int seat) throws IOException {
		out.writeUTF(name);
		out.writeUTF(name);
		out.writeUTF("");
		out.writeInt(0);
		out.writeByte(seat);
		out.writeLong(20000);
		out.writeBoolean(false);
		out.writeLong(0);
	}
}
