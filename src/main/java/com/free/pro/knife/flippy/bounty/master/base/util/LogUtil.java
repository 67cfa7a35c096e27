/*
 * Wraps android.util.Log so that every call is dropped unless sIsLogEnable is true, which it is
 * not at start. The overloads without a tag use APP_TAG, which is the app's name string.
 */
package com.free.pro.knife.flippy.bounty.master.base.util;

import android.util.Log;

import com.free.pro.knife.flippy.bounty.master.LuckyKnifeApp;
import com.luckyknifetwo.reward.bounty.R;

public class LogUtil {
	

	/**
	 * Resolved when the class first loads, so LuckyKnifeApp.getAppContext() must already return a
	 * context by then.
	 */
	public static final String APP_NAME = LuckyKnifeApp.getAppContext().getString(R.string.app_name);

	public static final String APP_TAG = APP_NAME;

	/**
	 * Every logging method checks this at call time, and isShowLog exposes it.
	 */
	private static boolean sIsLogEnable = false;

	public static void d(String msg) {
		// Delegates to the tagged overload, which does the enable check.
		d(APP_TAG, msg);
	}

	public static void e(String msg) {
		if (sIsLogEnable) {
			Log.e(APP_TAG, msg);
		}
	}


	public static void i(String msg) {
		if (sIsLogEnable) {
			Log.i(APP_TAG, msg);
		}
	}


	public static boolean isShowLog() {
		return sIsLogEnable;
	}

	public static void w(String msg) {
		if (sIsLogEnable) {
			Log.w(APP_TAG, msg);
		}
	}

	public static void d(String tag, String msg) {
		if (sIsLogEnable) {
			Log.d(tag, msg);
		}
	}

	/**
	 * Writes the Throwable's stack trace to the log along with msg.
	 */
	public static void e(String msg, Throwable tr) {
		if (sIsLogEnable) {
			Log.e(APP_TAG, msg, tr);
		}
	}


	public static void i(String tag, String msg) {
		if (sIsLogEnable) {
			Log.i(tag, msg);
		}
	}

	public static void w(String tag, String msg) {
		if (sIsLogEnable) {
			Log.w(tag, msg);
		}
	}

	public static void e(String tag, String msg) {
		if (sIsLogEnable) {
			Log.e(tag, msg);
		}
	}

	public static void e(String tag, String msg, Throwable tr) {
		if (sIsLogEnable) {
			Log.e(tag, msg, tr);
		}
	}

}
