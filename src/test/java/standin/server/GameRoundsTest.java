/*
 * Plays whole rounds of each card game against a real GameServer over loopback sockets and checks
 * the frames every seat receives. Each test starts a server on a free port, logs in raw Client
 * connections, and seats them all at the first table of one game through sit. It then sends the
 * frames the table's buttons would send and reads the replies with await, which passes over frames
 * of other types. Because of this skipping, only the order of frames of one type matters, and a
 * frame that is passed over is gone for good. Some tests set server fields (pace, turnSeconds,
 * random, kept, a round's turnAt) to make the timing and the draws predictable.
 */
package standin.server;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.b.a.net.Packet;

import java.io.ByteArrayInputStream;
import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import java.net.Socket;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.Timeout;
import org.junit.jupiter.params.ParameterizedTest;
import org.junit.jupiter.params.provider.ValueSource;

/**
 * Each game: two raw clients (com.b.a.net.Packet frames on loopback) join one table, the round
 * starts (the owner's 15, or by itself where the table has no start button), they play it with
 * the packets the table's buttons send, and both read the round result (32) as the client does.
 */
@Timeout(30)
class GameRoundsTest {
    /**
     * A new server is built for every test, so no table, seat or balance carries over from one
     * test to the next.
     */
    GameServer server;
    /**
     * Every Client adds itself here in its constructor. That is how sit seats all of them, in
     * creation order, and how stop closes them; comesBack takes out the dropped connection before
     * logging in again.
     */
    final List<Client> clients = new ArrayList<>();
    /**
     * Created first and first to join in sit, so this client holds the owner's seat and is the one
     * that starts, leads and banks.
     */
    Client a;
    Client b;
    /** The outcome byte of each name in the last result read (SeatView.showOutcome: 1 Thắng, 0 Móm). */
    final Map<String, Integer> outcomes = new HashMap<>();

    @BeforeEach
    void start() throws IOException {
        // Port 0 lets the server choose a free port, which each Client reads back through
        // server.port().
        server = new GameServer(0);
        server.pace = 0.1; // the waits of the games, not the seconds told to the clients
        // The pace must be set before start, because it is the value the running server uses for
        // its waits.
        server.start();
        // Both constructors finish only after their login is accepted, so from here on both
        // clients are logged in but not seated.
        a = new Client("anh");
        b = new Client("binh");
    }

    @AfterEach
    void stop() throws IOException {
        // Closes every listed client, including extra seats such as chi or cuong, before the
        // server itself.
        for (Client c : clients) {
            c.socket.close();
        }
        server.close();
    }

    /**
     * A frame body written as a lambda straight into the packet's stream, so each call states its
     * own byte layout in place.
     */
    interface Body {
        void write(DataOutputStream out) throws IOException;
    }

    /**
     * A single raw connection that logs in with a name and the password "pw" as soon as it is
     * built.
     */
    final class Client {
        final Socket socket;
        final DataInputStream in;

        Client(String name) throws IOException {
            socket = new Socket("127.0.0.1", server.port());
            // With a five-second read timeout, a frame that never comes makes readByte throw
            // instead of blocking until the class-wide 30-second timeout.
            socket.setSoTimeout(5000);
            in = new DataInputStream(socket.getInputStream());
            clients.add(this);
            // The login needs two frames: 38 carries name and password, and -81 carries a byte 1
            // followed by the same two strings.
            send(38, o -> {
                o.writeUTF(name);
                o.writeUTF("pw");
            });
            send(-81, o -> {
                o.write(1);
                o.writeUTF(name);
                o.writeUTF("pw");
            });
            // The first frame of type 0 must start with 1; any frames that arrive before it are
            // discarded.
            assertEquals(1, await(0).readByte());
        }

        void send(int type, Body body) throws IOException {
            // The type byte goes to the Packet constructor and the body is written into its out
            // stream; toBytes then yields the bytes that are sent as they are.
            Packet p = new Packet((byte) type);
            body.write(p.out);
            socket.getOutputStream().write(p.toBytes());
        }

        /** The body of the next frame of this type; frames of other types are passed over. */
        DataInputStream await(int type) throws IOException {
            // Reads whole frames, one after another, until the type matches: a type byte, an
            // unsigned-short body length, then the body itself.
            while (true) {
                byte t = in.readByte();
                // The body is read in full even for frames that are skipped, so the stream always
                // stays on a frame boundary; a body can be at most 65535 bytes.
                byte[] body = new byte[in.readUnsignedShort()];
                in.readFully(body);
                // The wanted type is cast to a byte, so negative codes such as -65 match the
                // signed byte that readByte returns.
                if (t == (byte) type) {
                    // Returning a stream over this body alone means that reading past the end
                    // throws EOFException rather than eating into the next frame.
                    return new DataInputStream(new ByteArrayInputStream(body));
                }
            }
        }
    }

    /** All choose the game (8), anh reads the table list (2), all join its first table (-65). */
    short sit(int game) throws IOException {
        // Only anh asks for the list. He chooses the game, then sends 2 with a byte 1; the reply
        // holds a short that is skipped and then the first table's id.
        a.send(8, o -> o.writeByte(game));
        a.send(2, o -> o.writeByte(1));
        DataInputStream list = a.await(2);
        list.readShort();
        short table = list.readShort();
        // Clients join in list order, so anh takes the first seat and any client made before sit,
        // as chi is, is seated too.
        for (Client c : clients) {
            join(c, game, table);
        }
        return table;
    }

