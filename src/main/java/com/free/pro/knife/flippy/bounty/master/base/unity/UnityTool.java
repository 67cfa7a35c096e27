/*
 * Static bridge between the game engine and the Android side. It reads balances and reward values
 * from SharedPreferencesDataManager and RewardManager, records rewards once they are consumed,
 * opens the reward pages, and shows interstitial and rewarded ads. Reward flows take two steps: a
 * value lookup caches a RewardConfigBean in a shared static field, and the matching consume call
 * later charges that bean's daily count and submits its record. Ad helpers are created once by
 * initAdUnit and then kept. Readiness checks start loads, the show methods run on the UI thread
 * and report through listeners, and a placement switched off in AdConfigManager counts as ready
 * but closes at once without an ad.
 */
package com.free.pro.knife.flippy.bounty.master.base.unity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import androidx.annotation.Keep;

import com.free.pro.knife.flippy.bounty.master.LuckyKnifeApp;
import com.free.pro.knife.flippy.bounty.master.UnityPlayerActivity;
import com.free.pro.knife.flippy.bounty.master.base.ad.applovin.AdPlacementConfig;
import com.free.pro.knife.flippy.bounty.master.base.ad.applovin.tool.InterstitialAdHelper;
import com.free.pro.knife.flippy.bounty.master.base.ad.applovin.tool.RewardedAdHelper;
import com.free.pro.knife.flippy.bounty.master.base.ad.common.activity.LKLuckyActivity;
import com.free.pro.knife.flippy.bounty.master.base.ad.common.activity.LotteryActivity;
import com.free.pro.knife.flippy.bounty.master.base.ad.common.activity.SlotMarketActivity;
import com.free.pro.knife.flippy.bounty.master.base.ad.common.activity.TaskActivity;
import com.free.pro.knife.flippy.bounty.master.base.ad.common.adListener.AdCloseListener;
import com.free.pro.knife.flippy.bounty.master.base.ad.common.adListener.BannerAdsListener;
import com.free.pro.knife.flippy.bounty.master.base.ad.common.adListener.RewardAdCloseListener;
import com.free.pro.knife.flippy.bounty.master.base.listener.RateDialogListener;
import com.free.pro.knife.flippy.bounty.master.base.netConfig.AdConfigManager;
import com.free.pro.knife.flippy.bounty.master.base.netConfig.LKEmailManager;
import com.free.pro.knife.flippy.bounty.master.base.netConfig.ShotConfigManager;
import com.free.pro.knife.flippy.bounty.master.base.rate.RateDialogHelper;
import com.free.pro.knife.flippy.bounty.master.base.reward.RewardManager;
import com.free.pro.knife.flippy.bounty.master.base.stat.StatisticsManager;
import com.free.pro.knife.flippy.bounty.master.base.stat.sharePrefrences.SharedPreferencesDataManager;
import com.free.pro.knife.flippy.bounty.master.base.stat.util.StatAppUtil;
import com.free.pro.knife.flippy.bounty.master.base.user.UserManager;
import com.free.pro.knife.flippy.bounty.master.base.user.bean.RewardConfigBean;
import com.free.pro.knife.flippy.bounty.master.base.user.bean.RewardSceneConst;
import com.free.pro.knife.flippy.bounty.master.base.util.AppUtils;
import com.free.pro.knife.flippy.bounty.master.base.util.LogUtil;
import com.free.pro.knife.flippy.bounty.master.base.util.TaskManager;
import com.free.pro.knife.flippy.bounty.master.base.util.ToolUtil;
import com.free.pro.knife.flippy.bounty.master.base.widget.dialog.LoadingDialog;
import com.free.pro.knife.flippy.bounty.master.base.widget.dialog.RewardDialog;
import com.safedk.android.utils.Logger;

