package com.garbetor.android.library.util;

import android.content.Context;
import android.text.format.DateFormat;

import java.util.Date;

public class TimeFormatter {

	/** An empty text for 0 (never read), else the date and time in the device's format. */
	public static String format(Context context, long time) {
		if (time == 0) {
			return "";
		}
		Date date = new Date(time);
		return DateFormat.getDateFormat(context).format(date) + " "
				+ DateFormat.getTimeFormat(context).format(date);
	}
}
