/*
 * Clicks through the left menu and the lists it opens after AppDriver.launch. Row 0 opens category
 * 1 and row 5 category 6, while row 6 opens the favorites with category -1; rows of either list
 * open ReadExperienceActivity with the clicked position and that category.
 */
package com.garbetor.android.lishi.ui.fragments;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;

import com.garbetor.android.lishi.AppDriver;
import com.garbetor.android.lishi.db.ArticleDao;
import com.garbetor.android.lishi.ui.MainActivity;
import com.rain.chxeirandroid.lishi.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

@RunWith(RobolectricTestRunner.class)
public class MenuAndListsTest {

	@Test
	public void menuRowsOpenTheirCategoryOrTheFavouritesAndRowZeroLooksOpenUntilTheFirstClick() throws Exception {
		MainActivity main = AppDriver.launch().get();
		ListView menu = AppDriver.list(main, R.id.left_frame_panel);
		String[] titles = main.getResources().getStringArray(R.array.left_contents);
		assertEquals(7, titles.length);
		for (int i = 0; i < titles.length; i++) {
			assertEquals(titles[i], AppDriver.text(menu.getChildAt(i), R.id.row_title));
		}
		// Row 0 shows the open icon at launch, before any click, while row 1 shows the plain one.
		assertEquals(R.drawable.slidingmenu_list_item_open, icon(menu.getChildAt(0)));
		assertEquals(R.drawable.slidingmenu_list_item_bg, icon(menu.getChildAt(1)));

		// The menu is shown before a row click, and the click hides it again.
		main.toggle();
		click(menu, 6);
		FavoriteFragment favorites = (FavoriteFragment) main.getSupportFragmentManager().findFragmentById(R.id.main_frame_panel);
		assertEquals(-1, favorites.category);
		assertFalse(main.findViewById(R.id.left_frame_panel).isShown());
		assertEquals(R.drawable.slidingmenu_list_item_bg, icon(menu.getChildAt(0)));
		// A freshly built row 0 also has the plain icon, so the change lives in the adapter, not
		// only in the shown view.
		assertEquals(R.drawable.slidingmenu_list_item_bg, icon(menu.getAdapter().getView(0, null, menu)));

		main.toggle();
		click(menu, 5);
		assertEquals(6, ((CategoryFragment) main.getSupportFragmentManager().findFragmentById(R.id.main_frame_panel)).category);
	}

	@Test
	public void categoryRowsAreNumberedOpenTheReaderAndReloadOnResume() throws Exception {
		ActivityController<MainActivity> controller = AppDriver.launch();
		MainActivity main = controller.get();
		ListView list = AppDriver.list(main, R.id.main_frame_panel);
		// Category 1 holds three articles, numbered from 1, and an unread one shows an empty time.
		assertEquals(3, list.getCount());
		assertEquals("1", AppDriver.text(list.getChildAt(0), R.id.titlePrompt));
		assertEquals("2", AppDriver.text(list.getChildAt(1), R.id.titlePrompt));
		assertEquals("", AppDriver.text(list.getChildAt(1), R.id.last_read_time));

		click(list, 1);
		Intent reader = shadowOf(main).getNextStartedActivity();
		// The category extra is read under the key spelled catergory, as the app sends it.
		assertEquals(1, reader.getIntExtra("position", 0));
		assertEquals(1, reader.getIntExtra("catergory", 0));
		// The reader marks row 1 read; pausing and resuming the main screen reloads the list, so
		// only that row gains a time.
		AppDriver.start(ReadExperienceActivity.class, reader);
		controller.pause().resume();
		AppDriver.settle();
		assertEquals("", AppDriver.text(list.getChildAt(0), R.id.last_read_time));
		assertNotEquals("", AppDriver.text(list.getChildAt(1), R.id.last_read_time));
	}

	@Test
	public void favouritesShowTheEmptyViewUntilOneIsMarkedThenOpenTheReaderOnThem() throws Exception {
		ActivityController<MainActivity> controller = AppDriver.launch();
		MainActivity main = controller.get();
		main.toggle();
		click(AppDriver.list(main, R.id.left_frame_panel), 6);
		AppDriver.settle();
		FavoriteFragment favorites = (FavoriteFragment) main.getSupportFragmentManager().findFragmentById(R.id.main_frame_panel);
		// With no favorites the empty view shows in place of the list.
		assertEquals(View.VISIBLE, favorites.emptyView.getVisibility());
		assertEquals(View.GONE, favorites.listView.getVisibility());

		// Marks article 5 straight in the database; the list shows it only after the resume
		// reloads.
		new ArticleDao(main).toggleFavorite(5);
		controller.pause().resume();
		AppDriver.settle();
		assertEquals(View.GONE, favorites.emptyView.getVisibility());
		assertEquals(1, favorites.listView.getCount());
		assertEquals("1", AppDriver.text(favorites.listView.getChildAt(0), R.id.titlePrompt));

		click(favorites.listView, 0);
		Intent reader = shadowOf(main).getNextStartedActivity();
		// A default of 9 keeps a missing extra from passing as 0 or -1.
		assertEquals(0, reader.getIntExtra("position", 9));
		assertEquals(-1, reader.getIntExtra("catergory", 9));
	}

	/**
	 * Uses position as a child index, so the row must be on screen, then settles so load tasks and
	 * posted work finish.
	 */
	static void click(ListView list, int position) throws Exception {
		list.performItemClick(list.getChildAt(position), position, list.getItemIdAtPosition(position));
		AppDriver.settle();
	}

	/**
	 * The resource id the row icon's drawable was built from.
	 */
	private static int icon(View row) {
		return shadowOf(((ImageView) row.findViewById(R.id.row_icon)).getDrawable()).getCreatedFromResId();
	}
}
