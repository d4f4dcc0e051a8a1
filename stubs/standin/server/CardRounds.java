// Stand-in for the game server (see GameServer): the rounds of Phỏm, Tiến lên miền Nam, Sâm,
// Mậu binh and Ba cây. Plain: cards dealt from a shuffled deck, turns in seat order, each play
// the client sends accepted when the cards are the player's (in Tiến lên and Sâm when it beats the
// cards on the table) and relayed, a simple score at the end. The melds of Phỏm and the order of
// a Mậu binh arrangement are the client's to check; a disordered one (lủng) loses each hand.
package standin.server;

import com.b.a.net.Packet;

import java.io.DataInputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.IntSummaryStatistics;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

final class CardRounds {
    static final int SAM_SECONDS = 10;
    static final int ARRANGE_SECONDS = 60;
    static final int BET_SECONDS = 10;
    static final int SQUEEZE_SECONDS = 10;

    private CardRounds() {
    }

    /** Tiến lên miền Nam (game 1) and Sâm (game 6): shed your cards first. */
    static final class Shedding extends Round {
        GameServer.Session turn;
        /** Who played the cards on the table; null: the next play leads a new trick. */
        GameServer.Session last;
        /** The cards last played in this trick (empty: a free lead). */
        List<Integer> lastCards = List.of();
        GameServer.Session declarer;
        final Set<GameServer.Session> passed = new HashSet<>();
        final Set<GameServer.Session> answered = new HashSet<>();
        boolean window;

        Shedding(GameServer server, GameServer.Table table, List<GameServer.Session> players) {
            super(server, table, players);
        }

        @Override
        void start() throws IOException {
            deal();
            if (table.game == 6) { // Sâm: the window to declare (-56 byte 0, byte seconds)
                window = true;
                Packet p = packet(-56);
                p.out.writeByte(0);
                p.out.writeByte(SAM_SECONDS);
                all(p);
                later(SAM_SECONDS + 1, this::closeWindow);
            } else {
                // The first seat leads here, while the common Tiến lên rules give a game's first
                // lead to the holder of the three of spades.
                lead(players.get(0));
            }
        }

        void closeWindow() throws IOException {
            if (window) {
                window = false;
                lead(players.get(0));
            }
        }

        /**
         * The first turn: -102 (onTableInfo, the own state as the tables read it) to each player:
         * byte n, the hand; byte 0, nothing to beat; UTF the turn; int seconds; Sâm: UTF "" (no
         * last player). A play of nothing (4) would be kept as the cards to beat.
         */
        void lead(GameServer.Session s) throws IOException {
            turn = s;
            last = null;
            clock(s);
            for (GameServer.Session o : players) {
                o.send(ownState(o));
            }
        }

        Packet ownState(GameServer.Session o) throws IOException {
            Packet p = packet(-102);
            p.out.writeByte(hands.get(o).size());
            cards(p, hands.get(o));
            p.out.writeByte(last == null ? 0 : lastCards.size());
            cards(p, last == null ? List.of() : lastCards);
            p.out.writeUTF(turn == null ? "" : turn.account.name);
            p.out.writeInt(secondsLeft());
            if (table.game == 6) {
                p.out.writeUTF(last == null ? "" : last.account.name);
            }
            return p;
        }

        /**
         * -101: UTF the turn, int seconds, byte n, n x (UTF name, byte cards held) for the others;
         * Sâm: UTF the declarer ("" none), byte the seconds left to declare (0: closed). Then -102.
         */
        @Override
        void rejoined(GameServer.Session s) throws IOException {
            s.send(state(s));
            s.send(ownState(s));
        }

        @Override
        Packet state(GameServer.Session s) throws IOException {
            Packet p = seats(s, turn, secondsLeft());
            for (GameServer.Session o : players) {
                if (o != s) {
                    p.out.writeUTF(o.account.name);
                    p.out.writeByte(hands.get(o).size());
                }
            }
            if (table.game == 6) {
                p.out.writeUTF(declarer == null ? "" : declarer.account.name);
                p.out.writeByte(window ? SAM_SECONDS : 0);
            }
            return p;
        }

