/*
 * Lists the favourite articles, or an empty-state view when there are none. onCreate builds an
 * empty adapter, and onCreateView wires the list and the empty view from the layout. Each onResume
 * starts LoadFavoritesTask, which reads the favourites and switches between the list and the empty
 * view. Tapping a row opens the reader with the row position and the category from the arguments.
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
public class FavoriteFragment extends SherlockFragment implements AdapterView.OnItemClickListener{
	int category;
	ListView listView;
	FavoriteAdapter adapter;
	/**
	 * Shown by LoadFavoritesTask in place of the list when no favourites exist.
	 */
	View emptyView;

	 public static FavoriteFragment newInstance(int category) {
		    FavoriteFragment f = new FavoriteFragment();
		    Bundle args = new Bundle();
		    args.putInt("category", category);
		    f.setArguments(args);
		    return f;
	 }
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		Bundle args = getArguments();
		adapter = new FavoriteAdapter(this,getActivity(), new ArrayList());
        if (args != null) {
            category = args.getInt("category");
        }
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		View rootView = inflater.inflate(R.layout.favorite_experience_list, null);
		listView = (ListView) rootView.findViewById(R.id.favorite_experience_list);
		emptyView = rootView.findViewById(R.id.empty);
		listView.setAdapter(adapter);
		listView.setOnItemClickListener(this);
		return rootView;
	}
	@Override
	public void onItemClick(AdapterView parent, View view, int position, long id) {
		// LeftMenuFragment always builds this fragment with -1, and the reader treats -1 as the
		// favourites list.
		ReadExperienceActivity.start(getActivity(), position,category);
	}
	
	@Override
	public void onResume(){
		super.onResume();
		// Rerun on each resume so the list is read again from the database every time the fragment
		// comes back.
		new LoadFavoritesTask(this).executeOnExecutor(SafeAsyncTask.EXECUTOR, new Void[0]);
	}
}
