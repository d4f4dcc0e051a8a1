/*
 * Plain holder of settings fields; selectedIndex starts at -1, mode and retryCount at zero,
 * description empty, the rest at Java defaults.
 */
package com.b.a.model;

public final class GameSettings {
    public long endTime;
    public long startTime;

    public int selectedIndex = -1;
    public byte mode = 0;
    public String password;
    public boolean music;
    public String name;
    public int retryCount = 0;
    public boolean sound;
    public int maxPlayers;
    public int currentPlayers;
    public String description = "";
    public boolean locked;
}
