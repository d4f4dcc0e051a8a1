package com.lantafen.ui;

import com.lantafen.scene.Actor;
import com.lantafen.scene.ScrollPane;

/**
 * Empty container, 650 by 260, shown for the IAP tab of the top-up screen.
 */
public final class ChipTablePanel extends Actor {

    ScrollPane scrollPane;
    public ChipTablePanel() {
        a(650, 260);
    }
}
