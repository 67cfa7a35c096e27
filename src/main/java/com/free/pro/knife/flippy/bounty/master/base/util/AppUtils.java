/*
 * Gathers static Android helpers: PackageManager lookups, store and browser navigation, device and
 * locale details, click throttling and synthetic touches. The store path runs from
 * goToGooglePlay() to goToGooglePlay(Context, String) to the private three-argument overload,
 * which falls back to gotoBrowser when no store app is installed. Every activity launch here ends
 * in startActivitySafely. The only shared state is two static click timestamps, each written only
 * by its own throttling method. Many lookups catch the not-found exception and return a fixed
 * fallback instead.
 */
package com.free.pro.knife.flippy.bounty.master.base.util;

import android.annotation.SuppressLint;
import android.annotation.TargetApi;
import android.app.Activity;
import android.app.ActivityManager;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.content.pm.ServiceInfo;
import android.graphics.drawable.Drawable;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Build;
import android.os.SystemClock;
import android.provider.Settings;
import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.View;

import com.free.pro.knife.flippy.bounty.master.LuckyKnifeApp;
import com.google.android.gms.ads.identifier.AdvertisingIdClient;
import com.google.android.gms.common.GooglePlayServicesNotAvailableException;
import com.google.android.gms.common.GooglePlayServicesRepairableException;
import com.safedk.android.utils.Logger;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.Locale;

public class AppUtils {
	
	/**
	 * Holds the time in ms of the last click that isFastDoubleClick let through. Starting at 0
	 * makes the first click always pass.
	 */
	private static long sLastClickTime = 0;

	/**
	 * Plays the same role for isFastAdDoubleClick. It is kept separate so ad clicks and ordinary
	 * clicks don't throttle each other.
	 */
	private static long sLastAdClickTime = 0;

	@SuppressLint("HardwareIds")
	public static String getAndroidId(final Context context){
		if(context == null) {
			return null;
		}
		return Settings.Secure.getString(context.getContentResolver(),
			Settings.Secure.ANDROID_ID);
	}
	public static Application getApp() {
		return LuckyKnifeApp.getApp();
	}
	public static Context getAppContext() {
		return LuckyKnifeApp.getAppContext();
	}
	public static Drawable getAppIconByPkgName(Context context, String pkgName) {
		Drawable appIcon = null;
		PackageManager pm = context.getPackageManager();
		try {
			appIcon = pm.getApplicationIcon(pkgName);
		} catch (PackageManager.NameNotFoundException e) {
			e.printStackTrace();
		}
		return appIcon;
	}
	
	public static String getAppNameByPkgName(Context context, String pkgName) {
		PackageManager pm = context.getPackageManager();
		try {
			ApplicationInfo info = pm.getApplicationInfo(pkgName,
					PackageManager.GET_META_DATA);
			return pm.getApplicationLabel(info).toString();
		} catch (PackageManager.NameNotFoundException e) {
			e.printStackTrace();
		}
		return null;
	}

	/**
	 * processName is looked up as a package name, and an unknown name gives null.
	 */
	public static String getApplicationName(Context context,
			String processName) {
		ApplicationInfo applicationInfo = null;
		PackageManager packageManager = null;
		try {
			packageManager = context.getApplicationContext()
					.getPackageManager();
			applicationInfo = packageManager.getApplicationInfo(processName, 0);
		} catch (final PackageManager.NameNotFoundException e) {
			// No installed package has that name, so there is no label.
			return null;
		}
		return (String) packageManager.getApplicationLabel(applicationInfo);
	}
	
