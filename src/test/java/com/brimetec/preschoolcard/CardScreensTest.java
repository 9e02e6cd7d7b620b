/*
 * Drives each card screen the way a user would. It checks card text, the sound played, the flip
 * between the faces, random order, the saved sound setting and leaving through Home, and it also
 * tests FlipAnimation on its own. Shared checks live in static helpers, and each screen is opened
 * through openTile.
 */
package com.brimetec.preschoolcard;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;
import android.view.animation.Transformation;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowMediaPlayer;

public class CardScreensTest extends AppTestSupport {

    // Next and Previous walk the cards and wrap at both ends.
    private static void checkWalk(Activity screen, String first, String second, String last) {
        assertEquals(first, text(screen, R.id.TopTextName));
        click(screen, R.id.NextButton);
        assertEquals(second, text(screen, R.id.TopTextName));
        // Two steps back from the second card: the first step returns to the first card, and the
        // second wraps to the last.
        click(screen, R.id.PreButton);
        click(screen, R.id.PreButton);
        assertEquals(last, text(screen, R.id.TopTextName));
        // Next from the last card wraps around to the first.
        click(screen, R.id.NextButton);
        assertEquals(first, text(screen, R.id.TopTextName));
    }

    // A tap on the card shows the next card, speaks it and turns the card over.
    private void checkTapShowsNextAndTurns(Activity screen, String second, int secondSound) {
        // Only the front face is tapped. The text and sound change at once, before the flip
        // finishes.
        click(screen, R.id.RelativeLayoutFront);
        assertEquals(second, text(screen, R.id.TopTextName));
        assertLastSound(secondSound);
        // The faces swap only after the flip passes its halfway point, so the looper must run
        // first.
        idle();
        assertEquals(View.GONE, visibility(screen, R.id.RelativeLayoutFront));
        assertEquals(View.VISIBLE, visibility(screen, R.id.RelativeLayoutBack));
    }

    // The sound button switches sound off and saves it; Home leaves the screen.
    private static void checkSoundAndHome(Activity screen) {
        // Robolectric starts each test with empty preferences, so sound begins switched on.
        assertEquals(R.drawable.icon_sound_on_btn, icon(screen, R.id.MusicButton));
        click(screen, R.id.MusicButton);
        assertEquals(R.drawable.icon_sound_off_btn, icon(screen, R.id.MusicButton));
        // The stored flag is read with true as the default, so a false result proves the tap was
        // saved.
        assertFalse(SoundPrefs.loadBoolean(screen, SoundPrefs.booleanKey, true));
        click(screen, R.id.HomeButton);
        // The Home button only has to finish the screen.
        assertTrue(screen.isFinishing());
    }

    @Test
    public void alphabetCards() {
        // On the alphabet screen, the back face already shows the first object word, and the
        // letter's sound plays when the screen opens.
        AlphabetActivty screen = openTile(0, AlphabetActivty.class);
        assertEquals("Apple", text(screen, R.id.BackTextView));
        assertLastSound(R.raw.a);
        checkWalk(screen, "A-a", "B-b", "Z-z");

        // A tap on the front speaks the object. A tap on the back speaks the letter again and
        // turns the card back to the front.
        click(screen, R.id.RelativeLayoutFront);
        assertLastSound(R.raw.a0__apple);
        idle();
        assertEquals(View.GONE, visibility(screen, R.id.RelativeLayoutFront));
        click(screen, R.id.RelativeLayoutBack);
        assertLastSound(R.raw.a);
        idle();
        assertEquals(View.VISIBLE, visibility(screen, R.id.RelativeLayoutFront));
        assertEquals(View.GONE, visibility(screen, R.id.RelativeLayoutBack));

        click(screen, R.id.RandomButton);
        assertEquals(R.drawable.icon_random_on_btn, icon(screen, R.id.RandomButton));
        // Sorting a copy and comparing it with defaultOrder proves that order is a permutation of
        // the default. The next assert checks that the order actually moved, which fails only if
        // the shuffle happens to return the default.
        int[] shuffled = screen.order.clone();
        Arrays.sort(shuffled);
        assertArrayEquals(screen.defaultOrder, shuffled);
        assertFalse(Arrays.equals(screen.defaultOrder, screen.order));
        // Turning random off must put the default order back.
        click(screen, R.id.RandomButton);
        assertEquals(R.drawable.icon_random_off_btn, icon(screen, R.id.RandomButton));
        assertArrayEquals(screen.defaultOrder, screen.order);

        checkSoundAndHome(screen);
    }

