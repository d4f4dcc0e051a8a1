/*
 * Checks the client's frame format and connection lifecycle against a loopback ServerSocket that
 * plays the server by hand. Each test points NetworkManager at that socket through system
 * properties, installs a MessageHandler that queues incoming packets and counts a disconnect, and
 * connects. tearDown disconnects and clears the shared instance so that no test inherits another's
 * manager. As the reads below show, a frame is one type byte, an unsigned 16-bit body length, and
 * then the body.
 */
package com.b.a.net;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;
import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.Test;

class NetworkManagerTest {
    private final BlockingQueue<Packet> received = new LinkedBlockingQueue<>();
    /**
     * Released by onDisconnect. One count is enough, because each test gets its own instance of
     * this class and its own manager.
     */
    private final CountDownLatch dropped = new CountDownLatch(1);

    @AfterEach
    void tearDown() {
        if (NetworkManager.instance != null) {
            NetworkManager.instance.disconnect();
        }
        // Cleared even after disconnect, so the next test does not reuse this manager with the
        // previous test's port.
        NetworkManager.instance = null;
    }

    private NetworkManager connectTo(ServerSocket server, Packet first) {
        System.setProperty("game.server.host", "127.0.0.1");
        System.setProperty("game.server.port", String.valueOf(server.getLocalPort()));
        NetworkManager manager = NetworkManager.getInstance();
        // Replaced before connect so that packets arriving right after the connection is made
        // already reach the queue and the latch.
        manager.handler = new MessageHandler() {
            @Override
            public void onDisconnect() {
                dropped.countDown();
            }

            @Override
            public void onMessage(Packet packet, int type) {
                received.add(packet);
            }
        };
        manager.connect(first);
        return manager;
    }

    @Test
    void framesGoOutAndComeBackThroughTheReader() throws Exception {
        try (ServerSocket server = new ServerSocket(0, 1, InetAddress.getLoopbackAddress())) {
            // accept gives up after 10 seconds instead of hanging the build if the client never
            // connects.
            server.setSoTimeout(10000);
            Packet login = new Packet((byte) 1);
            login.out.writeUTF("player");
            login.out.writeInt(7);
            connectTo(server, login);

            try (Socket peer = server.accept()) {
                DataInputStream in = new DataInputStream(peer.getInputStream());
                assertEquals(1, in.readByte());
                // Body length: writeUTF puts a 2-byte length before the 6 bytes of "player", and
                // the int adds 4, giving 12.
                assertEquals(2 + 6 + 4, in.readUnsignedShort());
                assertEquals("player", in.readUTF());
                assertEquals(7, in.readInt());

                DataOutputStream out = new DataOutputStream(peer.getOutputStream());
                // A negative type byte checks that the type keeps its sign on the way back in.
                Packet reply = new Packet((byte) -65);
                reply.out.writeInt(123456);
                reply.out.writeUTF("table");
                out.write(reply.toBytes());
                out.flush();

                Packet got = received.poll(10, TimeUnit.SECONDS);
                assertEquals(-65, got.type);
                assertEquals(123456, got.in.readInt());
                assertEquals("table", got.in.readUTF());
            }
        }
    }

    @Test
    void keepAliveIsABareFrameAndADroppedServerReportsTheDisconnect() throws Exception {
        try (ServerSocket server = new ServerSocket(0, 1, InetAddress.getLoopbackAddress())) {
            server.setSoTimeout(10000);
            // With no first packet, the first frame the server sees is the keep-alive.
            connectTo(server, null);
            try (Socket peer = server.accept()) {
                peer.setSoTimeout(10000);
                DataInputStream in = new DataInputStream(peer.getInputStream());
                assertEquals(46, in.readByte());
                // A length of 0: the keep-alive carries no body.
                assertEquals(0, in.readUnsignedShort());
            }
            // Closing the peer socket in the block above is what makes the manager call
            // onDisconnect.
            assertTrue(dropped.await(10, TimeUnit.SECONDS));
        }
    }

    @Test
    void aLongBodyKeepsItsUnsignedLength() throws Exception {
        Packet big = new Packet((byte) 24);
        // 40000 bytes is more than a signed short's 32767, so the length is only correct when read
        // unsigned.
        big.out.write(new byte[40000]);
        byte[] frame = big.toBytes();
        // One type byte, two length bytes, and 40000 body bytes.
        assertEquals(40003, frame.length);
        // 40000 is 0x9C40. frame[1] as a signed byte is -100, so the & 0xff masks turn it back
        // into 156, and 156 * 256 + 64 gives 40000.
        assertEquals(40000, ((frame[1] & 0xff) << 8) | (frame[2] & 0xff));
    }
}
