/*
 * Checks MainActivity after AppDriver.launch has run the splash into it: its title and two panels,
 * the home button toggling the menu, the double back press that leaves, and the update dialog read
 * from a properties file that UmengUpdateAgent.URL_PROPERTY points at.
 */
package com.garbetor.android.lishi.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;

import com.garbetor.android.lishi.AppDriver;
import com.garbetor.android.lishi.ui.fragments.CategoryFragment;
import com.garbetor.android.lishi.ui.fragments.LeftMenuFragment;
import com.rain.chxeirandroid.lishi.R;
import com.umeng.update.UmengUpdateAgent;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.file.Files;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

	@After
	public void clearUpdateUrl() {
		// Without this, the update file set by one test would still be read by launches in the
		// next.
		System.clearProperty(UmengUpdateAgent.URL_PROPERTY);
	}

	@Test
	public void opensOnCategoryOneUnderTheTitleAndHomeTogglesTheMenu() throws Exception {
		ActivityController<MainActivity> controller = AppDriver.launch();
		MainActivity main = controller.get();
		assertEquals(main.getString(R.string.app_title), main.getSupportActionBar().getTitle());
		CategoryFragment content = (CategoryFragment) main.getSupportFragmentManager().findFragmentById(R.id.main_frame_panel);
		assertEquals(1, content.getArguments().getInt("category"));
		assertTrue(main.getSupportFragmentManager().findFragmentById(R.id.left_frame_panel) instanceof LeftMenuFragment);

		// The menu panel starts hidden and each home click flips it.
		assertFalse(main.findViewById(R.id.left_frame_panel).isShown());
		shadowOf(main).clickMenuItem(android.R.id.home);
		assertTrue(main.findViewById(R.id.left_frame_panel).isShown());
		shadowOf(main).clickMenuItem(android.R.id.home);
		assertFalse(main.findViewById(R.id.left_frame_panel).isShown());

		controller.pause();
		// Counts all entries under this tag since the test began, the launch's included, not only
		// the pause's.
		assertEquals(3, ShadowLog.getLogsForTag("MobclickAgent").size());
	}

	@Test
	public void secondBackWithinTwoSecondsLeaves() throws Exception {
		MainActivity main = AppDriver.launch().get();
		// The first press only shows the exit toast; a second within 2 s finishes the activity.
		main.onBackPressed();
		assertEquals("再按一次退出应用程序", ShadowToast.getTextOfLatestToast());
		assertFalse(main.isFinishing());
		main.onBackPressed();
		assertTrue(main.isFinishing());
	}

	@Test
	public void secondBackAfterTwoSecondsOnlyToastsAgain() throws Exception {
		MainActivity main = AppDriver.launch().get();
		main.onBackPressed();
		// Sleeps on the real clock, 100 ms past the 2 s window, so the next press only shows a
		// second toast.
		Thread.sleep(2100);
		main.onBackPressed();
		assertFalse(main.isFinishing());
		assertEquals(2, ShadowToast.shownToastCount());
	}

	@Test
	public void updateDialogShowsOnlyForANewerVersion() throws Exception {
		// No property gives no dialog, versionCode 1 gives none, and 2 gives one whose message is
		// the updateLog and whose positive button opens the path.
		assertNull(updateDialogFor(null));
		assertNull(updateDialogFor("versionCode=1"));
		AlertDialog dialog = updateDialogFor("versionCode=2\nversionName=1.1\nupdateLog=新增收藏\npath=http://localhost/lishi.apk");
		assertTrue(dialog.isShowing());
		assertEquals("新增收藏", shadowOf(dialog).getMessage().toString());
		dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		shadowOf(Looper.getMainLooper()).idle();
		Intent download = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
		assertEquals("http://localhost/lishi.apk", download.getDataString());
	}

	private AlertDialog updateDialogFor(String description) throws Exception {
		// Clears recorded dialogs so one from an earlier call is not returned as this call's.
		ShadowAlertDialog.reset();
		// Null sets no property, which leaves it unset only because the null case runs first;
		// later calls overwrite it.
		if (description != null) {
			File file = File.createTempFile("update", ".properties");
			Files.write(file.toPath(), description.getBytes("UTF-8"));
			System.setProperty(UmengUpdateAgent.URL_PROPERTY, file.toURI().toString());
		}
		AppDriver.launch();
		return ShadowAlertDialog.getLatestAlertDialog();
	}
}
