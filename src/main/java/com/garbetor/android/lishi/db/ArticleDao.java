/*
 * Reads and updates rows of the content table in the database file that DatabaseHelper opens on
 * external storage. Each method opens its own connection, runs one query or update and closes it,
 * so no connection is shared between calls. Titles are decrypted through the DAO's one
 * CryptoHelper while rows are mapped to Article objects, and content is passed through as stored.
 */
package com.garbetor.android.lishi.db;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.garbetor.android.library.util.CryptoHelper;
import com.garbetor.android.lishi.model.Article;

import java.util.ArrayList;
import java.util.List;

public class ArticleDao {

	Context context;

	/**
	 * Stays null if the CryptoHelper constructor throws, since the exception is only printed.
	 */
	CryptoHelper decryptor;

	public ArticleDao(Context context) {
		this.context = context;
		try {
			decryptor = new CryptoHelper("YOUR_TITLE_KEY");
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * Returns null for a title that fails to decrypt instead of throwing, so one bad row does not
	 * abort the whole list.
	 */
	private String decryptTitle(String title) {
		String decryptTitle = null;
		try {
			decryptTitle = decryptor.decrypt(title);
		} catch (Exception e) {
			e.printStackTrace();
		}
		return decryptTitle;
	}

	public List getFavorites() {
		List<Article> articles = new ArrayList<>();
		DatabaseHelper dbHelper = new DatabaseHelper(context);

		// Opens read-write without a create flag, so this throws if the file has not been copied
		// yet.
		SQLiteDatabase database = dbHelper.openExternalDatabase();
		Cursor cursor = database.rawQuery(
				"select id,title,last_read_time,content,favorite,catergory from content where favorite=1",
				new String[] {});

		while (cursor.moveToNext()) {

			Article article = new Article(cursor.getLong(cursor
					.getColumnIndex("id")),
					decryptTitle(cursor.getString(cursor
							.getColumnIndex("title"))),
					cursor.getString(cursor.getColumnIndex("content")),
					cursor.getInt(cursor.getColumnIndex("catergory")));
			// Any stored value other than 1 counts as not a favorite.
			boolean favorite = cursor.getInt(cursor.getColumnIndex("favorite")) == 1;
			article.setFavorite(favorite);

			article.setLastReadTime(cursor.getLong(cursor
					.getColumnIndex("last_read_time")));
			articles.add(article);
		}
		cursor.close();
		database.close();

		return articles;
	}

	public List getByCategory(int category) {
		List<Article> articles = new ArrayList<>();
		DatabaseHelper dbHelper = new DatabaseHelper(context);
		SQLiteDatabase database = dbHelper.openExternalDatabase();
		Cursor cursor = database
				.rawQuery(
						"select id,title,last_read_time,content,catergory,favorite from content where catergory=?",
						new String[] { category + "" });

		while (cursor.moveToNext()) {

			Article article = new Article(cursor.getLong(cursor
					.getColumnIndex("id")),
					decryptTitle(cursor.getString(cursor
							.getColumnIndex("title"))),
					cursor.getString(cursor.getColumnIndex("content")),
					cursor.getInt(cursor.getColumnIndex("catergory")));
			boolean favorite = cursor.getInt(cursor.getColumnIndex("favorite")) == 1;
			article.setFavorite(favorite);

			article.setLastReadTime(cursor.getLong(cursor
					.getColumnIndex("last_read_time")));
			articles.add(article);
		}
		cursor.close();
		database.close();

		return articles;
	}

	public void updateLastReadTime(long articleId) {
		DatabaseHelper dbHelper = new DatabaseHelper(context);
		SQLiteDatabase db = dbHelper.openExternalDatabase();
		// The timestamp is the current wall-clock time in milliseconds, bound as text.
		db.execSQL("update content set last_read_time = ? where id = ?",
				new String[] { System.currentTimeMillis() + "", articleId + "" });

		db.close();
	}

	public boolean toggleFavorite(long articleId) {
		boolean isFavorite = false;

		DatabaseHelper dbHelper = new DatabaseHelper(context);
		SQLiteDatabase db = dbHelper.openExternalDatabase();
		Cursor cursor = db.rawQuery("select * from content where id = ?",
				new String[] { articleId + "" });

		// An unknown id leaves the table untouched and returns true, because isFavorite stays
		// false.
		if (cursor.moveToNext()) {
			int favorite = cursor.getInt(cursor.getColumnIndex("favorite"));
			isFavorite = favorite == 1;
			ContentValues values = new ContentValues();
			// Flips the stored flag: 1 becomes 0, and anything else becomes 1.
			values.put("favorite", isFavorite ? 0 : 1);
			db.update("content", values, " id = " + articleId, null);
		}
		cursor.close();
		db.close();

		// Returns the new state, e.g. a row stored with favorite=1 is set to 0 and false is
		// returned.
		return !isFavorite;
	}
}
