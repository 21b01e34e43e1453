/*
 * Checks ReadExperienceActivity reached through real menu and list clicks: paging, read marks,
 * favorites, the article's web view, sharing, the reading hint and full screen. Tests open the
 * reader with open, which launches the app at most once per test and reuses that main screen.
 */
package com.garbetor.android.lishi.ui.fragments;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v4.app.Fragment;
import android.view.View;

import com.garbetor.android.lishi.AppDriver;
import com.garbetor.android.lishi.db.ArticleDao;
import com.garbetor.android.lishi.model.Article;
import com.garbetor.android.lishi.ui.MainActivity;
import com.rain.chxeirandroid.lishi.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.ShadowWebView;

import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class ReadExperienceActivityTest {

	/**
	 * Null at the start of each test; set by the first open, or earlier by a test that must change
	 * the database first.
	 */
	private MainActivity main;

	/** Launches the app, opens a menu row and clicks a row of its list, as a reader would. */
	private ActivityController<ReadExperienceActivity> open(int menuRow, int row) throws Exception {
		if (main == null) {
			main = AppDriver.launch().get();
		}
		// The menu is hidden here, at launch or after an earlier open's menu click, so this toggle
		// shows it.
		main.toggle();
		MenuAndListsTest.click(AppDriver.list(main, R.id.left_frame_panel), menuRow);
		Fragment list = main.getSupportFragmentManager().findFragmentById(R.id.main_frame_panel);
		// The favorites row gives a FavoriteFragment, the others a CategoryFragment, each with its
		// own listView field.
		MenuAndListsTest.click(list instanceof FavoriteFragment ? ((FavoriteFragment) list).listView : ((CategoryFragment) list).listView, row);
		return AppDriver.start(ReadExperienceActivity.class, shadowOf(main).getNextStartedActivity());
	}

	@Test
	public void readerPagesThroughTheCategoryFromTheClickedRowAndMarksEachShownArticle() throws Exception {
		ReadExperienceActivity reader = open(0, 2).get();
		assertEquals("超强练A轮", reader.actionBar.getTitle());
		// Row 2 of three articles reads as 2 + 1 over the list size, 3 / 3.
		assertEquals("3 / 3", reader.actionBar.getSubtitle());
		assertEquals(2, reader.pager.getCurrentItem());
		List<Article> articles = new ArticleDao(reader).getByCategory(1);
		assertEquals(articles.get(2).getId(), reader.currentExperience.getId());
		// Only the shown article is marked at opening; index 1 stays unread until paged to.
		assertEquals(0, articles.get(1).getLastReadTime());
		assertTrue(articles.get(2).getLastReadTime() > 0);

		reader.pager.setCurrentItem(1);
		AppDriver.settle();
		assertEquals("2 / 3", reader.actionBar.getSubtitle());
		assertTrue(((Article) new ArticleDao(reader).getByCategory(1).get(1)).getLastReadTime() > 0);
	}

	@Test
	public void readerOpensTheFavouritesUnderTheirOwnTitle() throws Exception {
		// Launches first so article 8 is a favorite before open reuses this main screen.
		main = AppDriver.launch().get();
		new ArticleDao(main).toggleFavorite(8);
		ReadExperienceActivity reader = open(6, 0).get();
		assertEquals("收藏的心得", reader.actionBar.getTitle());
		// Article 8 is the sole favorite, so the subtitle is 1 / 1.
		assertEquals("1 / 1", reader.actionBar.getSubtitle());
		assertEquals(8, reader.currentExperience.getId());
		assertTrue(((Article) new ArticleDao(reader).getFavorites().get(0)).getLastReadTime() > 0);
	}

	@Test
	public void articlePageShowsTheTitleAndContentWithAssetImagesInAWebView() throws Exception {
		ReadExperienceActivity reader = open(0, 1).get();
		// FragmentPagerAdapter tags each page with the pager id and its item id, here 1.
		ArticleFragment page = (ArticleFragment) reader.getSupportFragmentManager()
				.findFragmentByTag("android:switcher:" + R.id.pager + ":1");
		assertTrue(page.webView.getSettings().getJavaScriptEnabled());
		ShadowWebView.LoadDataWithBaseURL loaded = shadowOf(page.webView).getLastLoadDataWithBaseURL();
		assertEquals("text/html", loaded.mimeType);
		assertTrue(loaded.data.startsWith("<html>"));
		assertTrue(loaded.data.contains("<p  id='title'>"));
		assertTrue(loaded.data.contains("src=\"file:///android_asset/images/map.png\""));
		assertNotNull(reader.getAssets().open("images/map.png"));
	}

	@Test
	public void favouriteToggledTwiceFlipsTheFlagBackAndTheMenuItemFollows() throws Exception {
		ReadExperienceActivity reader = open(1, 0).get();
		long id = reader.currentExperience.getId();
		// Settling after each click lets background work finish before the toast, the favorites
		// and the menu item's title and icon are checked.
		shadowOf(reader).clickMenuItem(R.id.mi_favorite);
		AppDriver.settle();
		assertEquals("已收藏", ShadowToast.getTextOfLatestToast());
		assertEquals(id, ((Article) new ArticleDao(reader).getFavorites().get(0)).getId());
		assertEquals("取消收藏", reader.favoriteMenuItem.getTitle());
		assertEquals(R.drawable.favorite, shadowOf(reader.favoriteMenuItem.getIcon()).getCreatedFromResId());

		shadowOf(reader).clickMenuItem(R.id.mi_favorite);
		AppDriver.settle();
		assertEquals("已取消收藏", ShadowToast.getTextOfLatestToast());
		assertTrue(new ArticleDao(reader).getFavorites().isEmpty());
		assertEquals("收藏", reader.favoriteMenuItem.getTitle());
		assertEquals(R.drawable.unfavorite, shadowOf(reader.favoriteMenuItem.getIcon()).getCreatedFromResId());
	}

	@Test
	public void shareOpensAChooserForAPlainTextMessage() throws Exception {
		ReadExperienceActivity reader = open(0, 0).get();
		shadowOf(reader).clickMenuItem(R.id.mi_share);
		Intent chooser = shadowOf(reader).getNextStartedActivity();
		// The share goes through a chooser whose wrapped intent carries plain text.
		assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
		Intent message = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
		assertEquals("text/plain", message.getType());
		assertNotNull(message.getStringExtra(Intent.EXTRA_TEXT));
	}

	@Test
	public void readingHintStaysOffOnlyWhenTheBoxWasChecked() throws Exception {
		ReadExperienceActivity reader = open(0, 0).get();
		// Each open starts a new reader over the same main screen; unchecked, the hint returns on
		// the next open.
		assertEquals(View.VISIBLE, reader.helpContainer.getVisibility());
		reader.helpContainer.performClick();
		assertEquals(View.GONE, reader.helpContainer.getVisibility());

		reader = open(0, 0).get();
		assertEquals(View.VISIBLE, reader.helpContainer.getVisibility());
		// Checking the box before the click that hides the hint keeps it off for the third open.
		reader.noShowHintCheckBox.setChecked(true);
		reader.helpContainer.performClick();
		assertEquals(View.GONE, open(0, 0).get().helpContainer.getVisibility());
	}

	@Test
	public void fullScreenHidesTheBarUntilTheFloatingButtonIsTapped() throws Exception {
		ActivityController<ReadExperienceActivity> controller = open(0, 0);
		ReadExperienceActivity reader = controller.get();
		shadowOf(reader).clickMenuItem(R.id.mi_fullscreen);
		assertFalse(reader.actionBar.isShowing());
		// Full screen hides the bar and attaches the floating button; tapping it shows the bar and
		// detaches the button.
		assertNotNull(reader.showBarButton.getParent());
		reader.showBarButton.performClick();
		AppDriver.settle();
		assertTrue(reader.actionBar.isShowing());
		assertNull(reader.showBarButton.getParent());

		shadowOf(reader).clickMenuItem(R.id.mi_fullscreen);
		// Destroying the reader while in full screen must also detach the button.
		controller.destroy();
		AppDriver.settle();
		assertNull(reader.showBarButton.getParent());
	}
}
