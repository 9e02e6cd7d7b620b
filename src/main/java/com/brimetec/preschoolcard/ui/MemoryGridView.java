/*
 * Builds the memory game screen in code. onCreate creates the GridView and its click listener
 * once. onResume deals a new CardSet, wraps it in an adapter and a MemoryGame, and installs both.
 * The options menu opens PreferencesActivity. Because dealing happens on every resume, a game in
 * progress restarts whenever the screen comes back to the front.
 */
package com.brimetec.preschoolcard.ui;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.Menu;
import android.view.MenuItem;
import android.widget.GridView;

import com.brimetec.preschoolcard.PreSchoolCardApp;
import com.brimetec.preschoolcard.R;
import com.brimetec.preschoolcard.model.CardSet;
import com.brimetec.preschoolcard.model.MemoryGame;

/**
 * The memory game screen: a grid of face-down cards, dealt at the board size chosen in
 * PreferencesActivity.
 */
public class MemoryGridView extends Activity {

    // Ten pictures, enough for the largest board.
    private static final int[] pictures = { R.drawable.b4_bear, R.drawable.c1_cat,
            R.drawable.c4_cow_u, R.drawable.d_dog, R.drawable.e_elephant, R.drawable.f3_fox,
            R.drawable.g3_giraffe, R.drawable.l_lion, R.drawable.m3_monkey, R.drawable.z_zebra };

    /**
     * Replaced on every resume, together with the deck and the adapter.
     */
    MemoryGame game;
    private GridView gridView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        gridView = new GridView(this);
        gridView.setOnItemClickListener(new MemoryGridClickListener(this));
        setContentView(gridView);
    }

    /**
     * Deals again each time the screen comes to the front, so a size chosen in the preferences
     * takes effect on return.
     */
    @Override
    protected void onResume() {
        super.onResume();
        // The stored option is an index into PreferencesActivity's parallel arrays. With nothing
        // saved it is 0, which gives a 3 x 4 board.
        int option = PreSchoolCardApp.preferences.getInt(PreferencesActivity.sizeKey, 0);
        CardSet deck = new CardSet(PreferencesActivity.rows[option],
                PreferencesActivity.columns[option], pictures, R.drawable.icon_games_btn);
        DisplayMetrics metrics = getResources().getDisplayMetrics();
        MemoryCardAdapter adapter = new MemoryCardAdapter(this, metrics.heightPixels,
                metrics.widthPixels, 10, deck);
        // The column count is taken from the deck, so the grid shows the board with the chosen
        // number of columns.
        gridView.setNumColumns(deck.getColumns());
        gridView.setAdapter(adapter);
        game = new MemoryGame(deck, adapter);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        menu.add(R.string.preferences);
        return true;
    }

    /**
     * Any item opens the preferences; onCreateOptionsMenu adds only one.
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        startActivity(new Intent(this, PreferencesActivity.class));
        return true;
    }
}
