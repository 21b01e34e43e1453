/*
 * Application subclass whose onCreate only calls through to the framework and adds no startup
 * work.
 */
package com.garbetor.android.lishi;

import android.app.Application;

public class RainApplication extends Application {

	@Override
	public void onCreate() {
		super.onCreate();
	}

}