    /** The join reply after its byte 1. */
    static DataInputStream join(Client c, int game, short table) throws IOException {
        // The game is chosen again for every client, because each of them, anh included, must have
        // it chosen before its own -65 join.
        c.send(8, o -> o.writeByte(game));
        // The join body is the table id, an empty string, then -1 as a long.
        c.send(-65, o -> {
            o.writeShort(table);
            o.writeUTF("");
            o.writeLong(-1);
        });
        DataInputStream reply = c.await(-65);
        // Only the leading byte is checked here; the caller gets the stream positioned just after
        // it to read the rest of the reply.
        assertEquals(1, reply.readByte());
        return reply;
    }

    /** binh ready (25), then anh, the owner, starts (15). */
    void ownerStarts() throws IOException {
        // binh marks himself ready with a short 1 and a byte 1.
        b.send(25, o -> {
            o.writeShort(1);
            o.writeByte(1);
        });
        // anh waits until the ready is relayed to him, so the server has already handled binh's
        // ready before anh's start frame arrives on the other socket.
        a.await(25);
        a.send(15, o -> o.writeShort(1));
    }

    /**
     * Reads n signed bytes as card codes, keeping their order.
     */
    static List<Integer> cards(DataInputStream in, int n) throws IOException {
        List<Integer> cards = new ArrayList<>();
        for (int i = 0; i < n; i++) {
            cards.add((int) in.readByte());
        }
        return cards;
    }

    /** 15 mode 1: the own cards. */
    static List<Integer> dealt(Client c) throws IOException {
        // The deal frame is 15 with a mode byte of 1, then an int count, then that many cards;
        // aLateJoinerWatchesTheRoundRunning shows that a watcher gets mode 2 instead.
        DataInputStream deal = c.await(15);
        assertEquals(1, deal.readByte());
        return cards(deal, deal.readInt());
    }

    /**
     * The play body is a short 1, an int count, and then one byte per card; both the valid and the
     * rejected plays of type 4 use it.
     */
    static Body cardsBody(List<Integer> cards) {
        return o -> {
            o.writeShort(1);
            o.writeInt(cards.size());
            for (int c : cards) {
                o.writeByte(c);
            }
        };
    }

    /** 32 as TableScreen / GameTable read it: byte n, n x (UTF name, byte, long); the chips by name. */
    List<Long> result(Client c, boolean points) throws IOException {
        DataInputStream r = c.await(32);
        // The first byte is the player count, which is always two here.
        assertEquals(2, r.readByte());
        // Chips are stored by name rather than by frame order: anh goes to index 0 and binh to 1,
        // so the callers can compare against List.of(anhs, binhs).
        List<Long> chips = new ArrayList<>(List.of(0L, 0L));
        for (int i = 0; i < 2; i++) {
            String name = r.readUTF();
            int who = name.equals("anh") ? 0 : 1;
            // The map entry is overwritten by every result read, so a later check sees the most
            // recent outcome of each name.
            outcomes.put(name, (int) r.readByte());
            chips.set(who, r.readLong());
            // Only Ba cây adds a points int after each player. A point must be 100 or lie in
            // 1..10.
            if (points) {
                int point = r.readInt();
                assertTrue(point == 100 || point >= 1 && point <= 10);
            }
        }
        return chips;
    }

    /**
     * Game 1 is Tiến lên, dealt 13 cards, and game 6 is Sâm, dealt 10. In both, anh plays out one
     * single at a time while binh only passes.
     */
    @ParameterizedTest
    @ValueSource(ints = {1, 6})
    void tienLenAndSamGoToTheFirstOutOfCards(int game) throws IOException {
        sit(game);
        ownerStarts();
        List<Integer> mine = dealt(a);
        List<Integer> his = dealt(b);
        assertEquals(game == 1 ? 13 : 10, mine.size());
        for (Client c : List.of(a, b)) {
            // The first frame after the deal differs by game: Tiến lên sends the table state
            // (-102) and Sâm opens the declare window (-56 with 0).
            DataInputStream first = c.await(game == 1 ? -102 : -56);
            if (game == 1) { // the own hand, nothing to beat (a free lead), the turn to anh
                assertEquals(13, cards(first, first.readByte()).size());
                assertEquals(0, first.readByte());
                assertEquals("anh", first.readUTF());
            } else { // Sâm: the window to declare opens
                assertEquals(0, first.readByte());
            }
        }
        if (game == 6) {
            // In Sâm anh declares with a byte 1, and both seats are told 1 together with his name.
            a.send(-56, o -> o.writeByte(1));
            for (Client c : List.of(a, b)) {
                DataInputStream declared = c.await(-56);
                assertEquals(1, declared.readByte());
                assertEquals("anh", declared.readUTF());
            }
        }
        // A play made out of turn gets an int -1, and only the sender is told.
        b.send(4, cardsBody(his.subList(0, 1))); // not his turn
        assertEquals(-1, b.await(4).readInt());
        // A valid play is relayed to both seats as an int 0, the player, the cards and the next
        // player.
        a.send(4, cardsBody(mine.subList(0, 1)));
        for (Client c : List.of(a, b)) {
            DataInputStream played = c.await(4);
            assertEquals(0, played.readInt());
            assertEquals("anh", played.readUTF());
            assertEquals(mine.subList(0, 1), cards(played, played.readInt()));
            assertEquals("binh", played.readUTF());
        }
        b.send(4, cardsBody(his.subList(0, 2))); // a pair on a single: "Không đánh được!"
        assertEquals(-1, b.await(4).readInt());
        // Each pass by binh gives anh a new trick, so he leads card i. For Tiến lên that is the
        // first card plus 12 more, and after the last one his hand is empty.
        for (int i = 1; i < mine.size(); i++) { // binh passes, anh leads his next card
            b.send(48, o -> o.writeShort(1));
            for (Client c : List.of(a, b)) {
                DataInputStream passed = c.await(48);
                assertEquals("binh", passed.readUTF());
                assertEquals("anh", passed.readUTF()); // back to anh: a new trick
            }
            a.send(4, cardsBody(mine.subList(i, i + 1)));
            // Only binh reads the play here. anh's copies of frame 4 are skipped when he next
            // awaits 48 or 33.
            b.await(4); // played: binh's turn
        }
        long stake = game == 6 ? 200 : 100; // the declared Sâm counts twice
        for (Client c : List.of(a, b)) {
            // Frame 33 shows binh's hand, which is still everything he was dealt, since none of
            // his plays were accepted.
            DataInputStream shown = c.await(33);
            assertEquals("binh", shown.readUTF());
            assertEquals(his, cards(shown, shown.readInt()));
            assertEquals(List.of(stake, -stake), result(c, false));
            // The outcomes are 1 for anh and 2 for binh, with no 0 for the loser.
            assertEquals(Map.of("anh", 1, "binh", 2), outcomes); // Thắng, and no Móm for the loser
        }
    }

