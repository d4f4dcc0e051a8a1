/*
 * Drives a live GameServer over loopback sockets in its own frame format, with one fresh server
 * per test. Each Client opens a socket and writes frames built by Packet, using a lambda that
 * fills the body. It reads replies with await, which drops every frame of another type until the
 * wanted one arrives. Tests must therefore await replies in the order the server sends them, and
 * reads on a reply body must follow its field layout exactly. Some tests set server fields
 * (askPhone, newestVersion, an account's chips) before the clients act.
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
import java.util.List;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.Timeout;

/** Raw sockets speaking the client's frames (com.b.a.net.Packet) to the stand-in on loopback. */
@Timeout(20)
class GameServerTest {
    GameServer server;
    /**
     * Every Client adds itself here in its constructor, so stop() closes every socket a test
     * opened, even when the test failed partway.
     */
    final List<Client> clients = new ArrayList<>();

    @BeforeEach
    void start() throws IOException {
        // Port 0 is passed and clients connect to server.port(), so the tests never name a fixed
        // port.
        server = new GameServer(0);
        server.start();
    }

    @AfterEach
    void stop() throws IOException {
        for (Client c : clients) {
            c.socket.close();
        }
        server.close();
    }

    interface Body {
        void write(DataOutputStream out) throws IOException;
    }

    final class Client {
        final Socket socket;
        final DataInputStream in;

        Client() throws IOException {
            socket = new Socket("127.0.0.1", server.port());
            // Five seconds per read: a reply the server never sends makes await throw a timeout
            // instead of waiting for the 20 second test limit.
            socket.setSoTimeout(5000);
            in = new DataInputStream(socket.getInputStream());
            clients.add(this);
        }

        void send(int type, Body body) throws IOException {
            Packet p = new Packet((byte) type);
            // The lambda writes only the body into the packet's stream; the whole frame from
            // toBytes then goes out in a single write.
            body.write(p.out);
            socket.getOutputStream().write(p.toBytes());
        }

        /** The body of the next frame of this type, read as ReaderTask reads frames. */
        DataInputStream await(int type) throws IOException {
            while (true) {
                // Each frame is a type byte, an unsigned 16-bit length and that many body bytes,
                // and readFully waits for the whole body. Frames of other types are read and
                // thrown away, so a reply awaited after a later await has passed it is lost.
                byte t = in.readByte();
                byte[] body = new byte[in.readUnsignedShort()];
                in.readFully(body);
                if (t == (byte) type) {
                    return new DataInputStream(new ByteArrayInputStream(body));
                }
            }
        }

        /** Logs in as the client's sendLogin does; returns the status byte of the login reply. */
        int login(String name, String password) throws IOException {
            sendLogin(name, password);
            // The login reply is type 0 with the status first; the tests expect 1 for logged in, 0
            // for refused and 2 for the phone request.
            return await(0).readByte();
        }

        void sendLogin(String name, String password) throws IOException {
            // The fields after the name and password must come in the order the server parses
            // them; only the name and password vary here.
            send(-81, o -> {
                o.write(1);
                o.writeUTF(name);
                o.writeUTF(password);
                o.writeUTF("1.0.1");
                o.write(80);
                o.writeUTF("desktop");
                o.writeUTF("1");
                o.write(0);
                o.writeUTF("");
                o.writeUTF("");
                o.writeUTF("17");
            });
        }

        int register(String name, String password) throws IOException {
            send(38, o -> {
                o.writeUTF(name);
                o.writeUTF(password);
            });
            // The reply comes back under the same type 38, with the status byte first.
            return await(38).readByte();
        }
    }

