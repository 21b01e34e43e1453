/*
 * Base activity for screens with a sliding menu. It sets the title from the resource passed to its
 * constructor, puts a LeftMenuFragment in the main panel on a fresh start, styles the menu and
 * makes the action-bar home button toggle it. Subclasses call super.onCreate first and may then
 * replace the main panel's fragment.
 */
package com.garbetor.android.lishi.ui;

import android.os.Bundle;
import android.support.v4.app.FragmentTransaction;
import android.support.v4.app.ListFragment;

import com.actionbarsherlock.view.Menu;
import com.actionbarsherlock.view.MenuItem;
import com.jeremyfeinstein.slidingmenu.lib.SlidingMenu;
import com.jeremyfeinstein.slidingmenu.lib.app.SlidingFragmentActivity;
import com.rain.chxeirandroid.lishi.R;
import com.garbetor.android.lishi.ui.fragments.LeftMenuFragment;

public class SlidingBaseActivity extends SlidingFragmentActivity {

	private int titleRes;
	/**
	 * Set only on a fresh start; it stays null after a restore, because the bundle check skips the
	 * assignment.
	 */
	protected ListFragment contentFragment;

	public SlidingBaseActivity(int titleRes) {
		this.titleRes = titleRes;
	}

	@Override
	public void onCreate(Bundle bundle) {
		super.onCreate(bundle);
		setTitle(titleRes);
		
		// Skipped when state is restored, since the fragment manager then brings back its own
		// fragments.
		if (bundle == null) {
			FragmentTransaction fragmentTransaction = getSupportFragmentManager().beginTransaction();
				contentFragment = new LeftMenuFragment();
			fragmentTransaction.replace(R.id.main_frame_panel, contentFragment);
			fragmentTransaction.commit();
		} 

		SlidingMenu menu = getSlidingMenu();
		menu.setShadowWidthRes(R.dimen.shadow_width);
		menu.setBehindOffsetRes(R.dimen.slidingmenu_offset);
		menu.setFadeDegree(0.35f);
		// The menu can be opened by swiping anywhere on the content, not just at the edge.
		menu.setTouchModeAbove(SlidingMenu.TOUCHMODE_FULLSCREEN);
		getSupportActionBar().setDisplayHomeAsUpEnabled(true);
		getSupportActionBar().setDisplayShowTitleEnabled(true);
		getSupportActionBar().setDisplayUseLogoEnabled(true);
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		switch (item.getItemId()) {
		// Home in the action bar opens or closes the menu instead of navigating up.
		case android.R.id.home:
			toggle();
			return true;
		}

		return super.onOptionsItemSelected(item);
	}
	
	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		// Returns true without inflating any items, so the action bar shows no option items.
		return true;
	}

}
