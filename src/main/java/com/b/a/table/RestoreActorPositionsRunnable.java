/*
 * When the seat has started, replays its cup's selection for the given card ids and animates each
 * found card from (0, 0) back to where it stood after that selection.
 */
package com.b.a.table;

import com.badlogic.gdx.f.a.Actions;

final class RestoreActorPositionsRunnable implements Runnable {
    RestoreActorPositionsRunnable(SeatView seatView, int cardIds[]) {
        screen = seatView;
        ids = cardIds;
    }

    final SeatView screen;
    final int ids[];

    @Override
    public final void run() {
        if (screen.started) {
            com.badlogic.gdx.math.aj apoint[] = new com.badlogic.gdx.math.aj[ids.length];
            for (int j = 0; j < screen.cup.cards.size(); j++) {
                screen.cup.getCard(j).m();
            }

            screen.cup.animateSelect(ids, false, false, false);
            screen.resultLabel.visible = false;
            screen.cardBackground.visible = false;
            // Positions are read after animateSelect and before any card is sent to (0, 0); an id
            // that is not found gets (0, 0) so apoint stays aligned with ids, e.g. ids {5, 9} with
            // 9 absent.
            for (int j = 0; j < ids.length; j++) {
                if (screen.cup.findCard(ids[j]) != null) {
                    apoint[j] = new com.badlogic.gdx.math.aj(screen.cup.findCard(ids[j]).ax,
                            screen.cup.findCard(ids[j]).ay);
                } else {
                    apoint[j] = new com.badlogic.gdx.math.aj(0.0F, 0.0F);
                }
            }

            // Missing cards are skipped here, so their placeholder points are never used.
            for (int j = 0; j < ids.length; j++) {
                if (screen.cup.findCard(ids[j]) != null) {
                    screen.cup.findCard(ids[j]).b(0.0F, 0.0F);
                    screen.cup.findCard(ids[j]).a(Actions.moveTo(apoint[j].d, apoint[j].e, 0.3F, null));
                }
            }
        }
    }
}