        @Override
        void onPlay(GameServer.Session s, byte type, DataInputStream in) throws IOException {
            if (type == -56 && window && answered.add(s)) { // byte 1 declare, 0 pass
                if (in.readByte() == 1) {
                    window = false;
                    declarer = s;
                    turn = s;
                    Packet p = packet(-56);
                    p.out.writeByte(1);
                    p.out.writeUTF(s.account.name);
                    all(p);
                    clock(s);
                }
            } else if (type == 4 && !window && s == turn) { // short 1, int n, n cards
                in.readShort();
                List<Integer> cards = readCards(in, in.readInt());
                if (!holds(s, cards) || !beats(cards, last == null ? List.of() : lastCards)) {
                    refuse(s);
                    return;
                }
                hands.get(s).removeAll(cards);
                last = s;
                lastCards = cards;
                boolean out = hands.get(s).isEmpty();
                turn = out ? null : next(s);
                Packet p = packet(4);
                p.out.writeInt(0);
                p.out.writeUTF(s.account.name);
                p.out.writeInt(cards.size());
                cards(p, cards);
                p.out.writeUTF(out ? "" : turn.account.name);
                all(p);
                if (out) {
                    finish();
                } else {
                    clock(turn);
                }
            } else if (type == 48 && !window && s == turn && last != null) { // short 1: pass
                passed.add(s);
                turn = next(s);
                if (turn == last) { // all the others passed: last leads a new trick
                    passed.clear();
                    last = null;
                }
                Packet p = packet(48);
                p.out.writeUTF(s.account.name);
                p.out.writeUTF(turn.account.name);
                all(p);
                clock(turn);
            } else if (type == 4 || type == 48) {
                refuse(s);
            }
        }

        /** The clock ran out: a pass, or on a new trick his lowest card. */
        @Override
        void timeUp(GameServer.Session s) throws IOException {
            int low = hands.get(s).stream().min((x, y) -> top(List.of(x)) - top(List.of(y))).orElseThrow();
            onPlay(s, (byte) (last == null ? 4 : 48), body(0, 1, 0, 0, 0, 1, low));
        }

        /** 4 int -1: "Không đánh được!", the buttons back. */
        void refuse(GameServer.Session s) throws IOException {
            Packet p = packet(4);
            p.out.writeInt(-1);
            s.send(p);
        }

        /**
         * The cards' order as these tables draw them (FaceSprite.alternateMap): rank card % 13,
         * 0 a three .. 11 an ace, 12 a two; on one rank the higher card id wins.
         */
        static int rank(int card) {
            return card % 13;
        }

        static int top(List<Integer> cards) {
            return cards.stream().mapToInt(c -> rank(c) * 4 + c / 13).max().orElse(-1);
        }

        /** 1 single, 2 pair, 3 triple, 4 four of a kind, 5 straight (no two), 6 pairs in a row; 0 none. */
        static int kind(List<Integer> cards) {
            List<Integer> r = cards.stream().map(Shedding::rank).sorted().toList();
            int n = r.size();
            if (n <= 4 && r.get(0).equals(r.get(n - 1))) {
                return n;
            }
            boolean straight = n >= 3 && r.get(n - 1) < 12, pairs = n >= 6 && n % 2 == 0 && r.get(n - 1) < 12;
            for (int i = 1; i < n; i++) {
                straight &= r.get(i) == r.get(i - 1) + 1;
                pairs &= r.get(i) == r.get(i - 1) + (i % 2 == 0 ? 1 : 0);
            }
            return straight ? 5 : pairs ? 6 : 0;
        }

