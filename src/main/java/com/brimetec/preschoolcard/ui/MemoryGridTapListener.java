/*
 * Sends each tapped grid position to the game held by the given MemoryGridView, which selects the
 * card at that index.
 */
package com.brimetec.preschoolcard.ui;

import android.view.View;
import android.widget.AdapterView;

class MemoryGridTapListener implements AdapterView.OnItemClickListener {
    final MemoryGridView grid;

    MemoryGridTapListener(MemoryGridView gridView) {
        grid = gridView;
    }

    @Override
    public void onItemClick(AdapterView parent, View v, int position, long id) {
        grid.game.selectCard(position);
    }
}
