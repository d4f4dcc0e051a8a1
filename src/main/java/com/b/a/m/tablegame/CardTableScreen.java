/*
 * Runs a five-seat table where each seat shows two card entries beside a shared board row.
 * Handlers read server packet fields in a fixed order, update seat balances and hands, and rebuild
 * the shared row. onStartGame sizes the seats and seats2 arrays, and onRoomReady creates the row,
 * which is then used both as handLayout and as the inherited handPile. resetSlots returns every
 * seat's hand to one layout and offset and runs before seats are refilled. After the local hand or
 * the shared row changes, HandEvaluator rates the combined cards and passes the rank to the local
 * seat.
 */
package com.b.a.m.tablegame;

import com.cymetec.client.common.Assets;
import com.game.handler.PacketSender;
import com.b.a.model.ResourceBar;
import com.b.a.model.SaveData;
import com.b.a.net.Packet;
import com.game.screen.GameScreen;
import com.game.base.GameTable;
import com.evvitra.screen.SolitaireScreen;
import com.b.a.table.GameState;
import com.badlogic.gdx.f.a.Actor;
import com.lantafen.meld.HandEvaluator;
import com.b.a.ui.FaceSprite;
import com.b.a.ui.HandLayout;

import java.io.IOException;

/**
 * Five-seat table layout with one shared card row
 */
public final class CardTableScreen extends GameTable
{
    /** The shared board row of up to five cards (the table's handPile). */
    HandLayout handLayout;

    public CardTableScreen(GameScreen gs)
    {
        super(gs);
    }

    /**
     * Applies the layout (0, 110, false) and offset (-32, -45) to each of the maxPlayers seats, so
     * every seat starts from the same placement.
     */
    private void resetSlots()
    {
        for (int i = 0; i < maxPlayers; ++i)
        {
            seats[i].hand.setLayout(0, 110, false);
            seats[i].hand.setPosition(-32.0f, -45.0f);
        }
    }

    @Override
    public final void resetSeats(Packet p, String turn, int tid, byte m)
    {
        super.resetSeats(p, turn, tid, m);
        try
        {
            resetSlots();
            // Each player entry holds a UTF name, a byte flag b and a long balance; its seat gets
            // two 52 entries, and its hand is enabled only when b is 0.
            String[] names = new String[m];
            for (int i = 0; i < m; ++i)
            {
                names[i] = p.in.readUTF();
                final byte b = p.in.readByte();
                final long bal = p.in.readLong();
                seats[indexOfPlayer(names[i])].setBalance(bal);
                seats[indexOfPlayer(names[i])].setSeated(true);
                seats[indexOfPlayer(names[i])].hand
                        .animateSelect(new int[]{52, 52}, false, false, false);
                if (b == 0)
                    seats[indexOfPlayer(names[i])].hand.setAllEnabled(true);
            }
            // Next come an int count and that many byte cards, which replace the shared row.
            int l1 = p.in.readInt();
            int[] cards = new int[l1];
            for (int i = 0; i < l1; ++i)
                cards[i] = p.in.readByte();
            handLayout.animateSelect(cards, false, false, false);
            // Next come rn pots, each a long amount, a byte count l and l names. Each name is
            // credited money / l by integer division, so 1000 over 3 names gives 333 each while
            // the total stays 1000, and with l at 0 the inner loop never divides.
            byte rn = p.in.readByte();
            for (int i = 0; i < rn; ++i)
            {
                long money = p.in.readLong();
                byte l = p.in.readByte();
                for (int j = 0; j < l; ++j)
                {
                    String pl = p.in.readUTF();
                    seats2[i].addEntry(money / l, pl);
                }
                seats2[i].setTotal(money);
            }
            // Reached only if every read succeeds; exceptions are swallowed.
            setCurrentTurn(turn, tid);
        }
        catch (Exception ex)
        {
        }
    }

