/*
 * Binds a list of Article rows for CategoryFragment, each row showing a 1-based number, the
 * formatted last-read time and the title. Rows are recycled through a CategoryViewHolder stored as
 * the view tag, and replaceItems swaps the content in place after a background load.
 */
package com.garbetor.android.lishi.ui.fragments;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import com.rain.chxeirandroid.lishi.R;
import com.garbetor.android.library.util.TimeFormatter;
import com.garbetor.android.lishi.model.Article;

import java.util.List;

class CategoryAdapter extends ArrayAdapter{
	final CategoryFragment fragment;
	List items;
	
	public CategoryAdapter(CategoryFragment categoryFragment,Context context, List objects) {
		super(context, android.R.layout.simple_list_item_1, objects);
		fragment = categoryFragment;
		// The same list is handed to ArrayAdapter, so clearing and refilling it in replaceItems
		// changes what the adapter shows without building a new adapter.
		items = objects;
	}

	public void replaceItems(List datas){
		items.clear();
		items.addAll(datas);
		// Needed because items is changed directly rather than through ArrayAdapter's own add or
		// clear methods.
		super.notifyDataSetChanged();
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		CategoryViewHolder categoryViewHolder;
		// A row is inflated only when there is nothing to recycle; otherwise the holder saved in
		// the tag avoids repeated findViewById calls.
		if(convertView == null){
			convertView = LayoutInflater.from(getContext()).inflate(R.layout.main_list_row, null);
			categoryViewHolder = new CategoryViewHolder(this);
			categoryViewHolder.promptView = (TextView) convertView.findViewById(R.id.titlePrompt);
			categoryViewHolder.titleView = (TextView) convertView.findViewById(R.id.title);
			categoryViewHolder.timeView = (TextView) convertView.findViewById(R.id.last_read_time);
			convertView.setTag(categoryViewHolder);
		}else{
			categoryViewHolder = (CategoryViewHolder) convertView.getTag();
		}
		Article exp = (Article) getItem(position);
		// Example: position 0 shows 1, and position 9 shows 10.
		categoryViewHolder.promptView.setText(String.valueOf(position+1));
		categoryViewHolder.timeView.setText(TimeFormatter.format(getContext(), exp.getLastReadTime()));
		categoryViewHolder.titleView.setText(exp.getTitle());
		return convertView;
	}
	
}
