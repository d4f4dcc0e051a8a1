/*
 * Runs at the end of the floating copy's return move. It hides the copy and shows the real card
 * again, so the card looks as if it landed.
 */
package com.evvitra.input;

final class DragReturnTask implements Runnable {
    final CardDragController owner;

    DragReturnTask(CardDragController owner) {
        this.owner = owner;
    }

    @Override
    public final void run() {
        this.owner.dm.userSlots[0].dieOne.visible = false;
        // drop schedules this only while dragCard is set.
        this.owner.dragCard.visible = true;
    }
}
