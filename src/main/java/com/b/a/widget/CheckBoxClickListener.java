/*
 * Listener whose a override flips the box's checked flag, sets the tick's visibility to match,
 * then calls onCheckedChanged, so the subclass sees the new state.
 */
package com.b.a.widget;

import com.badlogic.gdx.f.a.InputEvent;
import com.badlogic.gdx.f.a.InputListener;

final class CheckBoxClickListener extends InputListener {
    final CheckBox checkBox;

    CheckBoxClickListener(CheckBox checkBox) {
        this.checkBox = checkBox;
    }

    @Override
    public final void a(InputEvent event, float x, float y) {
        super.a(event, x, y);
        this.checkBox.checked = !this.checkBox.checked;
        this.checkBox.tickImage.visible = this.checkBox.checked;
        this.checkBox.onCheckedChanged();
    }
}
