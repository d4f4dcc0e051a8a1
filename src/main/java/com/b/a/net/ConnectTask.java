/*
 * Runnable that retries opening the game socket about once a second, using host on odd attempts
 * and fallbackHost on even ones. The port comes from the game.server.port system property and
 * defaults to 4322. On success it fills the manager's socket and streams, starts reader and
 * keep-alive threads, and sends the pending packet if there is one. A failed run ends with
 * disconnect unless attempt was pushed to 20 from outside.
 */
package com.b.a.net;

import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import java.net.InetSocketAddress;
import java.net.Socket;

final class ConnectTask implements Runnable {
    final NetworkManager manager;
    private final String host;
    private final String fallbackHost;
    private final int port;
    int attempt;
    private Packet pendingPacket;

    ConnectTask(NetworkManager manager, String host, String ipAddress, Packet connectPacket) {
        this.manager = manager;
        this.attempt = 1;
        this.manager.connected = false;
        this.host = host;
        this.fallbackHost = ipAddress;
        this.port = Integer.getInteger("game.server.port", 4322);
        this.pendingPacket = connectPacket;
    }

    private void openSocket(String host, int port, Packet loginPacket) throws IOException {
        this.manager.socket = new Socket();
        this.manager.socket.setReuseAddress(true);
        this.manager.socket.connect(new InetSocketAddress(host, port));
        this.manager.socket.setKeepAlive(true);
        this.manager.socket.setTcpNoDelay(true);
        this.manager.output = new DataOutputStream(this.manager.socket.getOutputStream());
        this.manager.input = new DataInputStream(this.manager.socket.getInputStream());
        // connected must be set before the two threads start, since both loop only while it is
        // true.
        this.manager.connected = true;
        this.manager.reader = new ReaderTask(this.manager);
        this.manager.writer = new KeepAliveTask(this.manager);
        new Thread(this.manager.reader).start();
        new Thread(this.manager.writer).start();
        if (loginPacket != null) {
            this.manager.send(loginPacket);
        }
    }

    @Override
    public final void run() {
        // With attempt starting at 1, the loop tries at most 17 times. A value of 20 set by
        // NetworkManager.connect ends it at the next check and also skips the disconnect below.
        while (this.attempt < 18 && !this.manager.connected) {
            try {
                if (this.attempt % 2 == 1) {
                    this.openSocket(this.host, this.port, this.pendingPacket);
                } else {
                    this.openSocket(this.fallbackHost, this.port, this.pendingPacket);
                }
                break;
            } catch (Exception ex) {
                this.attempt++;
                try {
                    Thread.sleep(1000);
                } catch (InterruptedException ignored) {
                }
            }
        }

        if (!this.manager.connected && this.attempt < 20) {
            this.manager.disconnect();
        }
    }
}
