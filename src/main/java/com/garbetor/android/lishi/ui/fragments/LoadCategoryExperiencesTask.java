/*
 * Loads the reader's category articles from ArticleDao in the background. It then installs them in
 * ReadExperienceActivity: the list, a new ExperiencePagerAdapter and the starting page.
 */
package com.garbetor.android.lishi.ui.fragments;

import com.garbetor.android.library.util.SafeAsyncTask;
import com.garbetor.android.lishi.db.ArticleDao;

import java.util.List;

class LoadCategoryExperiencesTask extends SafeAsyncTask {
	final ReadExperienceActivity activity;

	LoadCategoryExperiencesTask(ReadExperienceActivity readExperienceActivity) {
		super();
		activity =readExperienceActivity;
	}

	protected List loadCategoryExperiences(Void... params) {
		return new ArticleDao(activity).getByCategory(activity.category);
	}

	@Override
	protected Object doInBackground(Object... params) {
		// Callers pass new Void[0], so the cast to Void[] holds.
		return loadCategoryExperiences((Void[])params);
	}

	@Override
	protected void onPostExecute(Object result) {
		onExperiencesLoaded((List) result);
	}
	protected void onExperiencesLoaded(List experiences){
		// Assigned before the adapter is built, because ExperiencePagerAdapter.getCount reads this
		// field.
		activity.experiences = experiences;
		activity.pagerAdapter  = new ExperiencePagerAdapter(activity, experiences, activity.getSupportFragmentManager());
		activity.pager.setAdapter(activity.pagerAdapter);
		// For any nonzero index the pager's onPageSelected callback calls showExperience.
		activity.pager.setCurrentItem(activity.currentIndex);
		// setCurrentItem(0) fires no page change, so show the first one directly
		if(activity.currentIndex == 0){
			activity.showExperience(activity.currentIndex);
		}
	}
}
