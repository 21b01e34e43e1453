/*
 * Holds a side-menu entry's title and icon resource, with a reference to the menu fragment that
 * created it.
 */
package com.garbetor.android.lishi.ui.fragments;

class LeftMenuItem {
	final LeftMenuFragment fragment;
	public String title;
	public int iconRes;
	
	public LeftMenuItem(LeftMenuFragment leftMenuFragment, String title, int iconRes) {
		fragment = leftMenuFragment;
		this.title = title;
		this.iconRes = iconRes;
	}
}
