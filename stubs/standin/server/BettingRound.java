// Stand-in for the game server (see GameServer): a round of Xì tố (game 2), Liêng (5) or Poker (8),
// played with the chips each player bought in for the table (Session.stack). Plain: in Xì tố and
// Liêng each player puts the table's stake in first (the ante the tables show on every seat), in
// Poker the first two put in the blinds; each betting street goes round in seat order until every
// player still in has acted and matched the highest bet; the best hand still in at the end (or the
// last one not folded) takes everything bet. The seats' stacks are told (-109) as they change.
package standin.server;

import com.b.a.net.Packet;

import java.io.DataInputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

final class BettingRound extends Round {
    static final int CHOOSE_SECONDS = 10;

    /** Not folded, in seat order. */
    final List<GameServer.Session> active = new ArrayList<>();
    final Map<GameServer.Session, Long> street = new HashMap<>();
    final Map<GameServer.Session, Long> paid = new HashMap<>();
    final Set<GameServer.Session> acted = new HashSet<>();
    final Set<GameServer.Session> chose = new HashSet<>();
    final List<Integer> board = new ArrayList<>();
    /** Xì tố: the card each player keeps face down (open). */
    final Map<GameServer.Session, Integer> hidden = new HashMap<>();
    long high;
    GameServer.Session turn;
    int streets;
    boolean choosing;

    BettingRound(GameServer server, GameServer.Table table, List<GameServer.Session> players) {
        super(server, table, players);
    }

    @Override
    void start() throws IOException {
        for (GameServer.Session s : new ArrayList<>(players)) {
            if (s.stack < table.bet) { // -97 (onWithdraw): buy chips in first
                players.remove(s);
                s.send(packet(-97));
            }
        }
        if (players.size() < 2) {
            end();
            return;
        }
        deal();
        active.addAll(players);
        if (table.game != 8) { // the ante (ChooseOpenScreen/CardGameScreen2.startRound show it)
            for (GameServer.Session s : players) {
                bet(s, Math.min(table.bet, s.stack));
            }
        }
        tellMoney(players, true);
        if (table.game == 2) { // Xì tố: -95 (onTimedAction) choose the card to open
            choosing = true;
            Packet p = packet(-95);
            p.out.writeByte(CHOOSE_SECONDS);
            all(p);
            later(CHOOSE_SECONDS + 1, this::chosen);
        } else {
            firstTurn();
        }
    }

    /** A new street: the first player in seat order who can still bet has the turn. */
    void firstTurn() throws IOException {
        street.clear();
        acted.clear();
        high = 0;
        turn = null;
        if (table.game == 8 && streets == 0) {
            blinds();
        }
        // On Poker's first street the turn goes to the first seat with chips, the small blind,
        // while in hold'em the player after the big blind acts first before the flop.
        for (GameServer.Session s : active) {
            if (s.stack > 0 && turn == null) {
                turn = s;
            }
        }
        if (turn == null) {
            endStreet();
        } else { // 48: UTF player, long to call (-102 is the state on a rejoin)
            Packet p = packet(48);
            p.out.writeUTF(turn.account.name);
            p.out.writeLong(toCall(turn));
            all(p);
            clock(turn);
        }
    }

    /**
     * Poker: the first two players put in the blinds, the stake and twice it, as their bets on the
     * first street; -100 (onRoomCommand): UTF small, UTF big, long both blinds (the client shows a
     * third and two thirds of it on their seats, and the own hand's rank).
     */
    void blinds() throws IOException {
        GameServer.Session small = active.get(0);
        GameServer.Session big = active.get(1);
        bet(small, Math.min(table.bet, small.stack));
        bet(big, Math.min(2 * table.bet, big.stack));
        high = Math.max(street.get(small), street.get(big));
        Packet p = packet(-100);
        p.out.writeUTF(small.account.name);
        p.out.writeUTF(big.account.name);
        p.out.writeLong(3 * table.bet);
        all(p);
        tellMoney(List.of(small, big), true);
    }

    long toCall(GameServer.Session s) {
        return high - street.getOrDefault(s, 0L);
    }

    void bet(GameServer.Session s, long chips) {
        s.stack -= chips;
        street.merge(s, chips, Long::sum);
        paid.merge(s, chips, Long::sum);
    }

    @Override
    void onPlay(GameServer.Session s, byte type, DataInputStream in) throws IOException {
        if (type == -94 && choosing && chose.add(s)) { // Xì tố: byte 0|1, the card to open
            open(s, in.readByte());
            if (chose.size() == players.size()) {
                chosen();
            }
            return;
        }
        if (s != turn) {
            return;
        }
        if (type == 48) { // fold: -96 (onSendData) UTF player, then UTF next, long to call
            active.remove(s);
            Packet p = packet(-96);
            p.out.writeUTF(s.account.name);
            proceed(s, p);
        } else if (type == 59) { // raise: int -99, long chips
            in.readInt();
            long put = Math.max(0, Math.min(in.readLong(), s.stack));
            // Any amount above the call counts as a raise here, while in no-limit hold'em a raise
            // must add at least the last bet or raise.
            if (put <= toCall(s)) {
                call(s);
                return;
            }
            bet(s, put);
            high = street.get(s);
            acted.clear();
            acted.add(s);
            Packet p = packet(59); // long 0, long highest bet, long chips, UTF player, ...
            p.out.writeLong(0);
            p.out.writeLong(high);
            p.out.writeLong(put);
            p.out.writeUTF(s.account.name);
            proceed(s, p);
        } else if (type == 60) { // check or call
            call(s);
        }
    }

