/*
 * Lays out a fixed pool of card sprites in one row. The constructor creates the sprites once, and
 * selectedIds lists the card ids now shown: sprite i shows selectedIds[i]. Changes to the ids go
 * through relayout, or through selectCards, which does the same work and also sets highlights.
 * Both assign frames, hide unused sprites and place the shown ones by layoutMode within width.
 * animateSelect replaces the ids and can stagger an entrance for each card, while setCards(int[],
 * int[]) replaces them at once. Many public methods near the end are other names for these.
 */
package com.b.a.ui;

import com.lantafen.meld.CardCombinations;

import java.util.ArrayList;
import java.util.Vector;

public final class HandLayout extends com.badlogic.gdx.f.a.Actor {
    /**
     * Set to the number of sprites the constructor creates, and relayout scales and hides sprites
     * up to this index; with more ids than sprites, cards.get throws and relayout's catch ends the
     * layout partway.
     */
    public int count;
    /**
     * Card ids in display order, where index i is drawn by sprite i; duplicates are allowed, and
     * removeSelected drops only the first match.
     */
    public Vector<Integer> selectedIds;
    public Vector<FaceSprite> cards;
    /**
     * freePositions refers to this same list object, because its initializer runs after this one.
     */
    public ArrayList<com.badlogic.gdx.math.aj> positions = new ArrayList<com.badlogic.gdx.math.aj>();
    public com.lantafen.game.CardGame owner;
    public boolean enabled;

    /**
     * Read only by relayout and selectCards; a value outside 0 to 4 leaves the sprite positions as
     * they were.
     */
    int layoutMode;
    /**
     * Preferred gap between card origins: the frame width, times 0.8 when fixedSize, to match the
     * 0.8 sprite scale.
     */
    public float spacing;

    /**
     * Row width the cards must fit in. Modes 0 to 2 shrink the gap to width / n only when n cards
     * at spacing would exceed it, while modes 3 and 4 always use width / n.
     */
    float width;
    /**
     * Gap actually used by the latest layout, overwritten each time one runs.
     */
    float currentSpacing;

    /**
     * When true, the layout stacks every shown card at (0, 0) instead of spreading them;
     * animateSelect sets it and setCards(int[], int[]) clears it.
     */
    public boolean sorted;
    boolean fixedSize = false;
    public boolean isHidden = false;
    public boolean locked;

    /**
     * No other method here creates sprites, so numCards caps how many cards the hand can show;
     * spacing is derived the same way setLayout does it.
     */
    public HandLayout(int type, int width, boolean fixedSize, int numCards, boolean interactive, com.lantafen.game.CardGame owner) {
        this.layoutMode = type;
        this.width = width;
        this.fixedSize = fixedSize;
        this.count = numCards;
        this.owner = owner;
        if (this.fixedSize) {
            spacing = FaceSprite.getFrameWidth() * 0.8f;
        } else {
            spacing = FaceSprite.getFrameWidth();
        }
        sorted = false;

        cards = new Vector<FaceSprite>();

        for (int i = 0; i < numCards; i++) {
            FaceSprite card = new FaceSprite();
            // Every sprite starts on frame 53 and hidden until a layout gives it an id.
            card.setFrame(53);
            card.visible = false;

            if (this.fixedSize) {
                card.setScale(0.8f);
            }
            if (!interactive) {
                card.au = com.badlogic.gdx.f.a.a_2.b;
            }
            cards.add(card);
            addActor(card);
        }

        selectedIds = new Vector<Integer>();
        locked = false;
        // cardList is the same Vector as cards, so a change made through either name is seen
        // through both.
        cardList = cards;
    }

