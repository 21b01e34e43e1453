/*
 * Binds favourite articles for FavoriteFragment, using the same row layout as the category list.
 * Rows are recycled through a FavoriteViewHolder kept as the view tag, and replaceItems refills
 * the shared list after LoadFavoritesTask finishes.
 */
package com.garbetor.android.lishi.ui.fragments;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import com.rain.chxeirandroid.lishi.R;
import com.garbetor.android.lishi.model.Article;

import java.util.List;

class FavoriteAdapter extends ArrayAdapter{
	final FavoriteFragment fragment;
	List items;
	
	public FavoriteAdapter(FavoriteFragment favoriteFragment,Context context, List objects) {
		super(context, android.R.layout.simple_list_item_1, objects);
		fragment = favoriteFragment;
		// Shared with ArrayAdapter, so replaceItems edits what the adapter displays.
		items = objects;
	}

	public void replaceItems(List datas){
		items.clear();
		items.addAll(datas);
		super.notifyDataSetChanged();
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		FavoriteViewHolder holder;
		if(convertView == null){
			convertView = LayoutInflater.from(getContext()).inflate(R.layout.main_list_row, null);
			holder = new FavoriteViewHolder(this);
			holder.promptView = (TextView) convertView.findViewById(R.id.titlePrompt);
			holder.titleView = (TextView) convertView.findViewById(R.id.title);
			holder.timeView = (TextView) convertView.findViewById(R.id.last_read_time);
			convertView.setTag(holder);
		}else{
			holder = (FavoriteViewHolder) convertView.getTag();
		}
		Article exp = (Article) getItem(position);
		// Numbering is 1-based: position 0 shows 1.
		holder.promptView.setText(String.valueOf(position+1));
		// The time column is set to empty on every bind, recycled rows included, so favourites
		// never show a last-read time.
		holder.timeView.setText("");
		holder.titleView.setText(exp.getTitle());
		return convertView;
	}
	
}
