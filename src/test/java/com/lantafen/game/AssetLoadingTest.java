/*
 * Opens a real 160x120 window so a GL context exists, queues four assets under the assetload/
 * prefix in create, and cuts the card sheet there. Each render returns at once until the manager's
 * a() gives true. The first frame after that reads every asset back, splits and looks up atlas
 * regions, and asks to exit. The results leave the game's thread through the outer fields, and the
 * assertions run only once the blocking Lwjgl3Application constructor has returned.
 */
package com.lantafen.game;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertInstanceOf;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertSame;

import org.junit.jupiter.api.Test;

import com.badlogic.gdx.ApplicationAdapter;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.a.f;
import com.badlogic.gdx.a.a.d;
import com.badlogic.gdx.assets.loaders.resolvers.InternalFileHandleResolver;
import com.badlogic.gdx.assets.loaders.resolvers.PrefixFileHandleResolver;
import com.badlogic.gdx.backends.lwjgl3.Lwjgl3Application;
import com.badlogic.gdx.backends.lwjgl3.Lwjgl3ApplicationConfiguration;
import com.badlogic.gdx.b.a_2;
import com.badlogic.gdx.b.c;
import com.badlogic.gdx.graphics.Texture.TextureFilter;
import com.badlogic.gdx.graphics.s;
import com.badlogic.gdx.graphics.u;
import com.badlogic.gdx.graphics.g2d.ac;
import com.badlogic.gdx.graphics.g2d.aj;
import com.badlogic.gdx.graphics.g2d.e;
import com.badlogic.gdx.graphics.g2d.k;
import com.badlogic.gdx.h;

/**
 * Queues atlases, sounds and fonts on the asset manager the way CardGame.a() does, cuts the card
 * sheet the same way, lets the manager finish as LoadingScreen does, then reads each asset back
 * with the casts and calls of Assets.loadAssets. The files are small ones under
 * src/test/resources/assetload; a GL context comes from a real window (xvfb-run -a where there is
 * no display).
 */
class AssetLoadingTest {
    /**
     * The resolver adds this prefix to every queued name, but the card sheet is opened directly,
     * so its path joins the prefix by hand.
     */
    private static final String ROOT = "assetload/";

    /**
     * These are set on the game's thread in create and render and read by the test method after
     * the window has closed; each stays null or 0 if render never gets past its early return.
     */
    aj[][] cardGrid;
    c keySound;
    c countdownSound;
    ac sodoAtlas;
    e tahoma20Font;
    aj chip;
    aj[][] chipSplit;
    k frame;
    float progress;

    @Test
    void theQueuedAssetsComeBackAsTheTypesAssetsCastsThemTo() {
        Lwjgl3ApplicationConfiguration config = new Lwjgl3ApplicationConfiguration();
        config.setWindowedMode(160, 120);
        new Lwjgl3Application(new ApplicationAdapter() {
            f assets;

            @Override
            public void create() {
                assets = new f(new PrefixFileHandleResolver(new InternalFileHandleResolver(), ROOT));
                assets.b("main/sodo.atlas", ac.class);
                assets.b("main/sounds/countdown.wav", a_2.class);
                assets.b("main/keyboard/fx_standard.wav", c.class);
                d param = new d();
                param.d = u.Linear;
                // The font's parameter has d set to Linear, and render sets both filters on the
                // font's texture again; the last two assertions check both filters.
                assets.a("font/fonttahoma/tahoma20.fnt", e.class, param);

                s cardSheet = new s(h.e.b(ROOT + "main/cardall.png"));
                cardSheet.b(u.Linear, u.Linear);
                aj cardSheetRegion = new aj(cardSheet);
                // The sheet is cut into 13 columns by 5 rows. The assertions expect pieces with a
                // q of 10, so piece [4][12] starts at x 12 * 10 = 120 and y 4 * 10 = 40.
                cardGrid = cardSheetRegion.a(cardSheetRegion.q / 13, cardSheetRegion.r / 5);
            }

            @Override
            public void render() {
                if (!assets.a()) return;
                progress = assets.c();
                countdownSound = (a_2) assets.a("main/sounds/countdown.wav");
                keySound = (c) assets.a("main/keyboard/fx_standard.wav");
                keySound.a();
                sodoAtlas = (ac) assets.a("main/sodo.atlas");
                tahoma20Font = (e) assets.a("font/fonttahoma/tahoma20.fnt");
                tahoma20Font.a().l.b(u.Linear, u.Linear);
                chip = sodoAtlas.a("chip");
                // The chip region is cut into four pieces in one row. Its q of 16 gives 16 / 4 = 4
                // for each piece, and each piece keeps the chip's l.
                chipSplit = sodoAtlas.a("chip").a(sodoAtlas.a("chip").q / 4, sodoAtlas.a("chip").r);
                frame = sodoAtlas.c("khung");
                // An unknown name yields null rather than throwing, and the one-argument lookup
                // returns the very same object as the two-argument form with -1.
                assertNull(sodoAtlas.a("no-such-region"));
                assertSame(sodoAtlas.a("a1"), sodoAtlas.a("a1", -1));
                // Exit is requested only after every check here has run; that ends the window loop
                // so the outer assertions can read the fields.
                h.a.a(() -> Gdx.app.exit());
            }
        }, config);

        assertEquals(1f, progress);
        assertEquals(5, cardGrid.length);
        assertEquals(13, cardGrid[4].length);
        assertEquals(10, cardGrid[4][12].q);
        assertEquals(120, cardGrid[4][12].getRegionX());
        assertEquals(40, cardGrid[4][12].getRegionY());
        assertInstanceOf(a_2.class, countdownSound);
        assertNotNull(keySound);
        assertEquals(16, chip.q);
        assertEquals(16, chip.r);
        assertNotNull(chip.l);
        assertEquals(4, chipSplit[0].length);
        assertSame(chip.l, chipSplit[0][3].l);
        assertEquals(16f, frame.getTotalWidth());
        assertEquals(TextureFilter.Linear, tahoma20Font.a().l.getMinFilter());
        assertEquals(TextureFilter.Linear, tahoma20Font.a().l.getMagFilter());
    }
}
