package com.garbetor.android.lishi.ui.fragments;

/**
 * Title and icon resource for one side menu row.
 */
class LeftMenuItem {
	final LeftMenuFragment fragment;
	public String title;
	public int iconRes;
	
	public LeftMenuItem(LeftMenuFragment leftMenuFragment, String string, int slidingmenu_list_item_bg) {
		fragment = leftMenuFragment;
		title = string;
		iconRes = slidingmenu_list_item_bg;
	}
}