public class UnityTool {
    /**
     * Placement names passed as interPlacement or adSource. Each one is checked against
     * AdConfigManager.isConfigOpen, and three of them are also matched in showInterADLK.
     */
    public static final String REWARD_TYPE_LOTTERY = "reward_type_lottery";
    public static final String INTER_TYPE_LUCKY_WHEEL = "inter_type_lucky_wheel";
    public static final String INTER_TYPE_FAIL_PAGE = "inter_type_fail_page";
    public static final String INTER_TYPE_CASH_PAGE_NEXT_LEVEL = "inter_type_cash_page_next_level";
    public static final String INTER_TYPE_SCRATCH = "inter_type_scratch";
    public static final String INTER_TYPE_EXIT_CASHOUT = "inter_type_exit_cash_out";
    public static final String REWARD_TYPE_MACHINE = "inter_type_machine";
    public static final String REWARD_TYPE_LUCKY_WHEEL = "reward_type_lucky_wheel";
    public static final String INTER_TYPE_LAUNCH_FINISH = "inter_type_launch_finish";
    /**
     * Bean from the last scene lookup, read by every consume method. A consume call therefore
     * charges whichever scene was looked up last. While this is null, a consume call changes no
     * counts and submits no records.
     */
    private static RewardConfigBean mNewRewardConfigBean;
    private static boolean isStatics;
    /**
     * Created once by initAdUnit and kept for the process. Every interstitial check and show goes
     * through it.
     */
    private static InterstitialAdHelper sApplovinInterTool;
    private static RewardedAdHelper sApplovinRewardTool;
    private static long currenTime;

    public static boolean isNeedUpdatePush() {
        return ToolUtil.checkNeedUpdateOldVersionData();
    }

    /**
     * Only writes the three values to the log; nothing is stored.
     */
    @Keep
    public static void RecordMoneyLK(float dollars, String countryCode, float localMoney) {
        LogUtil.i("RecordMoney", "dollars = " + dollars + ", countryCode = " + countryCode + ", localMoney = " + localMoney);
    }


    /**
     * The scene lookups in this class pass this flag as RewardManager's first argument, so it
     * selects which reward table they read.
     */
    @Keep
    public static boolean isBonusShowLK() {
        return ShotConfigManager.getInstance().isBonusShow();
    }



    /**
     * Looks up the new-user scene and caches its bean for consumeRewardLK, even when the bonus is
     * zero. The bonus is returned only when it is positive; otherwise the result is 0.
     */
    public static float getGiveawayMoneyLK() {
        RewardConfigBean bean = RewardManager.getInstance().getRewardForScene(isBonusShowLK(), RewardSceneConst.NewUser);
        if (bean != null) {
            mNewRewardConfigBean = bean;
            if (bean.getBonus() > 0) {
                return bean.getBonus();
            }
        }
        return 0f;
    }

    public static void openTaskActivityLK(Context context) {
        // The reset runs before the page opens, so the page reads the counts after any reset.
        RewardManager.resetDailyRewardsIfNeeded();
        startActivitySafely(context, new Intent(context, TaskActivity.class));
    }

    public static void openMarketActivityLK(Context context) {
        startActivitySafely(context, new Intent(context, SlotMarketActivity.class));
        // The show event is logged after the start request, with "home" as its info.
        StatisticsManager.setStatWithInfo("slot_market_page_show", "home");
    }

    public static void openLuckyActivityLK(Context context) {
        RewardManager.resetDailyRewardsIfNeeded();
        startActivitySafely(context, new Intent(context, LKLuckyActivity.class));
    }

    public static void openLotteryPage(final Activity context) {
        // Repeated quick taps are dropped. The start itself is posted to the UI thread through
        // TaskManager.
        if (!AppUtils.isFastDoubleClick()) {
            TaskManager.execTaskOnUIThread(new Runnable() {
                @Override
                public void run() {
                    RewardManager.resetDailyRewardsIfNeeded();
                    startActivitySafely(context, new Intent(context, LotteryActivity.class));
                }
            });
        }
    }

