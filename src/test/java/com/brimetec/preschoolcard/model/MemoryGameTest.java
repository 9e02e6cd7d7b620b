/*
 * Checks the memory-game model through its public calls. A CardSet deal must hold each of the
 * first rows × columns / 2 pictures exactly twice, all face down. MemoryGame.selectCard must keep
 * the turn rules and notify the adapter once for every tap it accepts. The adapter is used only as
 * a change counter: a DataSetObserver on it bumps the changes field. find peeks at a picture by
 * turning a card up and straight back down.
 */
package com.brimetec.preschoolcard.model;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.database.DataSetObserver;
import android.widget.ArrayAdapter;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class MemoryGameTest {
    /**
     * BACK is the image every face-down card reports; A, B and C are the picture ids handed to the
     * deal.
     */
    private static final int BACK = 99, A = 1, B = 2, C = 3;
    /**
     * JUnit builds a new instance for each test, so this count starts at zero in every test.
     */
    private int changes;

    @Test
    public void dealHoldsEachPictureTwiceFaceDown() {
        // 3 × 4 gives 12 cards, so only 6 of the 10 pictures fit: pictures 1 to 6 twice each, and
        // 7 to 10 not at all.
        CardSet deck = new CardSet(3, 4, new int[] { 1, 2, 3, 4, 5, 6, 7, 8, 9, 10 }, BACK);
        assertEquals(12, deck.getCardCount());
        // Eleven slots let picture ids 1 to 10 index the array directly.
        int[] count = new int[11];
        for (int i = 0; i < deck.getCardCount(); i++) {
            assertEquals(BACK, deck.getImageResource(i));
            // A card reports BACK until it is turned up, so it is turned before its picture is
            // read.
            deck.turn(i, true);
            count[deck.getImageResource(i)]++;
        }
        for (int picture = 1; picture <= 10; picture++) {
            assertEquals(picture <= 6 ? 2 : 0, count[picture]);
        }
    }

    @Test
    public void turnRules() {
        // Six cards and three pictures, so every picture is dealt twice, at positions only find
        // can reveal.
        CardSet deck = new CardSet(1, 6, new int[] { A, B, C }, BACK);
        int a1 = find(deck, A, 0), a2 = find(deck, A, a1 + 1);
        int b1 = find(deck, B, 0), b2 = find(deck, B, b1 + 1);
        int c1 = find(deck, C, 0);
        ArrayAdapter<String> adapter = new ArrayAdapter<String>(RuntimeEnvironment.getApplication(), 0);
        adapter.registerDataSetObserver(new DataSetObserver() {
            @Override
            public void onChanged() {
                changes++;
            }
        });
        // find turns every card back down, so the game starts with the whole deck face down.
        MemoryGame game = new MemoryGame(deck, adapter);

        game.selectCard(a1);
        assertTrue(deck.isFaceUp(a1));
        assertEquals(1, changes);
        game.selectCard(a1); // a face-up card does nothing
        assertEquals(1, changes);
        game.selectCard(b1); // two that differ both show
        assertTrue(deck.isFaceUp(a1) && deck.isFaceUp(b1));
        game.selectCard(b1);
        assertTrue(deck.isFaceUp(a1) && deck.isFaceUp(b1));
        game.selectCard(a2); // the next tap turns them down first
        assertFalse(deck.isFaceUp(a1) || deck.isFaceUp(b1));
        assertTrue(deck.isFaceUp(a2));

        game.selectCard(a1); // a pair stays up for good
        game.selectCard(b1);
        game.selectCard(c1);
        game.selectCard(b2);
        assertTrue(deck.isFaceUp(a1) && deck.isFaceUp(a2) && deck.isFaceUp(b2));
        assertFalse(deck.isFaceUp(b1) || deck.isFaceUp(c1));
        // Seven taps landed on face-down cards (a1, b1, a2, a1, b1, c1, b2). The two taps on cards
        // already up added nothing.
        assertEquals(7, changes);
    }

    /**
     * Passing the first copy's index + 1 as from finds the second copy. It works on the deck, not
     * the game, so the adapter is never notified.
     */
    private static int find(CardSet deck, int picture, int from) {
        for (int i = from; i < deck.getCardCount(); i++) {
            deck.turn(i, true);
            boolean found = deck.getImageResource(i) == picture;
            deck.turn(i, false);
            if (found) {
                return i;
            }
        }
        throw new AssertionError("picture " + picture + " not dealt");
    }
}
