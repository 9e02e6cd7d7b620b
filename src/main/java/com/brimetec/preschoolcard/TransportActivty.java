/*
 * Shows a flippable card for one vehicle at a time, with its picture and name on both faces and an
 * optional spoken clip. Three parallel arrays, imageIds, soundIds and names, each with 17 entries,
 * are indexed by currentIndex, which the Transport listeners move with wrap-around. onCreate wires
 * the views and listeners, loads the saved sound flag, then shows entry 0. showItem fills both
 * faces and, while soundEnabled is true, replaces the player; stopSound and onDestroy release it.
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

public class TransportActivty extends Activity {


    private ImageView mainImage;

    private ImageView prevButton;
    private ImageView nextButton;
    private ImageView homeButton;

    private ImageView musicButton;
    /**
     * Package-visible so TransportSoundToggleListener can invert it; onCreate replaces this
     * initial value with the one saved under SoundPrefs.booleanKey, which defaults to true.
     */
    boolean soundEnabled = true;
    /**
     * Holds at most one player; stopSound stops, releases and nulls it before showItem creates the
     * next one.
     */
    private MediaPlayer player;

    private TextView topText;
    private TextView backText;

    /**
     * Package-visible because every Transport listener except the flip one starts it on the tapped
     * view; loaded in onCreate.
     */
    Animation fadeAnimation;

    private ImageView backImage;
    private View rootLayout;
    private View frontLayout;
    private View backLayout;

    private Typeface nunitoTypeface;

    /**
     * Shared with the listeners, whose modulo arithmetic keeps it within 0 to 16.
     */
    int currentIndex = 0;
    /**
     * Bitmaps of the card now shown, kept as fields so onDestroy can recycle them.
     */
    private Bitmap frontBitmap;
    private Bitmap backBitmap;

    /**
     * Parallel to soundIds and names: entry i of each array describes the same vehicle, so all
     * three must keep the same length and order.
     */
    int[] imageIds = {
            R.drawable.u3_unicycle,
            R.drawable.bicycle,
            R.drawable.motorcycle,
            R.drawable.scooter,
            R.drawable.car_trans,
           R.drawable.j1_jeep,
            R.drawable.v_van,
            R.drawable.b1_bus,
            R.drawable.truck,
            R.drawable.ambulance,
            R.drawable.tractor,
            R.drawable.train,
            R.drawable.airplane,
            R.drawable.helecopter,
            R.drawable.r3_rocket,
            R.drawable.y_yatch,
            R.drawable.s1_ship,

    };

    int[] soundIds = {
            R.raw.u3_unicycle,
            R.raw.bicycle,
            R.raw.motorcycle,
            R.raw.scooter,
            R.raw.c0__car,
            R.raw.j1_jeep,
            R.raw.v0_van,
            R.raw.b1_bus,
            R.raw.truck,
            R.raw.ambulance,
            R.raw.tractor,
            R.raw.train,
            R.raw.a1_airplane,
            R.raw.h3__helicopter,
            R.raw.r3_rocket,
            R.raw.y0__yacht,
            R.raw.s1_ship,

    };

    String[] names={"Unicycle","Bicycle"," Motorcycle","Scooter","Car","Jeep","Van","Bus","Truck","Ambulance","Tractor","Train","Airplane","Helicopter","Rocket","Yacht","Ship"};


    /**
     * Decodes the picture once for each face, and when a full decode returns null it retries with
     * BitmapDecoder.decodeSampled at 350 by 350; it then sets both images and both labels. The
     * clip is picked by the currentIndex field rather than the index argument; every caller shown
     * passes currentIndex, so the two agree.
     */
    void showItem(int index){

        frontBitmap = BitmapFactory.decodeResource(getResources(),imageIds[index]);
        if(frontBitmap==null) {
            frontBitmap=BitmapDecoder.decodeSampled(getResources(),imageIds[index],350,350);
        }
        // A second decode gives the back face its own Bitmap object instead of sharing the front
        // one.
        backBitmap= BitmapFactory.decodeResource(getResources(),imageIds[index]);
        if(backBitmap==null){
            backBitmap=BitmapDecoder.decodeSampled(getResources(),imageIds[index],350,350);
        }

        mainImage.setImageBitmap(frontBitmap);
        backImage.setImageBitmap(backBitmap);
        topText.setText(names[index]);
        backText.setText(names[index]);

        if (soundEnabled) {
            // Stopping first keeps a single live player, so quick taps do not overlap clips.
            stopSound();
            player = MediaPlayer.create(this, soundIds[currentIndex]);
            player.start();
        }
    }

    /**
     * Each call builds a new FlipAnimation over the two faces and starts it on rootLayout; the
     * visibility check sets its direction from the current state.
     */
    final void flipCard() {
        FlipAnimation flipAnimation = new FlipAnimation(frontLayout, backLayout);
        // Flip back when the front side is currently hidden
        if (frontLayout.getVisibility() == View.GONE) {
            flipAnimation.reverse();
        }
        rootLayout.startAnimation(flipAnimation);
    }

    /**
     * These listener fields are set when the activity is constructed, before onCreate, which works
     * because their constructors only store the activity reference.
     */
    View.OnClickListener nextListener = new TransportNextListener(this);

    /**
     * Attached to both faces in onCreate, so tapping either face advances to the next vehicle and
     * then flips.
     */
    View.OnClickListener flipListener = new TransportNextFlipListener(this);

    View.OnClickListener prevListener = new TransportPrevListener(this);


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set before any findViewById below, or those lookups return null.
        setContentView(R.layout.ani_num_sh_co_page);

        final AdView mAdView=(AdView)findViewById(R.id.adView);

        // Loaded before any listener is attached, since the listeners start it on click.
        fadeAnimation = AnimationUtils.loadAnimation(this, R.drawable.fade_in_anim);

        // Request for Ads
        AdRequest adRequest = new AdRequest.Builder().build();

        // Load ads into Banner Ads
        mAdView.loadAd(adRequest);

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

        nextButton.setOnClickListener(nextListener);
        prevButton.setOnClickListener(prevListener);

        frontLayout.setOnClickListener(flipListener);
        backLayout.setOnClickListener(flipListener);

        // If the font asset cannot be loaded, the exception is swallowed and both labels keep
        // their default typeface.
        try {
            nunitoTypeface = Typeface.createFromAsset(getAssets(),
                    "fonts/nunitoBold.ttf");
        } catch (Exception e) {
            nunitoTypeface = null;
        }

        if (nunitoTypeface != null) {
            topText.setTypeface(nunitoTypeface, Typeface.BOLD);
            backText.setTypeface(nunitoTypeface, Typeface.BOLD);
        }

        homeButton.setOnClickListener(new TransportBackListener(this));

        // Read before updateSoundIcon and showItem, so both the icon and the first clip follow the
        // saved choice; true is used when nothing has been saved.
        soundEnabled = SoundPrefs.loadBoolean(this, SoundPrefs.booleanKey,
                true);
        updateSoundIcon();

        musicButton.setOnClickListener(new TransportSoundToggleListener(this));

        // Shows entry 0 on start and plays its clip when sound is enabled.
        showItem(currentIndex);
    }

    /**
     * Does nothing while player is null; otherwise it stops and releases the player and clears the
     * field, so a second call has no effect.
     */
    private void stopSound() {
        if (player != null) {
            player.stop();
            player.release();
            player = null;
        }
    }

    /**
     * Called from onCreate and by TransportSoundToggleListener after each toggle, so the icon
     * follows the current flag.
     */
    protected void updateSoundIcon(){
        if(soundEnabled) {
            musicButton.setImageResource(R.drawable.icon_sound_on_btn);
        } else {
            musicButton.setImageResource(R.drawable.icon_sound_off_btn);
        }
    }

    /**
     * Stores the flag under SoundPrefs.booleanKey, the same key onCreate reads back.
     */
    protected void saveSoundSetting(boolean soundValue) {
        SoundPrefs.saveBoolean(this, SoundPrefs.booleanKey, soundValue);
    }

    /**
     * Releases the player and the two bitmaps of the last card shown before the activity is destroyed.
     */
    @Override
    public void onDestroy() {
        // Releases any playing clip before the bitmaps are recycled.
        stopSound();
        frontBitmap.recycle();
        backBitmap.recycle();

        // Both calls only ask the runtime to collect garbage; nothing waits on them.
        System.gc();
        Runtime.getRuntime().gc();

        // The superclass runs last, after this activity's own resources are released.
        super.onDestroy();
    }
}
