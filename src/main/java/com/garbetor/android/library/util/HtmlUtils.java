package com.garbetor.android.library.util;

public class HtmlUtils {

	/** A whole UTF-8 page around the body, with a plain style for the paragraph whose id is title. */
	public static String wrapHtml(String body) {
		return "<html><head><meta http-equiv=\"Content-Type\" content=\"text/html; charset=UTF-8\"/>"
				+ "<style>#title{font-size:1.2em;font-weight:bold;text-align:center;}</style>"
				+ "</head><body>" + body + "</body></html>";
	}
}
