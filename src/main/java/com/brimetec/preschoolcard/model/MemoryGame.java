/*
 * Keeps the state of the current turn in first and second. It redraws the grid through the adapter
 * after every tap it accepts.
 */
package com.brimetec.preschoolcard.model;

import android.widget.BaseAdapter;

/**
 * Turns the cards of a CardSet as they are tapped: two cards a turn, a matching pair stays face
 * up, two that differ turn face down at the next tap.
 */
public class MemoryGame {
    private final CardSet deck;
    private final BaseAdapter adapter;
    // The first card of the turn, and the second one when it did not match; -1 when none.
    private int first = -1;
    private int second = -1;

    public MemoryGame(CardSet deck, BaseAdapter adapter) {
        this.deck = deck;
        this.adapter = adapter;
    }

    public void selectCard(int position) {
        // Taps on face-up cards are ignored and leave the state unchanged. This includes a missed
        // pair that is still showing.
        if (deck.isFaceUp(position)) {
            return;
        }
        // A missed pair stays visible until the next tap on a face-down card. That tap turns both
        // cards down before its own card turns up.
        if (second != -1) {
            deck.turn(first, false);
            deck.turn(second, false);
            first = -1;
            second = -1;
        }
        deck.turn(position, true);
        if (first == -1) {
            first = position;
        } else if (deck.samePicture(first, position)) {
            first = -1;
        } else {
            second = position;
        }
        adapter.notifyDataSetChanged();
    }
}
