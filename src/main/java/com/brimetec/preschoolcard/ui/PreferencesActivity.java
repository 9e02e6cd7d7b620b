/*
 * Shows the board sizes in a Spinner built in code. The chosen index is stored under sizeKey in
 * PreSchoolCardApp.preferences, where MemoryGridView reads it on resume.
 */
package com.brimetec.preschoolcard.ui;

import android.app.Activity;
import android.os.Bundle;
import android.widget.ArrayAdapter;
import android.widget.Spinner;

import com.brimetec.preschoolcard.PreSchoolCardApp;

/**
 * Lets the player choose the memory game's board size. sizes, rows and columns are parallel: the
 * saved option is an index into them.
 */
public class PreferencesActivity extends Activity {
    static final String sizeKey = "boardSize";
    static final String[] sizes = { "3 x 4", "4 x 4", "5 x 4" };
    static final int[] rows = { 3, 4, 5 };
    /**
     * Adding a size needs one entry in each array. A board needs rows x columns / 2 pictures, and
     * MemoryGridView has ten.
     */
    static final int[] columns = { 4, 4, 4 };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Spinner spinner = new Spinner(this);
        ArrayAdapter<String> adapter = new ArrayAdapter<String>(this,
                android.R.layout.simple_spinner_item, sizes);
        adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        spinner.setAdapter(adapter);
        // Selecting the saved index first makes the spinner open on the current choice.
        spinner.setSelection(PreSchoolCardApp.preferences.getInt(sizeKey, 0));
        spinner.setOnItemSelectedListener(new PreferencesSelectionListener(this));
        setContentView(spinner);
    }

    void selectOption(int option) {
        // apply writes to storage in the background, but the next read from the same preferences
        // already sees the new value.
        PreSchoolCardApp.preferences.edit().putInt(sizeKey, option).apply();
    }
}
