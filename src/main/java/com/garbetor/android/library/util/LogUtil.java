/*
 * Sends info and error messages to the Android log, all under one fixed tag.
 */
package com.garbetor.android.library.util;

import android.util.Log;

public class LogUtil {

	private static final String TAG = "lishi";

	public static void info(String message) {
		Log.i(TAG, message);
	}

	public static void error(String message) {
		Log.e(TAG, message);
	}
}
