/*
 * Runnable posted by AppStart that opens MainActivity and then finishes the splash screen.
 */
package com.garbetor.android.lishi;

import com.garbetor.android.lishi.ui.MainActivity;

class LaunchRunnable implements Runnable {

    final AppStart activity;

    LaunchRunnable(AppStart activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        MainActivity.start(activity);
        activity.finish();
    }
}
