/*
 * Reads the articles of CategoryFragment's category from ArticleDao in doInBackground.
 * onPostExecute then hands the list to the adapter, replacing its items.
 */
package com.garbetor.android.lishi.ui.fragments;

import com.garbetor.android.library.util.SafeAsyncTask;
import com.garbetor.android.lishi.db.ArticleDao;

import java.util.List;

class LoadCategoryArticlesTask extends SafeAsyncTask {
	final CategoryFragment fragment;

	LoadCategoryArticlesTask(CategoryFragment categoryFragment) {
		super();
		fragment = categoryFragment;
	}


	protected List loadCategoryArticles(Void... args){
		ArticleDao dao = new ArticleDao(fragment.getActivity());
		// The DAO takes the fragment's activity as its context, so the fragment must still be
		// attached when this runs.
		return dao.getByCategory(fragment.category);
	}

	protected void showCategoryArticles(List data){
		fragment.adapter.replaceItems(data);
	}

	@Override
	protected Object doInBackground(Object... params) {
		// The cast works because callers pass new Void[0], whose runtime type is Void[].
		return loadCategoryArticles((Void[])params);
	}

	@Override
	protected void onPostExecute(Object result) {
		showCategoryArticles((List) result);
	}
	
}