    /** Sâm, both passing: the window stays open its full time (the tables keep play off in it); then anh leads. */
    @Test
    void samBothPassingLeadAfterTheWholeWindow() throws IOException {
        sit(6);
        ownerStarts();
        // Only anh reads the opening of the window; binh's copy is passed over later, when he
        // reads other types.
        a.await(-56);
        // The clock starts only after the window frame has been read, so the elapsed time measured
        // is never longer than the window really was, and the lower bound holds.
        long opened = System.nanoTime();
        for (Client c : List.of(a, b)) {
            c.send(-56, o -> o.writeByte(0));
        }
        DataInputStream lead = a.await(-102);
        // At a pace of 0.1 the window lasts 0.1 × SAM_SECONDS seconds; two passes must not cut it
        // short.
        assertTrue(System.nanoTime() - opened >= CardRounds.SAM_SECONDS * server.pace * 1e9);
        cards(lead, lead.readByte());
        assertEquals(0, lead.readByte());
        assertEquals("anh", lead.readUTF());
    }

    /** Three at Tiến lên: anh leads, then leaves; binh and chi are told of a new trick (45). */
    @Test
    void theTrickHoldersLeavingStartsANewTrick() throws IOException {
        // chi is created before sit, so he is in the client list and gets seated as the third
        // player.
        Client c = new Client("chi");
        sit(1);
        for (Client o : List.of(b, c)) {
            // Both non-owners mark themselves ready, and anh reads one relayed 25 per ready before
            // he starts the round.
            o.send(25, body -> {
                body.writeShort(1);
                body.writeByte(1);
            });
            a.await(25);
        }
        a.send(15, o -> o.writeShort(1));
        a.send(4, cardsBody(dealt(a).subList(0, 1)));
        // After leading one card anh sends 16 with a short 0; the new-trick frame 45 must reach
        // both of the others.
        a.send(16, o -> o.writeShort(0));
        b.await(45);
        c.await(45);
    }

    /** The server's random draws bound - 1 each time. */
    void highestDraws() throws Exception {
        // Reflection swaps the server's private random for a Random whose nextInt(bound) always
        // returns bound - 1; its other methods are left unchanged.
        java.lang.reflect.Field random = GameServer.class.getDeclaredField("random");
        random.setAccessible(true);
        random.set(server, new java.util.Random() {
            @Override
            public int nextInt(int bound) {
                return bound - 1;
            }
        });
    }