	/**
	 * Finds this process's name by matching its pid against the running-process list. It returns
	 * an empty string, not null, when no entry matches or the lookup throws.
	 */
	public static String getCurrProcessName(Context context) {
		try {
			int pid = android.os.Process.myPid();
			ActivityManager am = (ActivityManager) context
					.getSystemService(Context.ACTIVITY_SERVICE);
			List<ActivityManager.RunningAppProcessInfo> myList = am.getRunningAppProcesses();
			if (myList != null) {
				for (ActivityManager.RunningAppProcessInfo info : myList) {
					if (info.pid == pid) {
						return info.processName;
					}
				}
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		return "";
	}
	
	public static void getGAID(final Context context) {
		// The advertising ID call blocks and may not run on the main thread, so it runs on a new
		// thread. The ID is only passed to LogUtil, and nothing is returned to the caller.
		new Thread(new Runnable() {

			@Override
			public void run() {
				try {
					String gaid = AdvertisingIdClient
							.getAdvertisingIdInfo(context.getApplicationContext()).getId();
					LogUtil.e("gaid", gaid);
				} catch (IOException e) {
					e.printStackTrace();
				} catch (GooglePlayServicesNotAvailableException e) {
					e.printStackTrace();
				} catch (GooglePlayServicesRepairableException e) {
					e.printStackTrace();
				}
			}
		}).start();
	}
	
	
	/**
	 * Lists the package name of every installed package, system ones included, in PackageManager's
	 * order.
	 */
	public static List<String> getInstalledApp(Context context) {
		List<String> pkgs = new ArrayList<String>();
		Context appContext = context.getApplicationContext();
		List<PackageInfo> packages = appContext.getPackageManager()
				.getInstalledPackages(0);
		for (int i = 0,SIZE = packages.size(); i < SIZE; i++) {
			PackageInfo packageInfo = packages.get(i);
			pkgs.add(packageInfo.packageName);
		}
		return pkgs;
	}

	/**
	 * Counts installed applications whose FLAG_SYSTEM bit is clear, using the ApplicationInfo
	 * overload of isSystemApp.
	 */
	public static int getInstalledAppSize(Context context) {
		int count = 0;
		Context appContext = context.getApplicationContext();
		PackageManager pm = appContext.getPackageManager();
		List<ApplicationInfo> applications = pm
				.getInstalledApplications(PackageManager.GET_META_DATA);
		for (ApplicationInfo info : applications) {
			if (!isSystemApp(info)) {
				count++;
			}
		}
		return count;
	}

	/**
	 * Builds a language-country tag such as en-US from the default locale. zh-CN is returned only
	 * if that throws.
	 */
	public static String getLanguage() {
		try {
			Locale locale = Locale.getDefault();
			return String.format("%s-%s", locale.getLanguage(),
					locale.getCountry());
		} catch (Throwable e) {
		}
		return "zh-CN";
	}

	/**
	 * Collects the packages whose activities answer the HOME intent, which are the launcher apps,
	 * and prints each one to standard output.
	 */
	public static List<String> getLauncherApp(Context context) {
		List<String> pkgs = new ArrayList<String>();
		final PackageManager packageManager = context.getPackageManager();

		Intent intent = new Intent(Intent.ACTION_MAIN);
		intent.addCategory(Intent.CATEGORY_HOME);
		List<ResolveInfo> appList = packageManager
				.queryIntentActivities(intent,
						PackageManager.MATCH_DEFAULT_ONLY);
		for (ResolveInfo info : appList) {
			pkgs.add(info.activityInfo.packageName);
			System.out.println("属于桌面的应用:" + info.activityInfo.packageName);

		}
		return pkgs;
	}

	public static int getTimeZone() {
		Calendar cal = Calendar.getInstance(Locale.getDefault());
		// ZONE_OFFSET is in milliseconds, and the integer division keeps whole hours, truncating
		// toward zero. For example, +5:30 is 19,800,000 ms and gives 5, and -3:30 gives -3.
		// Daylight saving is left out because DST_OFFSET is never read.
		int timezone = (cal.get(Calendar.ZONE_OFFSET)) / 60 / 60 / 1000;
		return timezone;
	}

	public static String getVersionCode() {
		return String.valueOf(getVersionCodeInt());
	}

	/**
	 * Returns a fixed number rather than reading the package. getVersionCode(Context) is the
	 * method that asks PackageManager.
	 */
	public static int getVersionCodeInt() {
		return 14;
	}

	/**
	 * Gives 0 for a null name or for a package that is not installed, logging the second case
	 * through LogUtil.i.
	 */
	public static int getVersionCodeByPkgName(Context context,
                                              String pkgName) {
		if (pkgName == null) {
			return 0;
		}
		PackageManager pm = context.getPackageManager();
		int code = 0;
		try {
			code = pm.getPackageInfo(pkgName, 0).versionCode;
			return code;
		} catch (PackageManager.NameNotFoundException e) {
			LogUtil.i("AppUtils", "getVersionCodeByPkgName=" + pkgName
					+ " has " + e.getMessage());
		}
		return code;
	}
	
	public static String getVersionName() {
		return "1.1.3";
	}
	
	/**
	 * Gives "0.0" for a null name or for a package that is not installed.
	 */
	public static String getVersionNameByPkgName(final Context context,
                                                 final String pkgName) {
		String versionName = "0.0";
		if (pkgName == null) {
			return versionName;
		}
		PackageManager pm = context.getPackageManager();
		try {
			versionName = pm.getPackageInfo(pkgName, 0).versionName;
		} catch (PackageManager.NameNotFoundException e) {
		}
		return versionName;
	}
	
	public static int getVersionCode(Context context) {
		int version = 0;
		try {
			version = context.getPackageManager().getPackageInfo(
					context.getPackageName(), 0).versionCode;
		} catch (PackageManager.NameNotFoundException e) {
		}
		return version;
	}
	
	/**
	 * Builds the web store page for this app's own package and passes it to the store-or-browser
	 * path.
	 */
	public static void goToGooglePlay() {
		Context ctx = LuckyKnifeApp.getAppContext();
		String url = "https://play.google.com/store/apps/details?id=" + ctx.getPackageName();
		goToGooglePlay(ctx, url);
	}


	/**
	 * Returns true when the launch did not throw, and false for a null URL or a failed start.
	 * FLAG_ACTIVITY_NEW_TASK lets a non-Activity context, such as the application context, start
	 * the activity.
	 */
	public static boolean gotoBrowser(Context context, String url) {
		if (url == null) {
			return false;
		}
		boolean ret = false;
		Uri uri = Uri.parse(url);
		if (uri != null) {
			Intent intent = new Intent(Intent.ACTION_VIEW, uri);
			intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
			try {
				startActivitySafely(context, intent);
				ret = true;
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
		return ret;
	}
	public static void gotoDownload(Context ctx, String url) {

		if (AppUtils.isMarketExist(ctx)) {
			gotoMarket(ctx, "market://details?id=" + url.substring(46));
		} else {
			gotoBrowser(ctx, url);
		}
	}

	public static boolean gotoMarket(Context context, String uri) {
		Intent i = new Intent(Intent.ACTION_VIEW, Uri.parse(uri));
		i.setPackage("com.android.vending");
		// An Activity context can start the store in its own task, and NO_HISTORY keeps the store
		// page out of the history once the user leaves it. Any other context needs NEW_TASK to
		// start an activity at all.
		if (context instanceof Activity) {
			i.setFlags(Intent.FLAG_ACTIVITY_NO_HISTORY);
		} else {
			i.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		}
		boolean ret = false;
		try {
			startActivitySafely(context, i);
			ret = true;
		} catch (Exception e) {
			e.printStackTrace();
		}
		return ret;
	}
	
	public static void goToGooglePlay(Context ctx, String url) {
		if (url.contains("market://")) {
			url = url.replace("market://", "https://play.google.com/store/apps/");
		}
		goToGooglePlay(ctx, url, url);
	}
	
	/**
	 * Compares the class name of the top activity in the most recent task with cls. A null
	 * ActivityManager gives an empty name and so false.
	 */
	public static boolean isActivityTop(Class cls, Context context) {
		ActivityManager manager = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
		String runningActivity = manager != null ? manager.getRunningTasks(1).get(0).topActivity.getClassName() : "";
		return runningActivity.equals(cls.getName());
	}
	
	/**
	 * Any exception, not only NameNotFoundException, yields false, and so does a null context or
	 * name.
	 */
	public static boolean isAppExist(Context context, String pkgName) {
		boolean installed = false;
		if (context != null && pkgName != null) {
			try {
				context.getPackageManager()
						.getPackageInfo(pkgName, PackageManager.GET_SHARED_LIBRARY_FILES);
				installed = true;
			} catch (Exception e) {
			}
		}
		return installed;
	}
	
	@TargetApi(12)
	public static boolean isAppStop(Context context, String pkgName) {
		// Starts as true, so a package that cannot be looked up is reported as stopped.
		boolean isStop = true;
		try {
			PackageManager pkgManager = context.getPackageManager();
			ApplicationInfo appInfo = pkgManager.getApplicationInfo(pkgName, 0);
			isStop = isAppStop(appInfo);
		} catch (Exception e) {
			e.printStackTrace();
		}
		return isStop;
	}

	public static boolean isFastAdDoubleClick() {
		long time = System.currentTimeMillis();
		long timeD = time - sLastAdClickTime;
		// A click less than 500 ms after the last accepted ad click counts as a repeat. The
		// timestamp changes only when a click is accepted, so taps at t, t+400 and t+800 ms pass,
		// fail and pass, because the third is measured from t. A gap of zero or less, as after the
		// clock moves back, is accepted.
		if (0 < timeD && timeD < 500) {
			return true;
		}
		sLastAdClickTime = time;
		return false;
	}

	public static boolean isFastDoubleClick() {
		long time = System.currentTimeMillis();
		long timeD = time - sLastClickTime;
		if (0 < timeD && timeD < 500) {
			return true;
		}
		sLastClickTime = time;
		return false;
	}

	/**
	 * Treats a package as an input method when any of its declared services requires
	 * BIND_INPUT_METHOD. A missing package or one with no services gives false.
	 */
	public static boolean isInputMethodApp(Context context, String packageName) {
		boolean result = false;
		PackageManager packageManager = context.getPackageManager();
		try {
			PackageInfo information = packageManager.getPackageInfo(packageName, PackageManager.GET_SERVICES);
			ServiceInfo[] serviceInfos = information.services;
			if (serviceInfos == null) {
				return false;
			}

			for (ServiceInfo service : serviceInfos) {
				String permission = service.permission;
				if (permission != null) {
					if (permission.equals("android.permission.BIND_INPUT_METHOD")) {
						result = true;
						break;
					}
				}
			}
		} catch (Exception e) {
			e.printStackTrace();
		}

		return result;
	}
	public static boolean isMarketExist(Context context) {
		return isAppExist(context, "com.android.vending");
	}

	/**
	 * Reports whether the active network is connected, using the app context. No
	 * ConnectivityManager or no active network gives false.
	 */
	public static boolean isNetworkOK() {
		boolean ret = false;
		try {
			Context context = LuckyKnifeApp.getAppContext();
			ConnectivityManager manager =
					(ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
			if (manager != null) {
				NetworkInfo info = manager.getActiveNetworkInfo();
				if (info != null) {
					ret = info.isConnected();
				}
			}
		} catch (NoSuchFieldError e) {
			e.printStackTrace();
		}
		return ret;
	}

	/**
	 * Matches Build.BOARD exactly against each entry, and a null board gives false.
	 */
	private static boolean isPhone(String[] phones) {
		String device = Build.BOARD;
		if (device == null) {
			return false;
		}
		for (String phone : phones) {
			if (device.equals(phone)) {
				return true;
			}
		}
		return false;
	}
	public static boolean isSystemApp(Context context, String pkgName) {
		// Starts as true, so a package that cannot be looked up is counted as a system app.
		boolean isSystem = true;
		try {
			PackageManager pkgManager = context.getPackageManager();
			ApplicationInfo appInfo = pkgManager.getApplicationInfo(pkgName, 0);
			isSystem = isSystemApp(appInfo);
		} catch (Exception e) {
			e.printStackTrace();
		}
		return isSystem;
	}
	
	public static boolean isAppStop(ApplicationInfo appInfo) {
		return (appInfo.flags & ApplicationInfo.FLAG_STOPPED) != 0;
	}

	public static boolean isSystemApp(ApplicationInfo appInfo) {
		return (appInfo.flags & ApplicationInfo.FLAG_SYSTEM) != 0;
	}
	/**
	 * If url is empty or no store app is installed, opens altUrl in a browser instead. If
	 * both are empty, nothing happens.
	 */
	private static void goToGooglePlay(Context ctx, final String url, String altUrl) {
		if (TextUtils.isEmpty(url) || !isMarketExist(ctx)) {
			if (!TextUtils.isEmpty(altUrl)) {
				gotoBrowser(ctx, altUrl);
			}
			return;
		}
		Uri uri = Uri.parse(url);
		Intent marketIntent = new Intent(Intent.ACTION_VIEW, uri);
		try {
			marketIntent.setPackage("com.android.vending");
			marketIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
			startActivitySafely(ctx, marketIntent);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * Sends a down at (x, y) and an up one pixel lower, both with the same timestamp, straight to
	 * the view's dispatchTouchEvent. Both events are recycled afterwards so they return to
	 * MotionEvent's pool.
	 */
	public static void setSimulateClick(View view, float x, float y) {
		long downTime = SystemClock.uptimeMillis();
		final MotionEvent downEvent = MotionEvent.obtain(downTime, downTime,
				MotionEvent.ACTION_DOWN, x, y, 0);
		final MotionEvent upEvent = MotionEvent.obtain(downTime, downTime,
				MotionEvent.ACTION_UP, x, y + 1, 0);
		view.dispatchTouchEvent(downEvent);
		view.dispatchTouchEvent(upEvent);
		downEvent.recycle();
		upEvent.recycle();
	}

	// Starts the activity through the SafeDK logging hook; a null intent is ignored.
	public static void startActivitySafely(Context context, Intent intent) {
		Logger.d("SafeDK-Special|SafeDK: Call> Landroid/content/Context;->startActivity(Landroid/content/Intent;)V");
		if (intent == null) {
			return;
		}
		context.startActivity(intent);
	}

}
