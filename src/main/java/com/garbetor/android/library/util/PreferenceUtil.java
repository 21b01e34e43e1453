package com.garbetor.android.library.util;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * The app's flags in the shared preferences named after its package.
 */
public class PreferenceUtil {

	private static final String DATA_INITIALIZED = "data_initialized";
	private static final String READ_HINT_ENABLED = "read_hint_enabled";

	private static SharedPreferences preferences(Context context) {
		return context.getSharedPreferences(context.getPackageName(), Context.MODE_PRIVATE);
	}

	/** False until DataInitTask stores its result. */
	public static boolean isDataInitialized(Context context) {
		return preferences(context).getBoolean(DATA_INITIALIZED, false);
	}

	public static void setDataInitialized(Context context, boolean initialized) {
		preferences(context).edit().putBoolean(DATA_INITIALIZED, initialized).commit();
	}

	/** On until the reader turns it off. */
	public static boolean isReadHintEnabled(Context context) {
		return preferences(context).getBoolean(READ_HINT_ENABLED, true);
	}

	public static void setReadHintEnabled(Context context, boolean enabled) {
		preferences(context).edit().putBoolean(READ_HINT_ENABLED, enabled).commit();
	}
}
