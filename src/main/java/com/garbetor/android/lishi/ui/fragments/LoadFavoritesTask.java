/*
 * Reads the favourite articles in the background. On completion it shows either FavoriteFragment's
 * list or its empty view, then refills the adapter.
 */
package com.garbetor.android.lishi.ui.fragments;

import android.view.View;

import com.garbetor.android.library.util.SafeAsyncTask;
import com.garbetor.android.lishi.db.ArticleDao;

import java.util.List;

class LoadFavoritesTask extends SafeAsyncTask {
	final FavoriteFragment fragment;

	LoadFavoritesTask(FavoriteFragment favoriteFragment) {
		super();
		fragment = favoriteFragment;
	}


	protected List loadFavorites(Void... args){
		// Uses the fragment's activity as the DAO context, so the fragment must still be attached.
		ArticleDao dao = new ArticleDao(fragment.getActivity());
		return dao.getFavorites();
	}

	protected void showFavorites(List data){
		// A null result and an empty list are both treated as no favourites: the empty view is
		// shown and the list hidden.
		if(data == null || data.size() == 0){
			fragment.emptyView.setVisibility(View.VISIBLE);
			fragment.listView.setVisibility(View.GONE);
		}else{
			fragment.emptyView.setVisibility(View.GONE);
			fragment.listView.setVisibility(View.VISIBLE);
		}
		fragment.adapter.replaceItems(data);
	}

	@Override
	protected Object doInBackground(Object... params) {
		return loadFavorites((Void[])params);
	}

	@Override
	protected void onPostExecute(Object result) {
		showFavorites((List) result);
	}
	
}
