/*
 * Passes the inflater's context and attributes straight to WebView and adds no behaviour of its
 * own.
 */
package com.garbetor.android.library.uikit;

import android.content.Context;
import android.util.AttributeSet;
import android.webkit.WebView;

/** The root of layout activity_read_articles. */
public class RainningWebView extends WebView {

	public RainningWebView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}
}
