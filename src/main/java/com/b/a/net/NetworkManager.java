/*
 * Shared connection state reached through getInstance. connect starts a ConnectTask thread when
 * not connected, or sends the packet at once when connected. ConnectTask fills the package-private
 * socket, stream and task fields, and KeepAliveTask uses keepAliveCounter and keepAlivePacket.
 * disconnect clears connected first, so the reader and keep-alive loops stop at their next check,
 * then closes and nulls the streams and socket.
 */
package com.b.a.net;

import java.io.DataInputStream;
import java.io.OutputStream;
import java.net.Socket;

public final class NetworkManager {
    public boolean connected;

    Socket socket;
    OutputStream output;
    DataInputStream input;

    ReaderTask reader;
    KeepAliveTask writer;
    /**
     * Type 46 is the one that send and ReaderTask leave out of their console logging.
     */
    Packet keepAlivePacket = new Packet((byte) 46);

    public MessageHandler handler;

    private ConnectTask connector;

    protected static NetworkManager instance;

    int keepAliveCounter = 0;

    public static NetworkManager getInstance() {
        if (instance == null) {
            instance = new NetworkManager();
        }

        return instance;
    }

    public final void connect(Packet packet) {
        if (!this.connected) {
            try {
                if (this.connector != null) {
                    // Pushes the previous connector past its retry limit so it stops.
                    this.connector.attempt = 20;
                }

                this.connector = new ConnectTask(this, System.getProperty("game.server.host", "game-server.example"), System.getProperty("game.server.host", "game-server.example"), packet);
                new Thread(this.connector).start();
            } catch (Exception ex) {
                ex.printStackTrace();
            }
        } else if (packet != null) {
            this.send(packet);
        }
    }

    public final void disconnect() {
        try {
            this.connected = false;

            if (this.output != null) {
                this.output.close();
                this.output = null;
            }

            if (this.input != null) {
                this.input.close();
                this.input = null;
            }

            if (this.socket != null) {
                this.socket.close();
                this.socket = null;
            }
            System.gc();
            Thread.sleep(100);
        } catch (Exception ignored) {
        }
    }

    public final void send(Packet packet) {
        try {
            if (packet.type != 46) {
                System.out.println("send " + packet.type);
            }

            // toBytes frames the packet as type, length and body. Any exception, such as output
            // being null after disconnect, is caught and the packet is dropped.
            byte[] data = packet.toBytes();
            this.output.write(data);
            this.output.flush();
        } catch (Exception ex) {
            try {
                this.output.flush();
            } catch (Exception ignored) {
            }
        }
    }
}
