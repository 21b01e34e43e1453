/*
 * Pages through a list of articles, either one category or the favourites, starting at a given
 * position. onCreate reads the position and category from the intent and starts the matching load
 * task. That task stores the list, builds the pager adapter and selects the start page. Each page
 * selection runs showExperience, which records the current article, updates the subtitle, rebuilds
 * the options menu for the favourite state and marks the article read. The menu also offers
 * sharing, plus a full-screen mode whose floating button, added through the WindowManager, brings
 * the action bar back.
 */
package com.garbetor.android.lishi.ui.fragments;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.graphics.PixelFormat;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.widget.CheckBox;
import android.widget.ImageView;

import com.actionbarsherlock.app.ActionBar;
import com.actionbarsherlock.app.SherlockFragmentActivity;
import com.actionbarsherlock.view.MenuItem;
import com.rain.chxeirandroid.lishi.R;
import com.garbetor.android.library.util.PreferenceUtil;
import com.garbetor.android.library.util.SafeAsyncTask;
import com.garbetor.android.lishi.model.Article;
import com.garbetor.android.lishi.ui.CategoryNames;

import java.io.File;
import java.util.List;

@SuppressLint("NewApi")
public class ReadExperienceActivity extends SherlockFragmentActivity implements ViewPager.OnPageChangeListener{
	ViewPager pager;
	Article currentExperience;
	/**
	 * Starts as the intent's position and then follows the selected page.
	 */
	int currentIndex;
	/**
	 * -1 means the favourites; any other value is a category number.
	 */
	int category;
	View helpContainer;
	CheckBox noShowHintCheckBox;
	ExperiencePagerAdapter pagerAdapter;
	ActionBar actionBar;
	/**
	 * Set by the load task, and null until that task finishes.
	 */
	List experiences;
	MenuItem favoriteMenuItem;
	WindowManager windowManager;
	/**
	 * True while full-screen mode has the action bar hidden.
	 */
	boolean barHidden;
	/**
	 * Floating button added as its own window in full-screen mode; ShowActionBarListener and
	 * onDestroy remove it again.
	 */
	ImageView showBarButton ;
	final void refreshOptionsMenu() {
		super.invalidateOptionsMenu();
	}

	public static void start(Context context,int position,int category){
		Intent it = new Intent(context, ReadExperienceActivity.class);
		// The key catergory must match the one read in onCreate.
		it.putExtra("catergory", category);
		it.putExtra("position", position);
		context.startActivity(it);
	}
	