    // layout modes: 0 centered, 1 from left, 2 from right, 3 centered over the full width, 4 from left over the full width
    public final void relayout() {
        // Any exception ends the layout silently, with some sprites already updated and the rest
        // untouched.
        try {
            for (int i = 0; i < count; i++) {
                if (fixedSize) {
                    cards.get(i).setScale(0.8f);
                } else {
                    cards.get(i).setScale(1.0f);
                }
            }

            // Sprite i takes id i, and the next loop hides the sprites past the ids so cards left
            // over from a longer hand disappear.
            for (int i = 0; i < selectedIds.size(); i++) {
                cards.get(i).setFrame(selectedIds.get(i));
                cards.get(i).visible = true;
            }
            for (int i = selectedIds.size(); i < count; i++) {
                cards.get(i).visible = false;
            }

            // Stacking takes priority over layoutMode.
            if (sorted) {
                for (int i = 0; i < selectedIds.size(); i++) {
                    cards.get(i).setPosition(0, 0);
                }
            } else if (layoutMode == 0) {
                // Example: width 300, spacing 80 and five cards give 400 > 300, so currentSpacing
                // becomes 60.
                if (width >= selectedIds.size() * spacing) {
                    currentSpacing = spacing;
                } else {
                    currentSpacing = width / selectedIds.size();
                }

                // Even and odd counts centre differently around x 0: four cards at gap 10 sit at
                // -15, -5, 5, 15; three cards sit at -10, 0, 10, using integer n / 2.
                if (selectedIds.size() % 2 == 0) {
                    for (int i = 0; i < selectedIds.size(); i++) {
                        cards.get(i).setPosition(
                                -((float) selectedIds.size() / 2 - (float) 0.5) * currentSpacing + i * currentSpacing,
                                0);
                    }
                } else {
                    for (int i = 0; i < selectedIds.size(); i++) {
                        cards.get(i).setPosition(-(selectedIds.size() / 2) * currentSpacing + i * currentSpacing, 0);
                    }
                }
            } else if (layoutMode == 1) {
                if (width >= selectedIds.size() * spacing) {
                    currentSpacing = spacing;
                } else {
                    currentSpacing = width / selectedIds.size();
                }

                for (int i = 0; i < selectedIds.size(); i++) {
                    // Left-aligned: the first card sits at x 0 and each next card one gap to the
                    // right.
                    cards.get(i).setPosition(i * currentSpacing, 0);
                }
            } else if (layoutMode == 2) {
                if (width >= selectedIds.size() * spacing) {
                    currentSpacing = spacing;
                } else {
                    currentSpacing = width / selectedIds.size();
                }

                for (int i = 0; i < selectedIds.size(); i++) {
                    // Right-aligned: the last card sits at x 0, so three cards at gap 10 sit at
                    // -20, -10, 0.
                    cards.get(i).setPosition(-(selectedIds.size() - 1) * currentSpacing + i * currentSpacing, 0);
                }
            } else if (layoutMode == 3) {
                // Always fills the width, even when that spreads the cards wider than spacing;
                // with no ids the float division gives infinity or NaN, but no sprite is moved.
                currentSpacing = width / selectedIds.size();

                if (selectedIds.size() % 2 == 0) {
                    for (int i = 0; i < selectedIds.size(); i++) {
                        cards.get(i).setPosition(
                                -((float) selectedIds.size() / 2 - (float) 0.5) * currentSpacing + i * currentSpacing,
                                0);
                    }
                } else {
                    for (int i = 0; i < selectedIds.size(); i++) {
                        cards.get(i).setPosition(-(selectedIds.size() / 2) * currentSpacing + i * currentSpacing, 0);
                    }
                }
            } else if (layoutMode == 4) {
                // Like mode 1 but with gap width / n: four cards over width 400 sit at x 0, 100,
                // 200, 300.
                currentSpacing = width / selectedIds.size();

                for (int i = 0; i < selectedIds.size(); i++) {
                    cards.get(i).setPosition(i * currentSpacing, 0);
                }
            }
        } catch (Exception e) {
        }
    }

    /**
     * Appends and lays out at once, so adding n cards in a loop runs the layout n times.
     */
    public final void addSelected(int id) {
        selectedIds.add(id);
        relayout();
    }

    /**
     * Does not lay out again; call reset or relayout afterwards, or the cards keep their old scale
     * and positions.
     */
    public final void setLayout(int type, int width, boolean fixedSize) {
        this.layoutMode = type;
        this.width = width;
        this.fixedSize = fixedSize;
        if (this.fixedSize) {
            spacing = FaceSprite.getFrameWidth() * 0.8f;
        } else {
            spacing = FaceSprite.getFrameWidth();
        }
    }

    /**
     * Writes highlighted on every sprite, hidden ones too, and stores the same flag in locked.
     */
    public final void setAllEnabled(boolean flag) {
        locked = flag;

        for (int i = 0; i < cards.size(); i++) {
            cards.get(i).highlighted = flag;
        }
    }

