/*
 * Checks the home screen. The manifest's application class starts with its preferences ready. The
 * grid shows eight labelled tiles with pictures in the app font, and each tile starts the right
 * screen. The rate, share and more-apps buttons send the expected Intents.
 */
package com.brimetec.preschoolcard;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.ListAdapter;
import android.widget.TextView;

import com.brimetec.preschoolcard.ui.MemoryGridView;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowTypeface;

public class HomeActivityTest extends AppTestSupport {

    @Test
    public void startShowsEightLabelledTilesInTheAppFont() {
        // Robolectric creates the application named in the manifest, so this confirms
        // PreSchoolCardApp ran before any screen.
        assertTrue(RuntimeEnvironment.getApplication() instanceof PreSchoolCardApp);
        assertNotNull(PreSchoolCardApp.preferences);

        HomeActivity home = Robolectric.setupActivity(HomeActivity.class);
        GridView grid = home.findViewById(R.id.gridView1);
        ListAdapter adapter = grid.getAdapter();
        String[] labels = { "Alphabets", "Numbers", "Shapes", "Colors", "Animals", "Transports",
                "Fruits", "Game" };
        assertEquals(labels.length, adapter.getCount());
        for (int i = 0; i < labels.length; i++) {
            // Calling getView with no recycled view inflates a fresh tile for each position.
            View tile = adapter.getView(i, null, grid);
            TextView label = tile.findViewById(R.id.grid_text);
            assertEquals(labels[i], label.getText().toString());
            ShadowTypeface font = Shadow.extract(label.getTypeface());
            // The shadow exposes the family name the label's typeface was created from.
            assertTrue(font.getFontDescription().getFamilyName().contains("nunitoBold"));
            assertNotNull(((ImageView) tile.findViewById(R.id.grid_image)).getDrawable());
        }
    }

    @Test
    public void eachTileOpensItsScreen() {
        // Same order as the screens array in HomeItemClickListener, so the two must change
        // together.
        Class<?>[] screens = { AlphabetActivty.class, NumberActivty.class, ShapeActivty.class,
                ColorActivity.class, AnimalActivty.class, TransportActivty.class,
                FruitsActivty.class, MemoryGridView.class };
        HomeActivity home = Robolectric.setupActivity(HomeActivity.class);
        GridView grid = home.findViewById(R.id.gridView1);
        for (int i = 0; i < screens.length; i++) {
            // getNextStartedActivity removes the Intent it returns, so each pass reads only the
            // latest start.
            grid.performItemClick(null, i, 0);
            assertEquals(screens[i].getName(),
                    shadowOf(home).getNextStartedActivity().getComponent().getClassName());
        }
    }

    @Test
    public void rateShareAndMoreAppsOpenTheStore() {
        HomeActivity home = Robolectric.setupActivity(HomeActivity.class);

        click(home, R.id.Rate_Star);
        Intent rate = shadowOf(home).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, rate.getAction());
        // The expected link is built from HomeActivity's appPackage, and the more-apps link below
        // from its developerName.
        assertEquals("market://details?id=com.example.preschoolcard", rate.getDataString());

        click(home, R.id.Share_App);
        // Share starts a chooser, and the send Intent sits inside it under EXTRA_INTENT.
        Intent chooser = shadowOf(home).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent share = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, share.getAction());
        assertEquals("text/plain", share.getType());
        assertTrue(share.getStringExtra(Intent.EXTRA_TEXT).contains("details?id=com.example.preschoolcard"));

        click(home, R.id.Other_App);
        Intent more = shadowOf(home).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, more.getAction());
        assertEquals("market://search?q=pub:Bright Kids Studio", more.getDataString());
    }
}
