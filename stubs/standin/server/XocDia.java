// Stand-in for the game server (see GameServer): a round of Xóc đĩa (game 9). The bowl is shaken,
// bets are open for a while, then the bank stops taking them (the tables' bet buttons stay on
// until the bowl opens), then four pieces are shown for a while. Bet areas: 0 even (chẵn),
// 1 odd (lẻ), 2 four red, 3 four white, 4 three red, 5 three white; chips of four values. With a
// banker (Table.banker, shown as the table's owner field) the banker pays and takes the bets,
// else the house does.
package standin.server;

import com.b.a.net.Packet;

import java.io.DataInputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

final class XocDia extends Round {
    /** With the countdown (-123), past the 8 s after it at which the tables wipe the last round's chips. */
    static final int SHAKE_SECONDS = 4;
    static final int BET_SECONDS = 15;
    static final int CLOSED_SECONDS = 3;
    /** How long the opened bowl shows its four pieces before the next round's countdown closes it. */
    static final int SHOWN_SECONDS = 5;

    /** 1 shaking, 2 bets open, 3 the bank stops taking bets (-105), 4 shown. */
    int phase;
    final GameServer.Session banker;
    final long[] values;
    /** Per player: chips counted by area (0..5) and chip value (0..3). */
    final Map<GameServer.Session, int[][]> chips = new LinkedHashMap<>();

    XocDia(GameServer server, GameServer.Table table, List<GameServer.Session> players) {
        super(server, table, players);
        banker = players.contains(table.banker) ? table.banker : null;
        values = chipValues(table);
    }

    static long[] chipValues(GameServer.Table t) {
        return new long[] {t.bet, 2 * t.bet, 5 * t.bet, 10 * t.bet};
    }

    /** -122 (onRoomNotify): the four chip values; -120 (onTurn): UTF the last results, 0 even, 1 odd. */
    static void welcome(GameServer.Session s, GameServer.Table t) throws IOException {
        Packet p = packet(-122);
        for (long v : chipValues(t)) {
            p.out.writeLong(v);
        }
        s.send(p);
        s.send(history(t));
    }

    static Packet history(GameServer.Table t) throws IOException {
        StringBuilder text = new StringBuilder();
        for (int r : t.history) {
            text.append(text.length() > 0 ? "," : "").append(r);
        }
        Packet p = packet(-120);
        p.out.writeUTF(text.toString());
        return p;
    }

    /** -116: become the banker or stop; the table is told at the end of the round (16, see tellBanker). */
    static void banker(GameServer server, GameServer.Session s, GameServer.Table t) throws IOException {
        if (t.banker == s) {
            t.banker = null;
        } else if (t.banker == null) {
            t.banker = s;
        } else {
            server.message(s, "Bàn đã có nhà cái!");
            return;
        }
        t.bankerChanged = true;
        if (t.round == null) {
            tellBanker(server, t);
        }
    }

    /**
     * 16 [short 0, UTF banker ("" none), UTF ""]: the table's owner field as the leave reply has it,
     * with nobody leaving. Not the join reply: that would make the client take the table for the
     * screen it came from, so that "Quay lại" stays on it.
     */
    static void tellBanker(GameServer server, GameServer.Table t) throws IOException {
        t.bankerChanged = false;
        Packet p = packet(16);
        p.out.writeShort(0);
        p.out.writeUTF(t.banker == null ? "" : t.banker.account.name);
        p.out.writeUTF("");
        server.toTable(t, null, p);
    }

    /** The shake: -103 (onCountdownTick) byte seconds; then bets open. */
    @Override
    void start() throws IOException {
        for (GameServer.Session s : table.players) {
            welcome(s, table);
        }
        phase = 1;
        tell(-103, SHAKE_SECONDS);
        later(SHAKE_SECONDS, () -> {
            phase = 2;
            tell(-104, BET_SECONDS); // onByteAction2: bets open
            later(BET_SECONDS, () -> {
                phase = 3;
                tell(-105, CLOSED_SECONDS); // onShow: the banker stops taking bets
                later(CLOSED_SECONDS, this::finish);
            });
        });
    }

    /**
     * The chip values and results (welcome); -101 with no seats (the table has no resetSeats of
     * its own); -102 (XocDiaTable.onPlayerTurn): byte phase (1 shaking, 2 bets open, 3 closed),
     * int seconds.
     */
    @Override
    void rejoined(GameServer.Session s) throws IOException {
        welcome(s, table);
        s.send(state(s));
        Packet q = packet(-102);
        q.out.writeByte(Math.min(phase, 3));
        q.out.writeInt(phase == 1 ? SHAKE_SECONDS : phase == 2 ? BET_SECONDS : CLOSED_SECONDS);
        s.send(q);
    }

    void tell(int type, int seconds) throws IOException {
        Packet p = packet(type);
        p.out.writeByte(seconds);
        all(p);
    }

    long amount(int[][] mine, int area) {
        long sum = 0;
        for (int k = 0; k < 4; k++) {
            sum += mine[area][k] * values[k];
        }
        return sum;
    }

    long total(int[][] mine) {
        long sum = 0;
        for (int area = 0; area < 6; area++) {
            sum += amount(mine, area);
        }
        return sum;
    }

    boolean afford(GameServer.Session s, int[][] mine, long more) {
        return more > 0 && s.account.balance(table.currency) >= total(mine) + more;
    }

