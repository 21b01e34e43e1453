package com.jeremyfeinstein.slidingmenu.lib.app;

import android.os.Bundle;

import com.actionbarsherlock.app.SherlockFragmentActivity;
import com.jeremyfeinstein.slidingmenu.lib.SlidingMenu;

/**
 * Stand-in for the SlidingMenu library's activity (see SlidingMenu): the window holds one
 * SlidingMenu, setContentView places the content in it and setBehindContentView the menu.
 */
public class SlidingFragmentActivity extends SherlockFragmentActivity {

	private SlidingMenu slidingMenu;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		slidingMenu = new SlidingMenu(this);
		super.setContentView(slidingMenu);
	}

	public SlidingMenu getSlidingMenu() {
		return slidingMenu;
	}

	@Override
	public void setContentView(int layoutResId) {
		slidingMenu.setContent(getLayoutInflater().inflate(layoutResId, null));
	}

	public void setBehindContentView(int layoutResId) {
		slidingMenu.setMenu(getLayoutInflater().inflate(layoutResId, null));
	}

	public void toggle() {
		slidingMenu.toggle();
	}
}
