/*
 * Base for packet handlers: dispatch passes each packet and its type byte to onMessage, then
 * prints and swallows any exception, so the reading loop keeps running.
 */
package com.b.a.net;

public abstract class MessageHandler {
    public abstract void onDisconnect();

    protected abstract void onMessage(Packet packet, int type);

    public final void dispatch(Packet packet) {
        byte type = packet.type;

        try {
            this.onMessage(packet, type);
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }
}