    /**
     * Same steps as relayout, plus highlighting. Shown sprites are first unhighlighted, then those
     * whose frameIndex equals any value in marked are highlighted. A null or empty marked leaves
     * them all unhighlighted.
     */
    public final void selectCards(int[] marked) {
        try {
            for (int i = 0; i < count; i++) {
                if (fixedSize) {
                    cards.get(i).setScale(0.8f);
                } else {
                    cards.get(i).setScale(1.0f);
                }
            }

            for (int i = 0; i < selectedIds.size(); i++) {
                cards.get(i).setFrame(selectedIds.get(i));
                cards.get(i).visible = true;
                cards.get(i).highlighted = false;
            }

            if (marked != null && marked.length > 0) {
                for (int i = 0; i < selectedIds.size(); i++) {
                    for (int j = 0; j < marked.length; j++) {
                        if (cards.get(i).frameIndex == marked[j]) {
                            cards.get(i).highlighted = true;
                        }
                    }
                }
            }

            for (int i = selectedIds.size(); i < count; i++) {
                cards.get(i).visible = false;
            }

            if (sorted) {
                for (int i = 0; i < selectedIds.size(); i++) {
                    cards.get(i).setPosition(0, 0);
                }
            } else if (layoutMode == 0) {
                if (width >= selectedIds.size() * spacing) {
                    currentSpacing = spacing;
                } else {
                    currentSpacing = width / selectedIds.size();
                }

                if (selectedIds.size() % 2 == 0) {
                    for (int i = 0; i < selectedIds.size(); i++) {
                        cards.get(i).setPosition(
                                -((float) selectedIds.size() / 2 - (float) 0.5) * currentSpacing + i * currentSpacing,
                                0);
                    }
                } else {
                    for (int i = 0; i < selectedIds.size(); i++) {
                        cards.get(i).setPosition(-(selectedIds.size() / 2) * currentSpacing + i * currentSpacing, 0);
                    }
                }
            } else if (layoutMode == 1) {
                if (width >= selectedIds.size() * spacing) {
                    currentSpacing = spacing;
                } else {
                    currentSpacing = width / selectedIds.size();
                }

                for (int i = 0; i < selectedIds.size(); i++) {
                    cards.get(i).setPosition(i * currentSpacing, 0);
                }
            } else if (layoutMode == 2) {
                if (width >= selectedIds.size() * spacing) {
                    currentSpacing = spacing;
                } else {
                    currentSpacing = width / selectedIds.size();
                }

                for (int i = 0; i < selectedIds.size(); i++) {
                    cards.get(i).setPosition(-(selectedIds.size() - 1) * currentSpacing + i * currentSpacing, 0);
                }
            } else if (layoutMode == 3) {
                currentSpacing = width / selectedIds.size();

                if (selectedIds.size() % 2 == 0) {
                    for (int i = 0; i < selectedIds.size(); i++) {
                        cards.get(i).setPosition(
                                -((float) selectedIds.size() / 2 - (float) 0.5) * currentSpacing + i * currentSpacing,
                                0);
                    }
                } else {
                    for (int i = 0; i < selectedIds.size(); i++) {
                        cards.get(i).setPosition(-(selectedIds.size() / 2) * currentSpacing + i * currentSpacing, 0);
                    }
                }
            } else if (layoutMode == 4) {
                currentSpacing = width / selectedIds.size();

                for (int i = 0; i < selectedIds.size(); i++) {
                    cards.get(i).setPosition(i * currentSpacing, 0);
                }
            }
        } catch (Exception e) {
        }
    }

