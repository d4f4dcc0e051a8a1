/*
 * Plain holder of a player's account, currency, progress and match statistics. Most strings start
 * empty, most counters at zero and vipLevel at one. firstName, guildName and title start null, and
 * expGained, expTotal, level, lastLogin, id and stars are left at Java defaults.
 */
package com.b.a.model;

public final class PlayerProfile {
    public String address = "";
    public String avatarUrl = "";
    public long coins = 0;
    public long createdTime = 0;
    public String country = "";
    public String email = "";
    public long energy = 0;
    public String firstName;
    public long gems = 0;
    public String guildName;
    public long expGained;
    public long expTotal;
    public int level;
    public String tag = "";
    public String title;
    public int vipLevel = 1;
    public String signature = "";
    public long lastLogin;
    public long rank = 0;
    public long winCount = 0;
    public long loseCount = 0;
    public int score = 0;
    public int kills = 0;
    public int deaths = 0;
    public byte flags = 0;

    public String phone = "";

    /** The login name, as the tables compare it with the seats' user names. */
    public String name = "";
    public long id;
    public int stars;
    public String currencyUnit = "";
}
