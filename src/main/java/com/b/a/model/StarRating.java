/*
 * Actor showing five star images that all start on the dark drawable. setRating gives the first
 * level images the light drawable and the rest the dark one. Only levels 0 to 5 are handled; any
 * other value matches no case and leaves the stars as they were.
 */
package com.b.a.model;

import com.badlogic.gdx.f.a.Actor;
import com.badlogic.gdx.f.a.Image;
import com.cymetec.client.common.Assets;
import com.badlogic.gdx.scenes.scene2d.utils.TextureRegionDrawable;

public final class StarRating extends Actor {
    /**
     * Both drawables are built once and shared by all five images, so setRating only swaps
     * references.
     */
    private TextureRegionDrawable darkStar = new TextureRegionDrawable(Assets.getInstance().uiAtlas.a("Sao_toi_to"));
    private TextureRegionDrawable lightStar = new TextureRegionDrawable(Assets.getInstance().uiAtlas.a("Sao_sang_to"));

    /**
     * All five start on darkStar, the same state as a rating of zero.
     */
    private Image star1 = new Image(darkStar);
    private Image star2 = new Image(darkStar);
    private Image star3 = new Image(darkStar);
    private Image star4 = new Image(darkStar);
    private Image star5 = new Image(darkStar);

    public StarRating() {
        this.a(this.star1 .az * 7, this.star1.aA);
        this.star1.b(0, 0);
        // Each x reads the previous star's ax after that star's own b call, so reordering these
        // lines changes the inputs.
        this.star2.b(this.star1.ax + 30, 0);
        this.star3.b(this.star2.ax + 30, 0);
        this.star4.b(this.star3.ax + 30, 0);
        this.star5.b(this.star4.ax + 30, 0);

        this.b(this.star1);
        this.b(this.star2);
        this.b(this.star3);
        this.b(this.star4);
        this.b(this.star5);
    }

    public final void setRating(int level) {
        // Example: setRating(3) lights star1 to star3 and darkens star4 and star5, while
        // setRating(7) or setRating(-1) changes nothing.
        switch (level) {
            case 0:
                this.star1.a(this.darkStar);
                this.star2.a(this.darkStar);
                this.star3.a(this.darkStar);
                this.star4.a(this.darkStar);
                this.star5.a(this.darkStar);
                break;
            case 1:
                this.star1.a(this.lightStar);
                this.star2.a(this.darkStar);
                this.star3.a(this.darkStar);
                this.star4.a(this.darkStar);
                this.star5.a(this.darkStar);
                break;
            case 2:
                this.star1.a(this.lightStar);
                this.star2.a(this.lightStar);
                this.star3.a(this.darkStar);
                this.star4.a(this.darkStar);
                this.star5.a(this.darkStar);
                break;
            case 3:
                this.star1.a(this.lightStar);
                this.star2.a(this.lightStar);
                this.star3.a(this.lightStar);
                this.star4.a(this.darkStar);
                this.star5.a(this.darkStar);
                break;
            case 4:
                this.star1.a(this.lightStar);
                this.star2.a(this.lightStar);
                this.star3.a(this.lightStar);
                this.star4.a(this.lightStar);
                this.star5.a(this.darkStar);
                break;
            case 5:
                this.star1.a(this.lightStar);
                this.star2.a(this.lightStar);
                this.star3.a(this.lightStar);
                this.star4.a(this.lightStar);
                this.star5.a(this.lightStar);
                break;
        }
    }
}
