/*
 * Builds and sends analytics events from one lazily created singleton. getInstance fills a shared
 * Stat record and a shared Mobile record with app, device, country, language and user values read
 * from preferences and system APIs. Each send path then sets the event fields on the Stat, turns
 * the refreshed Mobile into JSON, encrypts it with DESUtils, and posts both through the Retrofit
 * StatService. A failed post is sent again by calling the same private method with a count one
 * lower. The first attempt of an event, and no retry, is also logged to Firebase Analytics.
 */
package com.free.pro.knife.flippy.bounty.master.base.stat;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;

import com.free.pro.knife.flippy.bounty.master.LuckyKnifeApp;
import com.free.pro.knife.flippy.bounty.master.base.firebase.FirebaseTracker;
import com.free.pro.knife.flippy.bounty.master.base.stat.bean.Mobile;
import com.free.pro.knife.flippy.bounty.master.base.stat.bean.ResponseDTO;
import com.free.pro.knife.flippy.bounty.master.base.stat.bean.Stat;
import com.free.pro.knife.flippy.bounty.master.base.stat.retrofit.BaseRetrofit;
import com.free.pro.knife.flippy.bounty.master.base.stat.retrofit.encrypt.DESUtils;
import com.free.pro.knife.flippy.bounty.master.base.stat.retrofit.service.StatService;
import com.free.pro.knife.flippy.bounty.master.base.stat.sharePrefrences.SharedPreferencesDataManager;
import com.free.pro.knife.flippy.bounty.master.base.stat.util.DisplayUtils;
import com.free.pro.knife.flippy.bounty.master.base.stat.util.Machine;
import com.free.pro.knife.flippy.bounty.master.base.stat.util.StatAppUtil;
import com.free.pro.knife.flippy.bounty.master.base.util.LogUtil;
import com.free.pro.knife.flippy.bounty.master.base.util.TimeUtils;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.google.gson.Gson;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;

public class StatisticsManager {

    private String packageName = "";
    private Integer appVersion = -1;// 版本号
    private String appVersionName = "";// 版本名
    private String mobileId = "";
    private Integer os = -1;// 安卓版本
    private String osVersion = "";
    private String phoneModel = "";// 手机型号
    private Double screenInch = -1.0;// 屏幕尺寸
    private String screenWH = "";// 分辨率
    private Integer dpi = -1;// 屏幕像素
    private Boolean isUpgradeUser = false;// 是否是老用户
    private String country = "";// 当前国家
    private String lang = "";//当前语言

    private String mediaSource = "";
    private String adCampaign = "";
    private String adGroup = "";
    private String adSet = "";
    private Integer installDays = -1;
    private String netType = "";

    /**
     * Set to the LuckyKnifeApp context when the singleton is created. init can replace it later,
     * and every later read of version, display and network values then uses the new context.
     */
    private static Context mContext;
    private static FirebaseAnalytics mFirebaseAnalytics;
    /**
     * Declared volatile so that a thread which sees a non-null value in the unlocked check in
     * getInstance also sees every static field written before the assignment.
     */
    private static volatile StatisticsManager mInstance = null;
    private static Retrofit mStatRetrofit;
    private static StatService mStatService;

    /**
     * There is one shared Stat record and one shared Mobile record for all events. Each send
     * overwrites their fields instead of building new objects.
     */
    private static Stat mStat;
    private static Mobile mMobile;

    private StatisticsManager() {
    }

    /**
     * Only swaps the static context. The instance already exists when this is called, because init
     * needs one, so getInstance has already set a context and calling init is optional.
     */
    public void init(Context context) {
        mContext = context;
    }

