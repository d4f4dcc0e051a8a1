/*
 * Runnable that fills a PlayerInfoDialog from one PlayerProfile. It sets which buttons and the
 * status icon show, picks the avatar, sets the signature, ID and chip texts, and rebuilds the
 * results table from two comma-separated lists in the profile. It reads the logged-in player and
 * login type from the global GameState, and the current screen id from the dialog's game. Each run
 * removes the old resultTable and adds a new ScrollPane in its place.
 */
package com.lantafen.ui;

import com.badlogic.gdx.f.a.b.h;
import com.badlogic.gdx.graphics.Color;
import com.cymetec.client.common.Assets;
import com.b.a.model.PlayerProfile;
import com.badlogic.gdx.f.a.Actor;
import com.badlogic.gdx.f.a.Actor;
import com.badlogic.gdx.f.a.Image;
import com.badlogic.gdx.f.a.ItemGrid;
import com.badlogic.gdx.f.a.Label;
import com.badlogic.gdx.f.a.ScrollPane;
import com.game.screen.ScreenId;
import com.b.a.table.AvatarLoader;
import com.b.a.table.GameState;

final class PlayerInfoUpdater implements Runnable {
	final PlayerInfoDialog dialog;
	final PlayerProfile info;

    PlayerInfoUpdater(PlayerInfoDialog dialog, PlayerProfile info) {
        this.dialog = dialog;
        this.info = info;
    }

    @Override
	public final void run() {
        // The two checks together give this result. On home or lobby, rename shows, and
        // change-password shows exactly when the login type is 2. On any other screen both hide,
        // whatever this first check set.
        if (info.avatarUrl.equals(GameState
                .getInstance().player.avatarUrl)
                && GameState.getInstance().loginType == 2) {
            dialog.changePasswordButton.visible = true;
            this.dialog.renameButton.visible = true;
        } else {
            this.dialog.changePasswordButton.visible = false;
            this.dialog.renameButton.visible = false;
        }

        if (this.dialog.game.screen.screenId == ScreenId.HOME
                || this.dialog.game.screen.screenId == ScreenId.LOBBY) {
            this.dialog.renameButton.visible = true;
            if (GameState.getInstance().loginType == 2) {
                this.dialog.changePasswordButton.visible = true;
            }
            this.dialog.statusIcon.visible = true;
        } else {
            this.dialog.renameButton.visible = false;
            this.dialog.changePasswordButton.visible = false;
            this.dialog.statusIcon.visible = false;
        }

        // A score of -1 sends the avatar through AvatarLoader using tag and avatarUrl. It falls
        // back to avatarRegions[0] when tag is empty or loading throws. Any other score indexes
        // avatarRegions directly, so score 3 shows avatarRegions[3].
        if (info.score == -1) {
            if (!info.tag.equals("")) {
                this.dialog.avatar.visible = true;
                try {
                    new AvatarLoader().load(null,
                            info.tag, this.dialog.avatar,
                            info.avatarUrl);
                } catch (final Exception e1) {
                    this.dialog.avatar
                            .a(new h(
                                    Assets.getInstance().avatarRegions[0]));
                    e1.printStackTrace();
                }
            } else {
                this.dialog.avatar.visible = true;
                this.dialog.avatar
                        .a(new h(
                                Assets.getInstance().avatarRegions[0]));
            }
        } else {
            this.dialog.avatar.visible = true;
            this.dialog.avatar
                    .a(new h(
                            Assets.getInstance().avatarRegions[info.score]));
        }
        String sign = "";
        // Signatures longer than 20 characters are cut to 20 plus "...", so 25 characters become
        // 23.
        if (info.signature.length() > 20) {
            sign = info.signature.substring(0, 20) + "...";
        } else {
            sign = info.signature;
        }
        this.dialog.gameLabel
                .a(sign);

        this.dialog.resultLabel.a("ID: " + info.coins);
        // both lists hold comma-separated "gameId-count" entries
        String[] alist = info.firstName.split(",");
        String[] windex = info.guildName.split(",");

        // The old pane goes first so repeated updates do not leave several tables on the dialog.
        this.dialog.removeActor(this.dialog.resultTable);
        @SuppressWarnings("rawtypes")
		ItemGrid grid = new ItemGrid();
        grid.v().m.d().a(2);

        try {
            // A parse or index failure ends the loop through the catch. Causes include a missing
            // '-', an empty firstName, or guildName having fewer entries than firstName. Rows
            // already added stay, and the table is still shown.
            for (int i = 0; i < alist.length; i++) {
                final GameRow row = new GameRow(this.dialog);
                final String a = alist[i];
                final String win = windex[i];
                final int b1 = Integer.parseInt(a
                        .split("-")[0]);
                row.gameName = "Game";
                // Ids without a case, such as 7, keep the default name "Game".
                switch (b1) {
                case 0:
                    row.gameName = "Phỏm";
                    break;
                case 1:
                    row.gameName = "Tiến lên";
                    break;
                case 2:
                    row.gameName = "Xì tố";
                    break;
                case 3:
                    row.gameName = "Mậu binh";
                    break;
                case 4:
                    row.gameName = "Ba cây";
                    break;
                case 5:
                    row.gameName = "Liêng";
                    break;
                case 6:
                    row.gameName = "Sâm";
                    break;
                case 8:
                    row.gameName = "Poker";
                    break;
                case 9:
                    row.gameName = "Xóc đĩa";
                    break;
                default:
                    break;
                }

                // The score joins the counts after '-' from the matching entries in both lists, so
                // "1-12" and "1-5" give "12 / 5".
                row.score = a
                        .split("-")[1]
                        + " / "
                        + win
                                .split("-")[1];
                final Actor temp = new Actor();
                final Actor avatar = new Image(
                        Assets.getInstance().atlas.a(
                                "row3"));

                final Label name = new Label("TLMN", Assets.getInstance().infoStyle);
                final Label number = new Label("1/1",
                        Assets.getInstance().infoStyle);
                number.a(com.badlogic.gdx.graphics.b.c);
                name.a(row.gameName);
                number.a(row.score);
                // Name and score sit at x 140 and 420, under the spaced column titles of
                // headerLabel.
                name.b(140, 3);
                number.b(420, 3);

                temp.b(avatar);
                temp.b(name);
                temp.b(number);
                grid.u();
                // Each row actor takes the row3 image's az and aA, so every row matches that
                // image.
                temp.a(avatar.az, avatar.aA);

                grid.d(temp);
            }
        } catch (final Exception e) {
            e.printStackTrace();
        }
        // The new pane gets headerLabel's az and 167. It is then placed at x 10 with headerLabel's
        // ay minus its own aA, so it sits directly under the header.
        this.dialog.resultTable = new ScrollPane(grid);
        this.dialog.resultTable.a(true, false);
        this.dialog.resultTable.a(this.dialog.headerLabel.az, 167);
        
        this.dialog.resultTable.b(10, this.dialog.headerLabel.ay
                        - this.dialog.resultTable.aA);
        this.dialog.b(this.dialog.resultTable);

        // The chip text uses energy, not coins; coins is shown as the ID above.
        this.dialog.chipLabel.a(GameState.formatNumber(info.energy)
                + " Chip");
    }
}
