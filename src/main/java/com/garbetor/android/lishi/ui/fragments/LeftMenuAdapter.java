/*
 * Renders the side-menu entries, held as LeftMenuItem objects, with each row showing the item's
 * icon and title. LeftMenuFragment fills it from a string array, and the adapter reads that
 * fragment's firstItemReset flag to decide how row 0 looks.
 */
package com.garbetor.android.lishi.ui.fragments;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.rain.chxeirandroid.lishi.R;

/**
 * Inflates a fresh row on every call, so row 0's open styling is decided anew each time from
 * fragment.firstItemReset.
 */
class LeftMenuAdapter extends ArrayAdapter {
final LeftMenuFragment fragment;
	public LeftMenuAdapter(LeftMenuFragment leftMenuFragment, Context context) {
		// The layout resource 0 is never used, because getView inflates frame_list_row itself.
		super(context, 0);
		fragment = leftMenuFragment;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		View view = LayoutInflater.from(getContext()).inflate(R.layout.frame_list_row, null);
		ImageView iconImage = (ImageView) view.findViewById(R.id.row_icon);
		TextView titleText = (TextView) view.findViewById(R.id.row_title);
		iconImage.setImageResource(((LeftMenuItem)getItem(position)).iconRes);
		titleText.setText(((LeftMenuItem)getItem(position)).title);
		// Until the reset, row 0 gets the pressed background and the open icon in place of its own
		// icon.
		if(position == 0 && !fragment.firstItemReset){
			view.setBackgroundResource(R.drawable.slidingmenu_list_bg_pressed);
			iconImage.setImageResource(R.drawable.slidingmenu_list_item_open);
		}
		return view;
	}
	
}
