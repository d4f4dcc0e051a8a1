/*
 * Handles one character key. A press appends text to the keyboard, plays a click and shows the
 * preview above the key, and a release hides the preview.
 */
package com.b.a.ui;

final class KeyListener extends com.badlogic.gdx.f.a.InputListener {
    final Keyboard keyboard;
    final int index;
    final float x;
    final float y;
    final String label;

    KeyListener(Keyboard keyboard, int index, float x, float y, String label) {
        super();
        this.keyboard = keyboard;
        this.index = index;
        this.x = x;
        this.y = y;
        this.label = label;
    }

    @Override
    public final void touchUp(com.badlogic.gdx.f.a.InputEvent event, float x, float y, int pointer, int button) {
        super.touchUp(event, x, y, pointer, button);
        keyboard.keyPreview.visible = false;
    }

    @Override
    public final boolean touchDown(com.badlogic.gdx.f.a.InputEvent event, float x, float y, int pointer, int button) {
        // The text comes from keys[index]'s label at touch time, while the preview shows the label
        // fixed when this listener was built.
        keyboard.appendText(keyboard.keys[index].label.c.toString());
        com.b.a.table.GameState.getInstance().playClick();

        // this.x and this.y are the key's stored position, not the touch point, which the
        // parameters shadow: a key at (100, 40) puts the preview at (95, 110).
        keyboard.keyPreview.setPosition(this.x - 5, this.y + 70);
        keyboard.keyPreview.setText(label);
        keyboard.keyPreview.visible = true;
        return super.touchDown(event, x, y, pointer, button);
    }
}
