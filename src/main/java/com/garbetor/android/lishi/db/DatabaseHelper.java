/*
 * Works with the app's database at a fixed path under external storage. copyDatabaseFromAssets
 * fills that file from asset parts, and openExternalDatabase opens it directly rather than through
 * the helper. The empty onCreate and onUpgrade leave schema work to the copied file.
 */
package com.garbetor.android.lishi.db;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.os.Environment;

import com.garbetor.android.library.util.FileUtil;

import java.io.File;

public class DatabaseHelper extends SQLiteOpenHelper {

	private Context context;

	public DatabaseHelper(Context context) {
		super(context, "lishi.db", null, 1);
		this.context = context;
	}

	@Override
	public void onCreate(SQLiteDatabase db) {

	}

	@Override
	public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {

	}

	public static boolean copyDatabaseFromAssets(Context context) {
		String targetPath = Environment.getExternalStorageDirectory()
				.getAbsolutePath()
				+ File.separator
				+ "com.lishi"
				+ File.separator + "lishi.db";
		File targetFile = new File(targetPath);
		File parent = targetFile.getParentFile();
		// Creates the com.lishi folder and any missing parents before the copy.
		if (!parent.exists()) {
			parent.mkdirs();
		}

		// FileUtil.copyAssets gets the target file and the asset names in this order, and its
		// boolean result becomes the task result.
		return FileUtil.copyAssets(context, new File(parent, "lishi.db"), "2.ini",
				"1.ini", "3.ini", "4.ini", "5.ini", "6.ini");
		
	}
	
	public SQLiteDatabase openExternalDatabase() {
		File file = new File(Environment.getExternalStorageDirectory()
				.getAbsolutePath()
				+ File.separator
				+ "com.lishi"
				+ File.separator + "lishi.db");
		return SQLiteDatabase.openDatabase(file.getAbsolutePath(), null, SQLiteDatabase.OPEN_READWRITE);
	}
}