    /**
     * Charges the cached bean. The per-level remaining count is read (0 when missing) and stored
     * minus one: level 3 with 2 left stores 1 under "..._3". The bonus is then set and the record
     * submitted. Unlike consumeMoneyRewardLK, it adds nothing to the local balance, and with no
     * cached bean it does nothing.
     */
    public static void consumeRewardLK(float bonus, int coin) {
        if (mNewRewardConfigBean != null) {
            int remainTimes = SharedPreferencesDataManager.getInstance().getInt("key_reward_day_remain_time_by_level_" + mNewRewardConfigBean.getRewardLevel(), 0);
            remainTimes--;
            SharedPreferencesDataManager.getInstance().putInt("key_reward_day_remain_time_by_level_" + mNewRewardConfigBean.getRewardLevel(), remainTimes);
            mNewRewardConfigBean.setBonus(bonus);
            UserManager.submitRewardRecord(mNewRewardConfigBean.convertToRewardRecord());
        }
    }

    /**
     * Converts the stored bonus with the saved trans_rate, which defaults to 1.0. For example, a
     * bonus of 2.5 at a rate of 4.0 gives 10.0.
     */
    public static float currentLocalMoneyLK() {
        float transRate = SharedPreferencesDataManager.getInstance().getFloat("trans_rate", 1.0f);
        return SharedPreferencesDataManager.getInstance().getNewBonus() * transRate;
    }

    public static int currentCoin() {
        return SharedPreferencesDataManager.getInstance().getCoinNum();
    }

    public static long getNetTimeStamp() {
        // Falls back to the device clock when no network time has been saved.
        return SharedPreferencesDataManager.getInstance().getLong("key_net_timestamp", System.currentTimeMillis());
    }


    /**
     * Returns the stored bonus without conversion, the same value as currentAppleLK.
     */
    public static float currentMoneyLK() {
        return SharedPreferencesDataManager.getInstance().getNewBonus();
    }


    /**
     * Uses the pass-level scene and caches the bean for consumeCoinReward. getGoldCoin is boxed,
     * so a null or non-positive value gives 0.
     */
    public static int getCoinRewardValue() {
        RewardConfigBean bean = RewardManager.getInstance().getRewardForScene(isBonusShowLK(), RewardSceneConst.PassLevel);
        if (bean != null) {
            mNewRewardConfigBean = bean;
            if (bean.getGoldCoin() != null && bean.getGoldCoin() > 0) {
                return bean.getGoldCoin();
            }
        }
        return 0;
    }

    /**
     * A non-positive count returns before anything changes. The coins are added locally even when
     * no bean is cached; only the daily count and the record need one.
     */
    public static void consumeCoinReward(int coinNum) {
        if (coinNum <= 0) {
            return;
        }
        if (mNewRewardConfigBean != null) {
            int remainTimes = SharedPreferencesDataManager.getInstance().getInt("key_reward_day_remain_time_by_level_" + mNewRewardConfigBean.getRewardLevel(), 0);
            remainTimes--;
            SharedPreferencesDataManager.getInstance().putInt("key_reward_day_remain_time_by_level_" + mNewRewardConfigBean.getRewardLevel(), remainTimes);
            mNewRewardConfigBean.setGoldCoin(coinNum);
            UserManager.submitRewardRecord(mNewRewardConfigBean.convertToRewardRecord());
        }
        SharedPreferencesDataManager.getInstance().addLocalGoldCoin(coinNum);
    }

    public static float getCashLimitLK() {
        return SharedPreferencesDataManager.getBonusCashOutLimit();
    }

    public static float getMoneyRewardValueLK() {
        // Shares the pass-level scene with getCoinRewardValue, so either call replaces the cached
        // bean.
        RewardConfigBean bean = RewardManager.getInstance().getRewardForScene(isBonusShowLK(), RewardSceneConst.PassLevel);
        if (bean != null) {
            try {
                mNewRewardConfigBean = bean;
                if (bean.getBonus() > 0) {
                    float bonus = bean.getBonus();
                    // Rounds to cents: 1.236 becomes 123.6, Math.round gives 124, and 124 / 100f
                    // is 1.24.
                    bonus = Math.round(bonus * 100f) / 100f;
                    return bonus;
                }
            } catch (Exception e) {
                return 0;
            }
        }
        return 0;
    }