        /**
         * A play beats the cards on the table (none: any play) when it is of their kind and size
         * with a higher top card; four of a kind or pairs in a row (three pairs, four on a pair)
         * beat twos, four pairs beat four of a kind or three pairs.
         */
        static boolean beats(List<Integer> play, List<Integer> table) {
            int k = kind(play);
            if (k == 0 || table.isEmpty()) {
                return k != 0;
            }
            int t = kind(table);
            if (k == t && play.size() == table.size()) {
                return top(play) > top(table);
            }
            boolean twos = t <= 2 && rank(table.get(0)) == 12;
            return twos && (k == 4 || k == 6 && play.size() >= 4 + 2 * table.size())
                    || (t == 4 || t == 6 && table.size() == 6) && k == 6 && play.size() >= 8;
        }

        /** After s: the next player still in the trick, or last when everyone else passed. */
        GameServer.Session next(GameServer.Session s) {
            return after(s, o -> o == last || !passed.contains(o));
        }

        @Override
        void left(GameServer.Session s, GameServer.Session next) throws IOException {
            passed.remove(s);
            if (last == s) { // 45 (onPlayerLeft): a new trick, the piles and the cards to beat cleared
                last = null;
                passed.clear();
                all(packet(45));
            }
            if (turn == s) {
                turn = next;
                Packet p = packet(48);
                p.out.writeUTF(s.account.name);
                p.out.writeUTF(next.account.name);
                all(p);
                clock(next);
            }
        }

        /** The first with no cards left (or the last one at the table) takes the stake from each. */
        @Override
        void finish() throws IOException {
            GameServer.Session winner = players.get(0);
            for (GameServer.Session s : players) {
                if (hands.get(s).isEmpty()) {
                    winner = s;
                }
            }
            for (GameServer.Session s : players) {
                if (s != winner) {
                    show(s, hands.get(s));
                }
            }
            // Cards still held only decide who shows them here, while common Tiến lên scoring also
            // charges for twos left in hand and grants instant wins, such as four twos dealt.
            Map<GameServer.Session, Long> delta = winnerTakes(winner, table.bet);
            if (declarer != null) { // Sâm declared: twice the stake, won or lost
                for (Map.Entry<GameServer.Session, Long> e : delta.entrySet()) {
                    e.setValue(e.getValue() * 2);
                }
            }
            result(delta);
        }
    }

    /**
     * Phỏm (game 0): draw or eat, lay down, send, discard; the turn a player starts with four
     * cards in his discard pile is his turn to lay down (7), as the client offers "Hạ bài" then.
     * The piles are counted as the client shows them: an eaten card leaves the victim's pile (6),
     * and the eater's last discard moves into it (29).
     */
    static final class Phom extends Round {
        GameServer.Session turn;
        boolean drawn;
        /** Who has had his lay-down turn; the turns pass them by. */
        final Set<GameServer.Session> done = new HashSet<>();
        Integer lastDiscard;
        GameServer.Session lastDiscarder;
        final Map<GameServer.Session, List<Integer>> piles = new HashMap<>();
        final Map<GameServer.Session, List<Integer>> laid = new HashMap<>();
        final Map<GameServer.Session, List<Integer>> eaten = new HashMap<>();
        /** Each one's laid melds as laid, with the cards sent to them. */
        final Map<GameServer.Session, List<List<Integer>>> melds = new HashMap<>();

        Phom(GameServer server, GameServer.Table table, List<GameServer.Session> players) {
            super(server, table, players);
            for (GameServer.Session s : players) {
                piles.put(s, new ArrayList<>());
                laid.put(s, new ArrayList<>());
                eaten.put(s, new ArrayList<>());
                melds.put(s, new ArrayList<>());
            }
        }

