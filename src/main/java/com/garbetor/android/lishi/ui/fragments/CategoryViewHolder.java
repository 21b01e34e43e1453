/*
 * Holds the three text views of one main_list_row so CategoryAdapter.getView can reuse them from
 * the row's tag.
 */
package com.garbetor.android.lishi.ui.fragments;

import android.widget.TextView;

class CategoryViewHolder{
	final CategoryAdapter adapter;
	TextView titleView;
	TextView promptView;
	TextView timeView;
	
	CategoryViewHolder(CategoryAdapter categoryAdapter){
		adapter = categoryAdapter;
	}
}