    @Test
    void twoPlayersOnOneTableSeeEachOtherSitGetReadyAndChat() throws IOException {
        Client a = new Client();
        Client b = new Client();
        assertEquals(1, a.register("alice", "pw1"));
        assertEquals(1, b.register("bob", "pw2"));
        assertEquals(1, a.login("alice", "pw1"));
        assertEquals(1, b.login("bob", "pw2"));

        // Tiến lên (game 1) chosen with 8, then the table list the client asks for with 2
        a.send(8, o -> o.writeByte(1));
        // The reply to 8 starts with a status byte, and 1 means the game was chosen.
        assertEquals(1, a.await(8).readByte());
        a.send(2, o -> o.writeByte(1));
        DataInputStream list = a.await(2);
        // The list starts with a count, then the first entry's table id, which both players join.
        assertTrue(list.readShort() >= 1);
        short table = list.readShort();

        a.send(-65, o -> {
            o.writeShort(table);
            o.writeUTF("");
            o.writeLong(-1);
        });
        DataInputStream join = a.await(-65);
        assertEquals(1, join.readByte());
        // b's reply to 8 is never awaited; await(-65) below reads and drops it.
        b.send(8, o -> o.writeByte(1));
        b.send(-65, o -> {
            o.writeShort(table);
            o.writeUTF("");
            o.writeLong(-1);
        });
        join = b.await(-65);
        assertEquals(1, join.readByte());
        // 32 bytes in all: 1+2+8+8+8+4+1.
        join.skipBytes(1 + 2 + 8 + 8 + 8 + 4 + 1); // header, then the rule byte
        assertEquals("alice", join.readUTF()); // owner
        assertEquals(2, join.readByte());
        join.readInt();
        join.readBoolean();
        List<String> seated = new ArrayList<>();
        // One entry per seated player, eight fields each; only the name is checked, but every
        // field must be read to reach the next entry.
        for (int i = 0; i < 2; i++) {
            seated.add(join.readUTF());
            join.readUTF();
            join.readUTF();
            join.readInt();
            join.readByte();
            join.readLong();
            join.readBoolean();
            join.readLong();
        }
        assertEquals(List.of("alice", "bob"), seated);

        // a has received other frames since joining; await drops any that are not type 19.
        DataInputStream sat = a.await(19); // alice sees bob sit down
        sat.readShort();
        assertEquals("bob", sat.readUTF());

        b.send(25, o -> {
            o.writeShort(1);
            o.writeByte(1);
        });
        // The ready change reaches both players at the table, the sender included.
        for (Client c : List.of(a, b)) {
            DataInputStream ready = c.await(25);
            ready.readShort();
            assertEquals(1, ready.readByte()); // alice owns the table: not listed
            assertEquals("bob", ready.readUTF());
            assertEquals(true, ready.readBoolean());
        }

        a.send(24, o -> {
            o.writeShort(1);
            o.writeUTF("xin chào");
        });
        // Only b is awaited: the other player gets the sender's name, then the text.
        DataInputStream chat = b.await(24);
        assertEquals("alice", chat.readUTF());
        assertEquals("xin chào", chat.readUTF());
    }

    /** An account with no phone: status 2 (the phone popup); a bad 13 is refused, a good one logs in. */
    @Test
    void anAccountWithNoPhoneGivesItAndThenTheLoginGoesOn() throws IOException {
        server.askPhone = true;
        Client a = new Client();
        a.register("erin", "pw");
        assertEquals(2, a.login("erin", "pw"));
        // "12345" has 5 characters, so -1 is expected; "0912345678" has 10, which gives 1.
        for (String phone : List.of("12345", "0912345678")) {
            a.send(13, o -> {
                o.writeUTF(phone);
                o.writeUTF("");
                o.writeByte(1);
                o.writeUTF("");
                o.writeInt(0);
            });
            assertEquals(phone.length() == 10 ? 1 : -1, a.await(13).readByte());
        }
        // The login reply, now status 1, comes only after a phone is accepted.
        assertEquals(1, a.await(0).readByte());
        assertEquals(1, a.login("erin", "pw")); // the phone is kept
    }

    @Test
    void wrongPasswordIsRefused() throws IOException {
        Client a = new Client();
        a.register("carol", "secret");
        assertEquals(0, a.login("carol", "wrong"));
        // An unknown name gives the same status 0 as a wrong password.
        assertEquals(0, a.login("nobody", "secret"));
        // The two refusals leave the connection usable for a correct login.
        assertEquals(1, a.login("carol", "secret"));
    }