    /** 60: long chips (0: a check), UTF player, then UTF next, long to call. */
    void call(GameServer.Session s) throws IOException {
        long put = Math.min(toCall(s), s.stack);
        bet(s, put);
        acted.add(s);
        Packet p = packet(60);
        p.out.writeLong(put);
        p.out.writeUTF(s.account.name);
        proceed(s, p);
    }

    /** Ends the reply with the next player ("" when the street is over) and moves on. */
    void proceed(GameServer.Session s, Packet p) throws IOException {
        GameServer.Session next = active.size() < 2 ? null : after(s, o -> o != s && active.contains(o)
                && o.stack > 0 && (!acted.contains(o) || toCall(o) > 0));
        turn = next;
        p.out.writeUTF(next == null ? "" : next.account.name);
        p.out.writeLong(next == null ? 0 : toCall(next));
        all(p);
        tellMoney(List.of(s), true);
        if (next == null) {
            endStreet();
        } else {
            clock(next);
        }
    }

    @Override
    void timeUp(GameServer.Session s) throws IOException {
        onPlay(s, (byte) 48, null); // a fold
    }

    /** Xì tố: -94 back to the player (0: swap, so the opened card comes first), 5 to the others. */
    void open(GameServer.Session s, int index) throws IOException {
        Packet back = packet(-94);
        back.out.writeByte(index == 1 ? 0 : 1);
        s.send(back);
        hidden.put(s, hands.get(s).get(index == 1 ? 0 : 1));
        Packet p = packet(5);
        p.out.writeByte(hands.get(s).get(index == 1 ? 1 : 0));
        p.out.writeUTF(s.account.name);
        server.toTable(table, s, p);
    }

    void chosen() throws IOException {
        if (!choosing) {
            return;
        }
        choosing = false;
        for (GameServer.Session s : players) {
            if (chose.add(s)) {
                open(s, 0);
            }
        }
        firstTurn();
    }

    /** More cards (Xì tố: 5 byte card, UTF player to each; Poker: -106 int n, the board), or the end. */
    void endStreet() throws IOException {
        int last = table.game == 5 ? 1 : 4;
        if (active.size() < 2 || ++streets >= last) {
            finish();
            return;
        }
        if (table.game == 2) {
            for (GameServer.Session s : active) {
                int card = deck.remove(deck.size() - 1);
                hands.get(s).add(card);
                Packet p = packet(5);
                p.out.writeByte(card);
                p.out.writeUTF(s.account.name);
                all(p);
            }
        } else {
            for (int i = streets == 1 ? 3 : 1; i > 0; i--) {
                board.add(deck.remove(deck.size() - 1));
            }
            Packet p = packet(-106);
            p.out.writeInt(board.size());
            cards(p, board);
            all(p);
        }
        firstTurn();
    }

    @Override
    void onLeave(GameServer.Session s) throws IOException {
        boolean folding = active.contains(s);
        if (folding && s == turn) {
            onPlay(s, (byte) 48, null);
        } else if (folding) {
            active.remove(s);
        }
        players.remove(s);
        if (current() && active.size() < 2) {
            finish();
        }
    }

    /**
     * -101 as the tables' resetSeats read it: UTF the turn, int seconds, byte n, n x (UTF name,
     * byte 1 in play / 0 folded, long the chips on the seat: Liêng's all bet (one street, the
     * table gathers them at the end), Xì tố's and Poker's on this street (a street's first card,
     * 5, or the board, -106, gathers them into the pot: refreshSeats); Xì tố: int k, k x int the
     * cards shown) for the others; then Xì tố and Poker the pots: Poker int n, the board first;
     * byte 1, long all bet before this street, byte k, k x UTF the players still in. -102
     * (onPlayerTurn): byte n, his cards; Poker byte n, the board; bool folded; UTF turn; int
     * seconds; long to call; long his chips on the seat, as above; long 0.
     */
    @Override
    void rejoined(GameServer.Session s) throws IOException {
        s.send(state(s));
        Packet q = packet(-102);
        q.out.writeByte(hands.get(s).size());
        cards(q, hands.get(s));
        if (table.game == 8) {
            q.out.writeByte(board.size());
            cards(q, board);
        }
        q.out.writeBoolean(!active.contains(s));
        q.out.writeUTF(turn == null ? "" : turn.account.name);
        q.out.writeInt(secondsLeft());
        q.out.writeLong(turn == s ? toCall(s) : 0);
        q.out.writeLong((table.game == 5 ? paid : street).getOrDefault(s, 0L));
        q.out.writeLong(0);
        s.send(q);
    }

