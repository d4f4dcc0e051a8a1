/*
 * Runnable that, while connected, reads frames made of a type byte, an unsigned two-byte length
 * and that many bytes, and dispatches each as a Packet. A read error ends the loop. If connected
 * is still set, it calls onDisconnect when a handler exists and then disconnect; a local
 * disconnect already cleared connected, so both are skipped.
 */
package com.b.a.net;

final class ReaderTask implements Runnable {
    final NetworkManager manager;

    ReaderTask(NetworkManager manager) {
        this.manager = manager;
    }

    @Override
    public final void run() {
        try {
            while (this.manager.connected) {
                byte pkType = this.manager.input.readByte();
                if (pkType != 46) {
                    System.out.println("Read " + pkType);
                }

                int length = this.manager.input.readUnsignedShort();
                byte[] pkData = new byte[length];
                this.manager.input.readFully(pkData);
                Packet pk = new Packet(pkType, pkData);
                this.manager.handler.dispatch(pk);
            }
        } catch (Exception ex) {
        } finally {
            if (this.manager.connected) {
                if (this.manager.handler != null) {
                    System.out.println("=====vao disconnect");
                    this.manager.handler.onDisconnect();
                }

                this.manager.disconnect();
            }
        }
    }
}