    @Test
    void secondRegisterOfTheSameNameIsRefused() throws IOException {
        Client a = new Client();
        assertEquals(1, a.register("dave", "pw"));
        Client b = new Client();
        b.send(38, o -> {
            o.writeUTF("dave");
            o.writeUTF("other");
        });
        DataInputStream reply = b.await(38);
        assertEquals(0, reply.readByte());
        assertEquals("Tên đăng nhập đã tồn tại!", reply.readUTF());
        // The refused register left dave's password as pw, so "other" fails.
        assertEquals(0, b.login("dave", "other"));
    }

    /** With a newer version set, the client's 1.0.1 is answered with the update's link (101), not logged in. */
    @Test
    void anOlderClientIsSentTheUpdate() throws IOException {
        server.newestVersion = 102;
        Client a = new Client();
        a.register("fay", "pw");
        // sendLogin rather than login, because no type 0 reply is awaited; the test waits for 101
        // instead.
        a.sendLogin("fay", "pw");
        assertEquals("http://127.0.0.1/", a.await(101).readUTF());
    }

    /** Chips short of the cheapest table: free chips (-52) after the login's 107. */
    @Test
    void aLoginShortOfChipsIsGivenFreeChips() throws IOException {
        Client a = new Client();
        a.register("gil", "pw");
        // Set directly on the server's account after register and before login; 500 is below the
        // 1000 chips that the next test's refusal text names.
        server.accounts.get("gil").chips = 500;
        a.login("gil", "pw");
        // An empty body: the lambda writes nothing.
        a.send(107, o -> { });
        DataInputStream free = a.await(-52);
        assertEquals(1, free.readByte());
        assertEquals(GameServer.FREE_CHIPS, free.readLong());
    }

    /** A join or a quick join refused for want of chips: the text with the top-up prompt (-93). */
    @Test
    void tooFewChipsToSitBringTheTopUpPrompt() throws IOException {
        Client a = new Client();
        a.register("hal", "pw");
        server.accounts.get("hal").chips = 500;
        a.login("hal", "pw");
        a.send(8, o -> o.writeByte(1));
        a.send(-65, o -> {
            o.writeShort(5); // Tiến lên's first table
            o.writeUTF("");
            o.writeLong(-1);
        });
        assertEquals("Bạn cần có ít nhất 1000 Chip để vào bàn", a.await(-93).readUTF());
        a.send(-112, o -> { });
        // A quick join (-112) is refused with the same text as the join.
        assertEquals("Bạn cần có ít nhất 1000 Chip để vào bàn", a.await(-93).readUTF());
    }
    /** Alone at the table he made, he leaves: the list he goes back to (44) no longer has it. */
    @Test
    void aTableLeftEmptyIsGoneFromTheListBack() throws IOException {
        Client a = new Client();
        a.register("ida", "pw");
        a.login("ida", "pw");
        a.send(8, o -> o.writeByte(1));
        a.send(-77, o -> {
            o.writeInt(1);
            o.writeInt(2);
            o.writeLong(100);
            o.writeInt(4);
            o.writeInt(0);
            o.writeUTF("");
        });
        assertEquals(1, a.await(-77).readByte());
        // The new table is taken to be the one just before the server's next id; the cast matches
        // the short table ids on the wire.
        short made = (short) (server.nextTable - 1);
        a.send(-65, o -> {
            o.writeShort(made);
            o.writeUTF("");
            o.writeLong(-1);
        });
        assertEquals(1, a.await(-65).readByte());
        a.send(16, o -> o.writeShort(0));
        // Leaving with 16 brings back the table list as type 44.
        DataInputStream list = a.await(44);
        for (int n = list.readShort(); n > 0; n--) {
            assertTrue(list.readShort() != made);
            // After its short id, each entry has 36 more bytes; they are skipped so that the next
            // id is read at the right offset.
            list.skipBytes(1 + 1 + 1 + 8 + 8 + 8 + 1 + 4 + 4);
        }
    }
}