    @Override
    Packet state(GameServer.Session s) throws IOException {
        Packet p = seats(s, turn, secondsLeft());
        for (GameServer.Session o : players) {
            if (o != s) {
                p.out.writeUTF(o.account.name);
                p.out.writeByte(active.contains(o) ? 1 : 0);
                p.out.writeLong((table.game == 5 ? paid : street).getOrDefault(o, 0L));
                if (table.game == 2) {
                    List<Integer> shown = new ArrayList<>(hands.get(o));
                    shown.remove(hidden.get(o));
                    p.out.writeInt(hidden.containsKey(o) ? shown.size() : 0);
                    for (int c : hidden.containsKey(o) ? shown : List.<Integer>of()) {
                        p.out.writeInt(c);
                    }
                }
            }
        }
        if (table.game == 8) {
            p.out.writeInt(board.size());
            cards(p, board);
        }
        if (table.game != 5) {
            long pot = 0;
            for (long chips : paid.values()) {
                pot += chips;
            }
            for (long chips : street.values()) {
                pot -= chips; // this street's bets lie on the seats
            }
            p.out.writeByte(1);
            p.out.writeLong(pot);
            p.out.writeByte(active.size());
            for (GameServer.Session o : active) {
                p.out.writeUTF(o.account.name);
            }
        }
        return p;
    }

    /** Liêng: Sáp (three of a rank), then Liêng (a run), then Ảnh (three faces), then points. */
    static long lieng(List<Integer> cards) {
        List<Integer> r = new ArrayList<>();
        int points = 0;
        for (int c : cards) {
            r.add(c % 13 + 1);
            points += c % 13 < 10 ? c % 13 + 1 : 0;
        }
        r.sort(null);
        int high = r.get(0) == 1 ? 14 : r.get(2);
        if (r.get(0).equals(r.get(2))) {
            return 3000 + high;
        }
        boolean run = r.get(1) == r.get(0) + 1 && r.get(2) == r.get(1) + 1
                || r.equals(List.of(1, 2, 3)) || r.equals(List.of(1, 12, 13));
        if (run) {
            return 2000 + high;
        }
        return r.get(0) >= 11 ? 1000 + high : points % 10 * 20 + high;
    }

    /**
     * The hands still in shown (33), the winner's hand in -99 (onCardHands: byte 1, UTF name,
     * long won, byte 0, byte rank 0..8, -1 when the others folded: no hand named, byte n, n
     * cards), then 32: byte n, n x (UTF name, byte 0, long chips won or lost).
     */
    @Override
    void finish() throws IOException {
        if (!current()) {
            return;
        }
        turn = null;
        GameServer.Session winner = active.isEmpty() ? players.get(0) : active.get(0);
        long best = -1;
        int rank = -1;
        for (GameServer.Session s : active.size() < 2 ? List.<GameServer.Session>of() : active) {
            List<Integer> cards = new ArrayList<>(hands.get(s));
            show(s, cards);
            cards.addAll(board);
            long value = table.game == 5 ? lieng(cards) : poker(cards, table.game == 8);
            if (value > best) {
                best = value;
                winner = s;
                rank = table.game == 5 ? 0 : category(value);
            }
        }
        long pot = 0;
        for (long chips : paid.values()) {
            pot += chips;
        }
        // The winner takes all that was bet, even the chips others put in beyond his own stake,
        // while hold'em puts such chips in side pots he cannot win.
        winner.stack += pot;
        List<Integer> shown = new ArrayList<>(hands.getOrDefault(winner, List.of()));
        shown.addAll(board);
        if (active.size() < 2) {
            shown.clear();
        }
        Packet showdown = packet(-99);
        showdown.out.writeByte(1);
        showdown.out.writeUTF(winner.account.name);
        showdown.out.writeLong(pot);
        showdown.out.writeByte(0);
        showdown.out.writeByte(rank);
        showdown.out.writeByte(shown.size());
        cards(showdown, shown);
        all(showdown);
        Map<GameServer.Session, Long> delta = new LinkedHashMap<>();
        delta.put(winner, pot - paid.getOrDefault(winner, 0L));
        for (GameServer.Session s : players) {
            delta.putIfAbsent(s, -paid.getOrDefault(s, 0L));
        }
        Packet p = packet(32);
        p.out.writeByte(delta.size());
        for (Map.Entry<GameServer.Session, Long> e : delta.entrySet()) {
            p.out.writeUTF(e.getKey().account.name);
            p.out.writeByte(0);
            p.out.writeLong(e.getValue());
        }
        all(p);
        pay(delta);
        tellMoney(players, false);
        end();
    }
}
