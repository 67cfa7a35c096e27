/*
 * Links the Unity game to app-side features through a lazily created singleton and static helpers.
 * Chip rewards decrement a daily count kept per reward level, submit a record, then add chips
 * locally. shouldShowMarket gates the market guide on a property name, a bonus flag, local scratch
 * beans and play cooldowns. fetchInnerAds caches the raw inner-ad JSON. setLastInnerAd then
 * resolves the ad the game showed from that cache, and getAdTargetUrl returns its target. signDay
 * counts daily sign-ins from network time.
 */
package com.free.pro.knife.flippy.bounty.master.base.unity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import com.free.pro.knife.flippy.bounty.master.base.ad.common.activity.MarketGuideActivity;
import com.free.pro.knife.flippy.bounty.master.base.ad.common.adListener.AdCloseListener;
import com.free.pro.knife.flippy.bounty.master.base.net.MobileInfoUtil;
import com.free.pro.knife.flippy.bounty.master.base.stat.bean.ResponseDTO;
import com.free.pro.knife.flippy.bounty.master.base.stat.retrofit.BaseRetrofit;
import com.free.pro.knife.flippy.bounty.master.base.stat.retrofit.service.StatService;
import com.free.pro.knife.flippy.bounty.master.base.stat.sharePrefrences.SharedPreferencesDataManager;
import com.free.pro.knife.flippy.bounty.master.base.stat.util.ResponseUtil;
import com.free.pro.knife.flippy.bounty.master.base.user.UserManager;
import com.free.pro.knife.flippy.bounty.master.base.user.bean.RewardConfigBean;
import com.free.pro.knife.flippy.bounty.master.base.util.TaskManager;
import com.free.pro.knife.flippy.bounty.master.base.util.TimeUtils;
import com.free.pro.knife.flippy.bounty.master.base.util.ToolUtil;

