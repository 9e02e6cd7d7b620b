/*
 * Starts the Mobile Ads SDK with the given context as part of app start-up.
 */
package com.brimetec.preschoolcard.util;

import android.content.Context;

import com.google.android.gms.ads.MobileAds;

/**
 * App-wide start-up that PreSchoolCardApp runs before any screen is created.
 */
public class AppInitializer {

	public static void initialize(Context context) {
		MobileAds.initialize(context);
	}
}
