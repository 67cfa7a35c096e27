/*
 * Turns the device description held by StatisticsManager into an encrypted JSON string for use as
 * a request parameter. getEncryptedMobileWithAd first copies three attribution values from shared
 * preferences into the Mobile object, while getEncryptedMobile serialises it unchanged.
 */
package com.free.pro.knife.flippy.bounty.master.base.net;

import com.free.pro.knife.flippy.bounty.master.base.stat.StatisticsManager;
import com.free.pro.knife.flippy.bounty.master.base.stat.bean.Mobile;
import com.free.pro.knife.flippy.bounty.master.base.stat.retrofit.encrypt.DESUtils;
import com.free.pro.knife.flippy.bounty.master.base.stat.sharePrefrences.SharedPreferencesDataManager;
import com.google.gson.Gson;

public class MobileInfoUtil {

    public static Gson gson = new Gson();

    /**
     * An absent preference key yields an empty string rather than null, and the values are set on
     * the passed Mobile object itself.
     */
    public static void fillAdInfo(Mobile mobile) {
        String ac = SharedPreferencesDataManager.getInstance().getString("shot_adc", "");
        String ms = SharedPreferencesDataManager.getInstance().getString("shot_ms", "");
        String cp = SharedPreferencesDataManager.getInstance().getString("shot_cp", "");

        mobile.setAdCampaign(ac);
        mobile.setMediaSource(ms);
        mobile.setCpiPrice(cp);
    }

    public static String getEncryptedMobileWithAd() {
        Mobile mobile = StatisticsManager.getInstance().getmMobile();
        fillAdInfo(mobile);
        String encrypt = DESUtils.encrypt(gson.toJson(mobile));
        // A null result from encryption becomes an empty string, so callers never receive null.
        return encrypt==null? "": encrypt;
    }

    public static String getEncryptedMobile() {
        Mobile mobile = StatisticsManager.getInstance().getmMobile();
        String encrypt = DESUtils.encrypt(gson.toJson(mobile));
        return encrypt==null? "": encrypt;
    }


}
