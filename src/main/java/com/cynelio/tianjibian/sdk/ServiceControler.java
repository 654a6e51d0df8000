/*
 * Persists MainActivity.lastBuyTime under key lastBuyTime in private prefs buy_info, so callers
 * must set that field first; apply writes asynchronously.
 */
package com.cynelio.tianjibian.sdk;

import android.content.Context;

import com.cynelio.tianjibian.MainActivity;

public class ServiceControler {

	/**
	 * 保存最后一次购买时间
	 */
	public static void setBuyInfo(Context context) {
		context.getSharedPreferences("buy_info", Context.MODE_PRIVATE).edit()
				.putLong("lastBuyTime", MainActivity.lastBuyTime).apply();
	}
}
