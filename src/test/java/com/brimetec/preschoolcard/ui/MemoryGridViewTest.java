/*
 * Drives the MemoryGridView activity under Robolectric. One test plays a whole game by clicking
 * grid items and reading each tile's picture back as the resource id its bitmap came from. The
 * other checks that a board size picked in PreferencesActivity is dealt when the game resumes.
 * openTile and idle come from AppTestSupport.
 */
package com.brimetec.preschoolcard.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.view.Menu;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.Spinner;

import com.brimetec.preschoolcard.AppTestSupport;
import com.brimetec.preschoolcard.R;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.fakes.RoboMenu;

public class MemoryGridViewTest extends AppTestSupport {
    private static final int BACK = R.drawable.icon_games_btn;

    /**
     * The unchecked cast yields whatever type the caller assigns. The first child of the content
     * frame is the root view the activity set.
     */
    private static <T> T content(Activity activity) {
        return (T) ((ViewGroup) activity.findViewById(android.R.id.content)).getChildAt(0);
    }

    private static int picture(GridView grid, int position) {
        // With no view to reuse, the adapter builds a fresh tile that reflects the card's current
        // state.
        ImageView card = (ImageView) grid.getAdapter().getView(position, null, grid);
        return shadowOf(((BitmapDrawable) card.getDrawable()).getBitmap()).getCreatedFromResId();
    }

    @Test
    public void playingAWholeGame() {
        GridView grid = content(openTile(7, MemoryGridView.class));
        int cards = grid.getAdapter().getCount();
        assertEquals(12, cards);
        assertEquals(4, grid.getNumColumns());
        int tile = grid.getAdapter().getView(0, null, grid).getLayoutParams().width;
        // Tiles are sized so that the four columns fit across the screen width.
        assertTrue(4 * tile <= grid.getResources().getDisplayMetrics().widthPixels);

        // Turn every card once, in order: two a turn.
        int[] seen = new int[cards];
        for (int i = 0; i < cards; i++) {
            assertEquals(BACK, picture(grid, i));
            grid.performItemClick(null, i, 0);
            seen[i] = picture(grid, i);
            assertNotEquals(BACK, seen[i]);
            // Odd i is the second card of a turn, so the first must still show. An even i > 0
            // opens a new turn. That tap turns the last two cards down unless they matched. For
            // example, A then B both return to BACK at i = 2.
            if (i % 2 == 1) {
                assertEquals(seen[i - 1], picture(grid, i - 1));
            } else if (i > 0) {
                boolean pair = seen[i - 2] == seen[i - 1];
                assertEquals(pair ? seen[i - 2] : BACK, picture(grid, i - 2));
                assertEquals(pair ? seen[i - 1] : BACK, picture(grid, i - 1));
            }
        }
        // Then turn each pair still face down together: every pair stays up.
        for (int a = 0; a < cards; a++) {
            // The search stops once a is up. A mismatched pair left up by the last turn is turned
            // down by the first click, so both clicks land on cards that are face down.
            for (int b = 0; b < cards && picture(grid, a) == BACK; b++) {
                if (b != a && seen[b] == seen[a]) {
                    grid.performItemClick(null, a, 0);
                    grid.performItemClick(null, b, 0);
                }
            }
        }
        for (int i = 0; i < cards; i++) {
            // Every card ends up showing its picture, so every pair stayed up.
            assertEquals(seen[i], picture(grid, i));
        }
    }

    @Test
    public void chosenBoardSizeIsDealtOnReturn() {
        ActivityController<MemoryGridView> controller = Robolectric.buildActivity(MemoryGridView.class).setup();
        MemoryGridView game = controller.get();
        Menu menu = new RoboMenu(game);
        game.onCreateOptionsMenu(menu);
        // The single menu item starts PreferencesActivity, which the shadow records instead of
        // launching.
        assertEquals(1, menu.size());
        game.onOptionsItemSelected(menu.getItem(0));
        Intent intent = shadowOf(game).getNextStartedActivity();
        assertEquals(PreferencesActivity.class.getName(), intent.getComponent().getClassName());

        Spinner sizes = content(Robolectric.buildActivity(PreferencesActivity.class, intent).setup().get());
        assertEquals(3, sizes.getCount());
        // The root view is a Spinner of three board sizes, with the first one chosen.
        assertEquals(0, sizes.getSelectedItemPosition());
        sizes.setSelection(2);
        // Spinner selection callbacks are posted, so the looper must run before the game resumes.
        idle();
        controller.pause().resume();
        // Pausing and resuming makes the game deal again, and the third size gives 20 cards.
        assertEquals(20, ((GridView) content(game)).getAdapter().getCount());

        // A fresh preferences screen still shows the third size, so the choice was kept.
        assertEquals(2, ((Spinner) content(Robolectric.setupActivity(PreferencesActivity.class))).getSelectedItemPosition());
    }
}
