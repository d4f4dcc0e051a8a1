/*
 * Builds a tappable betting cell as a group of actors: a cell image, four stacked chip images in
 * one of four arrangements, an odds label, a rotating highlight dial and two running totals. The
 * constructor picks the artwork from its type argument, then adds the shared dial and labels, and
 * finally resets both totals to zero. A BetPanelListener swaps the cell between its normal and hit
 * textures while it is pressed, and calls onSpinEnd on each click, which subclasses implement.
 * Callers then drive the totals through addScore, setScore, addBonus and setBonus, and show or
 * hide the dial with setActive.
 */
package com.b.a.ui.game;

import com.badlogic.gdx.graphics.b;
import com.cymetec.client.common.Assets;
import com.b.a.table.GameState;
import com.badlogic.gdx.f.a.Actions;
import com.badlogic.gdx.f.a.Actor;
import com.badlogic.gdx.f.a.Image;
import com.badlogic.gdx.f.a.Label;

public abstract class BetPanel extends Actor {

    /**
     * Hidden until setActive(true), but its endless rotate action runs from construction either
     * way.
     */
    Image dial;
    Label scoreLabel;
    Label bonusLabel;
    /**
     * score and bonus are held apart from their labels, and every setter or adder rewrites the
     * matching label from the new total.
     */
    private long score;
    private long bonus;
    /**
     * Normal and pressed textures for cell; the listener swaps between them on touch down and
     * touch up.
     */
    com.badlogic.gdx.graphics.g2d.aj cellTexture;
    com.badlogic.gdx.graphics.g2d.aj hitTexture;
    Image cell;
    Label oddsLabel;

