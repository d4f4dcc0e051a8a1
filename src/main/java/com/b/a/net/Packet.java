/*
 * Message unit that is either built for sending, writing its body through out into a byte buffer,
 * or parsed from received bytes through in; the no-argument constructor leaves both streams null.
 * toBytes frames it as a type byte, a two-byte length and the body. Equality compares only the
 * type byte.
 */
package com.b.a.net;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;

public final class Packet {
    public byte type;

    private ByteArrayOutputStream outBuffer = null;
    public DataOutputStream out = null;

    private ByteArrayInputStream inBuffer = null;
    public DataInputStream in = null;

    public Packet() {
    }

    public Packet(byte command) {
        this.type = command;
        this.outBuffer = new ByteArrayOutputStream();
        this.out = new DataOutputStream(this.outBuffer);
    }

    Packet(byte command, byte[] rawData) {
        this.type = command;
        this.inBuffer = new ByteArrayInputStream(rawData);
        this.in = new DataInputStream(this.inBuffer);
    }

    public final byte[] toBytes() {
        byte[] result = null;

        try {
            int bodyLength = 0;
            byte[] body = null;

            if (out != null) {
                out.flush();
                body = this.outBuffer.toByteArray();
                bodyLength = body.length;
                out.close();
            }

            // Capacity is the body plus three header bytes. Example: a type 46 packet with no body
            // gives the three bytes 46, 0, 0.
            ByteArrayOutputStream temp = new ByteArrayOutputStream(bodyLength + 3);
            DataOutputStream stream = new DataOutputStream(temp);
            stream.writeByte(this.type);
            // ReaderTask reads this back with readUnsignedShort, so the length field spans 0 to
            // 65535.
            stream.writeShort(bodyLength);
            if (bodyLength > 0) {
                stream.write(body);
            }

            result = temp.toByteArray();
            stream.close();
        } catch (IOException ignored) {
        }

        // Stays null if an IOException came before toByteArray.
        return result;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this != obj) {
            if (obj == null) {
                return false;
            } else if (this.getClass() != obj.getClass()) {
                return false;
            } else {
                Packet other = (Packet) obj;
                return this.type == other.type;
            }
        } else {
            return true;
        }
    }
}
