/*
 * Shows fruit flash cards one at a time, using three parallel tables of pictures, audio clips and
 * names that share the index currentIndex. onCreate looks up the views, starts an ad banner
 * request, attaches the click listeners, reads the stored sound setting and then shows the first
 * card. showItem puts the picture and name on both faces of the card and plays the clip when sound
 * is on. flipCard animates between the front and back layouts. onDestroy frees the player and the
 * two current bitmaps, so it relies on showItem having run at least once.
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

public class FruitsActivty extends Activity {
	/**
	 * These view fields stay null until onCreate looks them up, so showItem, flipCard and
	 * updateSoundButton must not run before that.
	 */
	private ImageView mainImage, backImage, nextButton, prevButton,
			homeButton, musicButton;
	private TextView topText, backText;
	private MediaPlayer mediaPlayer;
	private View rootLayout, frontLayout, backLayout;
	Animation fadeInAnimation;
	private Typeface typeface;
	/**
	 * These bitmaps hold the pictures of the card now on screen and are replaced on each showItem
	 * call; onDestroy recycles whichever pair is current.
	 */
	private Bitmap mainBitmap, backBitmap;
	/**
	 * The true default holds only until onCreate replaces it with the stored preference.
	 */
	boolean soundOn = true;
	/**
	 * Entry i of imageIds, soundIds and names describes the same fruit, so all three keep the same
	 * 14-entry order and currentIndex must stay in 0..13.
	 */
	int currentIndex = 0, imageIds[] = { R.drawable.a_apple,
			R.drawable.b5_banana, R.drawable.c6_cherry, R.drawable.f5_fig,
			R.drawable.g2_grapes, R.drawable.g5_guava, R.drawable.k_kiwi,
			R.drawable.m_mango, R.drawable.o_orange, R.drawable.p6_papaya,
			R.drawable.p7_pear, R.drawable.p7_pineapple,
			R.drawable.s2_strawberry, R.drawable.w_watermelon }, soundIds[] = {
			R.raw.a0__apple, R.raw.banana, R.raw.c5_cherry, R.raw.f_fig,
			R.raw.g2_grape, R.raw.g_guava, R.raw.k_kiwi, R.raw.m0_mango,
			R.raw.o0__orange, R.raw.p_papaya, R.raw.p_pear, R.raw.p_pineapple,
			R.raw.s2_strawberry, R.raw.w0_watermelon };
	String[] names = { "Apple", "Banana", "Cherry", "Fig", "Grapes", "Guava",
			"Kiwi", "Mango", "Orange", "Papaya", "Pear", "Pineapple",
			"Strawberry", "Watermelon" };

	/**
	 * These listeners are created during field initialisation with a reference to this activity,
	 * and onCreate attaches them to the buttons and both card faces.
	 */
	View.OnClickListener nextClickListener = new FruitsNextClickListener(this),
			flipClickListener = new FruitsFlipClickListener(this),
			prevClickListener = new FruitsPrevClickListener(this);

	/**
	 * Each face gets its own bitmap decoded from the same resource. If a full decode returns null,
	 * BitmapDecoder retries with a 350 by 350 request instead.
	 */
	void showItem(int index) {
		mainBitmap = BitmapFactory.decodeResource(getResources(),
				imageIds[index]);
		// Fall back to a downsampled decode when the full decode fails
		if (mainBitmap == null) {
			mainBitmap = BitmapDecoder.decodeSampled(getResources(),
					imageIds[index], 350, 350);
		}

		backBitmap = BitmapFactory.decodeResource(getResources(),
				imageIds[index]);
		if (backBitmap == null) {
			backBitmap = BitmapDecoder.decodeSampled(getResources(),
					imageIds[index], 350, 350);
		}

		mainImage.setImageBitmap(mainBitmap);
		backImage.setImageBitmap(backBitmap);
		topText.setText(names[index]);
		backText.setText(names[index]);

		// The previous player is released first, so an earlier clip stops and is freed before the
		// new one starts. Without this, rapid taps would stack up players that keep playing.
		if (soundOn) {
			releaseMediaPlayer();
			mediaPlayer = MediaPlayer.create(this, soundIds[currentIndex]);
			mediaPlayer.start();
		}
	}

	/**
	 * If the front face is GONE, the back is showing, so the animation is reversed to turn the
	 * card back to the front. The animation runs on the root layout that holds both faces.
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
	 * The null check and the reset to null make repeat calls harmless, because a second call finds
	 * no player and does nothing.
	 */
	private void releaseMediaPlayer() {
		if (mediaPlayer != null) {
			mediaPlayer.stop();
			mediaPlayer.release();
			mediaPlayer = null;
		}
	}

	protected void updateSoundButton() {
		if (soundOn)
			musicButton.setImageResource(R.drawable.icon_sound_on_btn);
		else
			musicButton.setImageResource(R.drawable.icon_sound_off_btn);
	}

	protected void saveSoundSetting(boolean isEnabled) {
		SoundPrefs.saveBoolean(this, SoundPrefs.booleanKey, isEnabled);
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.ani_num_sh_co_page);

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
		topText = (TextView) findViewById(R.id.TopTextName);
		backText = (TextView) findViewById(R.id.BackTextView);
		rootLayout = findViewById(R.id.RelativeLayRoot);
		frontLayout = findViewById(R.id.RelativeLayoutFront);
		backLayout = findViewById(R.id.RelativeLayoutBack);

		nextButton.setOnClickListener(nextClickListener);
		prevButton.setOnClickListener(prevClickListener);

		frontLayout.setOnClickListener(flipClickListener);
		backLayout.setOnClickListener(flipClickListener);
		// createFromAsset throws when the font asset cannot be loaded. In that case typeface stays
		// null and both labels keep the layout's default font.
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

		homeButton.setOnClickListener(new FruitsHomeClickListener(this));

		// The setting is read before updateSoundButton so the icon matches the stored value. It
		// defaults to true when nothing has been saved.
		soundOn = SoundPrefs.loadBoolean(this, SoundPrefs.booleanKey, true);
		updateSoundButton();

		musicButton.setOnClickListener(new FruitsMusicClickListener(this));

		// This call comes last because it needs the views and soundOn already set.
		showItem(currentIndex);
	}

	/**
	 * The player is released before the bitmaps are recycled. This requires showItem to have run,
	 * since a null bitmap here would throw.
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
