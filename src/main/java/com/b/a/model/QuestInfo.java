/*
 * Plain holder of a quest's title, description, reward, progress and goal.
 */
package com.b.a.model;

public final class QuestInfo {
    public int goal;
    public String title;
    public String reward;
    public int progress;
    public String description;
}