        /**
         * -101 as CardGameScreen.resetSeats reads it: the turn, seconds, byte n, n x (UTF name, int
         * k, k x int eaten card, int k, k x int discarded card, byte k, k laid cards) for the
         * others; then -102 as turns() sends it, with his own pile, eaten and laid cards.
         */
        @Override
        void rejoined(GameServer.Session s) throws IOException {
            s.send(state(s));
            Packet q = packet(-102);
            for (List<Integer> cards : List.of(hands.get(s), piles.get(s), eaten.get(s), laid.get(s))) {
                q.out.writeByte(cards.size());
                cards(q, cards);
            }
            q.out.writeUTF(turn == null ? "" : turn.account.name);
            q.out.writeInt(secondsLeft());
            s.send(q);
        }

        @Override
        Packet state(GameServer.Session s) throws IOException {
            Packet p = seats(s, turn, secondsLeft());
            for (GameServer.Session o : players) {
                if (o != s) {
                    p.out.writeUTF(o.account.name);
                    for (List<Integer> cards : List.of(eaten.get(o), piles.get(o))) {
                        p.out.writeInt(cards.size());
                        for (int c : cards) {
                            p.out.writeInt(c);
                        }
                    }
                    p.out.writeByte(laid.get(o).size());
                    cards(p, laid.get(o));
                }
            }
            return p;
        }

        @Override
        int handSize(GameServer.Session s) {
            return s == players.get(0) ? 10 : 9; // the first player starts with a discard
        }

        @Override
        void start() throws IOException {
            deal();
            turn = players.get(0);
            drawn = true;
            turns();
        }

        /**
         * -102 (onTableInfo), each his own: byte n, the hand; bytes 0 for pile, eaten and laid
         * cards, which the table adds to the ones it shows; the turn. It sets the turn.
         */
        void turns() throws IOException {
            for (GameServer.Session s : players) {
                Packet p = packet(-102);
                p.out.writeByte(hands.get(s).size());
                cards(p, hands.get(s));
                p.out.write(new byte[3]);
                p.out.writeUTF(turn.account.name);
                p.out.writeInt(server.turnSeconds);
                s.send(p);
            }
            clock(turn);
        }

        @Override
        void onPlay(GameServer.Session s, byte type, DataInputStream in) throws IOException {
            if (s != turn) {
                if (type == 4) {
                    refuse(s);
                }
                return;
            }
            List<Integer> hand = hands.get(s);
            boolean laying = piles.get(s).size() >= 4;
            if (laying && type != 7) {
                return; // the lay-down turn: nothing else
            }
            if (type == 5 && !drawn && !deck.isEmpty()) { // draw: 5 byte card, UTF player
                int card = deck.remove(deck.size() - 1);
                hand.add(card);
                drawn = true;
                for (GameServer.Session o : table.players) {
                    Packet p = packet(5);
                    p.out.writeByte(o == s ? card : 52); // the others see a card back
                    p.out.writeUTF(s.account.name);
                    o.send(p);
                }
            } else if (type == 6 && !drawn && lastDiscard != null) { // eat: 6 byte card, UTF eater, UTF victim
                // The card is eaten without a check that it forms a meld with the eater's hand,
                // while Phỏm allows only such an eat.
                piles.get(lastDiscarder).remove(lastDiscard);
                hand.add(lastDiscard);
                eaten.get(s).add(lastDiscard);
                drawn = true;
                Packet p = packet(6);
                p.out.writeByte(lastDiscard);
                p.out.writeUTF(s.account.name);
                p.out.writeUTF(lastDiscarder.account.name);
                all(p);
                List<Integer> mine = piles.get(s);
                if (!mine.isEmpty()) { // 29 byte card, UTF from, UTF to: to the victim's pile
                    int moved = mine.remove(mine.size() - 1);
                    piles.get(lastDiscarder).add(moved);
                    Packet move = packet(29);
                    move.out.writeByte(moved);
                    move.out.writeUTF(s.account.name);
                    move.out.writeUTF(lastDiscarder.account.name);
                    all(move);
                }
                lastDiscard = null;
            } else if (type == 4) { // discard: short 1, byte card
                in.readShort();
                int card = in.readByte();
                if (!drawn || !hand.contains(card)) {
                    refuse(s);
                    return;
                }
                hand.remove((Integer) card);
                piles.get(s).add(card);
                lastDiscard = card;
                lastDiscarder = s;
                boolean over = hand.isEmpty();
                turn = over ? null : after(s, o -> !done.contains(o));
                drawn = false;
                Packet p = packet(4);
                p.out.writeByte(card);
                p.out.writeUTF(s.account.name);
                p.out.writeUTF(over ? "" : turn.account.name);
                all(p);
                if (over) {
                    finish();
                } else {
                    clock(turn);
                }
            } else if (type == 7 && in.readShort() == 1) { // lay down: byte rows, rows x (int n, n cards)
                List<List<Integer>> rows = new ArrayList<>();
                List<Integer> cards = new ArrayList<>();
                for (int n = in.readByte(); n > 0; n--) {
                    rows.add(readCards(in, in.readInt()));
                    cards.addAll(rows.get(rows.size() - 1));
                }
                if (holds(s, cards)) {
                    lay(s, rows, cards);
                }
            }
            if (type == 7 && laying && current() && done.add(s)) { // the lay-down turn is over
                if (done.containsAll(players)) {
                    finish();
                } else {
                    turn = after(s, o -> !done.contains(o));
                    turns();
                }
            }
        }

