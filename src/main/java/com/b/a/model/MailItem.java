/*
 * Plain holder of one mail's sender, subject, send time and read flag; the constructor takes the
 * sender first.
 */
package com.b.a.model;

public final class MailItem {
    public boolean isRead;
    public long sentAt;
    public String subject;
    public String sender;

    public MailItem(String from, String subject, long sentAt, boolean isRead) {
        this.isRead = isRead;
        this.sentAt = sentAt;
        this.subject = subject;
        this.sender = from;
    }
}
