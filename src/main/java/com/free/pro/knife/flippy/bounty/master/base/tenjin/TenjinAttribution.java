/*
 * Runs install attribution for the app along two paths that meet in a one-time upload.
 * initTenjinSdk records the start time, connects the Tenjin SDK and asks for its deeplink. The
 * callback hands the campaign map to TenjinTracker and keeps the map and the elapsed time in the
 * static fields. requestAttribution separately polls the server match endpoint every five seconds
 * for up to one minute. A parsed answer goes through saveInstallInfo to uploadAttribution, which
 * reports the stored map at most once while the persisted upload flag stays cleared.
 */
package com.free.pro.knife.flippy.bounty.master.base.tenjin;

import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.free.pro.knife.flippy.bounty.master.base.net.MobileInfoUtil;
import com.free.pro.knife.flippy.bounty.master.base.stat.StatisticsManager;
import com.free.pro.knife.flippy.bounty.master.base.stat.bean.ResponseDTO;
import com.free.pro.knife.flippy.bounty.master.base.stat.retrofit.BaseRetrofit;
import com.free.pro.knife.flippy.bounty.master.base.stat.sharePrefrences.SharedPreferencesDataManager;
import com.free.pro.knife.flippy.bounty.master.base.stat.util.ResponseUtil;
import com.free.pro.knife.flippy.bounty.master.base.tenjin.net.TenjinInstallDTO;
import com.free.pro.knife.flippy.bounty.master.base.tenjin.net.TenjinMatchApi;
import com.free.pro.knife.flippy.bounty.master.base.util.AppUtils;
import com.free.pro.knife.flippy.bounty.master.base.util.LogUtil;
import com.free.pro.knife.flippy.bounty.master.base.util.TaskManager;
import com.free.pro.knife.flippy.bounty.master.base.util.TimeUtils;
import com.tenjin.android.TenjinSDK;