    @Override
    void onPlay(GameServer.Session s, byte type, DataInputStream in) throws IOException {
        if (s == banker) {
            if (type == -121 && (phase == 2 || phase == 3)) { // byte 1: odd cancelled, 2: even
                byte side = in.readByte();
                for (int[][] mine : chips.values()) {
                    mine[side == 1 ? 1 : 0] = new int[4];
                }
                Packet p = packet(-121); // onBet
                p.out.writeByte(side);
                all(p);
                totals();
            }
            return;
        }
        if (phase != 2 && phase != 3) { // after -105 the tables still offer their bet buttons
            return;
        }
        int[][] mine = chips.computeIfAbsent(s, k -> new int[6][4]);
        Packet p = packet(type);
        p.out.writeUTF(s.account.name);
        if (type == -108) { // byte area, long chip: -108 UTF player, byte area, long chip, byte chip index
            int area = in.readByte();
            long value = in.readLong();
            int k = Arrays.stream(values).boxed().toList().indexOf(value);
            if (area < 0 || area > 5 || k < 0 || !afford(s, mine, value)) {
                return;
            }
            mine[area][k]++;
            p.out.writeByte(area);
            p.out.writeLong(value);
            p.out.writeByte(k);
        } else if (type == -124) { // double: -124 UTF player, byte n, n areas
            if (!afford(s, mine, total(mine))) {
                return;
            }
            p.out.writeByte((int) Arrays.stream(mine).filter(a -> Arrays.stream(a).sum() > 0).count());
            for (int area = 0; area < 6; area++) {
                if (amount(mine, area) > 0) {
                    p.out.writeByte(area);
                    for (int k = 0; k < 4; k++) {
                        mine[area][k] *= 2;
                    }
                }
            }
        } else if (type == -119) { // the last round's bets again: -119 UTF player, byte 6, per area
            int[][] last = table.lastChips.get(s.account.name);
            if (last == null || !afford(s, mine, total(last))) {
                return;
            }
            p.out.writeByte(6); // byte area, byte 1, byte kinds, kinds x (byte chip index, int count); or byte 0
            for (int area = 0; area < 6; area++) {
                p.out.writeByte(area);
                int kinds = (int) Arrays.stream(last[area]).filter(n -> n > 0).count();
                p.out.writeByte(kinds > 0 ? 1 : 0);
                if (kinds > 0) {
                    p.out.writeByte(kinds);
                }
                for (int k = 0; k < 4; k++) {
                    if (last[area][k] > 0) {
                        mine[area][k] += last[area][k];
                        p.out.writeByte(k);
                        p.out.writeInt(last[area][k]);
                    }
                }
            }
        } else if (type == -117) { // cancel own bets: -117 UTF player, 6 x long cancelled
            for (int area = 0; area < 6; area++) {
                p.out.writeLong(amount(mine, area));
            }
            chips.remove(s);
        } else {
            return;
        }
        all(p);
        if (type != -108) { // a chip: the tables add it to the areas themselves
            totals();
        }
    }

    /** -110 (onRoomStatus) to each at the table: UTF himself, 6 x (long area total, long his own). */
    void totals() throws IOException {
        for (GameServer.Session o : table.players) {
            Packet p = packet(-110);
            p.out.writeUTF(o.account.name);
            int[][] own = chips.getOrDefault(o, new int[6][4]);
            for (int area = 0; area < 6; area++) {
                long sum = 0;
                for (int[][] mine : chips.values()) {
                    sum += amount(mine, area);
                }
                p.out.writeLong(sum);
                p.out.writeLong(amount(own, area));
            }
            o.send(p);
        }
    }

    /**
     * -107 (onByteUpdate) byte red pieces; 32: byte even/odd, byte side area (2..5, 0: none),
     * byte n, n x (UTF name, long chips won or lost); -120 the history; -109 the seats' money.
     */
    @Override
    void finish() throws IOException {
        if (phase == 4 || !current()) {
            return;
        }
        phase = 4;
        int red = 0;
        for (int i = 0; i < 4; i++) {
            red += server.random.nextInt(2);
        }
        tell(-107, red);
        int even = red % 2;
        int side = red == 4 ? 2 : red == 0 ? 3 : red == 3 ? 4 : red == 1 ? 5 : 0;
        Map<GameServer.Session, Long> delta = new LinkedHashMap<>();
        long bank = 0;
        for (GameServer.Session s : players) {
            int[][] mine = chips.getOrDefault(s, new int[6][4]);
            long d = 0;
            for (int area = 0; area < 6; area++) {
                long bet = amount(mine, area);
                boolean won = area < 2 ? area == even : area == side;
                d += won ? bet * (area < 2 ? 1 : area < 4 ? 10 : 3) : -bet; // the tables' 1:10 and 1:3
            }
            delta.put(s, d);
            bank -= d;
            if (chips.containsKey(s)) {
                table.lastChips.put(s.account.name, mine);
            }
        }
        if (banker != null && players.contains(banker)) {
            delta.merge(banker, bank, Long::sum);
        }
        Packet p = packet(32);
        p.out.writeByte(even);
        p.out.writeByte(side);
        p.out.writeByte(delta.size());
        for (Map.Entry<GameServer.Session, Long> e : delta.entrySet()) {
            p.out.writeUTF(e.getKey().account.name);
            p.out.writeLong(e.getValue());
        }
        all(p);
        table.history.add(even);
        if (table.history.size() > 32) {
            table.history.remove(0);
        }
        all(history(table));
        pay(delta);
        tellMoney(new ArrayList<>(delta.keySet()), true); // 32 shows the change over the seats
        later(SHOWN_SECONDS, () -> {
            if (table.bankerChanged) {
                tellBanker(server, table);
            }
            end();
        });
    }
}
