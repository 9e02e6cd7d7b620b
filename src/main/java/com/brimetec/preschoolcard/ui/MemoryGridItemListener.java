/*
 * Turns a click on a grid item into a card selection, handing the clicked position to the game
 * that the MemoryGridView holds.
 */
package com.brimetec.preschoolcard.ui;

import android.view.View;
import android.widget.AdapterView;

class MemoryGridItemListener implements AdapterView.OnItemClickListener {
    final MemoryGridView grid;

    MemoryGridItemListener(MemoryGridView grid) {
        this.grid = grid;
    }

    @Override
    public void onItemClick(AdapterView parent, View v, int position, long id) {
        grid.game.selectCard(position);
    }
}