    /**
     * Null and empty ranks both end as an empty hand and leave sorted unchanged. Otherwise sorted
     * is set before setSelected, so the layout already uses it, and the x, y saved in the loop
     * below are those final positions.
     */
    public final void animateSelect(int[] ranks, boolean highlights, boolean sort, boolean calculate) {
        if (ranks == null) { // add nothing
            setSelected(new int[0]);
        } else if (ranks.length == 0) {
            setSelected(ranks);
        } else {
            sorted = sort;

            setSelected(ranks);

            float spacer = 0;
            if (fixedSize) {
                spacer = 0.8f;
            } else {
                spacer = 1.0f;
            }

            // Each shown card starts at scale 0; without highlights the else branch restores its
            // scale at once.
            for (int i = 0; i < selectedIds.size(); i++) {
                cards.get(i).setScale(0.0f);
            }

            for (int i = 0; i < selectedIds.size(); i++) {
                if (highlights) {
                    FaceSprite delta = getCard(i);

                    // The FrameUpdateTask is aimed at (400, 240), less half the sprite's az or aA
                    // and the ax or ay of ar and of this layout.
                    float mX = 400 - delta.az / 2 - ar.ax - this.ax;
                    float mY = 240 - ar.ay - this.ay - delta.aA / 2;
                    float x = delta.ax;
                    float y = delta.ay;

                    // Cards are staggered by 0.1 s each: card 3 waits 0.3 s at scale 0, then runs
                    // its FrameUpdateTask, then moves back to its laid-out x, y over
                    // GameConstants.minScale.
                    float time = (float) 0.1 * i;
                    try {
                        delta.addAction(com.badlogic.gdx.f.a.Actions.sequence(
                                com.badlogic.gdx.f.a
                                        .Actions
                                        .scaleTo(0, 0, time, com.badlogic.gdx.math.d.x),
                                com.badlogic.gdx.f.a
                                        .Actions
                                        .run(new FrameUpdateTask(this, delta, spacer,
                                                mX, mY, calculate, i, sort)),
                                com.badlogic.gdx.f.a
                                        .Actions
                                        .moveTo(x, y, com.lantafen.config.GameConstants.minScale,
                                                com.badlogic.gdx.math.d.x)));
                    } catch (Exception e) {
                        // If building the actions throws, the card is put straight at its final
                        // scale and position.
                        delta.setScale(spacer);
                        delta.setPosition(x, y);
                    }
                } else {
                    cards.get(i).setScale(spacer);
                }
            }
        }
    }

    /**
     * Same empty handling as animateSelect, but with no animation. sorted is cleared, the ids are
     * added one by one, and selectCards applies the highlights in scaled. The two scale loops then
     * leave each shown card at 0.8 or 1.0.
     */
    public final void setCards(int[] ranks, int[] scaled) {
        if (ranks == null) { // add nothing
            setSelected(new int[0]);
        } else if (ranks.length == 0) {
            setSelected(ranks);
        } else {
            sorted = false;
            selectedIds.clear();

            for (int i = 0; i < ranks.length; i++) {
                addSelected(ranks[i]);
            }
            selectCards(scaled);

            float spacer = 0;
            if (fixedSize) {
                spacer = 0.8f;
            } else {
                spacer = 1.0f;
            }

            for (int i = 0; i < selectedIds.size(); i++) {
                cards.get(i).setScale(0.0f);
            }

            for (int i = 0; i < selectedIds.size(); i++) {
                cards.get(i).setScale(spacer);
            }
        }
    }

