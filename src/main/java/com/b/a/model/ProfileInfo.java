/*
 * Plain holder of a nickname, bio and avatar URL; bio and avatar URL start empty.
 */
package com.b.a.model;

public final class ProfileInfo {
    public String avatarUrl = "";
    public String bio = "";
    public String nickname;
}
