/*
 * Lays out four tiles over the dia region and owns a Spinner placed at the board's centre. The
 * constructor loads three atlas regions, sizes the board from the dia region, creates the tiles,
 * places them with arrange(ac.a(1, 24)), and then creates and positions the Spinner. arrange maps
 * a number from 1 to 24 to one ordering of the four slots over the tiles, and startMove sets the
 * shaking state and its duration.
 */
package com.b.a.ui.game;

import com.badlogic.gdx.math.ac;
import com.badlogic.gdx.math.aj;
import com.cymetec.client.common.Assets;

public final class TileBoard {

    /**
     * Every Tile copies frameTexture in its constructor, so it must be loaded before the tiles are
     * created.
     */
    com.badlogic.gdx.graphics.g2d.aj frameTexture;
    com.badlogic.gdx.graphics.g2d.aj redTexture;
    com.badlogic.gdx.graphics.g2d.aj blueTexture;
    /**
     * boardX and boardY are not assigned in the constructor, so they are 0 when the Spinner offset
     * is computed.
     */
    float boardX;
    float boardY;
    /**
     * boardWidth and boardHeight come from blueTexture's q and r.
     */
    float boardWidth;
    float boardHeight;
    Tile[] tiles;
    Spinner bar;
    public int spins = 3;
    float shakeTime;
    public XocDiaTable stage;
    /**
     * slot1 to slot4 are the four offsets that arrange hands out; changing one moves whichever
     * tile it is assigned to on the next arrange call.
     */
    aj slot1 = new aj(50, 50);
    aj slot2 = new aj(50, 50);
    aj slot3 = new aj(50, 50);
    aj slot4 = new aj(50, 50);
    boolean shakingBack = false;
    boolean shaking = false;
    boolean opening = false;
    boolean closing = false;
    /**
     * Set by startMove to its argument minus 2.
     */
    float shakeDuration;

    public TileBoard(XocDiaTable stage) {
        
        this.stage = stage;
        this.frameTexture = Assets.getInstance().sodoAtlas.a("trang1");
        this.redTexture = Assets.getInstance().sodoAtlas.a("do1");
        this.blueTexture = Assets.getInstance().sodoAtlas.a("dia");
        
        boardWidth = blueTexture.q;
        boardHeight = blueTexture.r;
        
        // Exactly four tiles, matching the four slots that arrange permutes.
        tiles = new Tile[4];
        for (int i = 0; i < 4; i++) {
            tiles[i] = new Tile(this); 
        }
        
        // Called after the tiles exist, since arrange writes into tiles[0] to tiles[3].
        arrange(ac.a(1, 24));

        // Created once the board size is known; the Spinner's constructor also adds its timer to
        // stage. The offset centres it: with boardWidth 300, bar.width 100 and boardX 0, offsetX
        // is 150 - 50 = 100.
        bar = new Spinner(stage);
        bar.setOffset(boardX + boardWidth / 2 - bar.width / 2, boardY + boardHeight / 2 - bar.height / 2);
    }

