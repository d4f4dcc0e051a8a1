/*
 * One tile of a TileBoard, drawn at the board's boardX and boardY plus its own offset, so moving
 * the board moves every tile.
 */
package com.b.a.ui.game;

final class Tile {

    float offsetX;
    float offsetY;
    com.badlogic.gdx.graphics.g2d.aj texture;
    final TileBoard board;
    
    public Tile(TileBoard board) {
        this.board = board;
        this.texture = board.frameTexture;
    }

    public final void setOffset(float x, float y) {
        this.offsetX = x;
        this.offsetY = y;
    }

    public final void draw(com.badlogic.gdx.graphics.g2d.d batch) {
        batch.a(texture, board.boardX + offsetX, board.boardY + offsetY);
    }
}
