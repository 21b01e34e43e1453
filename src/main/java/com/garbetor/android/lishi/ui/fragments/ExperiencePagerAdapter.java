/*
 * Feeds ReadExperienceActivity's pager, creating one ArticleFragment for each article of the
 * loaded list.
 */
package com.garbetor.android.lishi.ui.fragments;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import com.garbetor.android.lishi.model.Article;

import java.util.List;

class ExperiencePagerAdapter extends FragmentPagerAdapter {
	final ReadExperienceActivity activity;
	private List experiences;
	
	public ExperiencePagerAdapter(ReadExperienceActivity readExperienceActivity,List experiences,FragmentManager fm) {
		super(fm);
		activity = readExperienceActivity;
		this.experiences = experiences;
	}

	@Override
	public int getCount() {
		// The count comes from the activity's list, which the load tasks set to the same list
		// passed into this adapter, so the count and getItem agree.
		return activity.experiences.size();
	}

	@Override
	public Fragment getItem(int pos) {
		return ArticleFragment.newInstance((Article) experiences.get(pos));
	}
	
	
}
