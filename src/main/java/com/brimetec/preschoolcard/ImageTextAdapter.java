/*
 * Supplies grid cells that each pair a text label with a drawable image, both taken from two
 * parallel arrays at the same position. The cell count comes from labels alone, so imageIds needs
 * at least as many entries as labels. getView reuses a recycled cell when one is passed in,
 * otherwise it inflates grid_single, then fills that cell's grid_text and grid_image views.
 */
package com.brimetec.preschoolcard;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Typeface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.brimetec.preschoolcard.util.BitmapDecoder;

public class ImageTextAdapter extends BaseAdapter {
    private Context context;
    /**
     * Parallel to imageIds: position i of each array describes the same cell.
     */
    private final String[] labels;
    private final int[] imageIds;
    public ImageTextAdapter(Context context, String[] labels, int[] imageIds) {
        this.context = context;
        this.imageIds = imageIds;
        this.labels = labels;
    }
    @Override
    public int getCount() {
        return labels.length;
    }

    @Override
    public Object getItem(int position) {
        return null;
    }

    @Override
    public long getItemId(int position) {
        return 0;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        Typeface nunitoTypeface;
        // The font is read from assets on every getView call; if that throws, the label keeps its
        // default typeface.
        try {
            nunitoTypeface = Typeface.createFromAsset(context.getAssets(),
                    "fonts/nunitoBold.ttf");
        } catch (Exception e) {
            nunitoTypeface = null;
        }
        View gridView = convertView;
        // A passed-in convertView is reused as is; inflating with attachToRoot false leaves
        // attaching the new cell to the grid.
        if (convertView == null) {
            LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            gridView = inflater.inflate(R.layout.grid_single, parent, false);
        }

        TextView textView = (TextView) gridView.findViewById(R.id.grid_text);
        if (nunitoTypeface != null) {
            textView.setTypeface(nunitoTypeface, Typeface.BOLD);
        }
        textView.setText(labels[position]);

        ImageView imageView = (ImageView)gridView.findViewById(R.id.grid_image);

        // Fall back to smaller scaled decodes when the full image can't be decoded
        Bitmap first = BitmapFactory.decodeResource(context.getResources(), imageIds[position]);
        // The second fallback passes exactly half of each first-fallback argument (230 to 115, 300
        // to 150); if all three attempts return null, setImageBitmap receives null.
        if(first==null){
            first=BitmapDecoder.decodeSampled(context.getResources(),imageIds[position],230,300);
            if(first==null){
                first=BitmapDecoder.decodeSampled(context.getResources(),imageIds[position],115,150);
            }
        }
        imageView.setImageBitmap(first);

        return gridView;
    }
}
