/*
 * Records that one article was read by asking ArticleDao, off the main thread, to update its
 * last-read time by id.
 */
package com.garbetor.android.lishi.ui.fragments;

import com.garbetor.android.library.util.SafeAsyncTask;
import com.garbetor.android.lishi.db.ArticleDao;
import com.garbetor.android.lishi.model.Article;

class MarkReadTask extends SafeAsyncTask {
	private Article experience;
	final ReadExperienceActivity activity;

	public MarkReadTask(ReadExperienceActivity readExperienceActivity, Article exp) {
		activity =readExperienceActivity;
		experience = exp;
	}

	/**
	 * Returns null, and there is no onPostExecute, so nothing on screen changes when the write
	 * finishes.
	 */
	protected Void markRead(Void... params) {
		new ArticleDao(activity).updateLastReadTime(experience.getId());
		return null;
	}

	@Override
	protected Object doInBackground(Object... params) {
		return markRead((Void[])params);
	}
}