    /**
     * Four discards each, binh eating anh's second one (6) and giving him his own last discard
     * (29), so each pile still counts four; anh's turn with four is his lay-down turn, then binh,
     * one discard short, draws and discards once more before his. The deck is left in order: anh
     * is dealt 51..42, binh 41..33, the draws are 32, 31...; binh's first meld 41 40 39 (suit 3,
     * ranks 2..0) takes anh's 42, 43 and 44, one after the other, when anh lays 47 46 45.
     */
    @Test
    void phomDrawEatLayDownSendDiscardsThenTheLayDownTurns() throws Exception {
        highestDraws(); // each card stays in its place
        sit(0);
        ownerStarts();
        // Phỏm deals 10 cards to anh, who leads, and 9 to binh; the extra card is the one anh
        // discards on turn 0 without drawing.
        List<List<Integer>> hands = List.of(dealt(a), dealt(b));
        assertEquals(10, hands.get(0).size());
        assertEquals(9, hands.get(1).size());
        for (Client c : List.of(a, b)) {
            // Both seats first get the table state with the turn at anh, which clears the -102
            // that came with the deal.
            tableState(c, "anh");
        }
        List<Client> order = List.of(a, b);
        // discarded[t] keeps the discard of turns 0..7. Index 2 is anh's second discard, the one
        // binh eats, and index 1 is binh's last discard before that, the one moved to anh's pile.
        int[] discarded = new int[8];
        List<Integer> binhs = new ArrayList<>(); // binh's laid cards: his melds, then anh's sent to them
        // Turns 0 to 7 alternate anh and binh, and turn 8 is binh again: after anh's turn 7
        // becomes his lay-down turn, binh is one discard short.
        for (int turn = 0; turn < 9; turn++) {
            int me = turn == 8 ? 1 : turn % 2;
            Client c = order.get(me);
            // A mutable copy is made, so drawing, laying and discarding change only this turn's
            // hand.
            List<Integer> hand = new ArrayList<>(hands.get(me));
            // On turn 3 binh eats discarded[2], anh's turn-2 card, instead of drawing, and the
            // server moves his own turn-1 discard into anh's pile with frame 29.
            if (turn == 3) { // binh eats anh's discard, his own last one goes to anh's pile
                c.send(6, o -> o.writeShort(1));
                for (Client o : order) {
                    DataInputStream eat = o.await(6);
                    assertEquals(discarded[2], eat.readByte());
                    assertEquals("binh", eat.readUTF());
                    assertEquals("anh", eat.readUTF());
                    DataInputStream moved = o.await(29);
                    assertEquals(discarded[1], moved.readByte());
                    assertEquals("binh", moved.readUTF());
                    assertEquals("anh", moved.readUTF());
                }
                hand.add(discarded[2]);
            } else if (turn > 0) {
                c.send(5, o -> o.writeShort(1));
                DataInputStream drawn = c.await(5);
                int card = drawn.readByte();
                // The drawer sees the real card, while the other seat gets 52 in its place.
                assertEquals(52, order.get(1 - me).await(5).readByte()); // the other sees a card back
                hand.add(card);
            }
            // With the deck in order, binh's first three cards form a meld on turn 1 (41 40 39)
            // and again on turn 3.
            if (turn == 1 || turn == 3) { // binh lays a meld, then a second one of his own
                List<Integer> meld = new ArrayList<>(hand.subList(0, 3));
                binhs.addAll(meld);
                lay(c, meld, order);
                hand.removeAll(meld);
            }
            // The discard is always the first card left in the hand.
            int discard = hand.remove(0);
            c.send(4, o -> {
                o.writeShort(1);
                o.writeByte(discard);
            });
            for (Client o : order) {
                DataInputStream relayed = o.await(4);
                assertEquals(discard, relayed.readByte());
                assertEquals(me == 0 ? "anh" : "binh", relayed.readUTF());
                // After anh's discard the next player is binh. After binh's discards it is anh,
                // except on turn 8, where binh keeps the turn for his own lay-down.
                assertEquals(me == 0 || turn == 8 ? "binh" : "anh", relayed.readUTF());
            }
            if (turn < 8) {
                discarded[turn] = discard;
            }
            // The new hand replaces the mover's list, and the other player's list is kept as it
            // was.
            hands = me == 0 ? List.of(hand, hands.get(1)) : List.of(hands.get(0), hand);
            if (turn == 7) { // anh's pile holds four: his lay-down turn; he lays, the cards that fit binh's go to him
                // anh lays the first three cards he has left, which are 47 46 45 in this deck.
                lay(a, hands.get(0).subList(0, 3), order);
                for (Client o : order) {
                    List<Integer> shown = new ArrayList<>(binhs);
                    // The server sends 42, 43 and 44 one by one, each in its own frame 31. The
                    // first list is binh's laid cards so far plus this card, and the second is
                    // just the card taken off anh's hand.
                    for (int card = 42; card <= 44; card++) {
                        DataInputStream sent = o.await(31);
                        assertEquals("anh", sent.readUTF());
                        assertEquals("binh", sent.readUTF());
                        shown.add(card);
                        assertEquals(shown, cards(sent, sent.readInt())); // binh's seat shows these alone
                        assertEquals(List.of(card), cards(sent, sent.readInt())); // off anh's hand
                    }
                    // The lay ends anh's lay-down turn, so the next table state names binh; anh's
                    // own copy shows the three cards that fit nowhere.
                    List<Integer> left = tableState(o, "binh"); // the lay ends his lay-down turn
                    if (o == a) {
                        assertEquals(List.of(31, 30, 28), left); // they fit nothing: still his
                    }
                }
            }
        }
        // binh sends 7 with a short 0, which ends his lay-down turn and brings the result.
        b.send(7, o -> o.writeShort(0)); // binh's pile holds four now: his lay-down turn
        for (Client c : order) {
            List<Long> chips = result(c, false);
            // The result is zero-sum with 100 moving one way, and neither outcome is 0, since both
            // laid down.
            assertEquals(0, chips.get(0) + chips.get(1));
            assertEquals(100, Math.abs(chips.get(0)));
            assertTrue(!outcomes.containsValue(0), outcomes::toString); // both laid down: no Móm
        }
    }

    /** -102 as the table adds it to what it shows: the own hand, no pile, eaten or laid cards; the turn. */
    static List<Integer> tableState(Client c, String who) throws IOException {
        // The -102 layout is the hand (a byte count, then the cards), three zero bytes, and the
        // name whose turn it is.
        DataInputStream state = c.await(-102);
        List<Integer> hand = cards(state, state.readByte());
        for (int i = 0; i < 3; i++) {
            assertEquals(0, state.readByte());
        }
        assertEquals(who, state.readUTF());
        return hand;
    }

