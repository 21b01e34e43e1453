package com.garbetor.android.library.util;

/**
 * Stand-in for the maker's title cipher. The titles in the bundled database are hidden by a cipher
 * whose key is not in this project, and no decoder is written here: decrypt always throws, so
 * ArticleDao gives articles null titles.
 */
public class CryptoHelper {

	public CryptoHelper(String key) {
	}

	public String decrypt(String text) {
		throw new UnsupportedOperationException("the title cipher is not part of this project");
	}
}
