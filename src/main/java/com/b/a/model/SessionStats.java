package com.b.a.model;

/**
* Extra fields for session-level statistics.
* 
* 会话级的统计附加字段
*/
public final class SessionStats {

    /** 模式. */
	public String mode="";

    /** 玩家名字. */
	public String playerName="";

    /** 等级. */
	public int level;

    /** 金币. */
	public int coins = 0;

    /** 时间. */
	public long elapsed;

    /** 开始时间. */
	public long startTime;

    /** 宽度. */
	public int width;

    /** 连击. */
	public int combo;

    /** 高度. */
	public int height;

    /** 星星数量. */
	public int stars = 0;

    /** 最佳时间. */
	public long bestTime;
	
    /** 生命值. */
	public int lives;

	/** The table's currency: 0 money, 1 chips. */
	public int currencyType;
}
