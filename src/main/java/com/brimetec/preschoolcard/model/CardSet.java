/*
 * Holds the memory game's shuffled cards as drawable ids, with one face-up flag per position.
 * MemoryGame changes the flags through turn and compares positions through samePicture. The same
 * deck is also handed to the grid's adapter.
 */
package com.brimetec.preschoolcard.model;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * The memory game's cards: rows x columns cards, each picture twice, shuffled, all face down at
 * first. pictures must hold at least rows x columns / 2 entries.
 */
public class CardSet {
    private final int rows;
    private final int columns;
    private final int backPicture;
    private final int[] cards;
    private final boolean[] faceUp;

    public CardSet(int rows, int columns, int[] pictures, int backPicture) {
        this.rows = rows;
        this.columns = columns;
        this.backPicture = backPicture;

        List<Integer> deal = new ArrayList<Integer>();
        // This uses integer division: a 3 x 3 board deals 4 pairs, which is 8 cards, so
        // getCardCount can be less than rows x columns. A 5 x 4 board uses pictures[0] to
        // pictures[9].
        for (int i = 0; i < rows * columns / 2; i++) {
            deal.add(pictures[i]);
            deal.add(pictures[i]);
        }
        Collections.shuffle(deal);
        cards = new int[deal.size()];
        for (int i = 0; i < cards.length; i++) {
            cards[i] = deal.get(i);
        }
        // A new boolean array starts all false, so every card begins face down.
        faceUp = new boolean[cards.length];
    }

    public int getRows() {
        return rows;
    }

    public int getColumns() {
        return columns;
    }

    public int getCardCount() {
        return cards.length;
    }

    /**
     * The picture of a face-up card, the back of a face-down one.
     */
    public int getImageResource(int position) {
        return faceUp[position] ? cards[position] : backPicture;
    }

    public boolean isFaceUp(int position) {
        return faceUp[position];
    }

    public void turn(int position, boolean up) {
        faceUp[position] = up;
    }

    /**
     * Compares drawable ids, so two positions match exactly when they were dealt the same picture.
     */
    public boolean samePicture(int first, int second) {
        return cards[first] == cards[second];
    }
}
