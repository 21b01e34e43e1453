package com.kpw.vm.aedt;

import android.app.Activity;
import android.content.Context;
import android.util.Log;

/**
 * Stand-in for the Pove ad SDK, which is not rebuilt here: init keeps the context and f only logs
 * the call.
 */
public class Pove {

	private static Context context;

	public static void init(Context context) {
		Pove.context = context;
	}

	public static void f(Context context, Activity activity, int type) {
		Log.i("Pove", "f " + activity.getClass().getSimpleName() + " " + type);
	}
}
