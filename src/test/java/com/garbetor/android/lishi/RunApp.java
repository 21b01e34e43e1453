package com.garbetor.android.lishi;

import android.view.ViewGroup;

import com.garbetor.android.lishi.ui.MainActivity;
import com.rain.chxeirandroid.lishi.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * The app's start under Robolectric, its host here: `mvn -B test -Dtest=RunApp` starts AppStart on
 * a fresh install and prints what the main screen shows.
 */
@RunWith(RobolectricTestRunner.class)
public class RunApp {

	@Test
	public void run() throws Exception {
		MainActivity main = AppDriver.launch().get();
		System.out.println("title: " + main.getSupportActionBar().getTitle());
		ViewGroup menu = AppDriver.list(main, R.id.left_frame_panel);
		for (int i = 0; i < menu.getChildCount(); i++) {
			System.out.println("menu " + i + ": " + AppDriver.text(menu.getChildAt(i), R.id.row_title));
		}
		ViewGroup list = AppDriver.list(main, R.id.main_frame_panel);
		for (int i = 0; i < list.getChildCount(); i++) {
			System.out.println("row " + AppDriver.text(list.getChildAt(i), R.id.titlePrompt) + " | "
					+ AppDriver.text(list.getChildAt(i), R.id.title) + " | " + AppDriver.text(list.getChildAt(i), R.id.last_read_time));
		}
	}
}
