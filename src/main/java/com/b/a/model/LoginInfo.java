/*
 * Plain holder of a username and password, both starting empty.
 */
package com.b.a.model;

public final class LoginInfo {
    public String password = "";
    public String username = "";
}