    /**
     * Fills the Mobile record with values that stay fixed for the process, such as version code
     * and name, the first version code kept in preferences, package, OS release, model and screen
     * metrics. Reads mContext, so getInstance must assign it before calling this.
     */
    private static void initUserInfo() {
        mMobile.setAppVersion(StatAppUtil.getVersionCode(mContext));
        mMobile.setAppRawVersion(SharedPreferencesDataManager.getInstance().getKeyFirstVersionCode());
        mMobile.setAppVersionName(StatAppUtil.getVersionName(mContext));
        mMobile.setPackageName(mContext.getPackageName());
        mMobile.setMobileId(Machine.getAndroidId(LuckyKnifeApp.getContext()));
        mMobile.setOsVersion(Build.VERSION.RELEASE);
        mMobile.setPhoneModel(Build.MODEL);
        mMobile.setScreenInch(DisplayUtils.getScreenInch(mContext));
        mMobile.setScreenWH(DisplayUtils.screenWH(mContext));
        mMobile.setDpi(DisplayUtils.dpi(mContext));
        mMobile.setUpgradeUser(SharedPreferencesDataManager.getInstance().isUpdateUser());
        // Prefers the country stored under key_user_country, which updateCountry writes. It falls
        // back to the SIM country when nothing is stored yet.
        mMobile.setCountry(SharedPreferencesDataManager.getInstance().getString("key_user_country", StatAppUtil.getSimCountry(mContext)));
        mMobile.setLang(Machine.getLanguage(mContext));

        mMobile.setUserToken(SharedPreferencesDataManager.getInstance().getUserToken());
        mMobile.setUserId(SharedPreferencesDataManager.getInstance().getUserId());
    }

    /**
     * Sets the same fields as initUserInfo, but on the Stat record. The mobile id comes from
     * Machine.getRawAndroidId instead of getAndroidId with a context.
     */
    private static void initStatInfo() {
        mStat.setAppVersion(StatAppUtil.getVersionCode(mContext));
        mStat.setAppRawVersion(SharedPreferencesDataManager.getInstance().getKeyFirstVersionCode());
        mStat.setAppVersionName(StatAppUtil.getVersionName(mContext));
        mStat.setPackageName(mContext.getPackageName());
        mStat.setMobileId(Machine.getRawAndroidId());
        mStat.setOsVersion(Build.VERSION.RELEASE);
        mStat.setPhoneModel(Build.MODEL);
        mStat.setScreenInch(DisplayUtils.getScreenInch(mContext));
        mStat.setScreenWH(DisplayUtils.screenWH(mContext));
        mStat.setDpi(DisplayUtils.dpi(mContext));
        mStat.setUpgradeUser(SharedPreferencesDataManager.getInstance().isUpdateUser());
        mStat.setCountry(SharedPreferencesDataManager.getInstance().getString("key_user_country", StatAppUtil.getSimCountry(mContext)));
        mStat.setLang(Machine.getLanguage(mContext));
        mStat.setUserToken(SharedPreferencesDataManager.getInstance().getUserToken());
        mStat.setUserId(SharedPreferencesDataManager.getInstance().getUserId());
    }

    /**
     * Records the first launch time once. A stored value below zero, which is the default of -1
     * when the key is absent, means a first run. In that case the current millis are saved and the
     * first_date user property is set. Later runs reuse the saved value. mStat must exist before
     * this runs.
     */
    private static void initFirstTimeLaunch() {
        long getTime = SharedPreferencesDataManager.getInstance().getLong("key_first_open_time", -1);
        if (getTime < 0) {
            getTime = System.currentTimeMillis();
            SharedPreferencesDataManager.getInstance().putLong("key_first_open_time", getTime);
            FirebaseTracker.INSTANCE.setUserProperty("first_date", TimeUtils.getCurrentDay());
        }
        mStat.setFirstDate(getTime);
    }

    /**
     * Double-checked lazy creation. The setup order inside the lock matters: the context comes
     * first because every init method reads it, the records come before they are filled, and
     * Firebase is set before any send can log to it.
     */
    public static StatisticsManager getInstance() {
        if (mInstance == null) {
            synchronized (StatisticsManager.class) {
                if (mInstance == null) {
                    StatisticsManager instance = new StatisticsManager();
                    mContext = LuckyKnifeApp.getContext();
                    mMobile = new Mobile();
                    mStat = new Stat();
                    mStatRetrofit = BaseRetrofit.getStatisticsRetrofit();
                    mStatService = mStatRetrofit.create(StatService.class);

                    mFirebaseAnalytics = FirebaseAnalytics.getInstance(LuckyKnifeApp.getContext());

                    initFirstTimeLaunch();
                    initUserInfo();
                    initStatInfo();
                    // Assigned only after all static state is filled. A caller that passes the
                    // first null check therefore never sees half-built records.
                    mInstance = instance;
                }
            }
        }
        return mInstance;
    }