import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class UnityHelper {
    private final int SOURCE_MEDIUM_BUY = 2;
    private final int SOURCE_MEDIUM_ALL = 1;

    /**
     * Cooldowns of 4 hours since the last scratch and 3 hours since the last slot-machine play.
     */
    private static final long Inter_Scratch_Time = 4 * TimeUtils.ONE_HOUR;
    private static final long Inter_Machine_Time = 3 * TimeUtils.ONE_HOUR;

    /**
     * Type strings that getAdTargetUrl compares case-insensitively.
     */
    public final String INNER_AD_PIC = "inner_ad_pic";
    public final String INNER_AD_VEDIO = "inner_ad_vedio";

    private static UnityHelper mInstance;

    public static int INVALID_REQUEST_ID = -1;

    public static String LUCKY_CARD_PACKAGE_CHIP = "lucky_card_package_chip";
    public static String LUCKY_CARD_PHONE_CHIP = "lucky_card_phone_chip";

    public static String LUCKY_CARD_DIAMOND = "lucky_card_diamond";

    /**
     * Written only by setLastInnerAd; while either is null, getAdTargetUrl returns "" for that
     * type.
     */
    private InnerAdBean mLastInnerImgAdBean;//最后的对象
    private InnerAdBean mLastInnerVedioAdBean;//最后的对象
    public static String LUCKY_CARD_LOTTERY_TIMES = "lucky_card_lottery_times";
    private static boolean checkSlotMarketValid() {
        long scratch = SharedPreferencesDataManager.getInstance().getLong("time_last_scratch_time", 0L);
        long slot = SharedPreferencesDataManager.getInstance().getLong("time_last_slot_machine_time", 0L);
        long currentTime = System.currentTimeMillis();

        // Passing either cooldown is enough. For example, a scratch 5 hours ago and a slot play 1
        // hour ago return true, because 5 hours is more than 4. A missing timestamp reads as 0, so
        // a user who never played always passes.
        if ((currentTime - scratch) > Inter_Scratch_Time || (currentTime - slot) > Inter_Machine_Time) {
            return true;
        }

        return false;

    }

    public static UnityHelper getInstance() {
        if (mInstance == null) {
            synchronized (UnityHelper.class) {
                if (mInstance == null) {
                    mInstance = new UnityHelper();
                }
            }
        }
        return mInstance;
    }

    /**
     * A null config or a gift fragment count of zero or less grants nothing and leaves the daily
     * count alone.
     */
    public static void incPackageChipReward(RewardConfigBean configBean) {
        if (configBean == null) {
            return;
        }

        Integer packageFragments = configBean.getGiftFragment();
        if (packageFragments <= 0) {
            return;
        }


        if (configBean != null) {
            // Decrements the remaining count for this reward level, so 2 becomes 1, and a missing
            // key (0) becomes -1.
            int dayCount = SharedPreferencesDataManager.getInstance().getInt("key_reward_day_remain_time_by_level_" + configBean.getRewardLevel(), 0);
            int remainRewardTime = dayCount - 1;

            SharedPreferencesDataManager.getInstance().putInt("key_reward_day_remain_time_by_level_" + configBean.getRewardLevel(), remainRewardTime);
            UserManager.submitRewardRecord(configBean.convertToRewardRecord());
        }


        // Chips are added only after the count is decremented and the record submitted.
        SharedPreferencesDataManager.getInstance().addLocalPackageChip(configBean.getGiftFragment());
    }


    /**
     * Same steps as incPackageChipReward, using phone fragments and the local phone chip store.
     */
    public static void incPhoneChipReward(RewardConfigBean configBean) {
        if (configBean == null) {
            return;
        }

        Integer phoneFragments = configBean.getPhoneFragment();
        if (phoneFragments <= 0) {
            return;
        }


        if (configBean != null) {
            int dayCount = SharedPreferencesDataManager.getInstance().getInt("key_reward_day_remain_time_by_level_" + configBean.getRewardLevel(), 0);
            int remainRewardTime = dayCount - 1;

            SharedPreferencesDataManager.getInstance().putInt("key_reward_day_remain_time_by_level_" + configBean.getRewardLevel(), remainRewardTime);
            UserManager.submitRewardRecord(configBean.convertToRewardRecord());
        }


        SharedPreferencesDataManager.getInstance().addLocalPhoneChip(configBean.getPhoneFragment());
    }


    public static boolean shouldShowMarket(String propertyName) {
        // Only this property name can show the market, compared case-insensitively.
        if (!"inter_type_cash_page_next_level".equalsIgnoreCase(propertyName)) {
            return false;
        }

        // All three conditions must hold: the bonus flag, a non-empty local scratch list, and at
        // least one passed cooldown.
        if (UnityTool.isBonusShowLK()) {
            List scratchCardBeanList = ResponseUtil.getLocalScratchBeans();
            if (scratchCardBeanList != null && scratchCardBeanList.size() > 0) {
                if (UnityHelper.checkSlotMarketValid())
                    return true;
            }
        }
        return false;
    }

    public static void showMarketGuideDialog(Activity act, AdCloseListener listener) {
        // Starts MarketGuideActivity on the UI thread; act must not be null.
        TaskManager.execTaskOnUIThread(new Runnable() {
            @Override
            public void run() {
                Intent intent = new Intent(act, MarketGuideActivity.class);
                act.startActivity(intent);
            }
        });
    }


    /**
     * Fetches the inner-ad list at launch; an answer with ads is kept as it came, for
     * ResponseUtil.getLocalInnerAdBeans.
     */
    public static void fetchInnerAds() {
        BaseRetrofit.getStatisticsRetrofit().create(StatService.class)
                .innerAd(MobileInfoUtil.getEncryptedMobile()).enqueue(new Callback<ResponseDTO>() {
            @Override
            public void onResponse(Call<ResponseDTO> call, Response<ResponseDTO> response) {
                ResponseDTO body = response.body();
                // Only an answer that parses to a non-empty ad list replaces the cache, so an
                // empty or failed answer keeps the previous config.
                if (body != null && body.isSuccess() && !ToolUtil.isEmpty(ResponseUtil.getInnerAdBeans(body.getContent()))) {
                    SharedPreferencesDataManager.getInstance().putString("key_config_inner_ad_info", body.getContent());
                }
            }

            @Override
            public void onFailure(Call<ResponseDTO> call, Throwable t) {
            }
        });
    }

    /**
     * The stored inner ad whose image URL, or video URL, is the one that the game shows becomes the
     * last image, or video, ad. A URL that no stored ad has changes nothing.
     */
    public void setLastInnerAd(InterImageAd ad) {
        List<InnerAdBean> beans = ResponseUtil.getLocalInnerAdBeans();
        if (ad == null || ad.getUrl() == null || beans == null) {
            return;
        }
        // The loop does not stop at the first match, so a later bean with the same URL wins. A
        // bean whose image URL matches is never checked against its video URL.
        for (InnerAdBean bean : beans) {
            if (ad.getUrl().equals(bean.getImageUrl())) {
                mLastInnerImgAdBean = bean;
            } else if (ad.getUrl().equals(bean.getVideoUrl())) {
                mLastInnerVedioAdBean = bean;
            }
        }
    }

    public String getAdTargetUrl(Context c, String type) {
        // Starts as "", so an unknown type or no matched ad returns "". When isBonusShowLK is
        // true, the medium URL replaces the organic one, even if the medium URL is null.
        String url = "";

        if (INNER_AD_PIC.equalsIgnoreCase(type)) {
            if (mLastInnerImgAdBean != null) {
                url = mLastInnerImgAdBean.getTargetOrganicUrl();
                if (UnityTool.isBonusShowLK()) {
                    url = mLastInnerImgAdBean.getTargetMediumUrl();
                }
            }
        } else if (INNER_AD_VEDIO.equalsIgnoreCase(type)) {
            if (mLastInnerVedioAdBean != null) {
                url = mLastInnerVedioAdBean.getTargetOrganicUrl();
                if (UnityTool.isBonusShowLK()) {
                    url = mLastInnerVedioAdBean.getTargetMediumUrl();
                }
            }
        }

        return url;
    }

    /**
     * 签到天数
     */
    public static int signDay() {
        // After more than 7 sign days, no more are counted and -1 is returned.
        if (SharedPreferencesDataManager.getSignDay() > 7) {
            return -1;
        }
        long now = UnityTool.getNetTimeStamp();
        long lastTime = SharedPreferencesDataManager.getInstance().getLong("key_last_sign_time_stamp", 0L);

        // A stored -1 only records the current time and counts nothing. 0 (never signed) counts a
        // day at once. Otherwise a day is counted only when isDiffDayForSign says now falls on a
        // different day from the last sign-in. Whenever a day is counted, the value from
        // incSignDay is returned and the time is saved.
        if (lastTime == -1) {
            SharedPreferencesDataManager.getInstance().putLong("key_last_sign_time_stamp", now);
            return -1;
        } else if (lastTime == 0) {
            int day = SharedPreferencesDataManager.incSignDay();
            SharedPreferencesDataManager.getInstance().putLong("key_last_sign_time_stamp", now);
            return day;
        } else if (TimeUtils.isDiffDayForSign(now, lastTime)) {
            int day = SharedPreferencesDataManager.incSignDay();
            SharedPreferencesDataManager.getInstance().putLong("key_last_sign_time_stamp", now);
            return day;
        } else {
            return -1;
        }

    }

    public static void setUnityMusicState(boolean success) {
    }
}
