/*
 * Splash screen that, on a first launch, shows a loading view and runs DataInitTask to copy the
 * bundled database, and otherwise just waits. Both paths end in scheduleMainLaunch, which posts
 * LaunchRunnable to open MainActivity and close this screen. DataInitTask stores its copy result
 * through PreferenceUtil, and onCreate reads that flag to choose the path.
 */
package com.garbetor.android.lishi;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.view.KeyEvent;
import android.view.View;

import com.kpw.vm.aedt.Pove;
import com.rain.chxeirandroid.lishi.R;
import com.garbetor.android.library.util.PreferenceUtil;

public class AppStart extends Activity {

    View loadingView;

    @Override
    protected void attachBaseContext(Context newBase) {
        super.attachBaseContext(newBase);

        // Pove gets the base context as soon as it is attached, before onCreate runs.
        Pove.init(newBase);

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_app_start);

        loadingView = findViewById(R.id.loading);

        if (!PreferenceUtil.isDataInitialized(this)) {
            new DataInitTask(this, this).execute();
        } else {
            scheduleMainLaunch();
        }
    }

    final void scheduleMainLaunch() {
        // Waits 2000 ms before launching, both after the copy finishes and on a start that skips
        // the copy.
        new Handler().postDelayed(new LaunchRunnable(this), 2000);
    }

    // Every key event is consumed; only the back key is handed to Pove.
    @Override
    public boolean dispatchKeyEvent(KeyEvent event) {

        if (event.getKeyCode() == KeyEvent.KEYCODE_BACK) {

            // Only the first down event of a press passes; the up event and auto-repeats are
            // ignored.
            if (event.getAction() == KeyEvent.ACTION_DOWN
                    && event.getRepeatCount() == 0) {

                Pove.f(getApplicationContext(), this, 5);

            }

        }

        // Nothing is passed to super, so the framework's default back handling never runs here.
        return true;
    }

}
