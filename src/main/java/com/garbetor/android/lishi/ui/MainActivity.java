/*
 * Main screen built on the sliding-menu base. It wires up Umeng analytics and update checks, shows
 * category 1 in the main panel and puts LeftMenuFragment behind it. switchContentFragment swaps
 * the main panel and slides the menu closed. Leaving takes two back presses within two seconds,
 * and pause and resume are reported to MobclickAgent.
 */
package com.garbetor.android.lishi.ui;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.widget.Toast;

import com.jeremyfeinstein.slidingmenu.lib.SlidingMenu;
import com.rain.chxeirandroid.lishi.R;
import com.garbetor.android.lishi.ui.fragments.CategoryFragment;
import com.garbetor.android.lishi.ui.fragments.LeftMenuFragment;
import com.umeng.analytics.MobclickAgent;
import com.umeng.update.UmengUpdateAgent;

public class MainActivity extends SlidingBaseActivity {

    public static void start(Context context) {
        Intent intent = new Intent(context, MainActivity.class);
        context.startActivity(intent);
    }

    private Fragment currentFragment;
    private long lastBackPressTime = 0;

    /**
     * Created along with the activity, so this same instance is placed in the left panel whenever
     * onCreate runs.
     */
    private LeftMenuFragment leftFragment = new LeftMenuFragment();

    public MainActivity() {
        super(R.string.app_title);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        MobclickAgent.updateOnlineConfig(this);

        // Checks run on mobile data as well as Wi-Fi; with auto popup off, UpdateReturnListener
        // shows the dialog itself.
        UmengUpdateAgent.setUpdateOnlyWifi(false);
        UmengUpdateAgent.update(this);
        UmengUpdateAgent.setUpdateAutoPopup(false);

        UmengUpdateAgent.setUpdateListener(new UpdateReturnListener(this));

        SlidingMenu slidingMenu = getSlidingMenu();
        slidingMenu.setMode(SlidingMenu.LEFT);

        // Provides the main_frame_panel container that the replace below targets.
        setContentView(R.layout.main_frame_panel);

        Fragment fragment = CategoryFragment.newInstance(1);
        // Replaces whatever fragment is in the main panel with category 1.
        getSupportFragmentManager().beginTransaction()
                .replace(R.id.main_frame_panel, fragment).commit();

        // The menu layout goes behind the content, and the shared leftFragment fills it.
        setBehindContentView(R.layout.left_frame_panel);

        getSupportFragmentManager().beginTransaction()
                .replace(R.id.left_frame_panel, leftFragment).commit();

    }

    public void switchContentFragment(Fragment fragment) {
        currentFragment = fragment;
        getSupportFragmentManager().beginTransaction()
                .replace(R.id.main_frame_panel, currentFragment).commit();
        // Closes the sliding menu so the new fragment is visible at once.
        getSlidingMenu().showContent();
    }

    @Override
    public void onBackPressed() {
        long currentBackTime = System.currentTimeMillis();

        // The first press, or a press more than 2000 ms after the last hint, only shows the hint
        // and restarts the window. E.g. presses at t=0 and t=1500 exit, while at t=0 and t=2500
        // the second press shows the hint again.
        if (currentBackTime - lastBackPressTime > 2000) {
            Toast.makeText(this, "再按一次退出应用程序", Toast.LENGTH_SHORT).show();
            lastBackPressTime = System.currentTimeMillis();
        } else {
            super.onBackPressed();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Paired with the MobclickAgent.onResume call below for Umeng's session tracking.
        MobclickAgent.onPause(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        MobclickAgent.onResume(this);
    }

}