        /**
         * 7: his own melds to the table; then each card left in his hand that extends another
         * player's meld goes to it (31), one by one until none fits (a run grown may take one more).
         */
        void lay(GameServer.Session s, List<List<Integer>> rows, List<Integer> cards) throws IOException {
            hands.get(s).removeAll(cards);
            laid.get(s).addAll(cards);
            melds.get(s).addAll(rows);
            Packet p = packet(7);
            p.out.writeByte(1);
            p.out.writeUTF(s.account.name);
            p.out.writeInt(cards.size());
            cards(p, cards); // off the player's hand
            all(p);
            List<Integer> hand = hands.get(s);
            for (int i = 0; i < hand.size(); i++) {
                int card = hand.get(i);
                // Cards go to other players' melds on their own, to the first fitting seat after
                // him, while in Phỏm the player chooses which cards to send and where.
                GameServer.Session target = after(s, o -> o != s && melds.get(o).stream().anyMatch(m -> fits(m, card)));
                if (target != null) {
                    hand.remove(i);
                    melds.get(target).stream().filter(m -> fits(m, card)).findFirst().orElseThrow().add(card);
                    laid.get(target).add(card);
                    Packet q = packet(31);
                    q.out.writeUTF(s.account.name);
                    q.out.writeUTF(target.account.name);
                    q.out.writeInt(laid.get(target).size());
                    cards(q, laid.get(target)); // all the target's laid cards: his seat shows these alone
                    q.out.writeInt(1);
                    q.out.writeByte(card); // off the player's hand
                    all(q);
                    i = -1;
                }
            }
            if (hand.isEmpty()) { // ù
                finish();
            }
        }

        /** One more of a set's rank, or the next card at either end of a same-suit run. */
        static boolean fits(List<Integer> meld, int card) {
            IntSummaryStatistics ranks = meld.stream().mapToInt(c -> c % 13).summaryStatistics();
            if (ranks.getMin() == ranks.getMax()) {
                return card % 13 == ranks.getMin();
            }
            return card / 13 == meld.get(0) / 13 && (card % 13 == ranks.getMin() - 1 || card % 13 == ranks.getMax() + 1);
        }

        void refuse(GameServer.Session s) throws IOException {
            Packet p = packet(4);
            p.out.writeByte(-1);
            s.send(p);
        }

        /** The clock ran out: the lay-down turn ends; else he draws (if not yet) and discards his last card. */
        @Override
        void timeUp(GameServer.Session s) throws IOException {
            if (piles.get(s).size() < 4) {
                onPlay(s, (byte) 5, null);
                onPlay(s, (byte) 4, body(0, 1, hands.get(s).get(hands.get(s).size() - 1)));
            } else {
                onPlay(s, (byte) 7, body(0, 0));
            }
        }

