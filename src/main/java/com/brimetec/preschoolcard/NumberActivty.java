/*
 * Shows number cards for one to twenty. The front of each card has a numeral icon and its word,
 * and the back has a picture of objects with their plural name. Parallel tables indexed by a value
 * from 0 to 19 hold this data, and shuffledOrder maps the position currentIndex to that value.
 * When random mode is on, updateRandomButton replaces shuffledOrder with a new permutation; when
 * it is off, it restores originalOrder. showNumber reads the current position, fills both faces
 * and plays the number clip. onCreate wires up the views and listeners, applies the sound and
 * random state, then shows the first card.
 */
package com.brimetec.preschoolcard;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Typeface;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.TextView;

import com.brimetec.preschoolcard.util.BitmapDecoder;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class NumberActivty extends Activity {

	Animation fadeInAnimation;
	private Typeface typeface;
	private Bitmap mainBitmap, backBitmap;
	private ImageView mainImage, backImage, nextButton, prevButton,
			homeButton, musicButton, randomButton;
	private TextView topText, backText;
	MediaPlayer mediaPlayer;
	private View rootLayout;
	View frontLayout;
	private View backLayout;
	/**
	 * soundOn is replaced from preferences in onCreate. randomOn starts false, so the first
	 * updateRandomButton call keeps the order in sequence.
	 */
	boolean soundOn = true, randomOn = false;
	/**
	 * Entry v of imageIds, iconIds, soundIds, objectNames and numberWords all describe the number
	 * v+1, so every table keeps 20 entries in the same order.
	 */
	int currentIndex = 0, currentValue = 0, imageIds[] = { R.drawable.n1_one,
			R.drawable.n2_two, R.drawable.n3_three, R.drawable.n4_four,
			R.drawable.n5_five, R.drawable.n6_six, R.drawable.n7_seven,
			R.drawable.n8_eigght, R.drawable.n9_nine, R.drawable.n10_ten2,
			R.drawable.n11_eleaven, R.drawable.n12_tweel,
			R.drawable.n13_thirteen, R.drawable.n14_fourteen,
			R.drawable.n15_fifteen, R.drawable.n16_sixteen,
			R.drawable.n17_seventeen, R.drawable.n18_eighteen,
			R.drawable.n19_nineteen, R.drawable.n20_twenty }, iconIds[] = {
			R.drawable.icon_n1, R.drawable.icon_n2, R.drawable.icon_n3,
			R.drawable.icon_n4, R.drawable.icon_n5, R.drawable.icon_n6,
			R.drawable.icon_n7, R.drawable.icon_n8, R.drawable.icon_n9,
			R.drawable.icon_n10, R.drawable.icon_n11, R.drawable.icon_n12,
			R.drawable.icon_n13, R.drawable.icon_n14, R.drawable.icon_n15,
			R.drawable.icon_n16, R.drawable.icon_n17, R.drawable.icon_n18,
			R.drawable.icon_n19, R.drawable.icon_n20 }, soundIds[] = { R.raw.n1,
			R.raw.n2, R.raw.n3, R.raw.n4, R.raw.n5, R.raw.n6, R.raw.n7,
			R.raw.n8, R.raw.n9, R.raw.n10, R.raw.n11, R.raw.n12, R.raw.n13,
			R.raw.n14, R.raw.n15, R.raw.n16, R.raw.n17, R.raw.n18, R.raw.n19,
			R.raw.n20 }, objectSoundIds[] = { R.raw.a1_airplane,
			R.raw.a0__apple, R.raw.l1_lollipop, R.raw.d1_doll, R.raw.c2__cap,
			R.raw.b3_bat, R.raw.c0__car, R.raw.f0_fish, R.raw.d2_drum,
			R.raw.k0_kite, R.raw.l_leaves, R.raw.i0__ice_cream,
			R.raw.b2_balloon, R.raw.p1_pencil, R.raw.f1_flag, R.raw.d3__duck,
			R.raw.c5_candle, R.raw.f5_flowers, R.raw.b0__ball_f, R.raw.s0__star, };
	String[] objectNames = { "Airplane", "Apples", "Lollipops", "Dolls",
			"Caps", "Bats", "Cars", "Fishes", "Drums", "Kites", "Leaves",
			"Ice-creams", "Balloon", "Pencils", "Flags", "Ducks", "Candles",
			"Flowers", "Balls", "Stars" }, numberWords = { "One", "Two",
			"Three", "Four", "Five", "Six", "Seven", "Eight", "Nine", "Ten",
			"Eleven", "Twelve", "Thirteen", "Fourteen", "Fifteen", "Sixteen",
			"Seventeen", "Eighteen", "Nineteen", "Twenty" };
	/**
	 * originalOrder keeps the identity order because pickRandom always returns a new array;
	 * shuffledOrder is reassigned, never changed in place.
	 */
	int[] shuffledOrder = { 0, 1, 2, 3, 4, 5, 6, 7, 8, 9, 10, 11, 12, 13, 14,
			15, 16, 17, 18, 19 }, originalOrder = shuffledOrder;

	/**
	 * Copies the array into a list, shuffles it and returns its first n elements. A call with n
	 * equal to the length, as in updateRandomButton, gives a full permutation. n must not exceed
	 * array.length, or list.get throws; with n = 0 the result is an empty array. The input array
	 * is left unchanged.
	 */
	public static int[] pickRandom(int[] array, int n) {
		final List<Integer> list = new ArrayList<Integer>(array.length);
		for (int i : array)
			list.add(i);
		Collections.shuffle(list);
		int[] ret = new int[n];
		for (int i = 0; i < n; i++)
			ret[i] = list.get(i);
		return ret;
	}

	/**
	 * Example: with the order in sequence and currentIndex 2, currentValue is 2. The front shows
	 * icon_n3 with "Three", the back shows n3_three with "Lollipops", and clip n3 plays.
	 * currentIndex must stay in 0..19.
	 */
	final void showNumber() {
		currentValue = shuffledOrder[currentIndex];

		// When a full decode returns null, each face is decoded again with BitmapDecoder using a
		// 350 by 350 request.
		mainBitmap = BitmapFactory.decodeResource(getResources(),
				iconIds[currentValue]);
		// Fall back to a downsampled decode when the full decode fails
		if (mainBitmap == null) {
			mainBitmap = BitmapDecoder.decodeSampled(getResources(),
					iconIds[currentValue], 350, 350);
		}

		backBitmap = BitmapFactory.decodeResource(getResources(),
				imageIds[currentValue]);
		if (backBitmap == null) {
			backBitmap = BitmapDecoder.decodeSampled(getResources(),
					imageIds[currentValue], 350, 350);
		}

		mainImage.setImageBitmap(mainBitmap);
		backImage.setImageBitmap(backBitmap);
		topText.setText(numberWords[currentValue]);
		backText.setText(objectNames[currentValue]);

		// Releasing the old player first stops any clip still playing before the next one starts.
		if (soundOn) {
			releaseMediaPlayer();
			mediaPlayer = MediaPlayer.create(this, soundIds[currentValue]);
			mediaPlayer.start();
		}
	}

	/**
	 * A GONE front face means the back is showing, so the animation is reversed before it starts
	 * on the root layout.
	 */
	final void flipCard() {
		final FlipAnimation flipAnimation = new FlipAnimation(frontLayout,
				backLayout);

		if (frontLayout.getVisibility() == View.GONE) {
			flipAnimation.reverse();
		}

		rootLayout.startAnimation(flipAnimation);
	}

	/**
	 * Calling this again does nothing, because the field is reset to null after the player is
	 * stopped and released.
	 */
	final void releaseMediaPlayer() {
		if (mediaPlayer != null) {
			mediaPlayer.stop();
			mediaPlayer.release();
			mediaPlayer = null;
		}
	}

	/**
	 * The front and back layouts share flipClickListener, and onCreate attaches all three
	 * listeners.
	 */
	View.OnClickListener nextClickListener = new NumberNextListener(this),
			flipClickListener = new NumberSoundPlayListener(this),
			prevClickListener = new NumberPrevListener(this);

	protected void updateSoundButton() {
		if (soundOn)
			musicButton.setImageResource(R.drawable.icon_sound_on_btn);
		else
			musicButton.setImageResource(R.drawable.icon_sound_off_btn);
	}

	protected void saveSoundSetting(boolean isEnabled) {
		SoundPrefs.saveBoolean(this, SoundPrefs.booleanKey, isEnabled);
	}

	/**
	 * Each call with randomOn true shuffles the current order again, so repeated calls give a new
	 * sequence each time. Turning random off restores the identity order. currentIndex is not
	 * reset here, so the next showNumber reads the same position in the new order.
	 */
	protected void updateRandomButton() {
		if (randomOn) {
			randomButton.setImageResource(R.drawable.icon_random_on_btn);
			shuffledOrder = pickRandom(shuffledOrder, shuffledOrder.length);
		} else {
			randomButton.setImageResource(R.drawable.icon_random_off_btn);
			shuffledOrder = originalOrder;
		}

	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.alphabets_page_new);

		AdView mAdView = (AdView) this.findViewById(R.id.adView);
		fadeInAnimation = AnimationUtils.loadAnimation(this,
				R.drawable.fade_in_anim);
		AdRequest request = new AdRequest.Builder().build();
		mAdView.loadAd(request);

		mainImage = (ImageView) findViewById(R.id.changeImage);
		backImage = (ImageView) findViewById(R.id.BackImageView);
		nextButton = (ImageView) findViewById(R.id.NextButton);
		prevButton = (ImageView) findViewById(R.id.PreButton);
		homeButton = (ImageView) findViewById(R.id.HomeButton);
		musicButton = (ImageView) findViewById(R.id.MusicButton);
		randomButton = (ImageView) findViewById(R.id.RandomButton);
		topText = (TextView) findViewById(R.id.TopTextName);
		backText = (TextView) findViewById(R.id.BackTextView);
		rootLayout = findViewById(R.id.RelativeLayoutRoot);
		frontLayout = findViewById(R.id.RelativeLayoutFront);
		backLayout = findViewById(R.id.RelativeLayoutBack);

		nextButton.setOnClickListener(nextClickListener);
		prevButton.setOnClickListener(prevClickListener);

		frontLayout.setOnClickListener(flipClickListener);
		backLayout.setOnClickListener(flipClickListener);
		try {
			typeface = Typeface.createFromAsset(getAssets(),
					"fonts/nunitoBold.ttf");
		} catch (Exception e) {
			typeface = null;
		}

		if (typeface != null) {
			topText.setTypeface(typeface, Typeface.BOLD);
			backText.setTypeface(typeface, Typeface.BOLD);
		}

		homeButton.setOnClickListener(new NumberBackListener(this));

		// The setting is read before updateSoundButton so the icon shows the stored value.
		// updateRandomButton then sets the order before showNumber reads it.
		soundOn = SoundPrefs.loadBoolean(this, SoundPrefs.booleanKey, true);
		updateSoundButton();
		updateRandomButton();
		randomButton.setOnClickListener(new NumberRandomToggleListener(this));
		musicButton.setOnClickListener(new NumberSoundToggleListener(this));

		showNumber();
	}

	/**
	 * This assumes showNumber has already filled both bitmaps; the player is released before they
	 * are recycled.
	 */
	@Override
	public void onDestroy() {
		releaseMediaPlayer();
		mainBitmap.recycle();
		backBitmap.recycle();
		System.gc();
		Runtime.getRuntime().gc();
		super.onDestroy();
	}
}
