/*
 * Builds the home screen as a grid of eight categories, each shown with a name and an icon through
 * ImageTextAdapter. It also attaches listener objects, each created with this activity, to the
 * grid items and to the rate, share and other-app buttons.
 */
package com.brimetec.preschoolcard;

import android.app.Activity;
import android.os.Bundle;
import android.widget.GridView;
import android.widget.ImageView;

public class HomeActivity extends Activity {

	GridView gridView;

	/**
	 * Entry i of categoryNames pairs with entry i of categoryIcons, so both arrays must keep the
	 * same length and order for the grid to show matching labels.
	 */
	String[] categoryNames = { "Alphabets", "Numbers", "Shapes", "Colors",
			"Animals", "Transports", "Fruits", "Game", };

	int[] categoryIcons = { R.drawable.icon_abc_btn, R.drawable.icon_num_btn,
			R.drawable.icon_shape_btn, R.drawable.icon_color_btn,
			R.drawable.icon_animal_btn, R.drawable.icon_trans_btn,
			R.drawable.icon_fruits_btn, R.drawable.icon_games_btn };

	final String appPackage = "com.example.preschoolcard",
			developerName = "Bright Kids Studio";

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_home);
		ImageView rateBtn, shareBtn, moreBtn;
		rateBtn = (ImageView) findViewById(R.id.Rate_Star);
		shareBtn = (ImageView) findViewById(R.id.Share_App);
		moreBtn = (ImageView) findViewById(R.id.Other_App);
		ImageTextAdapter adapter = new ImageTextAdapter(this, categoryNames,
				categoryIcons);

		gridView = (GridView) findViewById(R.id.gridView1);
		gridView.setAdapter(adapter);
		gridView.setOnItemClickListener(new HomeItemClickListener(this));
		rateBtn.setOnClickListener(new RateAppClickListener(this));
		shareBtn.setOnClickListener(new ShareAppClickListener(this));
		moreBtn.setOnClickListener(new OtherAppClickListener(this));

	}

	/**
	 * The activity asks the garbage collector to run before passing the call to the superclass.
	 */
	@Override
	public void onDestroy() {
		System.gc();
		Runtime.getRuntime().gc();
		super.onDestroy();
	}

}
