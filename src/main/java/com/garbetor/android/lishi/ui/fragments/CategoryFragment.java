/*
 * Lists the articles of one category and opens the reader at the tapped one. The category number
 * arrives through the arguments and the adapter starts empty in onCreate. Every onResume starts
 * LoadCategoryArticlesTask, which reads the fragment's category and fills its adapter. A click
 * passes the row position and category to ReadExperienceActivity, which loads that category
 * through the same ArticleDao call.
 */
package com.garbetor.android.lishi.ui.fragments;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ListView;

import com.actionbarsherlock.app.SherlockFragment;
import com.rain.chxeirandroid.lishi.R;
import com.garbetor.android.library.util.SafeAsyncTask;

import java.util.ArrayList;

@SuppressLint("NewApi")
public class CategoryFragment extends SherlockFragment implements AdapterView.OnItemClickListener{
	int category;
	ListView listView;
	CategoryAdapter adapter;

	public static CategoryFragment newInstance(int cat){
		CategoryFragment f = new CategoryFragment();
		Bundle args = new Bundle();
	    args.putInt("category", cat);
	    f.setArguments(args);
	    return f;
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		Bundle args = getArguments();
		// Created empty here so the list view has an adapter before any data arrives.
		// LoadCategoryArticlesTask fills it.
		adapter = new CategoryAdapter(this, getActivity(), new ArrayList());
        if (args != null) {
            // Without arguments category stays 0.
            category = args.getInt("category");
        }
		
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		listView = (ListView) inflater.inflate(R.layout.main_list, null);
		listView.setAdapter(adapter);
		listView.setOnItemClickListener(this);
		return listView;
	}

	@Override
	public void onItemClick(AdapterView parent, View view, int position, long id) {
		ReadExperienceActivity.start(getActivity(), position,category);
	}

	@Override
	public void onResume() {
		super.onResume();
		// Reloading on each resume lets the list pick up last-read times written while the reader
		// was open.
		new LoadCategoryArticlesTask(this).executeOnExecutor(SafeAsyncTask.EXECUTOR, new Void[0]);
	}
	
}
