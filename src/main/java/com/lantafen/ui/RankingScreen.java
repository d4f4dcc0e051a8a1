/*
 * Popup wrapper around a TradeScreen that lists ProfileInfo entries in its transaction panel.
 * refresh calls populateItems(true) on the content before BaseScreen's refresh. showRankingRows
 * first calls n on listContent, then adds one row per profile in list order: a background image, a
 * rank number, and avatarUrl, bio and nickname labels, with each later label's offset taken from
 * the label before it.
 */
package com.lantafen.ui;

import com.lantafen.game.CardGame;
import com.cymetec.client.common.Assets;
import com.b.a.model.ProfileInfo;
import com.badlogic.gdx.f.a.Actor;
import com.badlogic.gdx.f.a.Image;
import com.badlogic.gdx.f.a.Label;
import com.badlogic.gdx.f.a.Dialog.WindowStyle.Stage;
import java.util.ArrayList;

public final class RankingScreen extends BaseScreen {
    public RankingScreen(Stage stage, CardGame game) {
        super(stage, game);
    }

    @Override
    public final void refresh() {
        ((TradeScreen) content).populateItems(true);
        super.refresh();
    }

    public final void showRankingRows(ArrayList<ProfileInfo> profiles) {
        TransactionListPanel panel = ((TradeScreen) content).transactionPanel;
        panel.listContent.n();

        for (int i = 0; i < profiles.size(); i++) {
            Actor row = new Actor();
            Image rowBackground = new Image(panel.row1Header);
            rowBackground.a(680.0F, 75.0F);

            // Even indices use row1Header and odd ones row2Header, so rows alternate; the image is
            // built with row1Header and then set again in both branches.
            if (i % 2 == 0) {
                rowBackground.a(panel.row1Header);
            } else {
                rowBackground.a(panel.row2Header);
            }

            row.b(rowBackground);
            row.a(rowBackground.az, rowBackground.aA);

            // The rank is the list position plus one, so the list's own order decides the ranks:
            // the first profile shows 1, the tenth shows 10.
            Label rankLabel = new Label("" + (i + 1), Assets.getInstance().damBtLabel);
            rankLabel.c(rowBackground.aA);
            rankLabel.d(5.0F);
            row.b(rankLabel);

            // avatarUrl is shown as plain label text, not loaded as an image.
            Label avatarUrlLabel = new Label(profiles.get(i).avatarUrl, Assets.getInstance().damBtLabel);
            avatarUrlLabel.a(220.0F, rowBackground.aA);
            avatarUrlLabel.a(true);
            avatarUrlLabel.d(60.0F);
            row.b(avatarUrlLabel);

            Label bioLabel = new Label(profiles.get(i).bio, Assets.getInstance().damBtLabel);
            bioLabel.a(150.0F, rowBackground.aA);
            bioLabel.a(true);
            // bio's offset is 15 beyond the avatarUrl label's i(16), and nickname's below is 20
            // beyond bio's, so moving one label moves those after it.
            bioLabel.d(15.0F + avatarUrlLabel.i(16));
            row.b(bioLabel);

            Label nicknameLabel = new Label(profiles.get(i).nickname, Assets.getInstance().damBtLabel);
            nicknameLabel.a(180.0F, rowBackground.aA);
            nicknameLabel.a(true);
            nicknameLabel.d(20.0F + bioLabel.i(16));
            row.b(nicknameLabel);

            // The background is placed last, from the row size that was itself taken from the
            // background.
            rowBackground.b(row.az / 2.0F - rowBackground.az / 2.0F, 0.0F);
            panel.listContent.d(row);
            panel.listContent.u();
        }
    }

    @Override
    public final void createContent() {
        content = new TradeScreen(game, this);
    }
}
