/*
 * Plain holder of one chat message's type, sender and text.
 */
package com.b.a.model;

public final class ChatMessage {
    public int type;
    public String sender;
    public String text;
}