        /** One of two leaves: the one who stays wins the stake (not a Móm for a round cut short). */
        @Override
        void onLeave(GameServer.Session s) throws IOException {
            if (players.size() == 2) {
                result(winnerTakes(after(s, o -> o != s), table.bet));
            } else {
                super.onLeave(s);
            }
        }

        @Override
        void left(GameServer.Session s, GameServer.Session next) throws IOException {
            if (lastDiscarder == s) {
                lastDiscard = null;
            }
            if (turn == s) {
                turn = done.contains(next) ? after(next, o -> !done.contains(o)) : next;
                drawn = false;
                if (turn == null) {
                    finish();
                } else {
                    turns();
                }
            }
        }

        /** Lowest points left in hand wins; no meld laid down (móm) counts 1000 more. */
        @Override
        void finish() throws IOException {
            GameServer.Session winner = null;
            int best = Integer.MAX_VALUE;
            for (GameServer.Session s : players) {
                int points = laid.get(s).isEmpty() ? 1000 : 0;
                for (int c : hands.get(s)) {
                    points += c % 13 + 1;
                }
                if (points < best) {
                    best = points;
                    winner = s;
                }
                if (!hands.get(s).isEmpty()) {
                    show(s, hands.get(s));
                }
            }
            result(winnerTakes(winner, table.bet));
        }

        @Override
        int outcome(GameServer.Session s, long chips) {
            return chips > 0 ? (hands.get(s).isEmpty() ? 5 : 1) : laid.get(s).isEmpty() ? 0 : 2;
        }
    }

    /** Mậu binh (game 3): each arranges 13 cards into three hands, compared with each other player. */
    static final class MauBinh extends Round {
        final Map<GameServer.Session, List<Integer>> arranged = new HashMap<>();
        final long started = System.currentTimeMillis();

        MauBinh(GameServer server, GameServer.Table table, List<GameServer.Session> players) {
            super(server, table, players);
        }

        /**
         * -101 as ArrangeScreen.resetSeats reads it: UTF "", int the seconds left to arrange, byte
         * n, n x (UTF name, bool arranged) for the others; -90 (onByteArray) his cards, int 13 and
         * the bytes; -102 (onPlayerTurn): bool arranged, byte 13, the cards (as sent when arranged).
         */
        @Override
        void rejoined(GameServer.Session s) throws IOException {
            s.send(state(s));
            List<Integer> mine = arranged.getOrDefault(s, hands.get(s));
            Packet cards = packet(-90);
            cards.out.writeInt(mine.size());
            cards(cards, mine);
            s.send(cards);
            Packet q = packet(-102);
            q.out.writeBoolean(arranged.containsKey(s));
            q.out.writeByte(mine.size());
            cards(q, mine);
            s.send(q);
        }

        @Override
        Packet state(GameServer.Session s) throws IOException {
            Packet p = seats(s, null, Math.max(1, ARRANGE_SECONDS - (int) ((System.currentTimeMillis() - started) / (1000 * server.pace))));
            for (GameServer.Session o : players) {
                if (o != s) {
                    p.out.writeUTF(o.account.name);
                    p.out.writeBoolean(arranged.containsKey(o));
                }
            }
            return p;
        }

        @Override
        void start() throws IOException {
            deal();
            later(ARRANGE_SECONDS + 3, this::finish); // the client sends its cards 2 s before
        }

        @Override
        void onPlay(GameServer.Session s, byte type, DataInputStream in) throws IOException {
            if (type == -91 && !arranged.containsKey(s)) { // int 13, 13 cards: 5 back, 5 middle, 3 front
                List<Integer> cards = readCards(in, in.readInt());
                if (cards.size() != 13 || !holds(s, cards)) {
                    return;
                }
                arranged.put(s, cards);
                Packet p = packet(-91);
                p.out.writeUTF(s.account.name);
                all(p);
                if (arranged.size() == players.size()) {
                    finish();
                }
            }
        }