    /**
     * Re-reads both mobile ids, and the Mobile's user token and id, on the existing records.
     * Fetching them through getmStat and getmMobile first refreshes the changeable fields, and for
     * the Stat it also clears the per-event fields.
     */
    public static void setMobileId() {
        StatisticsManager instance = StatisticsManager.getInstance();
        mStat = instance.getmStat();
        mStat.setMobileId(Machine.getRawAndroidId());
        mMobile = instance.getmMobile();
        mMobile.setMobileId(Machine.getAndroidId(LuckyKnifeApp.getContext()));
        mMobile.setUserToken(SharedPreferencesDataManager.getInstance().getUserToken());
        mMobile.setUserId(SharedPreferencesDataManager.getInstance().getUserId());
    }

    /**
     * Returns the shared Stat after a refresh and with the four event fields set, but sends
     * nothing. The caller holds the same object that later sends overwrite.
     */
    public static Stat getStatWithInfo(String event, String entrance, String location, String remark) {
        mStat = StatisticsManager.getInstance().getmStat();
        mStat.setEvent(event);
        mStat.setEntrance(entrance);
        mStat.setLocation(location);
        mStat.setRemark(remark);
        return mStat;
    }

    /**
     * The public overloads fill unused event fields with null and start with a retry count of 3.
     * The count drops to 2 and then 1, so at most three network attempts are made.
     */
    public static void setStatWithInfo(String event) {
        setStatWithInfo(event, null, null, null);
    }

    public static void setStatWithInfo(String event, String remark) {
        setStatWithInfo(event, null, null, remark);
    }

    public static void setStatWithInfoByEntrance(String event, String entrance) {
        setStatWithInfo(event, entrance, null, null);
    }

    public static void setStatWithInfo(String event, String entrance, String location, String remark) {
        setStatWithInfo(event, entrance, location, remark, false, 3);
    }

    public static void setStatWithInfo(String event, String entrance, String location, String remark, String remark2, String plan) {
        setStatWithInfo(event, entrance, location, remark, remark2, plan, false, 3);
    }

    // for ad
    public static void setStatWithInfoForAdSource(String event, String entrance, String network, String remark, String remark2) {
        setStatWithInfoForAdSource(event, entrance, network, remark, remark2, false, 3);
    }

    /**
     * The operation type is sent with the Stat. clearRubbishData puts it back to 0 before any
     * later event.
     */
    public static void setStatWithInfoByType(String event, int operationType) {
        setStatWithInfoByType(event, null, null, null, operationType, false, 3);
    }

    /**
     * Refreshes the Mobile values that can change while the app runs. Campaign and media source
     * default to an empty string when they are not stored. The network type becomes a string by
     * joining it with an empty string.
     */
    private static void getOtherMobileInfo() {
        mMobile.setAdCampaign(SharedPreferencesDataManager.getInstance().getString("shot_adc", ""));
        mMobile.setMediaSource(SharedPreferencesDataManager.getInstance().getString("shot_ms", ""));
        mMobile.setInstallDays(StatAppUtil.getInstallDays());
        mMobile.setNetType(Machine.getNetworkType(mContext) + "");
    }

