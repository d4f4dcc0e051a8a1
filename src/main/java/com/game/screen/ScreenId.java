/*
 * Lists the int states for GameScreen.changeState. HOME equals MENU and TABLE equals LOBBY.
 * Because of that, a switch over these ints cannot have a case for both names of one value.
 */
package com.game.screen;

/**
 * The states of GameScreen.changeState: the login, the game menu (HOME goes back to it), the table
 * list (TABLE: the list of tables, shown when it arrives), and the table screen of each game.
 */
public final class ScreenId {
    public static final int LOGIN = 0;
    public static final int MENU = 1;
    public static final int HOME = MENU;
    public static final int LOBBY = 2;
    public static final int TABLE = LOBBY;
    public static final int CARD_GAME = 10;
    public static final int BETTING_TABLE = 11;
    public static final int CHOOSE_OPEN = 12;
    public static final int ARRANGE = 13;
    public static final int BETTING = 14;
    public static final int CARD_GAME_2 = 15;
    public static final int GAME_TABLE_PANEL = 16;
    public static final int CARD_TABLE = 18;
    public static final int XOC_DIA = 19;
}
