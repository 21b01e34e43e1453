/*
 * Serializable value object for one row of the content table. ArticleDao builds it with the id,
 * decrypted title, content and category, then sets the favorite flag and last-read time through
 * setters.
 */
package com.garbetor.android.lishi.model;

import java.io.Serializable;

public class Article implements Serializable {
	private long id;
	private String title;
	private String content;
	private boolean favorite;
	private int category;
	/**
	 * Epoch milliseconds as written by ArticleDao.updateLastReadTime; 0 until set.
	 */
	private long lastReadTime;
	
	public Article(long id, String title, String content, int category) {
		this.id = id;
		this.title = title;
		this.content = content;
		this.category = category;
	}

	public long getLastReadTime() {
		return lastReadTime;
	}

	public void setLastReadTime(long lastReadTime) {
		this.lastReadTime = lastReadTime;
	}

	public void setFavorite(boolean favorite) {
		this.favorite = favorite;
	}

	public long getId() {
		return id;
	}

	public String getTitle() {
		return title;
	}

	public String getContent() {
		return content;
	}

	public boolean isFavorite() {
		return favorite;
	}
}