    /**
     * Get the first card that match with the rank param
     *
     * @param rank frame index to look for
     * @return the matching card, or null if none matches
     */
    public final FaceSprite findCard(int rank) {
        try {
            // Only shown sprites, the first selectedIds.size(), are searched, so hidden sprites
            // holding old frames never match.
            for (int i = 0; i < selectedIds.size(); i++) {
                if (cards.get(i).frameIndex == rank) {
                    return cards.get(i);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * ranks must not be null, since its length is read; callers such as animateSelect pass an
     * empty array instead. The first relayout hides every sprite before the ids are added again.
     */
    public final void setSelected(int[] ranks) {
        selectedIds.clear();
        relayout();

        for (int i = 0; i < ranks.length; i++) {
            addSelected(ranks[i]);
        }
    }

    /**
     * Returns null rather than an empty array when no shown sprite is active, unlike
     * getSelectedIds; a non-null result goes through sortByRank.
     */
    public final int[] getMarkedIds() {
        int[] ids = null;
        for (int i = 0; i < selectedIds.size(); i++) {
            if (cards.get(i).active) {
                ids = CardCombinations.addCard(ids, cards.get(i).frameIndex);
            }
        }

        if (ids != null) {
            ids = CardCombinations.sortByRank(ids);
        }

        return ids;
    }

    /**
     * id is a sprite position, not a card id; a value out of range makes Vector.get throw
     * ArrayIndexOutOfBoundsException.
     */
    public final FaceSprite getCard(int id) {
        return cards.get(id);
    }

    /**
     * With null or empty cards nothing changes. Otherwise every highlight is cleared and locked
     * set to false first, then each id found among the shown sprites highlights its first match.
     */
    public final void selectIds(int[] cards) {
        if (cards != null && cards.length > 0) {
            setAllEnabled(false);
            for (int i = 0; i < cards.length; i++) {
                if (findCard(cards[i]) != null) {
                    findCard(cards[i]).highlighted = true;
                }
            }
        }
    }

    /**
     * Reads frameIndex from every sprite in the pool, hidden ones included, unlike getSelectedIds,
     * and does not sort.
     */
    public final int[] getAllIds() {
        // retrieves complete rank array of card ranks
        int[] ids = null;
        for (int i = 0; i < cards.size(); i++) {
            ids = CardCombinations.addCard(ids, cards.get(i).frameIndex);
        }

        return ids == null ? new int[0] : ids;
    }

    /**
     * get(i) == id unboxes the Integer, so values are compared; only the first match is removed,
     * and the layout then runs once.
     */
    public final void removeSelected(int id) {
        for (int i = 0; i < selectedIds.size(); i++) {
            if (selectedIds.get(i) == id) {
                selectedIds.remove(i);
                relayout();
                break;
            }
        }
    }

    /**
     * Built from the ids themselves rather than sprite frames, so a covered hand still reports its
     * real ids.
     */
    public final int[] getSelectedIds() {
        // retrieves array of selected card ranks
        int[] ids = null;

        for (int i = 0; i < selectedIds.size(); i++) {
            ids = CardCombinations.addCard(ids, selectedIds.get(i));
        }

        if (ids != null) {
            ids = CardCombinations.sortByRank(ids);
        }

        return ids == null ? new int[0] : ids;
    }

    /**
     * The relayout call hides every sprite.
     */
    public final void clearSelection() {
        selectedIds.clear();
        relayout();
    }

    // ---- The names the table screens use ----
    /** The resting positions of the cards. */
    public final ArrayList<com.badlogic.gdx.math.aj> freePositions = positions;
    /** The sprites. */
    public Vector<FaceSprite> cardList;

    public final FaceSprite get(int index) {
        return getCard(index);
    }

    /** Adds a card to the hand. */
    public final void add(int id) {
        addSelected(id);
    }

    /** These are the cards, shown at once and none highlighted. */
    public final void setCards(int[] ids) {
        setCards(ids, null);
    }

    /**
     * Same as deal: both go straight to animateSelect.
     */
    public final void setCards(int[] ids, boolean highlights, boolean sort, boolean calculate) {
        animateSelect(ids, highlights, sort, calculate);
    }

    public final void deal(int[] ids, boolean highlights, boolean sort, boolean calculate) {
        animateSelect(ids, highlights, sort, calculate);
    }

    /** The ids of the cards held. */
    public final int[] getCardValues() {
        return getSelectedIds();
    }

    public final int[] getValues() {
        return getSelectedIds();
    }

    public final int[] toArray() {
        return getSelectedIds();
    }

    /** Empties the hand. */
    public final void clearCards() {
        clearSelection();
    }

    /**
     * super.clear is not called, so the sprites stay attached; only the ids are emptied and the
     * sprites hidden.
     */
    @Override
    public final void clear() {
        clearSelection();
    }

    /** Lays the cards out again where they belong. */
    public final void reset() {
        relayout();
    }

    /**
     * Same effect as setActive: both set locked and every sprite's highlighted flag.
     */
    public final void setLocked(boolean locked) {
        setAllEnabled(locked);
    }

    /** Dims the cards (true) or shows them plainly. */
    public final void setActive(boolean dimmed) {
        setAllEnabled(dimmed);
    }

    /** Shows the cards held face down (52, the back) or face up. */
    public final void setCovered(boolean covered) {
        // Changes frames only. relayout, selectCards and addSelected set the frames from
        // selectedIds again, so a covered hand shows its faces after any of them unless this is
        // called again.
        isHidden = covered;
        for (int i = 0; i < selectedIds.size() && i < cards.size(); i++) {
            cards.get(i).setFrame(covered ? 52 : selectedIds.get(i));
        }
    }

    /** Stops the hand where it is. */
    public final void stopMoving() {
        // animateSelect adds its actions to the sprites, not to this layout.
        clearActions();
    }

    /** Lets go of the held ids past limit, so that at most limit sprites show cards. */
    public final void setLimit(int limit) {
        // Only shrinks: a limit at or above the current size is ignored, and setSize drops ids
        // from the end.
        if (limit < selectedIds.size()) {
            selectedIds.setSize(limit);
            relayout();
        }
    }

    /**
     * Unlike setLayout, this lays out right away.
     */
    public final void setLayoutMode(int layoutMode) {
        this.layoutMode = layoutMode;
        relayout();
    }
}