    /** 7 with one meld, relayed to each: byte 1, the name, the cards. */
    static void lay(Client c, List<Integer> meld, List<Client> order) throws IOException {
        // The lay body is a short 1, a byte 1, then an int count and the meld's cards.
        c.send(7, o -> {
            o.writeShort(1);
            o.writeByte(1);
            o.writeInt(meld.size());
            for (int m : meld) {
                o.writeByte(m);
            }
        });
        for (Client o : order) {
            DataInputStream laid = o.await(7);
            assertEquals(1, laid.readByte());
            // The expected name comes from whether c is the first client in order.
            assertEquals(c == order.get(0) ? "anh" : "binh", laid.readUTF());
            assertEquals(meld, cards(laid, laid.readInt()));
        }
    }

    @Test
    void mauBinhArrangedHandsAreComparedChiByChi() throws IOException {
        // Mậu binh has no start button: each seat gets -123 with START_SECONDS as the countdown
        // before the deal.
        sit(3);
        for (Client c : List.of(a, b)) { // no start button: -123 counts down, then the deal
            assertEquals(GameServer.START_SECONDS, c.await(-123).readByte());
        }
        for (Client c : List.of(a, b)) {
            List<Integer> mine = dealt(c);
            // Each player sends back all 13 cards in the order dealt; the check below holds
            // whether or not that order is a valid arrangement.
            c.send(-91, o -> {
                o.writeInt(13);
                for (int m : mine) {
                    o.writeByte(m);
                }
            });
        }
        for (Client c : List.of(a, b)) {
            Map<String, List<Long>> hands = new HashMap<>(); // per name: poker values of back, middle, front
            Map<String, List<Integer>> categories = new HashMap<>();
            Map<String, Long> money = new HashMap<>();
            // Three -88 frames follow, one per chi 1..3. Each holds a count of 2, then per player
            // the name, the category byte, the new balance and that chi's cards.
            for (int chi = 1; chi <= 3; chi++) { // ArrangeScreen.onPlayerAction: category (-1 lủng), new total
                DataInputStream compared = c.await(-88);
                assertEquals(chi, compared.readByte());
                assertEquals(2, compared.readByte());
                for (int i = 0; i < 2; i++) {
                    String name = compared.readUTF();
                    int category = compared.readByte();
                    money.put(name, compared.readLong());
                    // Each chi's cards are turned into a comparable long with Round.poker, giving
                    // one value per chi in back, middle, front order.
                    hands.computeIfAbsent(name, n -> new ArrayList<>()).add(Round.poker(cards(compared, compared.readByte()), true));
                    categories.computeIfAbsent(name, n -> new ArrayList<>()).add(category);
                }
            }
            for (String name : hands.keySet()) {
                List<Long> h = hands.get(name);
                // A hand is lủng when back < middle or middle < front. Then all three categories
                // must be -1; otherwise each must equal Round.category of that chi.
                boolean lung = h.get(0) < h.get(1) || h.get(1) < h.get(2);
                for (int k = 0; k < 3; k++) {
                    assertEquals(lung ? -1 : Round.category(h.get(k)), categories.get(name).get(k), name);
                }
            }
            List<Long> chips = result(c, false);
            assertEquals(0, chips.get(0) + chips.get(1));
            // The balance in the last -88 equals START_BALANCE plus the chips the result moves.
            assertEquals(GameServer.START_BALANCE + chips.get(0), money.get("anh"));
            assertEquals(GameServer.START_BALANCE + chips.get(1), money.get("binh"));
        }
    }

    @Test
    void baCayBetsAgainstTheOwnerThenThreeCardsFlipped() throws IOException {
        // Ba cây starts by itself: each seat gets -87 with 10 when betting opens.
        sit(4);
        for (Client c : List.of(a, b)) {
            assertEquals(10, c.await(-87).readByte()); // betting opens
        }
        // binh bets 0, and the relay shows his bet as 100, the table's stake.
        b.send(59, o -> o.writeLong(0)); // "Bỏ Cược": the table's stake
        for (Client c : List.of(a, b)) {
            DataInputStream bet = c.await(-85);
            assertEquals(1, bet.readByte());
            assertEquals("binh", bet.readUTF());
            assertEquals(100, bet.readLong());
        }
        for (Client c : List.of(a, b)) {
            assertEquals(3, dealt(c).size());
            // After the three-card deal, each player sends an empty -86 body.
            c.send(-86, o -> { });
        }
        for (Client c : List.of(a, b)) {
            List<Long> chips = result(c, true);
            assertEquals(0, chips.get(0) + chips.get(1));
            // binh can win 100, lose 100 or draw, so his change must be ±100 or 0.
            assertTrue(Math.abs(chips.get(1)) == 100 || chips.get(1) == 0);
        }
    }

    /** 48: the turn (UTF player, long to call). */
    static void turn(Client c, String who, long toCall) throws IOException {
        // Reads the next 48 frame, the player whose turn it is and the amount to call, and asserts
        // both.
        DataInputStream t = c.await(48);
        assertEquals(who, t.readUTF());
        assertEquals(toCall, t.readLong());
    }

