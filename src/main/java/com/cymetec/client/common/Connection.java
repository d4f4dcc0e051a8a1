package com.cymetec.client.common;

/**
 * Operations the client uses to talk to the game server.
 */
public interface Connection {
    public void connect();

    public void connectTo(String host);

    public void login(String username, String password);

    /**
     * The type byte and the token are passed through as given (LoginSubmitAction: 0 and "").
     */
    public void login(String username, String password, byte type, String token);

    /**
     * The single string argument is passed through as given on disconnect.
     */
    public void disconnect(String saveString);

    public void close();

    public void register(String username, String password);

    public void reset();

    public void changePassword(String orignPass, String newPass);

    public void flush();

    /**
     * The type byte and the three strings are passed through as given.
     */
    public void sendPacket(String hashTag, String i, byte type, String n);

}
