/*
 * Checks the splash screen under Robolectric: the first launch's asset copy, the stored flag that
 * skips later copies, the 2 s hand-off to MainActivity and its key handling. The copy runs on the
 * task executor, so tests settle before reading the database file.
 */
package com.garbetor.android.lishi;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Environment;
import android.os.Looper;
import android.view.KeyEvent;
import android.view.View;

import com.garbetor.android.library.util.PreferenceUtil;
import com.garbetor.android.lishi.ui.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.InputStream;
import java.nio.file.Files;
import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class AppStartTest {

	/**
	 * Where the splash writes the joined assets; tests read, delete or block this path.
	 */
	private final File database = new File(Environment.getExternalStorageDirectory(), "com.lishi/lishi.db");

	@Test
	public void firstLaunchJoinsTheAssetPartsThenOpensMainAfterTwoSeconds() throws Exception {
		// Built without AppDriver so the loading view is seen before settle lets the copy run.
		AppStart splash = Robolectric.buildActivity(AppStart.class).setup().get();
		assertEquals(View.VISIBLE, splash.loadingView.getVisibility());

		AppDriver.settle();
		ByteArrayOutputStream joined = new ByteArrayOutputStream();
		// The file must hold the parts in exactly this order, 2.ini before 1.ini, for the byte
		// comparison to pass.
		for (String part : new String[] {"2.ini", "1.ini", "3.ini", "4.ini", "5.ini", "6.ini"}) {
			try (InputStream in = RuntimeEnvironment.getApplication().getAssets().open(part)) {
				joined.write(in.readAllBytes());
			}
		}
		assertArrayEquals(joined.toByteArray(), Files.readAllBytes(database.toPath()));
		assertTrue(PreferenceUtil.isDataInitialized(splash));

		// Splitting the 2 s delay shows nothing is started at the 1 s mark.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
		assertFalse(splash.isFinishing());
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
		assertEquals(MainActivity.class.getName(), shadowOf(splash).getNextStartedActivity().getComponent().getClassName());
		assertTrue(splash.isFinishing());
	}

	@Test
	public void failedCopyStoresFalseAndIsRetriedOnTheNextLaunch() throws Exception {
		// A directory at the database path makes opening it for writing fail, so the copy returns
		// false and false is stored.
		assertTrue(database.mkdirs());
		AppStart splash = AppDriver.startSplash();
		assertFalse(PreferenceUtil.isDataInitialized(splash));
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
		assertTrue(splash.isFinishing());

		// With the directory gone and the flag still false, the second launch copies again.
		assertTrue(database.delete());
		AppDriver.startSplash();
		// The first splash's context reads the same preferences, which are named after the
		// package.
		assertTrue(PreferenceUtil.isDataInitialized(splash));
		assertTrue(database.isFile());
	}

	@Test
	public void laterLaunchSkipsTheCopy() throws Exception {
		AppDriver.startSplash();
		assertTrue(database.delete());

		AppStart splash = AppDriver.startSplash();
		assertEquals(View.GONE, splash.loadingView.getVisibility());
		assertFalse(database.exists());
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
		assertTrue(splash.isFinishing());
	}

	@Test
	public void splashConsumesEveryKeyAndHandsOnlyTheFirstBackDownToPove() {
		AppStart splash = Robolectric.buildActivity(AppStart.class).setup().get();
		// Four events follow: a back press down, its repeat, the release and a menu press down;
		// each returns true, but only the first logs under Pove.
		KeyEvent down = new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK);
		assertTrue(splash.dispatchKeyEvent(down));
		assertTrue(splash.dispatchKeyEvent(KeyEvent.changeTimeRepeat(down, 0, 1)));
		assertTrue(splash.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK)));
		assertTrue(splash.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_MENU)));
		assertEquals(1, ShadowLog.getLogsForTag("Pove").size());
	}
}