    /**
     * Same order as consumeCoinReward: a non-positive amount changes nothing, and the amount is
     * added to the local currency whether or not a bean is cached.
     */
    public static void consumeMoneyRewardLK(float money) {
        if (money <= 0) {
            return;
        }
        if (mNewRewardConfigBean != null) {
            int remainTimes = SharedPreferencesDataManager.getInstance().getInt("key_reward_day_remain_time_by_level_" + mNewRewardConfigBean.getRewardLevel(), 0);
            remainTimes--;
            SharedPreferencesDataManager.getInstance().putInt("key_reward_day_remain_time_by_level_" + mNewRewardConfigBean.getRewardLevel(), remainTimes);
            mNewRewardConfigBean.setBonus(money);
            UserManager.submitRewardRecord(mNewRewardConfigBean.convertToRewardRecord());
        }
        SharedPreferencesDataManager.getInstance().addLocalCurrency(money);
    }

    public static String getCountryLK() {
        // Upper-cases the SIM country code, so "us" becomes "US".
        return StatAppUtil.getSimCountry(LuckyKnifeApp.getAppContext()).toUpperCase();
    }

    public static float currentAppleLK() {
        return SharedPreferencesDataManager.getInstance().getNewBonus();
    }

    /**
     * Returns the task-center bonus when it is positive and its points otherwise, or 0 when there
     * is no bean. Nothing is cached, so the consume methods are not affected.
     */
    public static float getLevelRewardValueLK(boolean top) {
        RewardConfigBean bean = RewardManager.getInstance().getTaskCenterReward(top);
        if (bean != null) {
            if (bean.getBonus() > 0)
                return bean.getBonus();
            else
                return bean.getPoints();
        }
        return 0;
    }

    @Keep
    public static void showRateDialogLK(Activity context, RateDialogListener listener) {
        RateDialogHelper.showRateDialogIfEligible(context, listener);
    }

    @Keep
    public static void showBannerAdsLK(final Activity activity) {
        TaskManager.execTaskOnUIThread(new Runnable() {
            @Override
            public void run() {
            }
        });
    }

    @Keep
    public static void hideBannerAdsLK(final Activity activity) {
        TaskManager.execTaskOnUIThread(new Runnable() {
            @Override
            public void run() {
            }
        });
    }

    /**
     * Only the first call creates the helper. Later calls keep the first activity and ad unit id,
     * whatever they pass.
     */
    private static void initInterAd(Activity activity, String adUnitId) {
        if (sApplovinInterTool == null) {
            sApplovinInterTool = new InterstitialAdHelper(activity, adUnitId);
        }
    }

    private static void initRewardAd(Activity activity, String adUnitId) {
        if (sApplovinRewardTool == null) {
            sApplovinRewardTool = new RewardedAdHelper(activity, adUnitId);
        }
    }

    @Keep
    public static boolean isInterReadyLK(Activity u3dActivity, boolean addShutDownListener, String interAdName) {
        LogUtil.e("applovin_inter", "isInterReady: " + interAdName);
        // A switched-off placement reports ready, so the caller goes on to showInterADLK, which
        // closes at once with adClose(false).
        if (!AdConfigManager.getInstance().isConfigOpen(interAdName)){
            return true;
        }
        if (sApplovinInterTool != null) {
            if (sApplovinInterTool.isAdReady()) {
                return true;
            }
        } else {
            // Creates both helpers, so the load below has a helper to call.
            initAdUnit(u3dActivity);
        }
        // When the ad is not ready, a load starts and false is returned, so the caller has to ask
        // again later.
        sApplovinInterTool.loadAd(interAdName, false);
        return false;
    }

