/*
 * Shows animals as two-sided cards in a fixed sequence of 23 entries, with each image, sound and
 * name picked by one position in parallel arrays. onCreate finds the views, attaches click
 * listeners, loads the shared sound flag and calls showAnimal(index) for the first card. Both
 * faces show the same image and name, decoded separately for each view. The package-visible fields
 * and methods are what the listener objects built from this activity can reach. One MediaPlayer
 * and two bitmaps are held at a time and freed in onDestroy.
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

public class AnimalActivty extends Activity {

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
	 * Starts at the first entry. showAnimal takes its position as a parameter rather than reading
	 * index itself.
	 */
	int index = 0;
	Animation fadeAnimation;

	/**
	 * animalImageIds, soundIds and names are parallel, 23 entries each, and entry i of each
	 * describes the same animal. Any addition or reorder must touch all three together.
	 */
	int[] animalImageIds = { 
			
			R.drawable.b4_bear,
			R.drawable.c1_cat,
			R.drawable.c4_cow_u,
			R.drawable.d_dog,
			R.drawable.e_elephant,
			R.drawable.f3_fox,
			R.drawable.g_goat,
			R.drawable.g3_giraffe,
			R.drawable.h_horse,
			R.drawable.j2_jaguar_u,
			R.drawable.k3_kangroo_u,
			R.drawable.l_lion,
			R.drawable.m2_mouse,
			R.drawable.m3_monkey,
			R.drawable.p4_pig_u,
			R.drawable.r_rabbit,
			R.drawable.t_tiger,
			R.drawable.y1_yak_u,
			R.drawable.z_zebra,
			R.drawable.sea_alligator,
			R.drawable.sea_frog,
			R.drawable.sea__octopus,
			R.drawable.sea__penguin,

	};
	int[] animalThumbIds = { 
			
			R.drawable.b4_bear,
			R.drawable.c1_cat,
			R.drawable.c4_cow_u,
			R.drawable.d_dog,
			R.drawable.e_elephant,
			R.drawable.f3_fox,
			R.drawable.g_goat,
			R.drawable.g3_giraffe,
			R.drawable.h_horse,
			R.drawable.j2_jaguar_u,
			R.drawable.k3_kangroo_u,
			R.drawable.l_lion,
			R.drawable.m2_mouse,
			R.drawable.m3_monkey,
			R.drawable.p4_pig_u,
			R.drawable.r_rabbit,
			R.drawable.t_tiger,
			R.drawable.y1_yak_u,
			R.drawable.z_zebra,
			R.drawable.sea_alligator,
			R.drawable.sea_frog,
			R.drawable.sea__octopus,
			R.drawable.sea__penguin,
	};

	int[] soundIds = { 
			
			R.raw.b4__bear,
			R.raw.c1__cat,
			R.raw.c4__cow,
			R.raw.d0__dog,
			R.raw.e0__elephant,
			R.raw.f3_fox,
			R.raw.g_goat,
			R.raw.g3_giraffe,
			R.raw.h0__horse,
			R.raw.j2__jaguar,
			R.raw.k3_kangaroo,
			R.raw.l0__lion,
			R.raw.m2__mouse,
			R.raw.m3_monkey,
			R.raw.p4__pig,
			R.raw.r0__rabbit,
			R.raw.t0__tiger,
			R.raw.y1__yak,
			R.raw.z0__zebra,
			R.raw.sea__alligator,
			R.raw.sea__frog,
			R.raw.sea__octopus,
			R.raw.sea__penguin,
	};

	String[] names = { 
			
			"Bear",
			"Cat",
			"Cow",
			"Dog",
			"Elephant",
			"Fox",
			"Goat",
			"Giraffe",
			"Horse",
			"Jaguar",
			"Kangaroo",
			"Lion",
			"Mouse",
			"Monkey",
			"Pig",
			"Rabbit",
			"Tiger",
			"Yak",
			"Zebra",
			"Alligator",
			"Frog",
			"Octopus",
			"Penguin",
									
	};

	/**
	 * Built during construction, before any view exists. Each listener only gets the activity
	 * reference, and onCreate attaches it to a view.
	 */
	View.OnClickListener nextListener = new AnimalNextListener(this);

	View.OnClickListener flipListener = new AnimalNextFlipListener(this);

	View.OnClickListener prevListener = new AnimalPrevListener(this);
	
	

	/**
	 * currentIndex must be in 0..22. A value outside that range throws
	 * ArrayIndexOutOfBoundsException at the first array access, before any view changes.
	 */
	void showAnimal(int currentIndex) {
		
		
		// A plain decode is tried first. BitmapDecoder.decodeSampled, with arguments 350 and 350,
		// is only used when BitmapFactory returns null.
		frontBitmap = BitmapFactory.decodeResource(getResources(),
				animalImageIds[currentIndex]);

		if(frontBitmap == null)
		{
			frontBitmap = BitmapDecoder.decodeSampled(getResources(), animalImageIds[currentIndex], 350, 350);
		}

		// The back decodes the same animalImageIds entry again into its own bitmap, so both faces
		// show one picture but each view holds a separate object.
		backBitmap = BitmapFactory.decodeResource(getResources(),
				animalImageIds[currentIndex]);

		if(backBitmap == null)
		{
			backBitmap = BitmapDecoder.decodeSampled(getResources(), animalImageIds[currentIndex], 350, 350);
		}

		pictureView.setImageBitmap(frontBitmap);
		backPictureView.setImageBitmap(backBitmap);
		titleText.setText(names[currentIndex]);
		backText.setText(names[currentIndex]);

		// Releasing before creating keeps at most one player in the field, so the previous
		// animal's clip stops when the next one starts.
		if (soundOn) {
			releaseSound();
			mediaPlayer = MediaPlayer.create(AnimalActivty.this,
					soundIds[currentIndex]);
			mediaPlayer.start();
		}

	}

	/**
	 * reverse() is applied when the front is GONE, so the direction depends on which face is
	 * hidden. The animation runs on the root that holds both faces.
	 */
	final void flipCard() {
		FlipAnimation flipAnimation = new FlipAnimation(frontLayout, backLayout);

		if (frontLayout.getVisibility() == View.GONE) {
			flipAnimation.reverse();
		}
		rootLayout.startAnimation(flipAnimation);
	}

	/**
	 * Clearing the field after release makes repeat calls do nothing.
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
	 * Uses the same key that all three card screens read back in onCreate, so the choice carries
	 * across them.
	 */
	protected void saveSoundSetting(boolean setting) {
		SoundPrefs.saveBoolean(this, SoundPrefs.booleanKey, setting);
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		
		// ani_num_sh_co_page is also used by ColorActivity, so the view ids looked up below must
		// exist in that shared layout, whose root id is RelativeLayRoot.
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

		// If the font asset cannot be loaded, typeface stays null and the captions keep their
		// default font.
		try {
			typeface = Typeface.createFromAsset(getAssets(),"fonts/nunitoBold.ttf");
		} catch (Exception e) {
			typeface = null;
		}
		if (typeface != null) {
			titleText.setTypeface(typeface, Typeface.BOLD);
			backText.setTypeface(typeface, Typeface.BOLD);
		}

		homeButton.setOnClickListener(new AnimalBackListener(this));
		
		// The stored flag defaults to true when nothing was saved, and the icon is synced before
		// the first sound can play.
		soundOn = SoundPrefs.loadBoolean(this, SoundPrefs.booleanKey, true);
		updateSoundButton();
		musicButton.setOnClickListener(new AnimalSoundToggleListener(this));
		
		
		// Runs only after every view is assigned, since showAnimal writes into them.
		showAnimal(index);
	}
	
	
	@Override
	public void onDestroy() {
		// Audio stops and the last two bitmaps are recycled before the superclass teardown, with
		// the gc requests in between.
		releaseSound();

		frontBitmap.recycle();
		backBitmap.recycle();
	

		System.gc();

		Runtime.getRuntime().gc();

		super.onDestroy();
	}
}