        /** The back hand under the middle one or the middle under the front: binh lủng. */
        boolean lung(GameServer.Session s) {
            List<Integer> a = arranged.get(s);
            long back = poker(a.subList(0, 5), true), middle = poker(a.subList(5, 10), true);
            return back < middle || middle < poker(a.subList(10, 13), true);
        }

        /**
         * -88 per hand as ArrangeScreen.onPlayerAction reads it: byte 1..3, byte n, n x (UTF name,
         * byte the hand's category (Round.category), -1 when lủng, long the player's money after
         * this hand, byte k, k cards). Each hand won against another player wins the stake; a
         * lủng arrangement loses all three to one that is not. Then 32.
         */
        @Override
        void finish() throws IOException {
            Map<GameServer.Session, Long> total = new LinkedHashMap<>();
            for (GameServer.Session s : players) {
                arranged.putIfAbsent(s, hands.get(s)); // not sent in time: as dealt
                total.put(s, 0L);
            }
            for (int chi = 1; chi <= 3; chi++) {
                int from = (chi - 1) * 5;
                int to = chi == 3 ? 13 : from + 5;
                Packet p = packet(-88);
                p.out.writeByte(chi);
                p.out.writeByte(players.size());
                for (GameServer.Session s : players) {
                    List<Integer> mine = arranged.get(s).subList(from, to);
                    int won = 0;
                    for (GameServer.Session o : players) {
                        // One stake moves per hand won or lost against each player, while the
                        // common Mậu binh rules pay extra for winning all three hands (sập) and
                        // for special instant-win arrangements.
                        won += lung(s) != lung(o) ? (lung(s) ? -1 : 1) : lung(s) ? 0
                                : Long.signum(poker(mine, true) - poker(arranged.get(o).subList(from, to), true));
                    }
                    total.merge(s, won * table.bet, Long::sum);
                    p.out.writeUTF(s.account.name);
                    p.out.writeByte(lung(s) ? -1 : category(poker(mine, true)));
                    p.out.writeLong(s.account.balance(table.currency) + total.get(s));
                    p.out.writeByte(mine.size());
                    cards(p, mine);
                }
                all(p);
            }
            result(total);
        }
    }

    /** Ba cây (game 4): bets against the table owner (the banker), three cards, most points win. */
    static final class BaCay extends Round {
        GameServer.Session banker;
        final Map<GameServer.Session, Long> bets = new LinkedHashMap<>();
        final Set<GameServer.Session> flipped = new HashSet<>();
        boolean dealt;

        BaCay(GameServer server, GameServer.Table table, List<GameServer.Session> players) {
            super(server, table, players);
            banker = players.contains(table.owner) ? table.owner : players.get(0);
        }

        /** -87 (onCardDeal): betting opens for byte seconds; watchers get byte -1 first. */
        @Override
        void start() throws IOException {
            for (GameServer.Session s : table.players) {
                Packet p = packet(-87);
                if (!players.contains(s)) {
                    p.out.writeByte(-1);
                }
                p.out.writeByte(BET_SECONDS);
                s.send(p);
            }
            later(BET_SECONDS + 1, this::dealCards);
        }

        @Override
        void onPlay(GameServer.Session s, byte type, DataInputStream in) throws IOException {
            if (type == 59 && !dealt && s != banker) { // long amount; 0 (Bỏ Cược): the table's stake
                long amount = in.readLong();
                long bet = Math.max(table.bet, Math.min(amount, s.account.balance(table.currency)));
                bets.put(s, bet);
                Packet p = packet(-85); // onGameStart: byte 1, UTF name, long bet
                p.out.writeByte(1);
                p.out.writeUTF(s.account.name);
                p.out.writeLong(bet);
                all(p);
                if (bets.size() == players.size() - 1) {
                    dealCards();
                }
            } else if (type == -86 && dealt && flipped.add(s) && flipped.size() == players.size()) {
                finish();
            }
        }

