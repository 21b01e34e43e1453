/*
 * Follows the same flow as LoadCategoryExperiencesTask, but reads ArticleDao.getFavorites and
 * installs the result in ReadExperienceActivity's pager, starting at the tapped position.
 */
package com.garbetor.android.lishi.ui.fragments;

import com.garbetor.android.library.util.SafeAsyncTask;
import com.garbetor.android.lishi.db.ArticleDao;

import java.util.List;

class LoadFavoriteExperiencesTask extends SafeAsyncTask {
	final ReadExperienceActivity activity;

	LoadFavoriteExperiencesTask(ReadExperienceActivity readExperienceActivity) {
		super();
		activity =readExperienceActivity;
	}

	protected List loadFavoriteExperiences(Void... params) {
		return new ArticleDao(activity).getFavorites();
	}

	@Override
	protected Object doInBackground(Object... params) {
		// Callers pass new Void[0], so the cast to Void[] holds.
		return loadFavoriteExperiences((Void[])params);
	}

	@Override
	protected void onPostExecute(Object result) {
		onExperiencesLoaded((List) result);
	}
	protected void onExperiencesLoaded(List experiences){
		activity.experiences = experiences;
		activity.pagerAdapter  = new ExperiencePagerAdapter(activity, experiences, activity.getSupportFragmentManager());
		activity.pager.setAdapter(activity.pagerAdapter);
		activity.pager.setCurrentItem(activity.currentIndex);
		// Index 0 gets no page-change callback from setCurrentItem, so the first article's
		// subtitle, menu and read mark are set up directly. Other indexes arrive through
		// onPageSelected.
		if(activity.currentIndex == 0){
			activity.showExperience(activity.currentIndex);
		}
	}
}