    /** 60 check/call from one, read by both: long chips, UTF player, UTF next, long to call. */
    void call(Client from, String name, long chips, String next) throws IOException {
        // The body is a short 1. In the relay, next is "" when the street closes, and the to-call
        // amount afterwards is always 0.
        from.send(60, o -> o.writeShort(1));
        for (Client c : List.of(a, b)) {
            DataInputStream r = c.await(60);
            assertEquals(chips, r.readLong());
            assertEquals(name, r.readUTF());
            assertEquals(next, r.readUTF());
            assertEquals(0, r.readLong());
        }
    }

    void raise(Client from, String name, long chips, String next) throws IOException {
        // The raise body is an int -99 followed by the amount. The relay starts with a long that
        // is not checked, and then the amount appears three more times around the names.
        from.send(59, o -> {
            o.writeInt(-99);
            o.writeLong(chips);
        });
        for (Client c : List.of(a, b)) {
            DataInputStream r = c.await(59);
            r.readLong();
            assertEquals(chips, r.readLong());
            assertEquals(chips, r.readLong());
            assertEquals(name, r.readUTF());
            assertEquals(next, r.readUTF());
            assertEquals(chips, r.readLong());
        }
    }

    @Test
    void xiToOpenACardThenFourStreetsUntilAFold() throws IOException {
        sit(2);
        // Xì tố deals without a start frame. Each seat then gets -95 and picks a card to open with
        // -94.
        List<Integer> mine = dealt(a);
        List<Integer> his = dealt(b);
        a.await(-95);
        b.await(-95);
        // anh opens index 0 and gets 1 back (no swap); binh opens index 1 and gets 0 (swap). Each
        // opened card reaches the other seat as frame 5.
        a.send(-94, o -> o.writeByte(0));
        assertEquals(1, a.await(-94).readByte()); // the first card opened: no swap
        assertEquals(mine.get(0), (int) b.await(5).readByte()); // the others see it
        b.send(-94, o -> o.writeByte(1));
        assertEquals(0, b.await(-94).readByte()); // the second: swap
        assertEquals(his.get(1), (int) a.await(5).readByte());
        // Streets 1..3 each give one face-up card per player, anh first. On street 2 anh raises
        // 500 and, while binh is to act, drops and comes back.
        for (int street = 1; street <= 3; street++) {
            turn(a, "anh", 0);
            turn(b, "anh", 0);
            if (street == 2) {
                raise(a, "anh", 500, "binh");
                // The arguments are anh's 500 on this street, binh's 0, and 200 in the pot, which
                // is two antes of 100.
                comesBack(500, 0, 200); // the antes already gathered into the pot
                call(b, "binh", 500, "");
            } else {
                call(a, "anh", 0, "binh");
                call(b, "binh", 0, "");
            }
            for (Client c : List.of(a, b)) { // a face-up card each
                assertEquals("anh", readCard(c.await(5)));
                assertEquals("binh", readCard(c.await(5)));
            }
        }
        turn(a, "anh", 0);
        call(a, "anh", 0, "binh");
        // On the fourth betting round anh checks and binh sends 48 with a short 1, which is a
        // fold.
        b.send(48, o -> o.writeShort(1)); // fold
        for (Client c : List.of(a, b)) {
            DataInputStream fold = c.await(-96);
            assertEquals("binh", fold.readUTF());
            assertEquals("", fold.readUTF());
            DataInputStream won = c.await(-99);
            assertEquals(1, won.readByte());
            assertEquals("anh", won.readUTF());
            assertEquals(1200, won.readLong()); // the raise, the call and both antes of 100
            won.readByte();
            assertEquals(-1, won.readByte()); // no hand shown, none named
            // anh's net gain is 600: binh's ante of 100 and his call of 500.
            assertEquals(List.of(600L, -600L), result(c, false));
        }
    }

    /**
     * anh drops and logs in again (the prompt's -97): -101 and -102 put this street's bets on the
     * seats (binh's, then his own) and the earlier streets' in the pot, as the table gathers them.
     */
    void comesBack(long mine, long his, long pot) throws IOException {
        // Closing the socket drops anh's connection, and the loop then spins until the server
        // lists anh in kept, reading it under the server's own lock.
        a.socket.close();
        clients.remove(a);
        for (boolean held = false; !held; ) {
            synchronized (server) {
                held = server.kept.containsKey("anh");
            }
        }
        synchronized (server) { // ten seconds of binh's turn gone: the ring shows the rest
            // turnAt is moved back by 10_000 on every running round, so the remaining time
            // reported comes out as turnSeconds - 10.
            server.tables.values().stream().filter(t -> t.round != null).forEach(t -> t.round.turnAt -= 10_000);
        }
        // A new Client logs in again as anh and answers the prompt with -97 and a long 0.
        a = new Client("anh");
        a.send(-97, o -> o.writeLong(0));
        // The -101 layout is the turn's player and remaining seconds, a count of other seats, then
        // per seat its name, a byte, the bet on the seat and its 4-byte shown cards, followed by a
        // byte and the pot.
        DataInputStream state = a.await(-101);
        assertEquals("binh", state.readUTF());
        assertEquals(server.turnSeconds - 10, state.readInt());
        assertEquals(1, state.readByte());
        assertEquals("binh", state.readUTF());
        state.readByte();
        assertEquals(his, state.readLong());
        state.skipBytes(4 * state.readInt()); // his cards shown
        assertEquals(1, state.readByte());
        assertEquals(pot, state.readLong());
        DataInputStream turn = a.await(-102);
        // The hand is skipped by its byte count and the byte after it; then come the turn, the
        // seconds, a long that is skipped, and anh's own bet.
        turn.skipBytes(turn.readByte() + 1);
        assertEquals("binh", turn.readUTF());
        assertEquals(server.turnSeconds - 10, turn.readInt());
        turn.readLong();
        assertEquals(mine, turn.readLong());
    }

