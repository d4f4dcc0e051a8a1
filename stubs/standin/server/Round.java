// Stand-in for the game server (see GameServer): one round of a table's game. This base deals and
// holds what the games share; CardRounds (Phỏm, Tiến lên, Sâm, Mậu binh, Ba cây), BettingRound
// (Xì tố, Liêng, Poker) and XocDia play it turn by turn to a result.
package standin.server;

import com.b.a.net.Packet;

import java.io.ByteArrayInputStream;
import java.io.DataInputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.function.Predicate;

class Round {
    final GameServer server;
    final GameServer.Table table;
    /** The players dealt in, in seat order. */
    final List<GameServer.Session> players;
    final List<Integer> deck = new ArrayList<>();
    final Map<GameServer.Session, List<Integer>> hands = new HashMap<>();
    /** Turns begun (clock). */
    int turns;
    /** When the last turn began (clock), in milliseconds. */
    long turnAt;

    Round(GameServer server, GameServer.Table table, List<GameServer.Session> players) {
        this.server = server;
        this.table = table;
        this.players = new ArrayList<>(players);
        for (int card = 0; card < 52; card++) {
            deck.add(card);
        }
        Collections.shuffle(deck, server.random);
    }

    /** Cards each player is dealt at the start (protocol.md 3.5.3). */
    int handSize(GameServer.Session s) {
        switch (table.game) {
            case 1: case 3: return 13;
            case 6: return 10;
            case 0: return 9;
            case 2: case 8: return 2;
            case 4: case 5: return 3;
            default: return 0;
        }
    }

    void start() throws IOException {
        deal();
    }

    /** 15 mode 1 to each player dealt in (own cards and the names), mode 2 to the others. */
    void deal() throws IOException {
        for (GameServer.Session s : players) {
            List<Integer> hand = new ArrayList<>();
            for (int i = handSize(s); i > 0; i--) {
                hand.add(deck.remove(deck.size() - 1));
            }
            hands.put(s, hand);
            Packet p = packet(15);
            p.out.writeByte(1);
            p.out.writeInt(hand.size());
            cards(p, hand);
            writeNames(p);
            if (table.game == 3) {
                p.out.writeByte(CardRounds.ARRANGE_SECONDS);
            }
            s.send(p);
        }
        for (GameServer.Session s : table.players) {
            if (!players.contains(s)) {
                watcher(s);
            }
        }
    }

    /** 15 mode 2 (the round drawn without own cards) to one not dealt in, once the cards are dealt. */
    void watcher(GameServer.Session s) throws IOException {
        if (!hands.isEmpty()) {
            Packet p = packet(15);
            p.out.writeByte(2);
            writeNames(p);
            s.send(p);
        }
    }

    /** One who sits down at the running round (GameServer.join): 15 mode 2, then -101 as rejoined sends it (no -102: he holds no cards). */
    void joined(GameServer.Session s) throws IOException {
        watcher(s);
        if (!hands.isEmpty()) {
            s.send(state(s));
        }
    }

    void writeNames(Packet p) throws IOException {
        p.out.writeByte(players.size());
        for (GameServer.Session s : players) {
            p.out.writeUTF(s.account.name);
        }
    }

    /** A play sent from the table (4, 5, 6, 7, 48, 59, 60, -56, -86, -91, -94, -108...). */
    void onPlay(GameServer.Session s, byte type, DataInputStream in) throws IOException {
    }

    /** The player left the table or dropped; called once he is off it, so its sends miss him. */
    void onLeave(GameServer.Session s) throws IOException {
        GameServer.Session next = after(s, o -> true);
        players.remove(s);
        if (players.size() < 2) {
            finish();
        } else {
            left(s, next);
        }
    }

    /** The round goes on without s; next was the player after him. */
    void left(GameServer.Session s, GameServer.Session next) throws IOException {
    }

    /** Scores the round as it stands and ends it. */
    void finish() throws IOException {
        end();
    }

    /** Ends the round; the table can start again. */
    void end() {
        if (table.round == this) {
            table.round = null;
            try {
                server.releaseKept(table);
            } catch (IOException e) {
                throw new IllegalStateException(e);
            }
            server.scheduleStart(table);
        }
    }

    /**
     * The player is back at his seat (GameServer.rejoin): -101 (state) and -102 (onTableInfo: the
     * table's onPlayerTurn).
     */
    void rejoined(GameServer.Session s) throws IOException {
    }