    @Keep
    public static void initAdUnit(Activity u3dActivity) {
        LogUtil.e("applovin", "initAdUnit:");
        AdPlacementConfig placementConfig = AdPlacementConfig.INSTANCE;
        initRewardAd(u3dActivity, placementConfig.getRewardAdUnitId());
        initInterAd(u3dActivity, placementConfig.getInterAdUnitId());
    }

    /**
     * loading 界面激活状态
     */
    public static void checkLoadingResume(Activity activity) {
        // Calls the activity's own onResume directly, and any exception from it is swallowed.
        if (activity instanceof UnityPlayerActivity) {
            try {
                ((UnityPlayerActivity) activity).onResume();
            } catch (Exception e) {

            }
        }
    }

    /**
     * loading 界面失活状态
     */
    public static void checkLoadingPause(Activity activity) {
        // Unlike checkLoadingResume, exceptions from onPause are not caught here.
        if (activity instanceof UnityPlayerActivity) {
            ((UnityPlayerActivity) activity).onPause();
        }
    }


    /**
     * The bonus is added to the local balance as soon as the dialog is shown, not when it closes.
     */
    public static void showRewardDialogLK(Activity activity) {
        boolean top = isBonusShowLK();
        RewardConfigBean bean = RewardManager.getInstance().getTaskCenterReward(top);
        if (bean != null) {
            RewardDialog rewardDialog = new RewardDialog(activity, bean);
            rewardDialog.show();
            SharedPreferencesDataManager.getInstance().addLocalCurrency(bean.getBonus());
        }
    }

    public static void setLevelRewardGotLK(int totalLevel) {
        // Keyed by the total level count, so each level's task reward is flagged on its own;
        // levels never set read false.
        SharedPreferencesDataManager.getInstance().putBoolean("key_task_reward_level_" + totalLevel, true);
    }

    public static boolean isLevelRewardGotLK(int totalLevel) {
        return SharedPreferencesDataManager.getInstance().getBoolean("key_task_reward_level_" + totalLevel, false);
    }

    public static int getAllPassLevelLK() {
        return SharedPreferencesDataManager.getInstance().getTodayLevel();
    }

    public static String getAdTargetUrlLK(Context context, String imgUrl) {
        return UnityHelper.getInstance().getAdTargetUrl(context, imgUrl);
    }

    @Keep
    public static void emailLK(String title, LKEmailManager.EmailResponseListener listener) {
        LKEmailManager.getInstance().email(title, listener);
    }

    @Keep
    public static void showInterADLK(final Activity activity, final String interPlacement, boolean useFullScreen, final AdCloseListener listener) {
        // These three placements never show an ad. The listener is told at once, on the calling
        // thread, before the double-click check.
        if (INTER_TYPE_EXIT_CASHOUT.equals(interPlacement)
                || INTER_TYPE_LAUNCH_FINISH.equals(interPlacement)
                || INTER_TYPE_FAIL_PAGE.equals(interPlacement)) {
            if (listener != null) {
                listener.adClose(false);
            }
            return;
        }
        // A dropped double click returns without calling the listener.
        if (AppUtils.isFastDoubleClick()) {
            return;
        }
        LogUtil.e("applovin_inter", "showInterAD: " + interPlacement);
        TaskManager.execTaskOnUIThread(new Runnable() {
            @Override
            public void run() {
                // The switch is read inside the UI-thread task, so it reflects the config when the
                // task runs, not when the call was made.
                if (!AdConfigManager.getInstance().isConfigOpen(interPlacement)){
                    if (listener != null) {
                        listener.adClose(false);
                    }
                    return;
                }
                // With no helper yet, this call only creates one and shows nothing. An ad that
                // is not shown closes at once with adClose(false), so the game can continue.
                if (sApplovinInterTool != null) {
                    if (sApplovinInterTool.isAdReady()) {
                        sApplovinInterTool.showAd(interPlacement, listener);
                        return;
                    }
                } else {
                    initAdUnit(activity);
                }
                if (listener != null) {
                    listener.adClose(false);
                }
            }
        });


    }


