/*
 * Handles taps on the floating full-screen button. When the action bar is hidden, it clears
 * barHidden, shows the bar again and removes the button from the window manager.
 */
package com.garbetor.android.lishi.ui.fragments;

import android.view.View;

class ShowActionBarListener implements View.OnClickListener{
	final ReadExperienceActivity activity;
	
	ShowActionBarListener(ReadExperienceActivity readExperienceActivity){
		activity = readExperienceActivity;
	}

	@Override
	public void onClick(View v) {
		if( !activity.actionBar.isShowing()){
			activity.barHidden = false;
			activity.actionBar.show();
			activity.removeShowButton();
		}
	}
}
