/*
 * A tile in the avatar grid whose text is its index: a click either warns that this index already
 * equals profile.score, or stores it there, sends it to the server and closes the popup.
 */
package com.lantafen.ui;

import com.badlogic.gdx.graphics.g2d.aj;
import com.b.a.net.NetworkManager;
import com.b.a.net.Packet;
import com.b.a.table.GameState;
import com.b.a.ui.GameButton;
import java.io.IOException;

final class AvatarItemButton extends GameButton {

    /** A screen */
    final AvatarScreen screen;

    AvatarItemButton(AvatarScreen s,
            aj n, String a) {
        super(n, a);
        screen = s;

    }

    @Override
    public final void onClick() {
        // text holds the index AvatarScreen gave the button (i + ""), so parseInt yields 0, 1, 2
        // and so on; a text that is not a number would throw.
        if (GameState.getInstance().profile.score == Integer.parseInt(text)) {
            screen.context.screen.messageScreen.setText("Avata này hiện đang sử dụng, bạn hãy chọn avata khác!");
        } else {
            GameState.getInstance().profile.score = Integer.parseInt(text);
            int id = GameState.getInstance().profile.score;

            // The packet carries the chosen index as a four-byte int; if the write fails, the
            // trace is printed and the packet is still sent.
            Packet io = new Packet((byte) 0xB2);
            try {
                io.out.writeInt(id);
            } catch (IOException ex) {
                ex.printStackTrace();
            }
            NetworkManager.getInstance().send(io);
            screen.type.close();
        }
    }
}
