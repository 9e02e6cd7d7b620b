/*
 * At process start, the application runs AppInitializer and then keeps the default shared
 * preferences in a static field that any other code can reach.
 */
package com.brimetec.preschoolcard;

import android.app.Application;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

import com.brimetec.preschoolcard.util.AppInitializer;

public class PreSchoolCardApp extends Application {
	public static SharedPreferences preferences;
	private String soundPrefKey = "autoSound";

	@Override
	public void onCreate() {
		super.onCreate();
		AppInitializer.initialize(this);
		preferences = PreferenceManager.getDefaultSharedPreferences(this);
	}

}
