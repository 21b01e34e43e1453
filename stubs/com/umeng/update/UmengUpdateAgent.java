package com.umeng.update;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.AsyncTask;

import java.io.InputStream;
import java.io.InputStreamReader;
import java.net.URL;
import java.util.Properties;

/**
 * Stand-in for the Umeng update SDK, whose update server can't be had here. The check reads an
 * update description, a properties file with versionCode, versionName, updateLog and path (the
 * download address), from the URL in the system property umeng.update.url, off the main thread,
 * and answers on the main thread: 0 when its versionCode is newer than the installed one, 1 when it
 * is not, 3 when no URL is set or it can't be read.
 */
public class UmengUpdateAgent {

	public static final String URL_PROPERTY = "umeng.update.url";

	private static boolean updateOnlyWifi = true;
	private static boolean updateAutoPopup = true;
	private static UmengUpdateListener updateListener;

	public static void setUpdateOnlyWifi(boolean onlyWifi) {
		updateOnlyWifi = onlyWifi;
	}

	public static void setUpdateAutoPopup(boolean autoPopup) {
		updateAutoPopup = autoPopup;
	}

	public static void setUpdateListener(UmengUpdateListener listener) {
		updateListener = listener;
	}

	public static void update(final Context context) {
		new AsyncTask<Void, Void, UpdateResponse>() {
			int status = 3;

			@Override
			protected UpdateResponse doInBackground(Void... params) {
				String url = System.getProperty(URL_PROPERTY);
				if (url == null) {
					return null;
				}
				try (InputStream in = new URL(url).openStream()) {
					Properties description = new Properties();
					description.load(new InputStreamReader(in, "UTF-8"));
					UpdateResponse response = new UpdateResponse(
							Integer.parseInt(description.getProperty("versionCode").trim()),
							description.getProperty("versionName"), description.getProperty("updateLog"),
							description.getProperty("path"));
					int installed = context.getPackageManager()
							.getPackageInfo(context.getPackageName(), 0).versionCode;
					status = response.versionCode > installed ? 0 : 1;
					return response;
				} catch (Exception e) {
					return null;
				}
			}

			@Override
			protected void onPostExecute(UpdateResponse response) {
				if (updateListener != null) {
					updateListener.onUpdateReturned(status, response);
				}
				if (updateAutoPopup && status == 0) {
					showUpdateDialog(context, response);
				}
			}
		}.execute();
	}

	/** The new version and its log; confirm opens the download address, the other button closes. */
	public static void showUpdateDialog(final Context context, final UpdateResponse response) {
		new AlertDialog.Builder(context)
				.setTitle("发现新版本 " + response.version)
				.setMessage(response.updateLog)
				.setPositiveButton("立即更新", new DialogInterface.OnClickListener() {
					@Override
					public void onClick(DialogInterface dialog, int which) {
						context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(response.path)));
					}
				})
				.setNegativeButton("以后再说", null)
				.show();
	}
}
