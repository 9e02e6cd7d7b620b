/*
 * Shows twelve colours as two-sided cards, each with a swatch image, spoken name and caption
 * picked by one position in parallel arrays. onCreate lays out the shared ani_num_sh_co_page
 * screen, wires the listeners, loads the saved sound flag and shows the first colour through
 * showColor(index). Both faces show the same swatch and name, decoded separately for each view.
 * One MediaPlayer and two bitmaps are kept at a time and released in onDestroy.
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

public class ColorActivity extends Activity {

	private Typeface typeface;
	
	private ImageView pictureView;
	private ImageView backPictureView;
	private ImageView nextButton;
	private ImageView prevButton;
	private ImageView homeButton;
	private ImageView musicButton;
	private TextView titleText;
	private TextView backText;
	private MediaPlayer mediaPlayer;
	private View rootLayout;
	private View frontLayout;
	private View backLayout;

	private Bitmap frontBitmap;
	private Bitmap backBitmap;
	
	boolean soundOn = true;
	/**
	 * Starts at the first colour. showColor takes its position as a parameter rather than reading
	 * index.
	 */
	int index = 0;
	Animation fadeAnimation;

	/**
	 * colorIds, soundIds and names are parallel, twelve entries each, and entry i of each is the
	 * same colour. Keep their lengths and order in step.
	 */
	int[] colorIds = {
			
			R.drawable.red,
			R.drawable.green,
			R.drawable.blue,
			R.drawable.black,
			R.drawable.pink,
			R.drawable.purple,
			R.drawable.yellow,
			R.drawable.white,
			R.drawable.brown,
			R.drawable.orange,
			R.drawable.grey,
			R.drawable.indigo,
			
	};	
	
	int[] soundIds = {
			
			R.raw.red,
			R.raw.green,
			R.raw.blue,
			R.raw.black,
			R.raw.pink,
			R.raw.purple,
			R.raw.yellow,
			R.raw.white,
			R.raw.brown,
			R.raw.orange,
			R.raw.grey,
			R.raw.indigo,	
			
	};

	String[] names = {
			
			"Red",
			"Green",
			"Blue",
			"Black",
			"Pink",
			"Purple",
			"Yellow",
			"White",
			"Brown",
			"Orange",
			"Grey",
			"Indigo",			
	};

	/**
	 * Created while the activity is constructed and only attached to views in onCreate, once the
	 * views exist.
	 */
	View.OnClickListener nextListener = new ColorNextListener(this);

	View.OnClickListener flipListener = new ColorNextFlipListener(this);

	View.OnClickListener prevListener = new ColorPrevListener(this);

	/**
	 * currentIndex must lie in 0..11, or the first array access throws before any view is touched.
	 */
	void showColor(int currentIndex) {

		// Plain decode first; the BitmapDecoder fallback with arguments 350 and 350 runs only when
		// BitmapFactory returns null.
		frontBitmap = BitmapFactory.decodeResource(getResources(),
				colorIds[currentIndex]);

		if (frontBitmap == null) {
			frontBitmap = BitmapDecoder.decodeSampled(getResources(),
					colorIds[currentIndex], 350, 350);
		}

		// The back decodes the same swatch again into its own bitmap, so both faces match but the
		// two views never share one object.
		backBitmap = BitmapFactory.decodeResource(getResources(),
				colorIds[currentIndex]);

		if(backBitmap == null) {
			backBitmap = BitmapDecoder.decodeSampled(getResources(), colorIds[currentIndex], 350, 350);
		}
		
		pictureView.setImageBitmap(frontBitmap);
		backPictureView.setImageBitmap(backBitmap);
		titleText.setText(names[currentIndex]);
		backText.setText(names[currentIndex]);

		// The old player is released before a new one is created, so switching colours cuts off
		// the previous name.
		if (soundOn) {
			releaseSound();
			mediaPlayer = MediaPlayer.create(ColorActivity.this, soundIds[currentIndex]);
			mediaPlayer.start();
			
		}

	}

	/**
	 * reverse() is applied when the front is GONE, so the direction follows which face is hidden,
	 * and the root layout is what animates.
	 */
	final void flipCard() {
		
		FlipAnimation flipAnimation = new FlipAnimation(frontLayout, backLayout);

		if (frontLayout.getVisibility() == View.GONE) {
			flipAnimation.reverse();
		}
		rootLayout.startAnimation(flipAnimation);
	}

	/**
	 * Nulling the field makes a second call, such as the one in onDestroy, harmless.
	 */
	private void releaseSound() {
		if (mediaPlayer != null) {
			mediaPlayer.stop();
			mediaPlayer.release();
			mediaPlayer = null;
		}

	}

	protected void updateSoundButton() {
		if (soundOn) {
			musicButton.setImageResource(R.drawable.icon_sound_on_btn);
		} else {
			musicButton.setImageResource(R.drawable.icon_sound_off_btn);
		}
	}

	/**
	 * Same key as the other card screens, so turning sound off here also affects them on their
	 * next onCreate.
	 */
	protected void saveSoundSetting(boolean setting) {
		SoundPrefs.saveBoolean(this, SoundPrefs.booleanKey, setting);
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		setContentView(R.layout.ani_num_sh_co_page);
		AdView adView = (AdView) this.findViewById(R.id.adView);

		fadeAnimation = AnimationUtils.loadAnimation(this, R.drawable.fade_in_anim);

		// Initiate a generic request to load it with an ad
		AdRequest adRequest = new AdRequest.Builder().build();
		adView.loadAd(adRequest);

		pictureView = (ImageView) findViewById(R.id.changeImage);
		backPictureView = (ImageView) findViewById(R.id.BackImageView);
		nextButton = (ImageView) findViewById(R.id.NextButton);
		prevButton = (ImageView) findViewById(R.id.PreButton);
		homeButton = (ImageView) findViewById(R.id.HomeButton);
		musicButton = (ImageView) findViewById(R.id.MusicButton);
		titleText = (TextView) findViewById(R.id.TopTextName);
		backText = (TextView) findViewById(R.id.BackTextView);
		rootLayout = findViewById(R.id.RelativeLayRoot);
		frontLayout = findViewById(R.id.RelativeLayoutFront);
		backLayout = findViewById(R.id.RelativeLayoutBack);

		nextButton.setOnClickListener(nextListener);
		prevButton.setOnClickListener(prevListener);
		frontLayout.setOnClickListener(flipListener);
		backLayout.setOnClickListener(flipListener);

		// On any failure loading the font asset, typeface stays null and the captions keep their
		// default font.
		try {
			typeface = Typeface.createFromAsset(this.getAssets(), "fonts/nunitoBold.ttf");
		} catch (Exception e) {
			
			typeface = null;
		}
		if (typeface != null) {
			titleText.setTypeface(typeface, Typeface.BOLD);
			backText.setTypeface(typeface, Typeface.BOLD);
		}

		homeButton.setOnClickListener(new ColorBackListener(this));
		
		// Defaults to true when no setting was saved, and the icon is synced before showColor can
		// play a sound.
		soundOn = SoundPrefs.loadBoolean(this, SoundPrefs.booleanKey, true);
		updateSoundButton();
		musicButton.setOnClickListener(new ColorSoundToggleListener(this));
		
		// Must follow all view lookups, since showColor writes into them.
		showColor(index);
        
	}
	
	
	@Override
	public void onDestroy() {
		// Stops audio and recycles the last two bitmaps before handing teardown to the superclass.
		releaseSound();

		frontBitmap.recycle();
		backBitmap.recycle();
	

		System.gc();

		Runtime.getRuntime().gc();

		super.onDestroy();
	}
}
