/*
 * Actor built from an unchecked box image, a tick image over it and a label beside it, starting
 * unchecked with the tick hidden. A CheckBoxClickListener toggles the state and then calls the
 * subclass's onCheckedChanged.
 */
package com.b.a.widget;

import com.badlogic.gdx.f.a.Actor;
import com.badlogic.gdx.f.a.Image;
import com.badlogic.gdx.f.a.Label;
import com.badlogic.gdx.f.a.Label.ColoredLabel;
import com.cymetec.client.common.Assets;
import com.badlogic.gdx.graphics.b;

public abstract class CheckBox extends Actor {
    boolean checked = false;
    public Image tickImage;
    private Label label;

    private Image uncheckedImage = new Image(Assets.getInstance().uiAtlas.a("uncheck"));

    public CheckBox(String title) {
        this.uncheckedImage.b(0, 0);
        this.b(this.uncheckedImage);

        tickImage = new Image(Assets.getInstance().uiAtlas.a("tick"));
        tickImage.visible = checked;
        // Offsets the tick by half the difference of the two images' az and aA values; for
        // example, 40 and 20 give 10.
        tickImage.b(this.uncheckedImage.az / 2 - this.tickImage.az / 2, this.uncheckedImage.aA / 2 - this.tickImage.aA / 2);
        this.b(this.tickImage);

        ColoredLabel labelStyle = new ColoredLabel(Assets.getInstance().tahoma20Font, b.c);
        label = new Label(title, labelStyle);
        label.c(this.uncheckedImage.aA);
        // The label's x is the box's ax plus az plus 10, and its y is shifted by half the
        // difference of the box's and label's aA.
        label.b(this.uncheckedImage.ax + this.uncheckedImage.az + 10, this.uncheckedImage.ay + this.uncheckedImage.aA / 2 - this.label.aA / 2);
        this.b(label);

        // Passes a the box's az plus the label's az, together with the box's aA.
        this.a(this.uncheckedImage.az + label.az, this.uncheckedImage.aA);
        this.a(new CheckBoxClickListener(this));
    }

    public abstract void onCheckedChanged();
}
