package com.free.pro.knife.flippy.bounty.master.base.stat.util;

import android.content.Context;

import com.free.pro.knife.flippy.bounty.master.base.util.AppUtils;

public class PackageUtil {

    public static boolean isExistGoogleMarket(Context context) {
        return AppUtils.isMarketExist(context);
    }

    /**
     * Opens the store page, else the web page. Returns true when neither could be opened.
     */
    public static boolean goToMarketOrBrowser(Context context, String marketUrl, String webUrl) {
        return !AppUtils.gotoMarket(context, marketUrl) && !AppUtils.gotoBrowser(context, webUrl);
    }
}