    /**
     * Does the same refresh for the Stat with more attribution keys. The defaults are empty
     * strings, except agent code "1" and first-install true. logTime is set to the current millis
     * each time getmStat runs, and every retry runs it again.
     */
    private static void getOtherStatInfo() {
        mStat.setAdCampaign(SharedPreferencesDataManager.getInstance().getString("shot_adc", ""));
        mStat.setAgentCode(SharedPreferencesDataManager.getInstance().getString("shot_agent_code", "1"));
        mStat.setMediaSource(SharedPreferencesDataManager.getInstance().getString("shot_ms", ""));
        mStat.setAdCampaignId(SharedPreferencesDataManager.getInstance().getString("shot_ad_campaign_id", ""));
        mStat.setAdCreativeId(SharedPreferencesDataManager.getInstance().getString("shot_ad_creavive_id", ""));
        mStat.setAdSiteId(SharedPreferencesDataManager.getInstance().getString("shot_ad_site_id", ""));
        mStat.setAdSet(SharedPreferencesDataManager.getInstance().getString("shot_ad_set_id", ""));
        mStat.setFirstInstall(SharedPreferencesDataManager.getInstance().getBoolean("shot_ad_is_first_install", true));
        mStat.setInstallDays(StatAppUtil.getInstallDays());
        mStat.setNetType(Machine.getNetworkType(mContext) + "");
        mStat.setLogTime(System.currentTimeMillis());

        mStat.setCurrCount(SharedPreferencesDataManager.getInstance().getString("current_count", ""));
        // Sends the amount from currentLocalMoneyLK as text. For example, a rate of 0.5f times a
        // bonus of 200 gives 100.0f, which is sent as "100.0".
        mStat.setTransCount(currentLocalMoneyLK() + "");
    }

    /**
     * Resets the per-event fields so that a value such as remark2 or the ad network from the
     * previous event does not carry into the next event on the shared Stat. The operation type
     * goes back to 0.
     */
    private void clearRubbishData() {
        mStat.setEvent(null);
        mStat.setEntrance(null);
        mStat.setLocation(null);
        mStat.setRemark(null);
        mStat.setRemark2(null);
        mStat.setPlan(null);
        mStat.setAdNetwork(null);
        mStat.setOperationType(0);
    }

    /**
     * Refreshes the changeable attribution and network fields before handing out the shared
     * Mobile.
     */
    public Mobile getmMobile() {
        getOtherMobileInfo();
        return mMobile;
    }

    /**
     * The refresh runs first and the per-event fields are cleared second. Callers must therefore
     * set event, entrance and similar fields after this call, as every send method does.
     */
    public Stat getmStat() {
        getOtherStatInfo();
        clearRubbishData();
        return mStat;
    }

    /**
     * Accepts only two-character codes. A valid code is always saved in lower case for the next
     * init. The live records change only when neither record's country matches it, ignoring case.
     * For example, "us" and "us" with "GB" both become "gb", but "us" and "gb" with "GB" stay
     * unchanged.
     */
    public void updateCountry(String country) {
        LogUtil.d(TagConst.STATISTICS, "sim country:" + mStat.getCountry() + "  kochava country:" + country);
        if (country != null && country.length() == 2) {
            SharedPreferencesDataManager.getInstance().putString("key_user_country", country.toLowerCase());
            if (!mStat.getCountry().equalsIgnoreCase(country) && !mMobile.getCountry().equalsIgnoreCase(country)) {
                LogUtil.d(TagConst.STATISTICS, "update country");
                mStat.setCountry(country.toLowerCase());
                mMobile.setCountry(country.toLowerCase());
            }
        }
    }

    /**
     * Multiplies the stored trans_rate, which is 1.0 when absent, by the value from getNewBonus.
     * Any exception while reading gives 0.
     */
    public static float currentLocalMoneyLK() {
        try {
            float exchangeRate = SharedPreferencesDataManager.getInstance().getFloat("trans_rate", 1.0f);
            float bonus = SharedPreferencesDataManager.getInstance().getNewBonus();
            return exchangeRate * bonus;
        } catch (Exception e) {
            return 0;
        }
    }