	private void shareExperience(MenuItem item){
        Intent i = new Intent(android.content.Intent.ACTION_SEND);  
        String imgPath = null;  
        if(imgPath==null || imgPath.equals("")){  
            i.setType("text/plain"); 
        }  
        else {  
            File f = new File(imgPath);  
            if(f !=null && f.exists() && f.isFile()){  
                i.setType("image/*");  
                i.putExtra(Intent.EXTRA_STREAM, Uri.fromFile(f)); 
            }
        }  
    	// The chooser shares a fixed subject and text, and the window title is used as the
    	// chooser's heading.
    	i.putExtra(Intent.EXTRA_SUBJECT, "分享");  
        i.putExtra(Intent.EXTRA_TEXT, " 有一个App,叫做‘高中历史宝典’非常不错，分享给你，可以在各个电子市场上下载到!");  
        i.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK); 
        startActivity(Intent.createChooser(i, getTitle())); 
	}
	
	final void removeShowButton(){
		// A non-null parent means the button is attached to the window manager. Removing a view
		// that is not attached would throw.
		if(showBarButton.getParent() != null){
			windowManager.removeView(showBarButton);
		}
	}
	
	private void toggleFavorite(MenuItem item){
		new FavoriteTask(this).executeOnExecutor(SafeAsyncTask.EXECUTOR, new Void[0]);
	}
	
	/**
	 * Example: index 2 of a 10-article list sets the subtitle to 3 / 10.
	 */
	final void showExperience(int index){
		currentIndex = index;
		currentExperience = (Article) experiences.get(index);
		actionBar.setSubtitle((index + 1) +" / " + experiences.size());
		// Makes onCreateOptionsMenu run again so the favourite item matches the new current
		// article.
		refreshOptionsMenu();
		markAsRead(index);
	}
	
	private void markAsRead(int index){
		// Uses currentExperience rather than index, so showExperience must assign it first.
		new MarkReadTask(this, currentExperience).executeOnExecutor(SafeAsyncTask.EXECUTOR, new Void[0]);
	}
	
	@Override
	public void onPageScrollStateChanged(int state) {
		
	}

	@Override
	public void onPageScrolled(int position, float offset, int offsetPixelCount) {

	}

	@Override
	public void onPageSelected(int index) {
		showExperience(index);
	}

	public void onClickReadHint(View view){
		// The preference is turned off only when the box is ticked; the hint is hidden either way.
		if(noShowHintCheckBox.isChecked()){
			PreferenceUtil.setReadHintEnabled(this, false);
		}
		view.setVisibility(View.GONE);
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		actionBar = getSupportActionBar();
		actionBar.setDisplayUseLogoEnabled(false);
		actionBar.setDisplayShowHomeEnabled(false);
		windowManager = (WindowManager) getSystemService( WINDOW_SERVICE);
		
		
		currentIndex = getIntent().getIntExtra("position", 0);
		// A missing category extra defaults to -1, which opens the favourites.
		category = getIntent().getIntExtra("catergory", -1);
		setContentView(R.layout.activity_read_experience);

	    pager = (ViewPager) findViewById(R.id.pager);
	    pager.setOnPageChangeListener(this);
	    helpContainer = findViewById(R.id.helpContainer);
	    noShowHintCheckBox = (CheckBox) findViewById(R.id.noShowHintCb);
	    if(!PreferenceUtil.isReadHintEnabled(this)){
			helpContainer.setVisibility(View.GONE);
		}
	    

	    showBarButton = new ImageView(this);
	    showBarButton.setImageResource(R.drawable.normalscreen);	
	    showBarButton.setOnClickListener(new ShowActionBarListener(this));
		// The category decides both the load task and the title, so these two branches must stay
		// in step.
		if(category != -1){
			new LoadCategoryExperiencesTask(this).executeOnExecutor(SafeAsyncTask.EXECUTOR, new Void[0]);
			actionBar.setTitle(CategoryNames.getCategoryName(category));
		}else{
			new LoadFavoriteExperiencesTask(this).executeOnExecutor(SafeAsyncTask.EXECUTOR, new Void[0]);
			actionBar.setTitle("收藏的心得");
		}
	}

	@Override
	public boolean onCreateOptionsMenu(com.actionbarsherlock.view.Menu menu) {
		getSupportMenuInflater().inflate(R.menu.read_experience, menu);
		favoriteMenuItem = menu.findItem(R.id.mi_favorite);
		// Before the first article is shown, the favourite item keeps the title and icon from the
		// menu resource.
		if(currentExperience != null){
			if(currentExperience.isFavorite()){
				favoriteMenuItem.setTitle("取消收藏");
				favoriteMenuItem.setIcon(R.drawable.favorite);
			}else{
				favoriteMenuItem.setTitle("收藏");
				favoriteMenuItem.setIcon(R.drawable.unfavorite);
			}
		}
		return true;
	}
	
	@Override
	public boolean onOptionsItemSelected(com.actionbarsherlock.view.MenuItem item) {
		switch(item.getItemId()){
		case R.id.mi_favorite:
			toggleFavorite(item);
			break;
		case R.id.mi_share:
			shareExperience(item);
			break;
		case R.id.mi_fullscreen:
			barHidden = true;
			actionBar.hide();
			WindowManager.LayoutParams params = new WindowManager.LayoutParams(WindowManager.LayoutParams.WRAP_CONTENT,
					WindowManager.LayoutParams.WRAP_CONTENT, WindowManager.LayoutParams.TYPE_APPLICATION,
					WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE, PixelFormat.TRANSLUCENT);
			params.gravity = Gravity.TOP | Gravity.RIGHT;
			// The button window is not focusable, so key input stays with the activity while the
			// button floats over the top right corner.
			windowManager.addView(showBarButton, params);
			break;
		}
		return super.onOptionsItemSelected(item);
	}

	@Override
	protected void onDestroy() {
		// Removes the overlay window before the activity goes away, in case full-screen mode is
		// still on.
		removeShowButton();
		super.onDestroy();
	}
}
