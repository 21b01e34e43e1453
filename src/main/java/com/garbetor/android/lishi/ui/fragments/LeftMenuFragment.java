/*
 * Builds the side menu from the left_contents string array. On a click it swaps MainActivity's
 * content for a CategoryFragment or a FavoriteFragment, and the first click also restyles row 0
 * out of its open look.
 */
package com.garbetor.android.lishi.ui.fragments;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.ListFragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ListView;

import com.rain.chxeirandroid.lishi.R;
import com.garbetor.android.lishi.ui.MainActivity;

/**
 * Side menu. Row 0 starts styled as open by LeftMenuAdapter until the first click resets it, and
 * firstItemReset records that this happened.
 */
public class LeftMenuFragment extends ListFragment {
	ListView listView;
	/**
	 * Set together with firstItemReset, and only by resetFirstItem, so the restyling runs once.
	 */
	boolean initialized = false ;
	boolean firstItemReset = false;

	/**
	 * Puts row 0 back to the plain background and icon by editing the child view directly, since
	 * the adapter is not asked to redraw it.
	 */
	private void resetFirstItem(){
		View view = listView.getChildAt(0);
		view.setBackgroundResource(R.drawable.left_frame_bg);
		ImageView image = (ImageView) view.findViewById(R.id.row_icon);
		image.setImageResource(R.drawable.slidingmenu_list_item_bg);
		initialized = true;
		firstItemReset = true;
	}
	
	private void switchFragment(Fragment fragment){
		
		
		// Does nothing when the fragment is detached or hosted by another kind of activity.
		if ((getActivity() == null) || (!(getActivity() instanceof MainActivity)))
		    return;
		
		
		((MainActivity)getActivity()).switchContentFragment(fragment);
	}
	
	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);
		String[] titles =  getResources().getStringArray(R.array.left_contents);
		LeftMenuAdapter adapter = new LeftMenuAdapter(this,getActivity());
		for (String string : titles) {
			// Every entry starts with the same icon. The order of the array decides which position
			// maps to which category below.
			adapter.add(new LeftMenuItem(this,string, R.drawable.slidingmenu_list_item_bg));
		}
		setListAdapter(adapter);
		getListView().setChoiceMode(ListView.CHOICE_MODE_SINGLE);
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		listView = (ListView) inflater.inflate(R.layout.frame_list, null);
		return listView;
	}

	@Override
	public void onListItemClick(ListView l, View v, int position, long id) {
		
		if(!initialized){
			resetFirstItem();
		}
		
		// Positions 0–5 map to categories 1–6, and position 6 maps to -1, the favorites. Any other
		// position keeps 0, which also opens the favorites.
		int cat = 0;
		switch (position) {
		case 0:
			cat = 1;
			break;
		case 1:
			cat = 2;
			break;
		case 2:
			cat = 3;
			break;
		case 3:
			cat = 4;
			break;
		case 4:
			cat = 5;
			break;
		case 5:
			cat = 6;
			break;
		case 6:
			cat = -1;
			break;
		}
		
		

		Fragment newContent = null;
		if(cat == -1){
			// Position 6 lands here, and its cat of -1 is passed on unchanged.
			newContent =FavoriteFragment.newInstance(cat);
		}else if(cat == 0){
			newContent = FavoriteFragment.newInstance(-1);
		}else{
			// Example: a click on position 2 gives cat 3 and opens a CategoryFragment for category
			// 3.
			newContent =CategoryFragment.newInstance(cat);
		}
		
		if(newContent != null)
            switchFragment(newContent);
	}
	
}