    /**
     * -101 (onPlayerRejoin: UTF, int, byte n, then the table's own resetSeats body), the round as
     * it stands for s, back at his seat or come to watch (joined); here with no seats.
     */
    Packet state(GameServer.Session s) throws IOException {
        Packet p = packet(-101);
        p.out.writeUTF("");
        p.out.writeInt(0);
        p.out.writeByte(0);
        return p;
    }

    boolean current() {
        return table.round == this;
    }

    /**
     * The turn clock: the table's clock stops by itself and sends nothing, so when the seconds told
     * (GameServer.turnSeconds, not paced) have run out and no other turn has begun, s's turn is
     * played for him (timeUp).
     */
    void clock(GameServer.Session s) {
        int at = ++turns;
        turnAt = System.currentTimeMillis();
        server.later(server.turnSeconds / server.pace, () -> {
            if (current() && turns == at) {
                timeUp(s);
            }
        });
    }

    /** The seconds left of the last turn begun (clock), as a rejoin's -101 and -102 tell them. */
    int secondsLeft() {
        return (int) Math.max(0, server.turnSeconds - (System.currentTimeMillis() - turnAt) / 1000);
    }

    /** s let his turn's clock run out: a pass or a fold. */
    void timeUp(GameServer.Session s) throws IOException {
    }

    /** The body of a play as the table sends it, for timeUp. */
    static DataInputStream body(int... bytes) {
        byte[] b = new byte[bytes.length];
        for (int i = 0; i < b.length; i++) {
            b[i] = (byte) bytes[i];
        }
        return new DataInputStream(new ByteArrayInputStream(b));
    }

    /** Runs step after the given seconds if this round is still the table's. */
    void later(int seconds, GameServer.Step step) {
        server.later(seconds, () -> {
            if (current()) {
                step.run();
            }
        });
    }

    static Packet packet(int type) {
        return GameServer.packet(type);
    }

    /** -101's head as the tables' resetSeats read it: UTF the turn ("" none), int seconds, byte the count of those dealt in but s. */
    Packet seats(GameServer.Session s, GameServer.Session turn, int seconds) throws IOException {
        Packet p = packet(-101);
        p.out.writeUTF(turn == null ? "" : turn.account.name);
        p.out.writeInt(seconds);
        p.out.writeByte(players.size() - (players.contains(s) ? 1 : 0));
        return p;
    }

    /** To everyone at the table, watchers too. */
    void all(Packet p) {
        server.toTable(table, null, p);
    }

    static void cards(Packet p, List<Integer> cards) throws IOException {
        for (int c : cards) {
            p.out.writeByte(c);
        }
    }

    static List<Integer> readCards(DataInputStream in, int n) throws IOException {
        List<Integer> cards = new ArrayList<>();
        for (int i = 0; i < n; i++) {
            cards.add((int) in.readByte());
        }
        return cards;
    }

    /** The cards are all different and all in the player's hand. */
    boolean holds(GameServer.Session s, List<Integer> cards) {
        return !cards.isEmpty() && cards.stream().distinct().count() == cards.size()
                && hands.get(s).containsAll(cards);
    }

    /** The next player after s in seat order that ok accepts (s itself last), or null. */
    GameServer.Session after(GameServer.Session s, Predicate<GameServer.Session> ok) {
        int at = players.indexOf(s);
        for (int i = 1; i <= players.size(); i++) {
            GameServer.Session o = players.get((at + i) % players.size());
            if (ok.test(o)) {
                return o;
            }
        }
        return null;
    }

    /** 33: the player's cards shown to the table. */
    void show(GameServer.Session s, List<Integer> cards) throws IOException {
        Packet p = packet(33);
        p.out.writeUTF(s.account.name);
        p.out.writeInt(cards.size());
        cards(p, cards);
        all(p);
    }

    /** The winner takes stake from each other player. */
    Map<GameServer.Session, Long> winnerTakes(GameServer.Session winner, long stake) {
        Map<GameServer.Session, Long> delta = new LinkedHashMap<>();
        delta.put(winner, stake * (players.size() - 1));
        for (GameServer.Session s : players) {
            if (s != winner) {
                delta.put(s, -stake);
            }
        }
        return delta;
    }