    private PackageInfo getVersionInfo() {
        PackageManager pm = mContext.getPackageManager();
        PackageInfo pi = null;
        try {
            pi = pm.getPackageInfo(mContext.getPackageName(), 0);
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        return pi;
    }

    /**
     * The first attempt passes isRetry false. Every call, including a retry, rebuilds the Stat
     * from the current shared state and re-encrypts the Mobile JSON. enqueue runs the post
     * asynchronously, and onResponse fires for any HTTP reply, error status codes included. As a
     * result, only a call that fails without a response reaches onFailure and can retry.
     */
    private static void setStatWithInfo(String event, String entrance, String location, String remark, Boolean isRetry, final int retryRemainTimes) {
        StatisticsManager instance = StatisticsManager.getInstance();
        mStat = instance.getmStat();
        mStat.setEvent(event);
        mStat.setEntrance(entrance);
        mStat.setLocation(location);
        mStat.setRemark(remark);

        Gson gson = new Gson();
        Mobile mobile = instance.getmMobile();
        LogUtil.d(TagConst.STATISTICS, mobile.toString());
        String mobileStr = gson.toJson(mobile);
        // Only the Mobile JSON is encrypted here. The Stat object goes to the service as is.
        mobileStr = DESUtils.encrypt(mobileStr);
        LogUtil.d(TagConst.STATISTICS, mStat.toString());
        mStatService.statistic(mobileStr, mStat).enqueue(new Callback<ResponseDTO>() {
            @Override
            public void onResponse(Call<ResponseDTO> call, Response<ResponseDTO> response) {
                LogUtil.d(TagConst.STATISTICS, "statistics succ: " + mStat.getEvent());
            }

            @Override
            public void onFailure(Call<ResponseDTO> call, Throwable t) {
                // Retries with the saved arguments and isRetry true, so Firebase is skipped. A
                // count of 3 leads to attempts with 3, 2 and 1. After the third failure the
                // remainder is 0 and sending stops.
                final int remain = retryRemainTimes - 1;
                if (remain > 0) {
                    StatisticsManager.setStatWithInfo(event, entrance, location, remark, true, remain);
                }
                LogUtil.e(TagConst.STATISTICS, "statistics fail: " + mStat.getEvent());
            }
        });

        // Logs to Firebase right after enqueueing on the first attempt, whatever the network
        // result turns out to be.
        if (!isRetry) firebaseStat(event, entrance, location, remark, null, null);
    }

    /**
     * Works like the four-field send, and also sets remark2 and plan. Both are passed to the retry
     * and to Firebase.
     */
    private static void setStatWithInfo(String event, String entrance, String location, String remark, String remark2, String plan, Boolean isRetry, final int retryRemainTimes) {
        StatisticsManager instance = StatisticsManager.getInstance();
        mStat = instance.getmStat();
        mStat.setEvent(event);
        mStat.setEntrance(entrance);
        mStat.setLocation(location);
        mStat.setRemark(remark);
        mStat.setRemark2(remark2);
        mStat.setPlan(plan);

        Gson gson = new Gson();
        Mobile mobile = instance.getmMobile();
        LogUtil.d(TagConst.STATISTICS, mobile.toString());
        String mobileStr = gson.toJson(mobile);
        mobileStr = DESUtils.encrypt(mobileStr);
        LogUtil.d(TagConst.STATISTICS, mStat.toString());
        mStatService.statistic(mobileStr, mStat).enqueue(new Callback<ResponseDTO>() {
            @Override
            public void onResponse(Call<ResponseDTO> call, Response<ResponseDTO> response) {
                LogUtil.d(TagConst.STATISTICS, "statistics succ");
            }

            @Override
            public void onFailure(Call<ResponseDTO> call, Throwable t) {
                final int remain = retryRemainTimes - 1;
                if (remain > 0) {
                    StatisticsManager.setStatWithInfo(event, entrance, location, remark, remark2, plan, true, remain);
                }
                LogUtil.e(TagConst.STATISTICS, "statistics fail");
            }
        });
        if (!isRetry)
            firebaseStat(event, entrance, location, remark, remark2, plan);
    }

    /**
     * The whole build-and-enqueue step holds the class monitor, so two ad events cannot interleave
     * their writes to the shared Stat. getInstance takes the same monitor, which works because
     * Java monitors are reentrant.
     */
    private static void setStatWithInfoForAdSource(String event, String entrance, String network, String remark, String remark2, Boolean isRetry, final int retryRemainTimes) {
        synchronized (StatisticsManager.class) {
            StatisticsManager instance = StatisticsManager.getInstance();
            mStat = instance.getmStat();
            mStat.setEvent(event);
            mStat.setEntrance(entrance);
            // The network goes into the Stat's ad-network field instead of location.
            mStat.setAdNetwork(network);
            mStat.setRemark(remark);
            mStat.setRemark2(remark2);

            Gson gson = new Gson();
            Mobile mobile = instance.getmMobile();
            LogUtil.d(TagConst.STATISTICS, mobile.toString());
            String mobileStr = gson.toJson(mobile);
            mobileStr = DESUtils.encrypt(mobileStr);
            LogUtil.d(TagConst.STATISTICS, mStat.toString());
            mStatService.statistic(mobileStr, mStat).enqueue(new Callback<ResponseDTO>() {
                @Override
                public void onResponse(Call<ResponseDTO> call, Response<ResponseDTO> response) {
                    LogUtil.d(TagConst.STATISTICS, "statistics succ: " + mStat.getEvent());
                }

                @Override
                public void onFailure(Call<ResponseDTO> call, Throwable t) {
                    final int remain = retryRemainTimes - 1;
                    if (remain > 0) {
                        StatisticsManager.setStatWithInfoForAdSource(event, entrance, network, remark, remark2, true, remain);
                    }
                    LogUtil.e(TagConst.STATISTICS, "statistics fail: " + mStat.toString());
                }
            });
            // Firebase receives entrance, network and remark. remark2 and plan go to it as null.
            if (!isRetry) firebaseStatForAdSource(event, entrance, network, remark, null, null);
        }
    }

    /**
     * Works like the four-field send, and also sets the operation type. The retry passes the same
     * type again.
     */
    private static void setStatWithInfoByType(String event, String entrance, String location, String remark, int operationType, Boolean isRetry, final int retryRemainTimes) {
        StatisticsManager instance = StatisticsManager.getInstance();
        mStat = instance.getmStat();
        mStat.setEvent(event);
        mStat.setEntrance(entrance);
        mStat.setLocation(location);
        mStat.setRemark(remark);
        mStat.setOperationType(operationType);

        Gson gson = new Gson();
        Mobile mobile = instance.getmMobile();
        LogUtil.d(TagConst.STATISTICS, mobile.toString());
        String mobileStr = gson.toJson(mobile);
        mobileStr = DESUtils.encrypt(mobileStr);
        LogUtil.d(TagConst.STATISTICS, mStat.toString());
        mStatService.statistic(mobileStr, mStat).enqueue(new Callback<ResponseDTO>() {
            @Override
            public void onResponse(Call<ResponseDTO> call, Response<ResponseDTO> response) {
                LogUtil.d(TagConst.STATISTICS, "statistics succ");
            }

            @Override
            public void onFailure(Call<ResponseDTO> call, Throwable t) {
                final int remain = retryRemainTimes - 1;
                if (remain > 0) {
                    StatisticsManager.setStatWithInfoByType(event, entrance, location, remark, operationType, true, remain);
                }
                LogUtil.e(TagConst.STATISTICS, "statistics fail");
            }
        });

        if (!isRetry) firebaseStat(event, entrance, location, remark, null, null);
    }

    /**
     * Sets the step_mobile_id user property on every call, then logs the event with a Bundle of
     * five string params. Null arguments are stored as null values.
     */
    private static void firebaseStat(String event, String entrance, String location, String remark, String remark2, String plan) {
        mFirebaseAnalytics.setUserProperty("step_mobile_id", StatAppUtil.getAndroidId(LuckyKnifeApp.getContext()));

        Bundle bundle = new Bundle();
        bundle.putString("entrance", entrance);
        bundle.putString("location", location);
        bundle.putString("remark", remark);
        bundle.putString("remark2", remark2);
        bundle.putString("plan", plan);

        mFirebaseAnalytics.logEvent(event, bundle);
    }

    /**
     * Works like firebaseStat, but puts the ad network under the key network where firebaseStat
     * puts location.
     */
    private static void firebaseStatForAdSource(String event, String entrance, String network, String remark, String remark2, String plan) {
        mFirebaseAnalytics.setUserProperty("step_mobile_id", StatAppUtil.getAndroidId(LuckyKnifeApp.getContext()));

        Bundle bundle = new Bundle();
        bundle.putString("entrance", entrance);
        bundle.putString("network", network);
        bundle.putString("remark", remark);
        bundle.putString("remark2", remark2);
        bundle.putString("plan", plan);

        mFirebaseAnalytics.logEvent(event, bundle);
    }

}
