package com.b.a.model;

/**
* Header for save entries.
*/
public final class SaveHeader {

    /** 类型. */
	public byte type;

    /** 计数. */
	public int count;

    /** 标志位. */
	public byte flags;

    /** 名字. */
	public String name;

    /** 创建时间. */
	public long createdAt;

    /** 最后更新时间. */
	public long updatedAt;

    /** 校验码.*/
	public short magic;

	public SaveHeader() {
		this.flags = 0;
		// A new header always starts with no flags and this fixed check value.
		this.magic = 1984;
	}
}
