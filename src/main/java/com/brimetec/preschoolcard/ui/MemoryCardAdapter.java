/*
 * Supplies one square ImageView per card in a CardSet to a grid widget. The constructor fixes one
 * tile size from the screen size, the deck's row and column counts and the border. getView then
 * builds or reuses a view at that size for each position and loads that card's image through
 * BitmapDecoder.
 */
package com.brimetec.preschoolcard.ui;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import com.brimetec.preschoolcard.model.CardSet;
import com.brimetec.preschoolcard.util.BitmapDecoder;

public class MemoryCardAdapter extends BaseAdapter {
    private Context context;
    private CardSet deck;
    private int tileSize;

    public MemoryCardAdapter(Context context, int height, int width, int borderSize, CardSet deck) {
        this.context = context;
        this.deck = deck;

        // The columns run across the width and the rows down the height, so each side is divided by
        // the count along it and the grid fits in either orientation.
        if (height > width) {
            tileSize = computeTileSize(height, width, deck.getRows(), deck.getColumns(), borderSize);
        }
        else {
            tileSize = computeTileSize(width, height, deck.getColumns(), deck.getRows(), borderSize);
        }
    }

    // Largest square tile that fits both dimensions, minus the margin.
    private int computeTileSize(int length, int width, int cols, int rows, int margin) {
        // Integer division rounds each share down. For a 1200 by 720 screen, a deck of 4 columns
        // and 3 rows and a border of 10, the landscape call gives 1200/4=300 and 720/3=240, so the
        // tile is 240-10=230.
        int calculatedHeight = length / cols;
        int calculatedWidth = width / rows;
        int tileSize;

        if (calculatedHeight < calculatedWidth) {
            tileSize = calculatedHeight;
        }
        else {
            tileSize = calculatedWidth;
        }

        return tileSize - margin;
    }

    @Override
    public int getCount() {
        return deck.getCardCount();
    }

    @Override
    public Object getItem(int position) {
        return null;
    }

    @Override
    public long getItemId(int i) {
        return 0;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ImageView itemImageView;

        // Only newly created views get the square size, crop scaling and padding; a reused view
        // already has them from when it was built.
        if (convertView == null) {
            itemImageView = new ImageView(context);
            itemImageView.setLayoutParams(new AbsListView.LayoutParams(tileSize, tileSize));
            itemImageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
            itemImageView.setPadding(2, 2, 2, 2);
        }
        else {
            itemImageView = (ImageView) convertView;
        }

        // The bitmap is decoded again on every call, reused view or not, and is requested at 200
        // by 200 whatever tileSize is.
        itemImageView.setImageBitmap(BitmapDecoder.decodeSampled(context.getResources(), deck.getImageResource(position), 200, 200));

        return itemImageView;
    }
}