    @Override
    protected final void settleRound(SaveData wi)
    {
        super.settleRound(wi);
        int pid = indexOfPlayer(wi.name);
        seats[pid].hand.setAllEnabled(true);
        // The last five payload values are the cards marked: a payload of 7 gives beg 2, covering
        // indices 2 to 6. With five or fewer values the hand is disabled and nothing is marked.
        int beg = wi.payload.length - 5;
        if (beg <= 0)
        {
            seats[pid].hand.setAllEnabled(false);
        }
        else
        {
            // A version from 0 to 8 picks handRankImages[version][0] as the hint, sized from its
            // h.q and h.r and shifted left by half its az. The hint is shown only for a seat with
            // a non-empty userName.
            if (wi.version >= 0 && wi.version <= 8)
            {
                com.badlogic.gdx.f.a.b.h text = new com.badlogic.gdx.f.a.b.h(
                        Assets.getInstance().handRankImages[wi.version][0]);
                seats[pid].hint.setDrawable(text);
                seats[pid].hint.setSize(text.h.q, text.h.r);
                seats[pid].hint.setPosition(-seats[pid].hint.az / 2.0f,
                                            -10.0f);
                if (seats[pid].userName.length() > 0)
                    seats[pid].hint.visible = true;
            }
            // Each of those five values is looked up first in the shared row and then in the
            // seat's hand; a card found there loses highlighted and is made active.
            handLayout.setAllEnabled(true);
            handLayout.relayout();
            for (int j = beg; j < wi.payload.length; ++j)
            {
                if (containsValue(wi.payload[j], handLayout.getSelectedIds()))
                {
                    handLayout.findCard(wi.payload[j]).highlighted = false;
                    handLayout.findCard(wi.payload[j]).setActive(true);
                }
            }
            for (int j = beg; j < wi.payload.length; ++j)
            {
                if (containsValue(wi.payload[j],
                                  seats[pid].hand.getSelectedIds()))
                {
                    seats[pid].hand.findCard(wi.payload[j]).highlighted = false;
                    seats[pid].hand.findCard(wi.payload[j]).setActive(true);
                }
            }
        }
    }

    @Override
    public final void setTurnFromPacket(String name, final Packet p)
    {
        super.setTurnFromPacket(name, p);
        try
        {
            // Returns before reading when not playing, so the long c is consumed only during play.
            if (!playing)
                return;
            long c = p.in.readLong();
            if (name.toLowerCase().equals(
                    GameState.getInstance().player.name.toLowerCase()))
            {
                // On the local turn, a seat whose lastTime is 0 sends a sync request instead of
                // applying c.
                if (seats[0].lastTime == 0)
                    PacketSender.sendSyncRequest();
                else
                    updateWinState(c);
            }
            else
            {
                // On another player's turn the second flag is true only if the local seat is
                // occupied, and the buttons are then disabled.
                if (seats[0].isOccupied())
                    updateButtons(true, true);
                else
                    updateButtons(true, false);
                setButtonsEnabled(false);
                updateSettled();
            }
        }
        catch (IOException e)
        {
            e.printStackTrace();
        }
    }

    /**
     * Start a round
     *
     * @param hand    Cards for the local seat
     * @param players Player list
     */
    @Override
    public final void startRound(int[] hand, final Packet p,
                                 final String[] players)
    {
        super.startRound(hand, p, players);
        // Cards in the shared row are deactivated before clearSelection empties it; in the other
        // order selectedIds would already be empty and the cards would be skipped.
        for (int i = 0; i < handLayout.selectedIds.size(); ++i)
        {
            handLayout.getCard(i).setActive(false);
        }
        resetSlots();
        handLayout.setAllEnabled(false);
        handLayout.clearSelection();
        // Other occupied seats get two 52 entries, and the local seat gets its real hand last.
        for (int i = 1; i < seats.length; ++i)
        {
            if (seats[i].isOccupied())
                seats[i].shakeCup(new int[]{52, 52}, true,
                                   false);
        }
        seats[0].shakeCup(hand, true, true);
    }

    /**
     * Reset
     */
    @Override
    public final void resetAndStart(String[] players, Packet p)
    {
        super.resetAndStart(players, p);
        for (int i = 0; i < handLayout.selectedIds.size(); ++i)
        {
            handLayout.getCard(i).setActive(false);
        }
        resetSlots();
        handLayout.setAllEnabled(false);
        handLayout.clearSelection();
        // The loop starts at seat 0, so the local seat also gets two 52 entries here.
        for (int j = 0; j < seats.length; ++j)
        {
            if (seats[j].isOccupied())
                seats[j].shakeCup(
                        new int[]{52, 52}, true,
                        false);
        }
    }

    /**
     * Updates the local hand rank and the balances of two players
     *
     * @param p
     */
    @Override
    public final void onRoomCommand(final Packet p)
    {
        String p1;
        String p2;
        long money;
        try
        {
            // The packet holds a UTF p1, a UTF p2 and a long money.
            p1 = p.in.readUTF();
            p2 = p.in.readUTF();
            money = p.in.readLong();
            if (seats[0].isOccupied())
            {
                // The local seat's cards and the shared row are rated together as one array.
                int pr = HandEvaluator
                        .evaluateHand(HandEvaluator
                                              .concatArrays(
                                                      seats[0].hand.getSelectedIds(),
                                                      handLayout.getSelectedIds
                                                              ())
                        );
                seats[0].onRound(pr);
            }
            // p2 gets 2 * money / 3 and p1 gets money / 3 by integer division, so money of 1000
            // gives 666 and 333.
            seats[indexOfPlayer(p2)].setBalance(2 * money / 3);
            seats[indexOfPlayer(p1)].setBalance(money / 3);
        }
        catch (IOException ex)
        {
            ex.printStackTrace();
        }
    }