    // each value 1..24 is one permutation of the four slots over the tiles
    final void arrange(int slot) {
        // The cases come in blocks of six that share tile 0's slot: 1–6 slot1, 7–12 slot2, 13–18
        // slot3 and 19–24 slot4. Together the 24 cases cover every distinct ordering. For example,
        // 10 sends tiles 0 to 3 to slot2, slot3, slot4 and slot1. Any other value matches no case
        // and leaves the offsets as they were.
        switch (slot) {
            // Labels 01 to 07 are octal literals equal to 1 to 7; written as 08 or 09, a label
            // would not compile.
            case 01:
                tiles[0].setOffset(slot1.d, slot1.e);
                tiles[1].setOffset(slot2.d, slot2.e);
                tiles[2].setOffset(slot3.d, slot3.e);
                tiles[3].setOffset(slot4.d, slot4.e);
                break;
            case 02:
                tiles[0].setOffset(slot1.d, slot1.e);
                tiles[1].setOffset(slot2.d, slot2.e);
                tiles[2].setOffset(slot4.d, slot4.e);
                tiles[3].setOffset(slot3.d, slot3.e);
                break;
            case 03:
                tiles[0].setOffset(slot1.d, slot1.e);
                tiles[1].setOffset(slot3.d, slot3.e);
                tiles[2].setOffset(slot2.d, slot2.e);
                tiles[3].setOffset(slot4.d, slot4.e);
                break;
            case 04:
                tiles[0].setOffset(slot1.d, slot1.e);
                tiles[1].setOffset(slot3.d, slot3.e);
                tiles[2].setOffset(slot4.d, slot4.e);
                tiles[3].setOffset(slot2.d, slot2.e);
                break;
            case 05:
                tiles[0].setOffset(slot1.d, slot1.e);
                tiles[1].setOffset(slot4.d, slot4.e);
                tiles[2].setOffset(slot2.d, slot2.e);
                tiles[3].setOffset(slot3.d, slot3.e);
                break;
            case 06:
                tiles[0].setOffset(slot1.d, slot1.e);
                tiles[1].setOffset(slot4.d, slot4.e);
                tiles[2].setOffset(slot3.d, slot3.e);
                tiles[3].setOffset(slot2.d, slot2.e);
                break;
            case 07:
                tiles[0].setOffset(slot2.d, slot2.e);
                tiles[1].setOffset(slot1.d, slot1.e);
                tiles[2].setOffset(slot3.d, slot3.e);
                tiles[3].setOffset(slot4.d, slot4.e);
                break;
            case 8:
                tiles[0].setOffset(slot2.d, slot2.e);
                tiles[1].setOffset(slot1.d, slot1.e);
                tiles[2].setOffset(slot4.d, slot4.e);
                tiles[3].setOffset(slot3.d, slot3.e);
                break;
            case 9:
                tiles[0].setOffset(slot2.d, slot2.e);
                tiles[1].setOffset(slot3.d, slot3.e);
                tiles[2].setOffset(slot1.d, slot1.e);
                tiles[3].setOffset(slot4.d, slot4.e);
                break;
            case 10:
                tiles[0].setOffset(slot2.d, slot2.e);
                tiles[1].setOffset(slot3.d, slot3.e);
                tiles[2].setOffset(slot4.d, slot4.e);
                tiles[3].setOffset(slot1.d, slot1.e);
                break;
            case 11:
                tiles[0].setOffset(slot2.d, slot2.e);
                tiles[1].setOffset(slot4.d, slot4.e);
                tiles[2].setOffset(slot3.d, slot3.e);
                tiles[3].setOffset(slot1.d, slot1.e);
                break;
            case 12:
                tiles[0].setOffset(slot2.d, slot2.e);
                tiles[1].setOffset(slot4.d, slot4.e);
                tiles[2].setOffset(slot1.d, slot1.e);
                tiles[3].setOffset(slot3.d, slot3.e);
                break;
            case 13:
                tiles[0].setOffset(slot3.d, slot3.e);
                tiles[1].setOffset(slot1.d, slot1.e);
                tiles[2].setOffset(slot2.d, slot2.e);
                tiles[3].setOffset(slot4.d, slot4.e);
                break;
            case 14:
                tiles[0].setOffset(slot3.d, slot3.e);
                tiles[1].setOffset(slot1.d, slot1.e);
                tiles[2].setOffset(slot4.d, slot4.e);
                tiles[3].setOffset(slot2.d, slot2.e);
                break;
            case 15:
                tiles[0].setOffset(slot3.d, slot3.e);
                tiles[1].setOffset(slot2.d, slot2.e);
                tiles[2].setOffset(slot4.d, slot4.e);
                tiles[3].setOffset(slot1.d, slot1.e);
                break;
            case 16:
                tiles[0].setOffset(slot3.d, slot3.e);
                tiles[1].setOffset(slot2.d, slot2.e);
                tiles[2].setOffset(slot1.d, slot1.e);
                tiles[3].setOffset(slot4.d, slot4.e);
                break;
            case 17:
                tiles[0].setOffset(slot3.d, slot3.e);
                tiles[1].setOffset(slot4.d, slot4.e);
                tiles[2].setOffset(slot1.d, slot1.e);
                tiles[3].setOffset(slot2.d, slot2.e);
                break;
            case 18:
                tiles[0].setOffset(slot3.d, slot3.e);
                tiles[1].setOffset(slot4.d, slot4.e);
                tiles[2].setOffset(slot2.d, slot2.e);
                tiles[3].setOffset(slot1.d, slot1.e);
                break;
            case 19:
                tiles[0].setOffset(slot4.d, slot4.e);
                tiles[1].setOffset(slot1.d, slot1.e);
                tiles[2].setOffset(slot2.d, slot2.e);
                tiles[3].setOffset(slot3.d, slot3.e);
                break;
            case 20:
                tiles[0].setOffset(slot4.d, slot4.e);
                tiles[1].setOffset(slot1.d, slot1.e);
                tiles[2].setOffset(slot3.d, slot3.e);
                tiles[3].setOffset(slot2.d, slot2.e);
                break;
            case 21:
                tiles[0].setOffset(slot4.d, slot4.e);
                tiles[1].setOffset(slot2.d, slot2.e);
                tiles[2].setOffset(slot1.d, slot1.e);
                tiles[3].setOffset(slot3.d, slot3.e);
                break;
            case 22:
                tiles[0].setOffset(slot4.d, slot4.e);
                tiles[1].setOffset(slot2.d, slot2.e);
                tiles[2].setOffset(slot3.d, slot3.e);
                tiles[3].setOffset(slot1.d, slot1.e);
                break;
            case 23:
                tiles[0].setOffset(slot4.d, slot4.e);
                tiles[1].setOffset(slot3.d, slot3.e);
                tiles[2].setOffset(slot1.d, slot1.e);
                tiles[3].setOffset(slot2.d, slot2.e);
                break;
            case 24:
                tiles[0].setOffset(slot4.d, slot4.e);
                tiles[1].setOffset(slot3.d, slot3.e);
                tiles[2].setOffset(slot2.d, slot2.e);
                tiles[3].setOffset(slot1.d, slot1.e);
                break;
        }
    }

    /**
     * Only resets shakeTime and sets shaking. startMove(5) gives shakeDuration 3, and a value
     * below 2 gives a negative duration.
     */
    public final void startMove(int slot) {
        
        shakeDuration = slot - 2;
        shaking = true;
        
        shakeTime = 0;
    }
}
