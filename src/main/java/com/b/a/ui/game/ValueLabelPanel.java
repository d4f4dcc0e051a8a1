/*
 * An abstract clickable panel that shows an icon with a number laid over it. The constructor sizes
 * the panel to the icon, stretches a label with alignment 1 across it, and registers a listener
 * that calls onClick, which subclasses supply. setAmount stores the number and reformats it.
 */
package com.b.a.ui.game;

import com.badlogic.gdx.graphics.b;
import com.cymetec.client.common.Assets;
import com.b.a.table.GameState;
import com.badlogic.gdx.f.a.Actor;
import com.badlogic.gdx.f.a.Image;
import com.badlogic.gdx.f.a.Label;

public abstract class ValueLabelPanel extends Actor {

    long value = 0;
    public Image icon;
    public Label valueLabel;
    public boolean finished = false;
    
    public ValueLabelPanel(com.badlogic.gdx.graphics.g2d.aj r) {
        
        icon = new Image(r);
        addActor(icon);
        setSize(icon.az, icon.aA);

        valueLabel = new Label("" + GameState.formatCompact(value), Assets.getInstance().valueLabelStyle);
        valueLabel.setWidth(this.az);
        valueLabel.setHeight(this.aA);
        valueLabel.setAlignment(1);
        valueLabel.setColor(b.b);
        valueLabel.setFontScale(7);
        addActor(valueLabel);
        
        addListener(new ValuePanelListener(this));
    }
    
    public abstract void onClick();
    
    /**
     * Replaces rather than adds: setting 1200 and then 300 shows the formatted text of 300.
     */
    public final void setAmount(long value){
        this.value = value;
        this.valueLabel.setText(""+GameState.formatCompact(value));
    }
}
