/*
 * Shows the alphabet as two-sided cards. The front holds a letter image and its "A-a" caption, and
 * the back holds a picture and word for the same letter, all picked by one position in parallel
 * 26-entry arrays. onCreate finds the views, attaches click listeners, loads the saved sound flag,
 * sets the ordering and calls showLetter for the first card. The package-visible fields and
 * methods (index, order, soundOn, randomOn, showLetter, flipCard, the update and save methods) are
 * what the listener objects built from this activity can reach. One MediaPlayer and two bitmaps
 * are held at a time and freed in onDestroy.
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

public class AlphabetActivty extends Activity {

	private Typeface typeface;
	private ImageView pictureView;
	private ImageView backPictureView;
	private ImageView nextButton;
	private ImageView prevButton;
	private ImageView homeButton;
	private ImageView musicButton;
	private ImageView randomButton;
	private TextView titleText;
	private TextView backText;
	/**
	 * Holds the clip now playing, or null. releaseSound must run before a new player is created so
	 * the old one is stopped and freed.
	 */
	MediaPlayer mediaPlayer ;
	private View rootLayout;
	View frontLayout;
	private View backLayout;
	
	/**
	 * Bitmaps on the current card's two faces. Each showLetter call replaces both, and onDestroy
	 * recycles the last pair, so onDestroy relies on showLetter having run.
	 */
	private Bitmap frontBitmap;
	private Bitmap backBitmap;
	
	/**
	 * soundOn is overwritten from saved preferences in onCreate. randomOn starts false, so the
	 * first updateRandomButton call keeps the natural order.
	 */
	boolean soundOn = true;
	boolean randomOn = false;
	/**
	 * index is a position within order, and currentIndex is the letter that position maps to,
	 * recomputed by showLetter. For example, with order shuffled to {7, 2, ...}, index 1 gives
	 * currentIndex 2, the C card.
	 */
	int index = 0;
	int currentIndex = 0;
    Animation fadeAnimation;
	
	/**
	 * pictureIds, letterImageIds, soundIds, wordSoundIds, wordNames and letterNames are parallel:
	 * entry i of each belongs to letter i. Every one must keep 26 entries in the same A to Z
	 * order, or a card will mix another letter's image, sound or text.
	 */
	int[] pictureIds = {
			
		R.drawable.a_apple,
		R.drawable.b_ball,
		R.drawable.car_trans,
		R.drawable.d_dog,
		R.drawable.e_elephant,
		R.drawable.f_fish,
		R.drawable.g_goat,
		R.drawable.h_horse,
		R.drawable.i_ice_cream,
		R.drawable.j_juice,
		R.drawable.k_kite,
		R.drawable.l_lion,
		R.drawable.m_mango,
		R.drawable.n_net,
		R.drawable.o_orange,
		R.drawable.p_parrot,
		R.drawable.q_queen,
		R.drawable.r_rabbit,
		R.drawable.s_sun,
		R.drawable.t_tiger,
		R.drawable.u_umbrella,
		R.drawable.v_van,
		R.drawable.w_watermelon,
		R.drawable.x_xylophone,
		R.drawable.y_yatch,
		R.drawable.z_zebra,		
		
	};	

	int[] letterImageIds = {
			R.drawable.char_a,
			R.drawable.char_b,
			R.drawable.char_c,
			R.drawable.char_d,
			R.drawable.char_e,
			R.drawable.char_f,
			R.drawable.char_g,
			R.drawable.char_h,
			R.drawable.char_i,
			R.drawable.char_j,
			R.drawable.char_k,
			R.drawable.char_l,
			R.drawable.char_m,
			R.drawable.char_n,
			R.drawable.char_o,
			R.drawable.char_p,
			R.drawable.char_q,
			R.drawable.char_r,
			R.drawable.char_s,
			R.drawable.char_t,
			R.drawable.char_u,
			R.drawable.char_v,
			R.drawable.char_w,
			R.drawable.char_x,
			R.drawable.char_y,
			R.drawable.char_z,		
			
	};
	
	int[] soundIds = {
			R.raw.a,
			R.raw.b,
			R.raw.c,
			R.raw.d,
			R.raw.e,
			R.raw.f,
			R.raw.g,
			R.raw.h,
			R.raw.i,
			R.raw.j,
			R.raw.k,
			R.raw.l,
			R.raw.m,
			R.raw.n,
			R.raw.o,
			R.raw.p,
			R.raw.q,
			R.raw.r,
			R.raw.s,
			R.raw.t,
			R.raw.u,
			R.raw.v,
			R.raw.w,
			R.raw.x,
			R.raw.y,
			R.raw.z,
	};	
	
	int[] wordSoundIds = {
			R.raw.a0__apple,
			R.raw.b0__ball_f,
			R.raw.c0__car,
			R.raw.d0__dog,
			R.raw.e0__elephant,
			R.raw.f0_fish,
			R.raw.g0_goat,
			R.raw.h0__horse,
			R.raw.i0__ice_cream,
			R.raw.j0__juice,
			R.raw.k0_kite,
			R.raw.l0__lion,
			R.raw.m0_mango,
			R.raw.n0_net,
			R.raw.o0__orange,
			R.raw.p0_parrot,
			R.raw.q0__queen,
			R.raw.r0__rabbit,
			R.raw.s0_sun,
			R.raw.t0__tiger,
			R.raw.u0__umbrella,
			R.raw.v0_van,
			R.raw.w0_watermelon,
			R.raw.x0__xylophone,
			R.raw.y0__yacht,
			R.raw.z0__zebra,
			
	};	
	
	String[] wordNames = {
			"Apple",
			"Ball",
			"Car",
			"Dog",
			"Elephant",
			"Fish",
			"Goat",
			"Horse",
			"Ice cream",
			"Juice",
			"Kite",
			"Lion",
			"Mango",
			"Net",
			"Orange",
			"Parrot",
			"Queen",
			"Rabbit",
			"Sun",
			"Tiger",
			"Umbrella",
			"Van",
			"Watermelon",
			"Xylophone",
			"Yacht",
			"Zebra",
	};	
	
	String[] letterNames = {
			"A-a",
			"B-b",
			"C-c",
			"D-d",
			"E-e",
			"F-f",
			"G-g",
			"H-h",
			"I-i",
			"J-j",
			"K-k",
			"L-l",
			"M-m",
			"N-n",
			"O-o",
			"P-p",
			"Q-q",
			"R-r",
			"S-s",
			"T-t",
			"U-u",
			"V-v",
			"W-w",
			"X-x",
			"Y-y",
			"Z-z",
	};	
	
	/**
	 * order maps a display position to a letter index and starts as the identity 0..25.
	 * defaultOrder refers to this same array, and randomSubset returns a new array rather than
	 * shuffling in place, so defaultOrder keeps the A to Z sequence for restoring later.
	 */
	int[] order = {0, 1, 2, 3, 4, 5, 6, 7, 8, 9, 10, 11, 12, 13, 14, 15, 16, 17, 18, 19, 20, 21, 22, 23, 24, 25};
	int[] defaultOrder = order;
	
	// Returns the first n values of a shuffled copy of coll.
	public static int[] randomSubset(int[] coll,int n) {
		  // Boxing the values into a list lets Collections.shuffle permute them, and coll itself
		  // is left untouched.
		  java.util.List<Integer> list = new java.util.ArrayList<Integer>(coll.length);
		  for(Integer i : coll) list.add(i); 
		  java.util.Collections.shuffle(list);
		  int[] result = new int[n];
		  // n must not exceed coll.length, or list.get throws IndexOutOfBoundsException. An n of 0
		  // yields an empty array.
		  for(int i=0;i<n;i++) {
		    result[i] = list.get(i);
		  }
		  return result;
		}
    
	/**
	 * Field initializers run while the activity is constructed, before onCreate has found any
	 * views. The listeners only receive the activity reference here and are attached to views in
	 * onCreate.
	 */
	View.OnClickListener nextListener = new AlphabetNextListener(this);
    
	View.OnClickListener flipListener = new AlphabetSoundPlayListener(this);
	
	View.OnClickListener prevListener = new AlphabetPrevListener(this);
	
	final void showLetter() {

		// Translates the display position to a letter index. index must stay within 0..25, because
		// order has 26 entries.
		currentIndex = order[index];

		// A plain decode is tried first. BitmapDecoder.decodeSampled, with arguments 350 and 350,
		// is only used when BitmapFactory returns null.
		frontBitmap = BitmapFactory.decodeResource(getResources(), letterImageIds[currentIndex]);

		if(frontBitmap == null) {
			
			frontBitmap = BitmapDecoder.decodeSampled(getResources(), letterImageIds[currentIndex], 350, 350);
		}

		// The back face reads pictureIds with the same currentIndex and the same fallback, so both
		// faces describe the same letter.
		backBitmap = BitmapFactory.decodeResource(getResources(), pictureIds[currentIndex]);

		if(backBitmap == null) {
			
			backBitmap = BitmapDecoder.decodeSampled(getResources(), pictureIds[currentIndex], 350, 350);
		}
 
		pictureView.setImageBitmap(frontBitmap);
		backPictureView.setImageBitmap(backBitmap);
		titleText.setText(letterNames[currentIndex]);
		backText.setText(wordNames[currentIndex]);

		// Sound plays only when enabled. Releasing first stops the previous card's clip, so this
		// field never holds two players.
		if (soundOn) {
			releaseSound();
			mediaPlayer = MediaPlayer.create(AlphabetActivty.this,soundIds[currentIndex]);
			mediaPlayer.start();
		
		}
	}

	
	
	
	/**
	 * When the front layout is GONE, reverse() is called before starting, so the direction depends
	 * on which face is hidden. The animation runs on the root layout that holds both faces.
	 */
	final void flipCard() {
		FlipAnimation flipAnimation = new FlipAnimation(frontLayout, backLayout);

		if (frontLayout.getVisibility() == View.GONE) {
			flipAnimation.reverse();
		}
		rootLayout.startAnimation(flipAnimation);
	}

	/**
	 * Stops and frees the player, then clears the field, so a later call such as the one in
	 * onDestroy does nothing once no clip is held.
	 */
	final void releaseSound() {
		if (mediaPlayer != null) {
			mediaPlayer.stop();
			mediaPlayer.release();
			mediaPlayer = null;
		}

	}

	/**
	 * Only changes the icon; the caller sets soundOn beforehand.
	 */
	protected void updateSoundButton() {
		if (soundOn) {
			musicButton.setImageResource(R.drawable.icon_sound_on_btn);
		} else {
			musicButton.setImageResource(R.drawable.icon_sound_off_btn);
		}
	}
	
	/**
	 * Besides the icon, this swaps the deck order: turning random on shuffles the current order
	 * into a new array, and turning it off restores defaultOrder. index is not touched here, so
	 * the same index maps to a different letter afterwards.
	 */
	protected void updateRandomButton() {
		if (randomOn) {
			randomButton.setImageResource(R.drawable.icon_random_on_btn);
			order = randomSubset(order, order.length);
		} else {
			randomButton.setImageResource(R.drawable.icon_random_off_btn);
			order = defaultOrder;
		}
	}
	
	
	/**
	 * Stores the flag under SoundPrefs.booleanKey, the same key that onCreate here and in the
	 * animal and colour screens reads back.
	 */
	protected void saveSoundSetting(boolean setting) {
		SoundPrefs.saveBoolean(this, SoundPrefs.booleanKey, setting);
	}
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		setContentView(R.layout.alphabets_page_new);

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
		randomButton = (ImageView) findViewById(R.id.RandomButton);
		titleText = (TextView) findViewById(R.id.TopTextName);
		backText = (TextView) findViewById(R.id.BackTextView);
		rootLayout = findViewById(R.id.RelativeLayoutRoot);
		frontLayout = findViewById(R.id.RelativeLayoutFront);
		backLayout = findViewById(R.id.RelativeLayoutBack);

		nextButton.setOnClickListener(nextListener);
		prevButton.setOnClickListener(prevListener);
		frontLayout.setOnClickListener(flipListener);
		backLayout.setOnClickListener(flipListener);

		// A missing or unreadable font asset leaves typeface null, and the captions keep their
		// default font instead of onCreate failing.
		try {
			typeface = Typeface.createFromAsset(getAssets(),"fonts/nunitoBold.ttf");
		} catch (Exception e) {
			typeface = null;
		}
		if (typeface != null) {
			titleText.setTypeface(typeface, Typeface.BOLD);
			backText.setTypeface(typeface, Typeface.BOLD);
		}

		homeButton.setOnClickListener(new AlphabetBackListener(this));
		
		// The stored flag defaults to true when nothing was saved. Both button icons are synced
		// before the first card plays, and updateRandomButton runs with randomOn false, leaving
		// order as defaultOrder.
		soundOn = SoundPrefs.loadBoolean(this,SoundPrefs.booleanKey, true);
		updateSoundButton();
		updateRandomButton();
		
		randomButton.setOnClickListener(new AlphabetRandomToggleListener(this));
		
		musicButton.setOnClickListener(new AlphabetSoundToggleListener(this));
		
     
		// Must come after every view is assigned, since showLetter writes into them and may start
		// a sound.
		showLetter();
	}
	
	
	
	
	@Override
	public void onDestroy() {
		// Audio is stopped and the last two bitmaps are recycled before the superclass teardown;
		// the two gc requests follow the recycle calls.
		releaseSound();

		frontBitmap.recycle();
		backBitmap.recycle();
		
		System.gc();

		Runtime.getRuntime().gc();

		super.onDestroy();
	}
}
