/*
 * Holds the three text views of one row so FavoriteAdapter.getView can reuse them from the row's
 * tag.
 */
package com.garbetor.android.lishi.ui.fragments;

import android.widget.TextView;

class FavoriteViewHolder{
	final FavoriteAdapter adapter;
	TextView titleView;
	TextView promptView;
	TextView timeView;
	
	FavoriteViewHolder(FavoriteAdapter favoriteAdapter){
		adapter = favoriteAdapter;
	}
}