import java.net.HttpURLConnection;
import java.util.Map;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class TenjinAttribution {

    /**
     * installStartTime is set by initTenjinSdk. lastRequestTime stays zero until the first
     * requestAttribution call. retryDeadline is that first call's time plus one minute.
     */
    public static long installStartTime, retryDeadline, lastRequestTime;

    /**
     * The map from the deeplink callback, and what uploadAttribution serializes; it is null until
     * that callback runs.
     */
    public static Map<String, String> attributionParams;

    /**
     * Milliseconds from initTenjinSdk to the deeplink callback; it is written only through
     * setDuration.
     */
    public static long duration;

    public static long setDuration(long duration) {
        TenjinAttribution.duration = duration;
        return TenjinAttribution.duration;
    }

    public static long getDuration() {
        // Returns the live elapsed time since installStartTime, not the stored duration field.
        return getElapsedMillis();
    }

    public static Map setAttributionParams(Map attributionParams) {
        TenjinAttribution.attributionParams = attributionParams;
        return TenjinAttribution.attributionParams;
    }


    public static void onInstallResult(TenjinInstallDTO dto) {
        saveInstallInfo(dto);
    }

    /**
     * 安装时间和当前时间的差
     */
    public static long getElapsedMillis() {
        // If initTenjinSdk returned early, installStartTime is still 0 and this yields the whole
        // current epoch time.
        return System.currentTimeMillis() - installStartTime;
    }


    /**
     * 保存安装来源 insatll attribution info
     */
    public static void saveInstallInfo(TenjinInstallDTO dto) {
        // A DTO that ResponseUtil could not produce triggers another poll in five seconds instead
        // of being applied.
        if (dto == null) {
            scheduleRetry();
            return;
        }

        LogUtil.e("tenjin", dto.toString());
        TenjinTracker.INSTANCE.applyInstallDto(dto);
        uploadAttribution();
    }


    public static void requestAttribution() {
        // Once this stored flag is true, polling stops here, which also ends any pending retry
        // chain.
        if (SharedPreferencesDataManager.getInstance().getBoolean("is_get_server_campaign", false))
            return;
        // The first call fixes the window: a first call at t=0 sets retryDeadline to 60000, and
        // retries at about 5000, 10000 and so on continue until one lands at or after 60000.
        if (lastRequestTime == 0) {
            lastRequestTime = System.currentTimeMillis();
            retryDeadline = lastRequestTime + TimeUtils.ONE_MIN;
        }
        lastRequestTime = System.currentTimeMillis();
        // After the deadline it stops asking the server and uploads whatever the SDK callback
        // stored, so a server that never answers still ends in an upload attempt.
        if (lastRequestTime >= retryDeadline) {
            uploadAttribution();
            return;
        }
        TenjinMatchApi campaignApi = BaseRetrofit.getStatisticsRetrofit().create(TenjinMatchApi.class);
        // An empty string is sent as advertising_id when no id has been stored.
        String gaid = SharedPreferencesDataManager.getInstance().getString("shot_gaid", "");
        Call<ResponseDTO> call = campaignApi.fetchMatch(MobileInfoUtil.getEncryptedMobileWithAd(), gaid);
        call.enqueue(new Callback<ResponseDTO>() {
            @Override
            public void onFailure(Call<ResponseDTO> call, Throwable t) {
                LogUtil.e("attribution_collection", "fail");
                scheduleRetry();
            }

            @Override
            public void onResponse(Call<ResponseDTO> call, Response<ResponseDTO> response) {
                // Only HTTP 200 with a non-null body whose isSuccess is true reaches
                // onInstallResult; every other outcome schedules a retry.
                if (response.code() == HttpURLConnection.HTTP_OK) {
                    LogUtil.e("tenjin", "onResponse success");
                    ResponseDTO responseDTO = response.body();
                    if (responseDTO == null) {
                        scheduleRetry();
                        return;
                    }
                    if (responseDTO.isSuccess()) {
                        LogUtil.e("tenjin", "onResponse phare success :20000");
                        LogUtil.e("tenjin", responseDTO.getContent());
                        TenjinInstallDTO dto = ResponseUtil.getTenjinConfig(responseDTO.getContent());
                        onInstallResult(dto);
                    } else {
                        scheduleRetry();
                        LogUtil.e("tenjin", "onResponse phare failure:" + responseDTO.getCode());
                    }
                } else {
                    LogUtil.e("tenjin", "onResponse fail");
                    scheduleRetry();
                }
            }
        });
    }

    public static void scheduleRetry() {
        // Each retry re-enters requestAttribution, so the stored-flag and deadline checks run
        // again before any new request.
        TaskManager.execAsynTaskDelay(new Runnable() {
            @Override
            public void run() {
                requestAttribution();
            }
        }, 5 * TimeUtils.ONE_SEC);
    }

    /**
     * 匹配安装来源数据 match install attribution info
     */
    public static void initTenjinSdk() {
        String shotAdc = SharedPreferencesDataManager.getInstance().getString("shot_adc", "");
        // The SDK is skipped when a "shot_adc" value exists or an earlier deeplink callback was
        // recorded; installStartTime then stays 0.
        if (!TextUtils.isEmpty(shotAdc) || SharedPreferencesDataManager.getInstance().getBoolean("is_get_tenjin_callback", false)) {
            return;
        }
        installStartTime = System.currentTimeMillis();
        TenjinSDK instance = TenjinSDK.getInstance(AppUtils.getAppContext(), "YOUR_TENJIN_API_KEY");
        instance.connect();
        StatisticsManager.setStatWithInfo("tenjin_init");
        instance.getDeeplink(new com.tenjin.android.Callback() {
            @Override
            public void onSuccess(boolean clickedTenjinLink, boolean isFirstSession, Map<String, String> map) {
                StatisticsManager.setStatWithInfo("tenjin_get_deeplink_success", "clickedTenjinLink:" + clickedTenjinLink + " isFirstSeession:" + isFirstSession + "  " + map.keySet() + "  " + map.values());

                // The callback flag is saved before the shot_adc recheck, so later launches skip
                // the SDK even when this callback returns early.
                SharedPreferencesDataManager.getInstance().putBoolean("is_get_tenjin_callback", true);
                if (!TextUtils.isEmpty(SharedPreferencesDataManager.getInstance().getString("shot_adc", "")))
                    return;
                TenjinTracker.INSTANCE.parseCampaign(map);
                // This freezes the elapsed time since the start above; for example, init at 1000
                // and a callback at 4500 store a duration of 3500.
                setDuration(getDuration());
                setAttributionParams(map);
            }
        });
    }

    public static synchronized void uploadAttribution() {
        // The flag defaults to true and is cleared before reporting, so the stat goes out at most
        // once. synchronized stops the retry thread and a network callback from both passing the
        // check.
        if (TenjinTracker.INSTANCE.hasNonOrganicNetwork(attributionParams) && SharedPreferencesDataManager.getInstance().getBoolean("key_is_upload_attribution", true)) {
            SharedPreferencesDataManager.getInstance().putBoolean("key_is_upload_attribution", false);
            StatisticsManager.setStatWithInfo("attribution_collection", "tenjin", null, JSON.toJSONString(attributionParams), duration + "", null);
        }
    }


}