    // type picks the cell artwork, the four stacked chip images and the odds text
    public BetPanel(int type) {
        // Types 1 and 3 use the first texture pair and 2 and 4 the second; types 1 and 2 show odds
        // 1:10, and 3 and 4 show 1:3. Any other type matches no case, so cell, its textures, the
        // chips and oddsLabel are never created and the panel keeps its default size.
        switch (type) {
            case 1:

                cellTexture = Assets.getInstance().sodoAtlas.a("cuanho");
                hitTexture = Assets.getInstance().sodoAtlas.a("cuanho3");
                cell = new Image(cellTexture);
                addActor(cell);

                // The panel takes the cell's az and aA here, before the chips and oddsLabel
                // further down read the panel's own az and aA.
                setSize(cell.az, cell.aA);
                
                // Four chips at x 8: the first at 5, and each next one at the previous chip's ay
                // plus aA plus 3. With chips whose aA is 20, that gives 5, 28, 51 and 74.
                Image image = new Image(Assets.getInstance().doImage);
                image.setPosition(8, 5);
                addActor(image);
                
                Image previous = image;
                image = new Image(Assets.getInstance().doImage);
                image.setPosition(8, previous.ay + previous.aA+3);
                addActor(image);
                
                previous = image;
                image = new Image(Assets.getInstance().doImage);
                image.setPosition(8, previous.ay + previous.aA+3);
                addActor(image);
                
                previous = image;
                image = new Image(Assets.getInstance().doImage);
                image.setPosition(8, previous.ay + previous.aA+3);
                addActor(image);

                oddsLabel = new Label("1:10", Assets.getInstance().tahoma16Label);
                oddsLabel.setColor(b.s);
                // Sized to the whole panel with alignment 1, so the odds text is laid out against
                // the panel's full area rather than its own text size.
                oddsLabel.setSize(az, aA);
                oddsLabel.setAlignment(1);
                addActor(oddsLabel);

                
                break;

            case 2:

                cellTexture = Assets.getInstance().sodoAtlas.a("cuanho2");
                hitTexture = Assets.getInstance().sodoAtlas.a("cuanho4");
                cell = new Image(cellTexture);
                addActor(cell);
                setSize(cell.az, cell.aA);
                
                 image = new Image(Assets.getInstance().trangImage);
                image.setPosition(8, 5);
                addActor(image);
                
                previous = image;
                image = new Image(Assets.getInstance().trangImage);
                image.setPosition(8, previous.ay + previous.aA+3);
                addActor(image);
                
                previous = image;
                image = new Image(Assets.getInstance().trangImage);
                image.setPosition(8, previous.ay + previous.aA+3);
                addActor(image);
                
                previous = image;
                image = new Image(Assets.getInstance().trangImage);
                image.setPosition(8, previous.ay + previous.aA+3);
                addActor(image);


                oddsLabel = new Label("1:10", Assets.getInstance().tahoma16Label);
                oddsLabel.setColor(b.s);
                oddsLabel.setSize(az, aA);
                oddsLabel.setAlignment(1);
                addActor(oddsLabel);
                
                break;

            case 3:

                cellTexture = Assets.getInstance().sodoAtlas.a("cuanho");
                hitTexture = Assets.getInstance().sodoAtlas.a("cuanho3");
                cell = new Image(cellTexture);
                addActor(cell);
                setSize(cell.az, cell.aA);

                
                // Mixed stack: one trangImage at 5, then three doImage above it; type 4 below uses
                // the reverse pattern.
                image = new Image(Assets.getInstance().trangImage);
                image.setPosition(8, 5);
                addActor(image);
                
                previous = image;
                image = new Image(Assets.getInstance().doImage);
                image.setPosition(8, previous.ay + previous.aA+3);
                addActor(image);
                
                previous = image;
                image = new Image(Assets.getInstance().doImage);
                image.setPosition(8, previous.ay + previous.aA+3);
                addActor(image);
                
                previous = image;
                image = new Image(Assets.getInstance().doImage);
                image.setPosition(8, previous.ay + previous.aA+3);
                addActor(image);
                
                
                oddsLabel = new Label("1:3", Assets.getInstance().tahoma16Label);
                oddsLabel.setColor(b.s);
                oddsLabel.setSize(az, aA);
                oddsLabel.setAlignment(1);
                addActor(oddsLabel);
                
                break;
            case 4:

                cellTexture = Assets.getInstance().sodoAtlas.a("cuanho2");
                hitTexture = Assets.getInstance().sodoAtlas.a("cuanho4");
                cell = new Image(cellTexture);
                addActor(cell);

                setSize(cell.az, cell.aA);
                
                 // Same stacking as the other cases, written with a local copy y of the previous
                 // chip's ay.
                 image = new Image(Assets.getInstance().doImage);
                image.setPosition(8, 5);
                addActor(image);
                
                previous = image;
                image = new Image(Assets.getInstance().trangImage);
                float y = previous.ay;
                image.setPosition(8, y+previous.aA+3);
                addActor(image);
                
                previous = image;
                image = new Image(Assets.getInstance().trangImage);
                y = previous.ay;
                image.setPosition(8, y+previous.aA+3);
                addActor(image);
                
                previous = image;
                image = new Image(Assets.getInstance().trangImage);
                y = previous.ay;
                image.setPosition(8, y+previous.aA+3);
                addActor(image);
                
                
                oddsLabel = new Label("1:3", Assets.getInstance().tahoma16Label);
                oddsLabel.setColor(b.s);
                oddsLabel.setSize(az, aA);
                oddsLabel.setAlignment(1);
                addActor(oddsLabel);
                
                break;
        }
        // Built after the switch, so every type gets one. Its origin is centred before the action
        // is added, so the endless rotateBy(360, 2) turns the dial about its middle. It starts
        // hidden.
        dial = new Image(Assets.getInstance().sodoAtlas.a("winxocdia"));
        dial.setSize(dial.az * .8f, dial.aA * .8f);
        dial.setOriginCenter();
        dial.aG.L = .7f;
        dial.setPositionAligned(anchorX(1), anchorY(1), 1);
        dial.addAction(Actions.forever(Actions.rotateBy(360, 2)));
        dial.visible = false;
        addActor(dial);
        

        // Both labels start with placeholder text that reset() below replaces with 0. scoreLabel
        // spans the panel's az and sits at aA minus its own aA minus 2; bonusLabel sits at y 4.
        scoreLabel = new Label("100K", Assets.getInstance().tahoma16Label);
        scoreLabel.setColor(b.c);
        scoreLabel.setWidth(az);
        scoreLabel.setPosition(0, aA-scoreLabel.aA-2);
        scoreLabel.setAlignment(1);
        addActor(scoreLabel);

        bonusLabel = new Label("100K", Assets.getInstance().tahoma16Label);
        bonusLabel.setColor(b.g);
        bonusLabel.setWidth(az);
        bonusLabel.setPosition(0, 4);
        bonusLabel.setAlignment(1);
        addActor(bonusLabel);

        // reset runs only after both labels exist, since it writes to them; the listener is added
        // last.
        reset();
        addListener(new BetPanelListener(this));
    }

    /**
     * Called by BetPanelListener on every click; subclasses decide what a click does.
     */
    public abstract void onSpinEnd();

    /**
     * Adds to the running total and shows it through GameState.formatCompact; for example, 1500
     * then 2500 gives 4000.
     */
    public final void addScore(long score) {
        this.score += score;
        scoreLabel.setText("" + GameState.formatCompact(this.score));
    }

    /**
     * Only changes the dial's visibility; its rotation keeps running either way.
     */
    public final void setActive(boolean active) {
        dial.visible = active;
    }

    /**
     * Zeroes both totals. Unlike the other setters, it writes the raw number, so the labels read 0
     * instead of going through formatCompact.
     */
    public final void reset() {
        this.score = 0;
        this.scoreLabel.setText("" + this.score);
        this.bonus = 0;
        this.bonusLabel.setText("" + this.bonus);
    }

    /**
     * Adds to the bonus total and reformats bonusLabel, mirroring addScore.
     */
    public final void addBonus(long bonus) {
        this.bonus += bonus;
        this.bonusLabel.setText("" + GameState.formatCompact(this.bonus));
    }

    /**
     * Replaces the total outright, unlike addScore, which adds to it.
     */
    public final void setScore(long score) {
        this.score = score;
        this.scoreLabel.setText("" + GameState.formatCompact(this.score));
    }

    /**
     * Bonus counterpart of setScore.
     */
    public final void setBonus(long bonus) {
        this.bonus = bonus;
        this.bonusLabel.setText("" + GameState.formatCompact(this.bonus));
    }
}
