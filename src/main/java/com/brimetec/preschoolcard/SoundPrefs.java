/*
 * Static helpers that write and read boolean flags in one private SharedPreferences file named by
 * prefsFileName; each call looks the file up again from the Context it is given.
 */
package com.brimetec.preschoolcard;

import android.content.Context;
import android.content.SharedPreferences;

public class SoundPrefs {
	private static String prefsFileName = "my_app_shared_prefs";

	/**
	 * Key under which the sound on or off flag is saved and loaded by TransportActivty.
	 */
	public static String booleanKey = "my_shared_boolean";
	public static String fooKey = "my_shared_foo";

	private static SharedPreferences getPrefs(Context context) {
		return context.getSharedPreferences(prefsFileName, Context.MODE_PRIVATE);
	}

	public static void saveBoolean(Context context, String key, boolean value) {
		// commit() writes synchronously, so the value is stored by the time saveBoolean returns.
		getPrefs(context).edit().putBoolean(key, value).commit();
	}

	public static boolean loadBoolean(Context context, String key,
			boolean defaultValue) {
		// Returns defaultValue when nothing has been saved under key.
		return getPrefs(context).getBoolean(key, defaultValue);
	}

}