    @Test
    public void numberCards() {
        NumberActivty screen = openTile(1, NumberActivty.class);
        // The number screen's back face starts on the object for one.
        assertEquals("Airplane", text(screen, R.id.BackTextView));
        assertLastSound(R.raw.n1);
        checkWalk(screen, "One", "Two", "Twenty");

        click(screen, R.id.RelativeLayoutFront);
        assertLastSound(R.raw.a1_airplane);
        idle();
        assertEquals(View.GONE, visibility(screen, R.id.RelativeLayoutFront));
        click(screen, R.id.RelativeLayoutBack);
        assertLastSound(R.raw.n1);

        click(screen, R.id.RandomButton);
        assertEquals(R.drawable.icon_random_on_btn, icon(screen, R.id.RandomButton));
        click(screen, R.id.RandomButton);
        assertEquals(R.drawable.icon_random_off_btn, icon(screen, R.id.RandomButton));
        // Turning random off must restore shuffledOrder to originalOrder.
        assertArrayEquals(screen.originalOrder, screen.shuffledOrder);

        checkSoundAndHome(screen);
    }

    @Test
    public void numbersInRandomOrderSpeakTheNumberShown() {
        NumberActivty screen = openTile(1, NumberActivty.class);
        click(screen, R.id.RandomButton);
        // Presses Next up to 20 times until the shown value differs from its position, so the
        // checks below can tell currentValue apart from currentIndex. The bound keeps the loop
        // finite.
        for (int i = 0; i < 20 && screen.currentValue == screen.currentIndex; i++) {
            click(screen, R.id.NextButton);
        }
        assertNotEquals(screen.currentIndex, screen.currentValue);
        // The word, the number sound and the object sound must all follow currentValue, not
        // currentIndex.
        assertEquals(screen.numberWords[screen.currentValue], text(screen, R.id.TopTextName));
        assertLastSound(screen.soundIds[screen.currentValue]);
        click(screen, R.id.RelativeLayoutFront);
        assertLastSound(screen.objectSoundIds[screen.currentValue]);
    }

    @Test
    public void shapeCards() {
        // The remaining card screens share the helpers: opening sound, a walk from the first to
        // the last name, a tap to the second card, then the sound button and Home.
        ShapeActivty screen = openTile(2, ShapeActivty.class);
        assertLastSound(R.raw.circle);
        checkWalk(screen, "Circle", "Square", "Cone");
        checkTapShowsNextAndTurns(screen, "Square", R.raw.square);
        checkSoundAndHome(screen);
    }

    @Test
    public void colourCards() {
        ColorActivity screen = openTile(3, ColorActivity.class);
        assertLastSound(R.raw.red);
        checkWalk(screen, "Red", "Green", "Indigo");
        checkTapShowsNextAndTurns(screen, "Green", R.raw.green);
        checkSoundAndHome(screen);
    }

    @Test
    public void animalCards() {
        AnimalActivty screen = openTile(4, AnimalActivty.class);
        assertLastSound(R.raw.b4__bear);
        checkWalk(screen, "Bear", "Cat", "Penguin");
        checkTapShowsNextAndTurns(screen, "Cat", R.raw.c1__cat);
        checkSoundAndHome(screen);
    }

