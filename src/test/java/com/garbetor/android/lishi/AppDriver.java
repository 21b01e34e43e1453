package com.garbetor.android.lishi;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import com.garbetor.android.library.util.SafeAsyncTask;
import com.garbetor.android.lishi.ui.MainActivity;

import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;

import java.time.Duration;
import java.util.concurrent.FutureTask;
import java.util.concurrent.TimeUnit;

/** Does the launcher's part for the tests and RunApp, and waits for the app's background tasks. */
public class AppDriver {

	/** Runs the main looper and the task executor until neither has work left. */
	public static void settle() throws Exception {
		ShadowLooper main = shadowOf(Looper.getMainLooper());
		do {
			main.idle();
			FutureTask<Void> marker = new FutureTask<>(() -> null);
			SafeAsyncTask.EXECUTOR.execute(marker);
			marker.get(10, TimeUnit.SECONDS);
		} while (!main.isIdle());
	}

	public static AppStart startSplash() throws Exception {
		Intent launcher = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER);
		AppStart splash = Robolectric.buildActivity(AppStart.class, launcher).setup().get();
		settle();
		return splash;
	}

	/** Starts the splash, lets its 2 s run out and starts the intent that it sent. */
	public static ActivityController<MainActivity> launch() throws Exception {
		AppStart splash = startSplash();
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
		return start(MainActivity.class, shadowOf(splash).getNextStartedActivity());
	}

	/** Starts an activity as the intent that the app sent asks, and lets its tasks finish. */
	public static <T extends Activity> ActivityController<T> start(Class<T> type, Intent intent) throws Exception {
		ActivityController<T> controller = Robolectric.buildActivity(type, intent).setup();
		settle();
		return controller;
	}

	/** The text of a row's text view. */
	public static String text(View row, int id) {
		return ((TextView) row.findViewById(id)).getText().toString();
	}

	/** The list that the fragment in the given panel shows (support-v4 wraps a fragment's view). */
	public static ListView list(MainActivity main, int panel) {
		return (ListView) ((ViewGroup) main.getSupportFragmentManager().findFragmentById(panel).getView()).getChildAt(0);
	}
}