    @Test
    void aTurnLeftToTheClockIsAFold() throws IOException {
        // With turnSeconds at 1, anh's turn at Liêng (game 5) runs out, which counts as a fold; he
        // loses his ante of 100 to binh.
        server.turnSeconds = 1;
        sit(5);
        turn(b, "anh", 0);
        assertEquals("anh", b.await(-96).readUTF());
        assertEquals(List.of(-100L, 100L), result(b, false));
    }

    @Test
    void aLateJoinerWatchesTheRoundRunning() throws IOException {
        short table = sit(2);
        // Reading anh's deal confirms the round is running before cuong joins.
        dealt(a);
        DataInputStream reply = join(new Client("cuong"), 2, table);
        // Fixed-width fields of the join reply are skipped up to the watcher flag; the layout is
        // only what this test reads.
        reply.skipBytes(1 + 2 + 8 + 8 + 8 + 4 + 1);
        reply.readUTF();
        reply.skipBytes(1 + 4);
        assertTrue(reply.readBoolean()); // the watcher flag
        // cuong is clients.get(2), as the constructor appended him third.
        DataInputStream watch = clients.get(2).await(15);
        // A watcher gets mode 2 with the count 2, and no cards of his own.
        assertEquals(2, watch.readByte()); // the round drawn, no own cards
        assertEquals(2, watch.readByte());
        DataInputStream state = clients.get(2).await(-101); // then the round as it stands, no -102
        state.readUTF();
        state.readInt();
        // Both dealt players count as others in the state sent to the watcher.
        assertEquals(2, state.readByte()); // both dealt in are others to him
    }

    @Test
    void phomOneOfTwoLeavingMidRoundLeavesTheOtherTheWinner() throws IOException {
        sit(0);
        ownerStarts();
        // Waiting for binh's deal makes sure the round is running before he leaves with 16.
        dealt(b);
        b.send(16, o -> o.writeShort(0));
        // anh, left alone, wins binh's 100 and gets outcome 1.
        assertEquals(List.of(100L, -100L), result(a, false));
        assertEquals(1, outcomes.get("anh")); // Thắng, not Móm
    }

    static String readCard(DataInputStream in) throws IOException {
        // A card frame is a non-negative card byte followed by the owner's name.
        assertTrue(in.readByte() >= 0);
        return in.readUTF();
    }

    @Test
    void liengOneStreetThenTheHandsShown() throws IOException {
        sit(5);
        List<Integer> mine = dealt(a);
        assertEquals(3, mine.size());
        dealt(b);
        turn(a, "anh", 0);
        // anh checks, binh raises 200 and anh calls, which closes the only street; 33 then shows
        // anh's hand and binh's.
        call(a, "anh", 0, "binh");
        raise(b, "binh", 200, "anh");
        call(a, "anh", 200, "");
        for (Client c : List.of(a, b)) {
            assertEquals("anh", c.await(33).readUTF());
            assertEquals("binh", c.await(33).readUTF());
            DataInputStream won = c.await(-99);
            won.readByte();
            won.readUTF();
            // The pot of 600 is 200 + 200 plus both antes of 100, so the winner nets 300.
            assertEquals(600, won.readLong()); // with both antes of 100
            List<Long> chips = result(c, false);
            assertEquals(0, chips.get(0) + chips.get(1));
            assertEquals(300, Math.abs(chips.get(0)));
        }
    }

    @Test
    void pokerFlopTurnRiverThenShowdown() throws IOException {
        sit(8);
        for (Client c : List.of(a, b)) {
            assertEquals(2, dealt(c).size());
            // The blinds frame -100 names anh and binh and totals 300; anh then has 100 left to
            // call.
            DataInputStream blinds = c.await(-100); // anh's 100 and binh's 200
            assertEquals("anh", blinds.readUTF());
            assertEquals("binh", blinds.readUTF());
            assertEquals(300, blinds.readLong());
        }
        turn(a, "anh", 100);
        call(a, "anh", 100, "binh");
        call(b, "binh", 0, "");
        // After the preflop, -106 brings the board size to 3, 4 and 5 in turn, each followed by a
        // checked-around street.
        for (int board = 3; board <= 5; board++) {
            for (Client c : List.of(a, b)) {
                DataInputStream cards = c.await(-106);
                assertEquals(board, cards.readInt());
            }
            turn(a, "anh", 0);
            call(a, "anh", 0, "binh");
            call(b, "binh", 0, "");
        }
        for (Client c : List.of(a, b)) {
            List<Long> chips = result(c, false);
            assertEquals(0, chips.get(0) + chips.get(1));
            // Each player put in 200, so the winner takes 200 and a split would show 0.
            assertEquals(200, Math.abs(chips.get(0))); // the blinds called
        }
    }