    @Test
    public void vehicleCards() {
        TransportActivty screen = openTile(5, TransportActivty.class);
        assertLastSound(R.raw.u3_unicycle);
        checkWalk(screen, "Unicycle", "Bicycle", "Ship");
        checkTapShowsNextAndTurns(screen, "Bicycle", R.raw.bicycle);
        checkSoundAndHome(screen);
    }

    @Test
    public void fruitCards() {
        FruitsActivty screen = openTile(6, FruitsActivty.class);
        assertLastSound(R.raw.a0__apple);
        checkWalk(screen, "Apple", "Banana", "Watermelon");
        checkTapShowsNextAndTurns(screen, "Banana", R.raw.banana);
        checkSoundAndHome(screen);
    }

    @Test
    public void leavingTheFruitScreenReleasesItsSound() {
        List<ShadowMediaPlayer> players = new ArrayList<ShadowMediaPlayer>();
        // Collects the shadow of every MediaPlayer created while the screen runs.
        ShadowMediaPlayer.setCreateListener((player, shadow) -> players.add(shadow));
        // Built directly rather than through a home tile, then taken through its whole lifecycle
        // to destroy.
        Robolectric.buildActivity(FruitsActivty.class).setup().pause().stop().destroy();
        // END is the state a player reaches after release, so the last player created must have
        // been released.
        assertEquals(ShadowMediaPlayer.State.END, players.get(players.size() - 1).getState());
    }

    @Test
    public void savedSoundChoiceHoldsOnEveryCardScreen() {
        // Sound is switched off once, on the alphabet screen, and the count taken afterwards is
        // the baseline.
        click(openTile(0, AlphabetActivty.class), R.id.MusicButton);
        int sounds = played.size();
        Class<?>[] screens = { NumberActivty.class, ShapeActivty.class, ColorActivity.class,
                AnimalActivty.class, TransportActivty.class, FruitsActivty.class };
        // Tile t opens screens[t - 1], in the same order as the home grid.
        for (int tile = 1; tile <= screens.length; tile++) {
            Activity screen = openTile(tile, screens[tile - 1].asSubclass(Activity.class));
            assertEquals(R.drawable.icon_sound_off_btn, icon(screen, R.id.MusicButton));
            // Next would speak the new card if sound were on.
            click(screen, R.id.NextButton);
        }
        // No screen played anything, so every screen read the saved choice.
        assertEquals(sounds, played.size());
    }

    @Test
    public void flipSwapsTheFacesHalfwayInBothDirections() {
        View front = new View(RuntimeEnvironment.getApplication());
        View back = new View(RuntimeEnvironment.getApplication());
        // Starts like a card on screen: front shown, back hidden.
        back.setVisibility(View.GONE);
        FlipAnimation turn = new FlipAnimation(front, back);
        checkHalfway(turn, front, back);
        FlipAnimation turnBack = new FlipAnimation(front, back);
        // The second run starts from the state the first left: back shown and front hidden.
        // reverse swaps the views so that the back is the face going away.
        turnBack.reverse();
        checkHalfway(turnBack, back, front);
    }

    private static void checkHalfway(FlipAnimation turn, View shown, View hidden) {
        // A size of 100 gives a centre of 50, 50; the size has no effect on visibility.
        turn.initialize(100, 100, 100, 100);
        turn.setStartTime(0);
        // At 300 of 700 ms the linear fraction is about 0.43, and the accelerate-decelerate curve
        // gives about 0.39. That is below 0.5, so the faces have not swapped yet.
        turn.getTransformation(300, new Transformation());
        assertEquals(View.VISIBLE, shown.getVisibility());
        assertEquals(View.GONE, hidden.getVisibility());
        // At 400 ms the fraction is about 0.57 and the curve gives about 0.61, so the faces have
        // swapped.
        turn.getTransformation(400, new Transformation());
        assertEquals(View.GONE, shown.getVisibility());
        assertEquals(View.VISIBLE, hidden.getVisibility());
    }
}
