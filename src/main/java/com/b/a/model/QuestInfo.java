package com.b.a.model;

/**
 * Quest fields; progress is measured against goal.
 */
public final class QuestInfo {
    public int goal;
    public String title;
    public String reward;
    public int progress;
    public String description;
    /** The mail fields of the list packet: id, text, link and read state. */
    public int id;
    public String content;
    public String link;
    public byte status;
}
