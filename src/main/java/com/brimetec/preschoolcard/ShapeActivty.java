/*
 * Shows shape flash cards one at a time, using parallel tables of pictures, clips and names
 * indexed by currentIndex. onCreate looks up the views, starts an ad banner request, attaches the
 * click listeners, reads the sound setting and shows the first shape. showShape puts the same
 * picture and name on the front and back faces and plays the clip when sound is on. flipCard turns
 * the card by animating the root layout. onDestroy releases the player and recycles the current
 * bitmaps.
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

public class ShapeActivty extends Activity {
	/**
	 * These fields are null until onCreate assigns them, so no card method may run earlier.
	 */
	private ImageView mainImage, backImage, nextButton, prevButton,
			homeButton, musicButton;
	private TextView topText, backText;
	private MediaPlayer mediaPlayer;
	private View rootLayout, frontLayout, backLayout;
	Animation fadeInAnimation;
	private Typeface typeface;
	/**
	 * This pair holds the current front and back pictures; each showShape call replaces both, and
	 * onDestroy recycles the last pair.
	 */
	private Bitmap mainBitmap, backBitmap;
	boolean soundOn = true;
	/**
	 * Entry i of shapeIcons, shapeSounds and shapeNames belong to the same shape, so the three
	 * tables keep 17 entries in the same order and currentIndex stays in 0..16.
	 */
	int currentIndex = 0, shapeIcons[] = { R.drawable.circle,
			R.drawable.square, R.drawable.triangle, R.drawable.rectangle,
			R.drawable.diamond, R.drawable.oval, R.drawable.pentagon,
			R.drawable.hexagon, R.drawable.tropid2, R.drawable.star,
			R.drawable.heart, R.drawable.cube, R.drawable.cylinder,
			R.drawable.prism2, R.drawable.pryamid2, R.drawable.sh_sphere,
			R.drawable.sh_cone }, shapeSounds[] = { R.raw.circle,
			R.raw.square, R.raw.triangle, R.raw.rectangle, R.raw.diamond,
			R.raw.oval, R.raw.pentagon, R.raw.hexagon, R.raw.trapezoid,
			R.raw.star, R.raw.heart, R.raw.cube, R.raw.cyliender,
			R.raw.prism, R.raw.pyramid, R.raw.sphere, R.raw.cone };
	String[] shapeNames = { "Circle", "Square", " Triangle", "Rectangle",
			"Diamond", "Oval", "Pentagon", "Hexagon", "Trapezoid", "Star",
			"Heart", "Cube", "Cylinder", "Prism", "Pyramid", "Sphere", "Cone" };

	/**
	 * The listeners are created with this activity during field initialisation, before onCreate;
	 * onCreate attaches them to the navigation buttons and both faces.
	 */
	View.OnClickListener nextClickListener = new ShapeNextListener(this),
			flipClickListener = new ShapeNextFlipListener(this),
			prevClickListener = new ShapePrevListener(this);

	/**
	 * The front and back each decode their own bitmap from the same icon. A null decode result
	 * falls back to BitmapDecoder with a 350 by 350 request.
	 */
	void showShape(int index) {
		mainBitmap = BitmapFactory.decodeResource(getResources(),
				shapeIcons[index]);
		// Fall back to a downsampled decode when the full decode fails
		if (mainBitmap == null) {
			mainBitmap = BitmapDecoder.decodeSampled(getResources(),
					shapeIcons[index], 350, 350);
		}

		backBitmap = BitmapFactory.decodeResource(getResources(),
				shapeIcons[index]);
		if (backBitmap == null) {
			backBitmap = BitmapDecoder.decodeSampled(getResources(),
					shapeIcons[index], 350, 350);
		}

		mainImage.setImageBitmap(mainBitmap);
		backImage.setImageBitmap(backBitmap);
		topText.setText(shapeNames[index]);
		backText.setText(shapeNames[index]);

		// Releasing first makes sure only one player exists and that a clip still playing stops
		// before the new one begins.
		if (soundOn) {
			releaseMediaPlayer();
			mediaPlayer = MediaPlayer.create(this, shapeSounds[currentIndex]);
			mediaPlayer.start();
		}
	}

	/**
	 * Reversing when the front is GONE makes the same call turn the card either way, depending on
	 * which face is showing.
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
	 * The player is stopped, released and set to null, so later calls find nothing to free.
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
		// If the font asset fails to load, the exception is caught and the labels keep their
		// default font.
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

		homeButton.setOnClickListener(new ShapeBackListener(this));

		// The sound setting falls back to true when no value is stored, and it is read before the
		// icon is updated to match it.
		soundOn = SoundPrefs.loadBoolean(this, SoundPrefs.booleanKey, true);
		updateSoundButton();
		musicButton.setOnClickListener(new ShapeSoundToggleListener(this));

		// showShape runs last, after the views, listeners and sound state are ready.
		showShape(currentIndex);
	}

	/**
	 * The bitmaps are recycled only after the player is freed; this requires showShape to have run
	 * so that both bitmaps exist.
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
