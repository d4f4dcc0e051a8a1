package com.b.a.model;

/**
* Single entry in high score board.
*/
public final class ScoreEntry {

    /** 排名名次. */
	public short rank;

    /** 标题. */
	public String title;

    /** 用户分数. */
	public long points;

    /** 详情. */
	public String detail;
}
