/*
 * Shows a chat message or an emoticon over the seat of the player found by key. run takes that
 * seat's infoPanel bubble. If labelKey is a key of ChatPanel.emoticonCodes, it shows the mapped
 * atlas image with a rise-and-pulse sequence. Otherwise it sets the text, sizes the layers from
 * chatText.az, picks a layer and placement by selectedIndex group and seat, and hides the bubble
 * after 3 seconds. The bubble is reused across runs, so both branches set cornerIcon visibility
 * explicitly.
 */
package com.game.base;

import com.badlogic.gdx.f.a.Actions;
import com.b.a.table.SeatView;
import com.b.a.ui.ChatBubble;
import com.b.a.ui.ChatBubbleHideA;
import com.b.a.ui.ChatBubbleHideB;
import com.b.a.ui.ChatBubbleHideC;

public final class LevelOpener implements Runnable {
    /**
     * Resolved to a seat by indexOfPlayer; the result must be a valid index into seats.
     */
    final String key;
    /**
     * The chat text to show, or an emoticon code when emoticonCodes maps it.
     */
    final String labelKey;
    final TableScreen level;

    public LevelOpener(TableScreen level, String key, String labelKey) {
        this.level = level;
        this.key = key;
        this.labelKey = labelKey;
    }

    @Override
    public final void run() {
        ChatBubble chatBubble = level.seats[level.indexOfPlayer(key)].infoPanel;
        SeatView seatView = level.seats[level.indexOfPlayer(key)];
        String message = labelKey;
        chatBubble.m();
        // Emoticon codes are shown as an icon instead of text
        if (com.b.a.ui.ChatPanel.emoticonCodes.get(message) != null) {
            // For selections 0, 1, 3 and 6, seat 1 goes to ax-60 and seats 0, 2 and 3 to ax+40.
            // For 2, 4, 5 and 8, seats 1 and 2 go left. Any other selection or seat skips b, so
            // the bubble keeps its previous placement.
            if (level.screen.game.selectedIndex == 1 || level.screen.game.selectedIndex == 0 || level.screen.game.selectedIndex == 3 || level.screen.game.selectedIndex == 6) {
                switch (seatView.seat) {
                    case 0:
                    case 2:
                    case 3:
                        chatBubble.b(seatView.ax + 40.0f, seatView.ay - 20.0f);
                        break;
                    case 1:
                        chatBubble.b(seatView.ax - 60.0f, seatView.ay - 20.0f);
                        break;
                }
            } else if (level.screen.game.selectedIndex == 8 || level.screen.game.selectedIndex == 5 || level.screen.game.selectedIndex == 2 || level.screen.game.selectedIndex == 4) {
                switch (seatView.seat) {
                    case 0:
                    case 3:
                    case 4:
                        chatBubble.b(seatView.ax + 40.0f, seatView.ay - 20.0f);
                        break;
                    case 1:
                    case 2:
                        chatBubble.b(seatView.ax - 60.0f, seatView.ay - 20.0f);
                        break;
                }
            }
            // Only cornerIcon shows for an emoticon, and the text is cleared so no earlier message
            // sits beside it.
            chatBubble.background.visible = false;
            chatBubble.bubbleIcon.visible = false;
            chatBubble.cornerIcon.visible = true;
            // The image is the mainAtlas region named by the emoticonCodes value for this code.
            chatBubble.cornerIcon.a(new com.badlogic.gdx.f.a.b.h(com.cymetec.client.common.Assets.getInstance().mainAtlas.a(com.b.a.ui.ChatPanel.emoticonCodes.get(message))));
            // The origin is set to half the icon's az and aA, so scaling grows around its middle.
            chatBubble.cornerIcon.originX = chatBubble.cornerIcon.az / 2.0f;
            chatBubble.cornerIcon.originY = chatBubble.cornerIcon.aA / 2.0f;
            chatBubble.setMessage("");
            // d reads chatBubble.az and aA after a has been given the icon's az and aA.
            chatBubble.a(chatBubble.cornerIcon.az, chatBubble.cornerIcon.aA);
            chatBubble.d(chatBubble.az / 2.0f, chatBubble.aA / 2.0f);
            chatBubble.visible = true;
            // Scale rises by 1 from its current value, so a bubble at 1.0 starts at 2.0 before the
            // sequence eases it to 1.5 and then 1.0.
            chatBubble.scaleX += 1.0f;
            chatBubble.scaleY += 1.0f;
            // The steps run in order: rise 40 over 0.4s, scale to 1.5 over 0.4s, hold 1s, then
            // scale to 1.0 over 0.4s before ChatBubbleHideA, 2.2s in total.
            chatBubble.a(Actions.sequence(Actions.moveTo(chatBubble.ax, chatBubble.ay + 40.0f, 0.4f, null), Actions.scaleTo(1.5f, 1.5f, 0.4f, null), Actions.delay(1.0f), Actions.scaleTo(1.0f, 1.0f, 0.4f, null), new ChatBubbleHideA(chatBubble)));
            return;
        }
        // The message is set first because every size below comes from chatText.az as read after
        // this call.
        chatBubble.setMessage(message);
        boolean centerOnBackground;
        if (level.screen.game.selectedIndex == 1 || level.screen.game.selectedIndex == 0 || level.screen.game.selectedIndex == 3 || level.screen.game.selectedIndex == 6) {
            switch (seatView.seat) {
                case 0:
                    // Width is 20 plus the text's az and height is 30. Seat 0 here has the wider
                    // limit: at az 650 or more, width caps at 700 and height grows, so az 1300
                    // gives (1 + 2) * 30 = 90.
                    chatBubble.background.b(20.0f + chatBubble.chatText.az);
                    chatBubble.background.c(30.0f);
                    chatBubble.bubbleIcon.b(20.0f + chatBubble.chatText.az);
                    chatBubble.bubbleIcon.c(30.0f);
                    if (chatBubble.chatText.az >= 650.0f) {
                        chatBubble.background.b(700.0f);
                        chatBubble.background.c((1.0f + (chatBubble.chatText.az / 650.0f)) * 30.0f);
                        chatBubble.bubbleIcon.b(700.0f);
                        chatBubble.bubbleIcon.c((1.0f + (chatBubble.chatText.az / 650.0f)) * 30.0f);
                        chatBubble.chatText.b(700.0f);
                        chatBubble.chatText.a(true);
                    }
                    chatBubble.b(seatView.ax + (seatView.frame.az / 2.0f), seatView.ay - 40.0f);
                    chatBubble.chatText.a(8);
                    chatBubble.background.visible = true;
                    chatBubble.bubbleIcon.visible = false;
                    centerOnBackground = false;
                    break;
                case 1:
                    chatBubble.background.b(20.0f + chatBubble.chatText.az);
                    chatBubble.background.c(30.0f);
                    chatBubble.bubbleIcon.b(20.0f + chatBubble.chatText.az);
                    chatBubble.bubbleIcon.c(30.0f);
                    // Other seats cap at 170 wide once az reaches 150, so az 300 gives height (1 +
                    // 2) * 30 = 90 and chatText.b(150).
                    if (chatBubble.chatText.az >= 150.0f) {
                        chatBubble.background.b(170.0f);
                        chatBubble.background.c((1.0f + (chatBubble.chatText.az / 150.0f)) * 30.0f);
                        chatBubble.bubbleIcon.b(170.0f);
                        chatBubble.bubbleIcon.c((1.0f + (chatBubble.chatText.az / 150.0f)) * 30.0f);
                        chatBubble.chatText.b(150.0f);
                        chatBubble.chatText.a(true);
                    }
                    // Seat 1 sits left of the seat: x is ax minus the capped background.az minus
                    // half the frame, so 600 - 170 - 50 = 380. It shows bubbleIcon, not
                    // background.
                    chatBubble.b((seatView.ax - chatBubble.background.az) - (seatView.frame.az / 2.0f), seatView.ay - 20.0f);
                    chatBubble.bubbleIcon.visible = true;
                    chatBubble.background.visible = false;
                    centerOnBackground = false;
                    break;
                case 2:
                case 3:
                    chatBubble.background.b(20.0f + chatBubble.chatText.az);
                    chatBubble.background.c(30.0f);
                    chatBubble.bubbleIcon.b(20.0f + chatBubble.chatText.az);
                    chatBubble.bubbleIcon.c(30.0f);
                    if (chatBubble.chatText.az >= 150.0f) {
                        chatBubble.background.b(170.0f);
                        chatBubble.background.c((1.0f + (chatBubble.chatText.az / 150.0f)) * 30.0f);
                        chatBubble.bubbleIcon.b(170.0f);
                        chatBubble.bubbleIcon.c((1.0f + (chatBubble.chatText.az / 150.0f)) * 30.0f);
                        chatBubble.chatText.b(150.0f);
                        chatBubble.chatText.a(true);
                    }
                    chatBubble.b(seatView.ax + (seatView.frame.az / 2.0f), seatView.ay);
                    chatBubble.chatText.a(8);
                    chatBubble.background.visible = true;
                    chatBubble.bubbleIcon.visible = false;
                    centerOnBackground = false;
                    break;
                // Unlisted seats skip sizing and b, and their text is later offset from
                // background.
                default:
                    centerOnBackground = true;
                    break;
            }
        } else if (level.screen.game.selectedIndex == 8 || level.screen.game.selectedIndex == 5 || level.screen.game.selectedIndex == 2 || level.screen.game.selectedIndex == 4) {
            switch (seatView.seat) {
                case 0:
                case 3:
                case 4:
                    chatBubble.background.b(20.0f + chatBubble.chatText.az);
                    chatBubble.background.c(30.0f);
                    chatBubble.bubbleIcon.b(20.0f + chatBubble.chatText.az);
                    chatBubble.bubbleIcon.c(30.0f);
                    if (chatBubble.chatText.az >= 150.0f) {
                        chatBubble.background.b(170.0f);
                        chatBubble.background.c((1.0f + (chatBubble.chatText.az / 150.0f)) * 30.0f);
                        chatBubble.bubbleIcon.b(170.0f);
                        chatBubble.bubbleIcon.c((1.0f + (chatBubble.chatText.az / 150.0f)) * 30.0f);
                        chatBubble.chatText.b(150.0f);
                        chatBubble.chatText.a(true);
                    }
                    // In this group, seats 0, 3 and 4 use the background layer and set
                    // centerOnBackground true, so their text is offset from background.aA.
                    chatBubble.b(seatView.ax + (seatView.frame.az / 2.0f), seatView.ay);
                    chatBubble.chatText.a(8);
                    chatBubble.background.visible = true;
                    chatBubble.bubbleIcon.visible = false;
                    centerOnBackground = true;
                    break;
                case 1:
                case 2:
                    chatBubble.background.b(20.0f + chatBubble.chatText.az);
                    chatBubble.background.c(30.0f);
                    chatBubble.bubbleIcon.b(20.0f + chatBubble.chatText.az);
                    chatBubble.bubbleIcon.c(30.0f);
                    if (chatBubble.chatText.az >= 150.0f) {
                        chatBubble.background.b(170.0f);
                        chatBubble.background.c((1.0f + (chatBubble.chatText.az / 150.0f)) * 30.0f);
                        chatBubble.bubbleIcon.b(170.0f);
                        chatBubble.bubbleIcon.c((1.0f + (chatBubble.chatText.az / 150.0f)) * 30.0f);
                        chatBubble.chatText.b(150.0f);
                        chatBubble.chatText.a(true);
                    }
                    // Seats 1 and 2 go left of the seat as above, pass 16 to chatText.a instead of
                    // 8, and use bubbleIcon.
                    chatBubble.b((seatView.ax - chatBubble.background.az) - (seatView.frame.az / 2.0f), seatView.ay - 20.0f);
                    chatBubble.chatText.a(16);
                    chatBubble.bubbleIcon.visible = true;
                    chatBubble.background.visible = false;
                    centerOnBackground = false;
                    break;
                default:
                    centerOnBackground = true;
                    break;
            }
        } else {
            // Selections outside both groups skip all sizing and placement of the text.
            centerOnBackground = true;
        }
        // The emoticon branch leaves cornerIcon visible, so it is hidden before the text bubble
        // shows.
        chatBubble.cornerIcon.visible = false;
        chatBubble.d(chatBubble.az / 2.0f, 0.0f);
        chatBubble.visible = true;
        if (centerOnBackground) {
            // The text offset is half the layer height minus half the text height, so
            // background.aA 90 and chatText.aA 20 give 35.
            chatBubble.chatText.e((chatBubble.background.aA / 2.0f) - (chatBubble.chatText.aA / 2.0f));
            // A duration of 0 makes moveTo jump at once to chatBubble.ay plus half the frame's aA
            // minus background.aA. The bubble then waits 3s before ChatBubbleHideC.
            chatBubble.a(Actions.sequence(Actions.moveTo(chatBubble.ax, chatBubble.ay + seatView.frame.aA / 2.0f - chatBubble.background.aA, 0.0f, null), Actions.delay(3.0f), new ChatBubbleHideC(chatBubble)));
            return;
        }
        // The timing matches the branch above, but the offset uses bubbleIcon.aA and the sequence
        // ends with ChatBubbleHideB.
        chatBubble.chatText.e((chatBubble.bubbleIcon.aA / 2.0f) - (chatBubble.chatText.aA / 2.0f));
        chatBubble.a(Actions.sequence(Actions.moveTo(chatBubble.ax, chatBubble.ay + seatView.frame.aA / 2.0f - chatBubble.background.aA, 0.0f, null), Actions.delay(3.0f), new ChatBubbleHideB(chatBubble)));
    }
}
