/*
 * Passes a tap on a grid cell to the MemoryGridView's game, using the tapped position as the index
 * of the card to select.
 */
package com.brimetec.preschoolcard.ui;

import android.view.View;
import android.widget.AdapterView;

class MemoryGridClickListener implements AdapterView.OnItemClickListener {
    final MemoryGridView grid;

    MemoryGridClickListener(MemoryGridView grid) {
        this.grid = grid;
    }

    @Override
    public void onItemClick(AdapterView parent, View v, int position, long id) {
        grid.game.selectCard(position);
    }
}
