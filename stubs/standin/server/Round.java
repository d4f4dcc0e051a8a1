// Stand-in for the game server (see GameServer): one round of a table's game. This plain round
// only deals; the nine games subclass it with their turns and results.
package standin.server;

import com.b.a.net.Packet;

import java.io.DataInputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

class Round {
    final GameServer server;
    final GameServer.Table table;
    /** The players dealt in, in seat order. */
    final List<GameServer.Session> players;
    final List<Integer> deck = new ArrayList<>();

    Round(GameServer server, GameServer.Table table, List<GameServer.Session> players) {
        this.server = server;
        this.table = table;
        this.players = players;
        for (int card = 0; card < 52; card++) {
            deck.add(card);
        }
        Collections.shuffle(deck, server.random);
    }

    /** Cards each player is dealt at the start (protocol.md 3.5.3). */
    int handSize() {
        switch (table.game) {
            case 1: case 3: return 13;
            case 6: return 10;
            case 0: return 9;
            case 2: case 8: return 2;
            case 4: case 5: return 3;
            default: return 0;
        }
    }

    /** 15 mode 1 to each player dealt in (own cards and the names), mode 2 to the others. */
    void start() throws IOException {
        int n = handSize();
        for (GameServer.Session s : players) {
            Packet p = new Packet((byte) 15);
            p.out.writeByte(1);
            p.out.writeInt(n);
            for (int i = 0; i < n; i++) {
                p.out.writeByte(deck.remove(deck.size() - 1));
            }
            writeNames(p);
            if (table.game == 3) {
                p.out.writeByte(60); // Mậu binh: seconds to arrange
            }
            s.send(p);
        }
        for (GameServer.Session s : table.players) {
            if (!players.contains(s)) {
                Packet p = new Packet((byte) 15);
                p.out.writeByte(2);
                writeNames(p);
                s.send(p);
            }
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

    /** The player left the table or dropped; called before he is removed from it. */
    void onLeave(GameServer.Session s) throws IOException {
    }

    /** Ends the round; the table can start again. */
    void end() {
        if (table.round == this) {
            table.round = null;
        }
    }
}
