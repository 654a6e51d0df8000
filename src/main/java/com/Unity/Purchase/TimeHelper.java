/*
 * Gives the current local time as 14 digits, year to second on a 24-hour clock; Locale.US keeps
 * the digits ASCII.
 */
package com.Unity.Purchase;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public class TimeHelper {

	/**
	 * 当前本地时间，格式 yyyyMMddHHmmss
	 */
	public static String GetCurrentTime() {
		return new SimpleDateFormat("yyyyMMddHHmmss", Locale.US).format(new Date());
	}
}
