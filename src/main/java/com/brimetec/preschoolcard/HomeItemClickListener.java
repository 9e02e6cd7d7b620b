/*
 * Opens the screen for the home tile that was tapped. It looks up the tile's class by grid
 * position and starts it with an explicit Intent.
 */
package com.brimetec.preschoolcard;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.brimetec.preschoolcard.ui.MemoryGridView;

class HomeItemClickListener implements AdapterView.OnItemClickListener {

    /**
     * Parallel to HomeActivity.categoryNames: tile i opens screens[i].
     */
    private static final Class<?>[] screens = { AlphabetActivty.class, NumberActivty.class,
            ShapeActivty.class, ColorActivity.class, AnimalActivty.class,
            TransportActivty.class, FruitsActivty.class, MemoryGridView.class };

    final HomeActivity activity;

    HomeItemClickListener(HomeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View v, int position, long id) {
        // A position of 8 or more has no entry and throws ArrayIndexOutOfBoundsException, so the
        // tiles and this array must grow together.
        activity.startActivity(new Intent(activity, screens[position]));
    }

}