    /**
     * 32 as TableScreen.onRoomInfo reads it: byte n, n x (UTF name, byte outcome, long chips).
     * Then the money (109, and -109 for the seats) and the end.
     */
    void result(Map<GameServer.Session, Long> delta) throws IOException {
        Packet p = packet(32);
        p.out.writeByte(delta.size());
        for (Map.Entry<GameServer.Session, Long> e : delta.entrySet()) {
            p.out.writeUTF(e.getKey().account.name);
            p.out.writeByte(outcome(e.getKey(), e.getValue()));
            p.out.writeLong(e.getValue());
        }
        all(p);
        pay(delta);
        tellMoney(new ArrayList<>(delta.keySet()), true); // the seats' money after the round
        end();
    }

    /**
     * The outcome SeatView.showOutcome shows: 1 Thắng (with "+"), 2 a loss with no mark; Phỏm
     * also 0 Móm and 5 Ù.
     */
    int outcome(GameServer.Session s, long chips) {
        return chips > 0 ? 1 : 2;
    }

    /** Wins and losses go to the accounts' balance of the table's currency (109 to each). */
    void pay(Map<GameServer.Session, Long> delta) throws IOException {
        for (Map.Entry<GameServer.Session, Long> e : delta.entrySet()) {
            GameServer.Account a = e.getKey().account;
            if (e.getValue() > 0) {
                a.wins++;
                a.gameWins[table.game]++;
                a.exp += 100;
            } else if (e.getValue() < 0) {
                a.losses++;
                a.gameLosses[table.game]++;
            }
            if (table.betting()) {
                continue; // the stacks were paid by the round
            }
            a.add(table.currency, e.getValue());
            server.sendBalance(e.getKey(), table.currency);
        }
    }

    /**
     * -109 (the tables' onBalanceUpdate): byte n, n x (UTF name, long wallet balance, long the
     * money on the seat: the stack at a betting table, else the balance, bool silent: no change
     * shown over the seat).
     */
    void tellMoney(List<GameServer.Session> who, boolean silent) throws IOException {
        Packet p = packet(-109);
        p.out.writeByte(who.size());
        for (GameServer.Session s : who) {
            p.out.writeUTF(s.account.name);
            p.out.writeLong(s.account.balance(table.currency));
            p.out.writeLong(server.seatMoney(s));
            p.out.writeBoolean(silent);
        }
        all(p);
    }

    /**
     * A plain poker value of 3, 5 or 7 cards: the category (0 high card .. 8 straight flush, the
     * order of GameConstants.handNameLabels) times 13^5, plus the ranks that break ties. twoLow:
     * rank index 0 is a 3 and 12 a 2 (Poker, Mậu binh); else 0 is an ace (Xì tố).
     */
    static long poker(List<Integer> cards, boolean twoLow) {
        int[] count = new int[13];
        int[] suits = new int[4];
        for (int c : cards) {
            count[twoLow ? (c % 13 + 1) % 13 : (c % 13 + 12) % 13]++; // 0 = two .. 12 = ace
            suits[c / 13]++;
        }
        boolean flush = false;
        for (int n : suits) {
            flush |= n >= 5;
        }
        int straight = -1;
        for (int high = 12; high >= 3 && cards.size() >= 5 && straight < 0; high--) {
            boolean run = true;
            for (int r = high; r > high - 5; r--) {
                run &= count[r < 0 ? 12 : r] > 0; // 5-4-3-2-A
            }
            straight = run ? high : -1;
        }
        List<Integer> order = new ArrayList<>();
        for (int r = 12; r >= 0; r--) {
            if (count[r] > 0) {
                order.add(r);
            }
        }
        order.sort((x, y) -> count[y] - count[x]);
        int first = count[order.get(0)];
        int second = order.size() > 1 ? count[order.get(1)] : 0;
        int category = straight >= 0 && flush ? 8 : first == 4 ? 7 : first == 3 && second >= 2 ? 6
                : flush ? 5 : straight >= 0 ? 4 : first == 3 ? 3 : first == 2 && second == 2 ? 2
                : first == 2 ? 1 : 0;
        long value = category;
        for (int i = 0; i < 5; i++) {
            int r = straight >= 0 && (category == 4 || category == 8) ? (i == 0 ? straight : 0)
                    : i < order.size() ? order.get(i) : 0;
            value = value * 13 + r;
        }
        return value;
    }

    static int category(long poker) {
        return (int) (poker / (13L * 13 * 13 * 13 * 13));
    }
}
