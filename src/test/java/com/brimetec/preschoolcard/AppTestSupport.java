/*
 * Base class for the Robolectric tests. It installs a MediaPlayer info provider that logs each
 * data source into played. It also offers helpers to open a screen through the home grid, click
 * views, read text, icons and visibility, and run the main looper forward.
 */
package com.brimetec.preschoolcard;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TextView;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

/**
 * Starts screens the way a user reaches them: the app from the manifest, then a tap on a home
 * tile. Records every sound the screens ask the host to play.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTestSupport {
    /**
     * JUnit creates a new instance for each test, so this log starts empty in every test.
     */
    protected final List<DataSource> played = new ArrayList<DataSource>();

    @Before
    public void recordSounds() {
        // The provider is static shadow state, so it is set again before every test; every source
        // gets an empty MediaInfo.
        ShadowMediaPlayer.setMediaInfoProvider(source -> {
            played.add(source);
            return new ShadowMediaPlayer.MediaInfo();
        });
    }

    public static <T extends Activity> T openTile(int tile, Class<T> screen) {
        HomeActivity home = Robolectric.setupActivity(HomeActivity.class);
        GridView grid = home.findViewById(R.id.gridView1);
        // Goes through HomeItemClickListener with no view and an id of 0, so every use also checks
        // the mapping from tile to screen.
        grid.performItemClick(null, tile, 0);
        Intent intent = shadowOf(home).getNextStartedActivity();
        assertEquals(screen.getName(), intent.getComponent().getClassName());
        // Starting the screen from the captured Intent passes along whatever the home screen put
        // into it.
        return Robolectric.buildActivity(screen, intent).setup().get();
    }

    protected void assertLastSound(int rawId) {
        // Compares against an android.resource URI built from the package and the raw id. With no
        // sound recorded, get throws IndexOutOfBoundsException.
        assertEquals(DataSource.toDataSource("android.resource://com.brimetec.preschoolcard/" + rawId),
                played.get(played.size() - 1));
    }

    protected static void click(Activity activity, int id) {
        activity.findViewById(id).performClick();
    }

    protected static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    protected static int icon(Activity activity, int id) {
        // Returns the id of the resource the ImageView's drawable was created from.
        return shadowOf(((ImageView) activity.findViewById(id)).getDrawable()).getCreatedFromResId();
    }

    protected static int visibility(Activity activity, int id) {
        return activity.findViewById(id).getVisibility();
    }

    protected static void idle() {
        // Two seconds of main-looper time covers the 700 ms flip.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
    }
}
