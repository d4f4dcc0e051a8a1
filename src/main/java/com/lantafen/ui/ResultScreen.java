/*
 * Popup wrapper around an EventScreen2 that lists SlotInfo entries as EventItemButtons in a
 * scrolling grid. showResultRows removes the old item pane, rebuilds the screen's items from the
 * slots, lays them out in a new ItemGrid inside a new ScrollPane and shows the first slot's icon
 * text in amountLabel. refresh selects the first item when there is one, passes an
 * EventRefreshTask to com.badlogic.gdx.h.a.a when GameState has events, calls h(0.0F) on the item
 * pane, then runs BaseScreen's refresh.
 */
package com.lantafen.ui;

import com.lantafen.game.CardGame;
import com.cymetec.client.common.Assets;
import com.b.a.model.SlotInfo;
import com.b.a.table.GameState;
import com.badlogic.gdx.f.a.Image;
import com.badlogic.gdx.f.a.ItemGrid;
import com.badlogic.gdx.f.a.ScrollPane;
import com.badlogic.gdx.f.a.Dialog.WindowStyle.Stage;
import java.util.Vector;

public final class ResultScreen extends BaseScreen {
    public ResultScreen(Stage stage, CardGame game) {
        super(stage, game);
    }

    @Override
    public final void refresh() {
        EventScreen2 eventScreen = (EventScreen2) this.content;

        // With no items nothing is selected; the later null check covers a refresh while no item
        // pane exists.
        if (eventScreen.items.size() > 0) {
            eventScreen.selectItem(0);
        }

        // A null eventList and an empty one both skip the task.
        if (GameState.getInstance().eventList != null && GameState.getInstance().eventList.size() > 0) {
            com.badlogic.gdx.h.a.a(new EventRefreshTask(eventScreen));
        }

        if (eventScreen.itemPane != null) {
            eventScreen.itemPane.h(0.0F);
        }

        super.refresh();
    }

    public final void showResultRows(Vector<SlotInfo> slots) {
        EventScreen2 eventScreen = (EventScreen2) this.content;
        // items is cleared together with the pane, so button indexes restart at 0 and match slot
        // indexes.
        eventScreen.removeActor(eventScreen.itemPane);
        eventScreen.items.clear();

        ItemGrid itemGrid = new ItemGrid();
        itemGrid.r = 10;

        for (int i = 0; i < slots.size(); i++) {
            // Names over 14 characters keep their first 14 plus "...", so a 20-character name
            // shows as 17 characters while a 14-character name stays whole.
            String rewardText = slots.get(i).name.length() > 14 ? slots.get(i).name.substring(0, 14) + "..." : slots.get(i).name;
            // Each button also gets the whole slots vector and its own index i.
            EventItemButton eventItem = new EventItemButton(eventScreen, rewardText, eventScreen.transparentRegion, Assets.getInstance().tahoma18Font, com.badlogic.gdx.graphics.b.c, slots, i);
            eventItem.setOverlayImage(new com.badlogic.gdx.f.a.b.h(eventScreen.cellRegion));
            eventItem.a(10 + eventScreen.cellRegion.q, 10 + eventScreen.cellRegion.r);

            if (eventItem.label != null) {
                eventItem.label.a(1);
            }

            eventItem.mode = 1;
            Image rewardIcon = new Image(Assets.getInstance().sodoAtlas.a("chiangang"));
            rewardIcon.au = com.badlogic.gdx.f.a.a_2.b;
            rewardIcon.b(eventItem.az);
            eventItem.b(rewardIcon);
            eventScreen.items.add(eventItem);
        }

        // Buttons go into the grid only after all are built, each followed by a u call on the
        // grid.
        for (int i = 0; i < eventScreen.items.size(); i++) {
            itemGrid.d(eventScreen.items.get(i));
            itemGrid.u();
        }

        // amountLabel gets a newline then the first slot's icon; with no slots it keeps its
        // earlier text.
        if (slots.size() > 0) {
            eventScreen.amountLabel.a("\n" + slots.get(0).icon);
        }

        eventScreen.itemPane = new ScrollPane(itemGrid);
        eventScreen.itemPane.a(true, false);
        eventScreen.itemPane.a(180.0F, 258.0F);
        eventScreen.itemPane.b(15.0F, 82.0F);
        eventScreen.b(eventScreen.itemPane);
    }

    @Override
    public final void createContent() {
        content = new EventScreen2(this.game, this);
    }
}