    @Override
    public final void onPlayerRejoin(final Packet p)
    {
        super.onPlayerRejoin(p);
        try
        {
            // The packet holds an int count m followed by m byte cards.
            int m = p.in.readInt();
            int[] cards = new int[m];
            for (int i = 0; i < m; ++i)
                cards[i] = p.in.readByte();
            if (m >= 3)
                refreshSeats();
            GameState.getInstance().playDealSound();
            // At m of 3 the row is replaced by the three cards and each is animated. Otherwise
            // only cards from the current row size up to m are appended and animated, so a row of
            // 3 with m of 5 adds cards[3] and cards[4], and an m no larger than the row size adds
            // nothing.
            if (m == 3)
            {
                handLayout.animateSelect(cards, false, false, false);
                for (int i = 0; i < handLayout.selectedIds.size(); ++i)
                {
                    animateCard(handLayout.getCard(i),
                                handLayout.getCard(i).frameIndex);
                }
            }
            else
            {
                for (int i = handLayout.selectedIds.size(); i < m; ++i)
                {
                    handLayout.addSelected(cards[i]);
                    animateCard(handLayout.getCard(i),
                                handLayout.getCard(i).frameIndex);
                }
            }
            // The local rank is evaluated again against the updated row.
            if (seats[0].isOccupied())
            {
                int pr = HandEvaluator
                        .evaluateHand(HandEvaluator
                                              .concatArrays(
                                                      seats[0].hand.getSelectedIds(),
                                                      handLayout.getSelectedIds
                                                              ())
                        );
                seats[0].onRound(pr);
            }
        }
        catch (IOException ex)
        {
            ex.printStackTrace();
        }
    }

    /**
     * Player turn and cards
     *
     * @param p
     */
    @Override
    public final void onPlayerTurn(final Packet p)
    {
        try
        {
            // The packet holds a byte count and the local hand bytes, a byte count and the shared
            // row bytes, a boolean enable flag, a UTF next turn, an int countdown, a long c, a
            // long balance, and one more long that is read and dropped to keep the stream aligned.
            resetSlots();
            playing = true;
            seats[0].setSeated(true);
            byte x = p.in.readByte();
            int[] beg = new int[x];
            for (int i = 0; i < x; ++i)
            {
                beg[i] = p.in.readByte();
            }
            // The local hand is set without animation, while the shared row goes through
            // animateSelect.
            seats[0].hand.setSelected(beg);
            x = p.in.readByte();
            int[] end = new int[x];
            for (int i = 0; i < x; ++i)
            {
                end[i] = p.in.readByte();
            }
            handLayout.animateSelect(end, false, false, false);
            boolean toEnable = p.in.readBoolean();
            if (toEnable)
                seats[0].hand.setAllEnabled(true);

            String nextTurn = p.in.readUTF();
            int countdown = p.in.readInt();

            long c = p.in.readLong();
            long balance = p.in.readLong();
            p.in.readLong();
            seats[0].setBalance(balance);
            setCurrentTurn(nextTurn, countdown);
            // Same branching as setTurnFromPacket, except that the local turn applies c without
            // checking lastTime and the buttons are not disabled for other players.
            if (nextTurn.toLowerCase().equals(
                    GameState.getInstance().player.name.toLowerCase()))
            {
                updateWinState(c);
            }
            else
            {
                if (seats[0].isOccupied())
                    updateButtons(true, true);
                else
                    updateButtons(true, false);
                updateSettled();
            }
        }
        catch (Exception ignore)
        {
        }
    }

    @Override
    public final void clearAll()
    {
        super.clearAll();
        {
            // Deactivate before clearing, as in startRound.
            for (int i = 0; i < handLayout.selectedIds.size(); ++i)
            {
                handLayout.getCard(i).setActive(false);
            }
        }
        handLayout.setAllEnabled(false);
        handLayout.clearSelection();
        resetSlots();
    }

    @Override
    protected final void onStartGame()
    {
        super.onStartGame();
        // maxPlayers of 5 is also stored in GameState; seats2 is sized before layoutSeats runs and
        // the seats array after it.
        maxPlayers = 5;
        GameState.getInstance().maxPlayers = maxPlayers;
        seats2 = new ResourceBar[maxPlayers];
        layoutSeats();
        seats = new SolitaireScreen[maxPlayers];
        for (int i = 0; i < maxPlayers; ++i)
        {
            seats[i] = new SolitaireScreen(i, this);
            addActor((Actor) seats[i]);
        }
    }

    @Override
    protected final void onRoomReady()
    {
        super.onRoomReady();
        handLayout = new HandLayout(0, 280, false, 5, false, screen.game);
        // handPile aliases handLayout, so inherited code that uses handPile acts on this row; its
        // x = 400 - frameWidth / 2 + 5, which is 355 for a frame width of 100.
        handPile = handLayout;
        handLayout.setPosition(
                400.0f - FaceSprite.getFrameWidth() / 2.0f + 5.0f, 214.0f);
        addActor(handLayout);
    }
}