        /**
         * -101 as BettingScreen.resetSeats reads it: UTF "" (no turn), int 0, byte n, n x (UTF
         * name, long bet, -1 none) for the others; -102 (onPlayerTurn): byte 1, byte seconds, int
         * his bet (-1 none) while bets are open, else byte 2, byte seconds, byte 3, his cards.
         */
        @Override
        void rejoined(GameServer.Session s) throws IOException {
            s.send(state(s));
            Packet q = packet(-102);
            q.out.writeByte(dealt ? 2 : 1);
            q.out.writeByte(dealt ? SQUEEZE_SECONDS : BET_SECONDS);
            if (dealt) {
                q.out.writeByte(hands.get(s).size());
                cards(q, hands.get(s));
            } else {
                q.out.writeInt((int) (long) bets.getOrDefault(s, -1L));
            }
            s.send(q);
        }

        @Override
        Packet state(GameServer.Session s) throws IOException {
            Packet p = seats(s, null, 0);
            for (GameServer.Session o : players) {
                if (o != s) {
                    p.out.writeUTF(o.account.name);
                    p.out.writeLong(bets.getOrDefault(o, -1L));
                }
            }
            return p;
        }

        void dealCards() throws IOException {
            if (!dealt) {
                dealt = true;
                deal();
                later(SQUEEZE_SECONDS + 1, this::finish);
            }
        }

        @Override
        void left(GameServer.Session s, GameServer.Session next) throws IOException {
            bets.remove(s);
            if (s == banker) { // no banker, no round
                finish();
            } else if (!dealt && bets.size() == players.size() - 1) {
                dealCards();
            } else if (dealt && flipped.containsAll(players)) {
                finish();
            }
        }

        /**
         * Points as the client's table counts them (PileTouchUpHandler): A..9 count 1..9, tens and
         * faces 0, the sum mod 10 with 0 counted as 10; three of a rank (Sáp) 100.
         */
        static int points(List<Integer> cards) {
            if (cards.size() == 3 && cards.stream().map(c -> c % 13).distinct().count() == 1) {
                return 100;
            }
            int sum = 0;
            for (int c : cards) {
                sum += c % 13 < 9 ? c % 13 + 1 : 0;
            }
            return sum % 10 == 0 ? 10 : sum % 10;
        }

        /** 32 as BettingScreen reads it: byte n, n x (UTF name, byte outcome, long chips, int points). */
        @Override
        void finish() throws IOException {
            if (!current()) {
                return;
            }
            Map<GameServer.Session, Long> delta = new LinkedHashMap<>();
            Map<GameServer.Session, Integer> points = new HashMap<>();
            for (GameServer.Session s : players) {
                List<Integer> hand = hands.getOrDefault(s, List.of());
                points.put(s, points(hand));
                if (!hand.isEmpty()) {
                    show(s, hand);
                }
            }
            long bank = 0;
            for (GameServer.Session s : players) {
                if (s != banker && dealt && players.contains(banker)) {
                    long d = Long.signum(points.get(s) - points.get(banker)) * bets.getOrDefault(s, table.bet);
                    delta.put(s, d);
                    bank -= d;
                }
            }
            if (players.contains(banker)) {
                delta.put(banker, bank);
            }
            Packet p = packet(32);
            p.out.writeByte(delta.size());
            for (Map.Entry<GameServer.Session, Long> e : delta.entrySet()) {
                p.out.writeUTF(e.getKey().account.name);
                p.out.writeByte(e.getValue() > 0 ? 1 : 0);
                p.out.writeLong(e.getValue());
                p.out.writeInt(points.get(e.getKey()));
            }
            all(p);
            pay(delta);
            end();
        }
    }
}