    @Test
    void xocDiaBetsDoubleCancelBankerRebetAndResults() throws IOException {
        sit(9);
        long[] chipValues = new long[4];
        // -122 lists four chip values, which every bet below uses.
        DataInputStream values = a.await(-122);
        for (int i = 0; i < 4; i++) {
            chipValues[i] = values.readLong();
        }
        for (Client c : List.of(a, b)) {
            c.await(-103); // the shake
            assertEquals(XocDia.BET_SECONDS, c.await(-104).readByte()); // bets open
        }
        // anh bets chip 0 on area 0 (even) and binh bets chip 1 on area 1 (odd); each seat reads
        // both relays, whatever order they arrive in.
        a.send(-108, o -> {
            o.writeByte(0);
            o.writeLong(chipValues[0]);
        });
        b.send(-108, o -> {
            o.writeByte(1);
            o.writeLong(chipValues[1]);
        });
        for (Client c : List.of(a, b)) {
            for (int i = 0; i < 2; i++) {
                DataInputStream bet = c.await(-108);
                String who = bet.readUTF();
                assertEquals(who.equals("anh") ? 0 : 1, bet.readByte());
                assertEquals(chipValues[who.equals("anh") ? 0 : 1], bet.readLong());
            }
        }
        // The double relay is binh's name followed by the bytes 1 and 1.
        b.send(-124, o -> { }); // double
        for (Client c : List.of(a, b)) {
            DataInputStream doubled = c.await(-124);
            assertEquals("binh", doubled.readUTF());
            assertEquals(1, doubled.readByte());
            assertEquals(1, doubled.readByte());
        }
        // anh cancels his bet, which is relayed with his amount, and asks to be the banker for the
        // next round.
        a.send(-117, o -> { }); // cancel own bets
        a.send(-116, o -> { }); // be the banker from the next round
        for (Client c : List.of(a, b)) {
            DataInputStream cancelled = c.await(-117);
            assertEquals("anh", cancelled.readUTF());
            assertEquals(chipValues[0], cancelled.readLong());
        }
        for (Client c : List.of(a, b)) {
            c.await(-105); // bets closed
            // -107 carries the red count, and the result's first byte must be its parity.
            int red = c.await(-107).readByte();
            DataInputStream result = c.await(32);
            assertEquals(red % 2, result.readByte());
            result.readByte();
            assertEquals(2, result.readByte());
            long bBet = 2 * chipValues[1];
            for (int i = 0; i < 2; i++) {
                String who = result.readUTF();
                // anh's change is 0 since he cancelled. binh's doubled bet, 2 × chip 1, is won
                // when the count is odd and lost when it is even.
                assertEquals(who.equals("anh") ? 0 : red % 2 == 1 ? bBet : -bBet, result.readLong());
            }
            assertEquals(String.valueOf(red % 2), c.await(-120).readUTF()); // the history
            // The owner field of 16 now holds anh as the banker, followed by an empty name.
            DataInputStream banker = c.await(16); // the owner field: anh is the banker, nobody left
            banker.readShort();
            assertEquals("anh", banker.readUTF());
            assertEquals("", banker.readUTF());
        }
        for (Client c : List.of(a, b)) {
            c.await(-104);
        }
        // binh repeats last round's bets. The relay shows nothing on area 0, and on area 1 one
        // kind of chip, value index 1, twice: his doubled bet.
        b.send(-119, o -> { }); // last round's bets again
        for (Client c : List.of(a, b)) {
            DataInputStream again = c.await(-119);
            assertEquals("binh", again.readUTF());
            assertEquals(6, again.readByte());
            assertEquals(0, again.readByte()); // area 0: none
            assertEquals(0, again.readByte());
            assertEquals(1, again.readByte()); // area 1: one kind, two chips of value 1
            assertEquals(1, again.readByte());
            assertEquals(1, again.readByte());
            assertEquals(1, again.readByte());
            assertEquals(2, again.readInt());
        }
        // The banker cancels area 1, so both results are 0.
        a.send(-121, o -> o.writeByte(1)); // the banker cancels the odd side
        for (Client c : List.of(a, b)) {
            assertEquals(1, c.await(-121).readByte());
            DataInputStream result = c.await(32);
            result.skipBytes(2);
            assertEquals(2, result.readByte());
            for (int i = 0; i < 2; i++) {
                result.readUTF();
                assertEquals(0, result.readLong()); // nothing left on the table
            }
        }
    }

    @Test
    void xocDiaFourRedPaysTenTimesAsTheTableSays() throws Exception {
        // With every draw at bound - 1, all four pieces come up red.
        highestDraws(); // every piece red
        sit(9);
        DataInputStream values = a.await(-122);
        long chip = values.readLong();
        a.await(-104);
        // anh bets chip 0 on area 2, four red.
        a.send(-108, o -> { // four red ("1:10" on the table's BetPanel)
            o.writeByte(2);
            o.writeLong(chip);
        });
        assertEquals(4, a.await(-107).readByte());
        DataInputStream result = a.await(32);
        assertEquals(0, result.readByte()); // even
        assertEquals(2, result.readByte()); // four red
        result.readByte();
        assertEquals("anh", result.readUTF());
        // A four-red bet is paid at 10 × the chip.
        assertEquals(10 * chip, result.readLong());
    }
}
