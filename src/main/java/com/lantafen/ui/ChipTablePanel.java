/*
 * Actor that TopUpScreen shows for tab 3, the IAP tab, given a(650, 260) like the other tab
 * panels.
 */
package com.lantafen.ui;

import com.badlogic.gdx.f.a.Actor;
import com.badlogic.gdx.f.a.ScrollPane;

public final class ChipTablePanel extends Actor {

    ScrollPane scrollPane;
    public ChipTablePanel() {
        a(650, 260);
    }
}
