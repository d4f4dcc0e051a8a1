/*
 * Starts the game on desktop. It opens an 800x480 window running CardGame with a GameConnection.
 * When the window closes, main disconnects the network. PhoneWindow maps Escape to the back key.
 */
package com.lantafen.game;

import com.b.a.net.NetworkManager;
import com.badlogic.gdx.ApplicationListener;
import com.badlogic.gdx.Input.Keys;
import com.badlogic.gdx.backends.lwjgl3.DefaultLwjgl3Input;
import com.badlogic.gdx.backends.lwjgl3.Lwjgl3Application;
import com.badlogic.gdx.backends.lwjgl3.Lwjgl3ApplicationConfiguration;
import com.badlogic.gdx.backends.lwjgl3.Lwjgl3Input;
import com.badlogic.gdx.backends.lwjgl3.Lwjgl3Window;

/**
 * The desktop start: the game with its Connection in a window of the 800x480 the screens are laid
 * out for. The server is game.server.host and game.server.port (NetworkManager).
 */
public final class DesktopLauncher {

    public static void main(String[] args) {
        Lwjgl3ApplicationConfiguration config = new Lwjgl3ApplicationConfiguration();
        config.setTitle("Card game");
        config.setWindowedMode(800, 480);
        // The Lwjgl3Application constructor runs the game loop and returns only when the window is
        // closed, so the next line runs at exit.
        new PhoneWindow(new CardGame(new GameConnection()), config);
        // The window is closed: the reader and keep-alive threads stop with the socket.
        NetworkManager.getInstance().disconnect();
    }

    /**
     * The game's window. The screens quit on the phone's back key (Keys.BACK), which a desktop
     * has none of: its Escape key is handed on as that key.
     */
    public static final class PhoneWindow extends Lwjgl3Application {

        public PhoneWindow(ApplicationListener game, Lwjgl3ApplicationConfiguration config) {
            super(game, config);
        }

        @Override
        public Lwjgl3Input createInput(Lwjgl3Window window) {
            return new DefaultLwjgl3Input(window) {
                @Override
                public int getGdxKeyCode(int lwjglKeyCode) {
                    int key = super.getGdxKeyCode(lwjglKeyCode);
                    // Only Escape is changed; every other key passes through as the backend maps
                    // it.
                    return key == Keys.ESCAPE ? Keys.BACK : key;
                }
            };
        }
    }
}
