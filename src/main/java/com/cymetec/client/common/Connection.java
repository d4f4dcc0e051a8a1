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

    // The members below are what the game's callers use (com.lantafen.game.GameConnection).

    /** Quick play: logs in without a name (a guest or device account). */
    public void disconnect();

    /** Shares the text (the invitation to install the game) through the device. */
    public void share(String text);

    /** Sends an SMS with this text to this number (top-up, password change). */
    public void sendSms(String text, String number);

    /** Sends the SMS top-up of this price with this code (the 9029 service). */
    public void sendSmsDirect(String price, String code);

    /** Registers the player's phone number with the account (user id, session token, type 1). */
    public void registerPhone(long userId, String token, byte type, String phone);

    /** Buys the in-app product of this name from the store. */
    public void purchase(String productName);

    /** Told when the store's product list has arrived, so the store can be asked for prices. */
    public void onRoomListLoaded();

}
