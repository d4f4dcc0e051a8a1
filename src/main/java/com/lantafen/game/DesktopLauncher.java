package com.lantafen.game;

import com.b.a.net.NetworkManager;
import com.badlogic.gdx.backends.lwjgl3.Lwjgl3Application;
import com.badlogic.gdx.backends.lwjgl3.Lwjgl3ApplicationConfiguration;

/**
 * The desktop start: the game with its Connection in a window of the 800x480 the screens are laid
 * out for. The server is game.server.host and game.server.port (NetworkManager).
 */
public final class DesktopLauncher {

    public static void main(String[] args) {
        Lwjgl3ApplicationConfiguration config = new Lwjgl3ApplicationConfiguration();
        config.setTitle("Card game");
        config.setWindowedMode(800, 480);
        new Lwjgl3Application(new CardGame(new GameConnection()), config);
        // The window is closed: the reader and keep-alive threads stop with the socket.
        NetworkManager.getInstance().disconnect();
    }
}
