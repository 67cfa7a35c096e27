/*
 * Lists the ad, rate-dialog, email and bonus-switch calls for the engine side, with Chinese notes
 * on some parameters. UnityTool offers static counterparts, mostly named with an LK suffix, but
 * does not implement this interface. Its counterparts can differ in types; showRateDialogLK, for
 * example, takes an Activity where showRateDialog takes a Context.
 */
package com.free.pro.knife.flippy.bounty.master.base.unity;

import android.app.Activity;
import android.content.Context;

import com.free.pro.knife.flippy.bounty.master.base.ad.common.adListener.AdCloseListener;
import com.free.pro.knife.flippy.bounty.master.base.ad.common.adListener.RewardAdCloseListener;
import com.free.pro.knife.flippy.bounty.master.base.listener.RateDialogListener;
import com.free.pro.knife.flippy.bounty.master.base.netConfig.LKEmailManager;

public interface unityReadMe {

        /**
         * initRewardAd
         *
         * @param u3dActivity     activity
         * @param addShutDownListener 是否关闭后退出
         * @param rewardFlag 用户上报制定的Flag
         */
        void initRewardAd(Activity u3dActivity, boolean addShutDownListener, String rewardFlag);

        /**
         * unity 调用判断是否有视频
         */
        boolean isRewardReady(Activity u3dActivity, boolean addShutDownListener, String rewardFlag);

        /**
         * 显示奖励视频广告
         *
         * @param u3dActivity     activity
         */

        void showRewardAD(Activity u3dActivity, String adId, boolean addShutDownListener, RewardAdCloseListener listener);

        /**
         * initAd
         */
        void initAdUnit(Activity u3dActivity, boolean addShutDownListener, String interFlag);

        /**
         * unity 调用判断是否有视频
         */
        boolean isInterReady(Activity u3dActivity, boolean addShutDownListener, String interFlag);

        /**
         * 显示插屏广告
         *
         * @param u3dActivity     activity
         */
        void showInterAD(Activity u3dActivity, String adId, boolean useFullScreen, AdCloseListener listener);

        /**
         * 打开评分框
         *
         * @param activity     activity
         */
        void showRateDialog(Context activity, RateDialogListener listener);

    /**
     * Counterpart of UnityTool.emailLK, which passes the title and listener to LKEmailManager.
     */
    void email(String title, LKEmailManager.EmailResponseListener listener);

    /**
     * 是否显示任务中心，签到中心
     */
        boolean isBonusShowLK();
}