    @Keep
    public static boolean isRewardReadyLK(Activity u3dActivity, boolean addShutDownListener, String adSource) {
        LogUtil.e("applovin_reward", "isRewardReady: " + adSource);
        // A switched-off placement reports ready, and showRewardADLK then closes it with
        // adClose(false, 0), which means no reward.
        if (!AdConfigManager.getInstance().isConfigOpen(adSource)){
            return true;
        }
        if (sApplovinRewardTool != null) {
            if (sApplovinRewardTool.isAdReady()) {
                return true;
            }
        } else {
            initAdUnit(u3dActivity);
        }
        // Starts a load and returns false, as isInterReadyLK does for interstitials.
        sApplovinRewardTool.loadAd(adSource, false);
        return false;
    }

    @Keep
    public static void showRewardADLK(final Activity activity, final String adSource, boolean addShutDownListener, final RewardAdCloseListener listener) {
        // As in showInterADLK, a dropped double click gets no listener callback.
        if (AppUtils.isFastDoubleClick()) {
            return;
        }
        LogUtil.e("applovin_reward", "showRewardAD: " + adSource);
        TaskManager.execTaskOnUIThread(new Runnable() {
            @Override
            public void run() {
                // A closed placement reports adClose(false, 0): no ad and no reward.
                if (!AdConfigManager.getInstance().isConfigOpen(adSource)){
                    if (listener != null) {
                        listener.adClose(false, 0);
                    }
                    return;
                }
                // With no helper yet, this call creates one, which starts its first load, and
                // waits for it as for an ad that is not ready.
                if (sApplovinRewardTool != null) {
                    if (sApplovinRewardTool.isAdReady()) {
                        sApplovinRewardTool.showAd(activity, adSource, listener);
                    } else {
                        //加载广告并显示 loading，5秒后再尝试展示
                        sApplovinRewardTool.loadAd(adSource, false);
                        rewardAdDelayLoading(activity, adSource, listener);
                    }
                } else {
                    initAdUnit(activity);
                    rewardAdDelayLoading(activity, adSource, listener);
                }
            }
        });
    }

    /**
     * Shows a LoadingDialog and checks once after 5000 ms. If the dialog is still showing, it is
     * dismissed and the ad is shown when ready; otherwise the listener gets adClose(false, 0). If
     * the dialog was dismissed some other way first, neither the ad nor the listener is called.
     */
    private static void rewardAdDelayLoading(Activity activity, String adSource, RewardAdCloseListener listener) {
        LoadingDialog waitingDialog = new LoadingDialog(activity);
        TaskManager.execTaskOnUIThread(new Runnable() {
            @Override
            public void run() {
                waitingDialog.show();
            }
        });
        TaskManager.execTaskOnUIThreadDelay(new Runnable() {
            @Override
            public void run() {
                if (waitingDialog.isShowing()) {
                    waitingDialog.dismiss();
                    if (sApplovinRewardTool != null && sApplovinRewardTool.isAdReady()) {
                        sApplovinRewardTool.showAd(activity, adSource, listener);
                    } else {
                        if (listener != null) {
                            listener.adClose(false, 0);
                        }
                    }
                }
            }
        }, 5000);
    }

    @Keep
    public static void initBannerAdLK(Activity activity, BannerAdsListener listener) {
    }

    @Keep
    public static void initRewardAdLK(Activity activity, boolean b, String rewardName) {

    }

    @Keep
    public static void initAdUnitLK(Activity activity, boolean b, String interName) {
    }

    @Keep
    public static boolean isBannerAdsReadyLK(Context activity) {
        return false;
    }

    // 启动页面，intent 为空时不处理
    public static void startActivitySafely(Context context, Intent intent) {
        // The log line is written before the null check, so it appears even for a null intent.
        Logger.d("SafeDK-Special|SafeDK: Call> Landroid/content/Context;->startActivity(Landroid/content/Intent;)V");
        if (intent == null) {
            return;
        }
        context.startActivity(intent);
    }
}
