/*
 * Runs the home screen under Robolectric as a smoke example. It prints each tile label and saves a
 * PNG of the whole window.
 */
package com.brimetec.preschoolcard;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.widget.GridView;
import android.widget.TextView;

import java.io.FileOutputStream;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

/**
 * The README's start example: Robolectric creates PreSchoolCardApp and HomeActivity from the
 * manifest; this prints the tile labels and writes target/home.png. Run it with
 * mvn -B test -Dtest=StartApp
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartApp {

    @Test
    public void start() throws Exception {
        HomeActivity home = Robolectric.setupActivity(HomeActivity.class);
        GridView grid = home.findViewById(R.id.gridView1);
        // Calling getView for each position reads the labels even for tiles the grid has not laid
        // out.
        for (int i = 0; i < grid.getAdapter().getCount(); i++) {
            View tile = grid.getAdapter().getView(i, null, grid);
            System.out.println(((TextView) tile.findViewById(R.id.grid_text)).getText());
        }
        View root = home.getWindow().getDecorView();
        // Uses the decor view's laid-out size; native graphics mode makes draw produce real
        // pixels.
        Bitmap screen = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(screen));
        // The path is relative to the working directory, and try-with-resources closes the stream
        // even if compress throws.
        try (FileOutputStream out = new FileOutputStream("target/home.png")) {
            // PNG is lossless, so the quality value of 100 has no effect.
            screen.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("Screenshot: target/home.png");
    }
}
