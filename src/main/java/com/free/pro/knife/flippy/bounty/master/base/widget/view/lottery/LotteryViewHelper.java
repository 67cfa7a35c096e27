/*
 * Reads the current lottery wheel reward and the time of the last lottery ad from shared
 * preferences. getIndex fetches the reward, caches it in a static field and maps it to an index;
 * showRewardDialog and getmLotteryRewardBean read that cache, so they see null until getIndex has
 * run once. The two time checks compare the stored timestamp with the current time.
 */
package com.free.pro.knife.flippy.bounty.master.base.widget.view.lottery;

import android.app.Activity;

import com.free.pro.knife.flippy.bounty.master.base.reward.RewardManager;
import com.free.pro.knife.flippy.bounty.master.base.stat.sharePrefrences.SharedPreferencesDataManager;
import com.free.pro.knife.flippy.bounty.master.base.user.bean.RewardConfigBean;
import com.free.pro.knife.flippy.bounty.master.base.widget.dialog.RewardDialog2;

public class LotteryViewHelper {
    private static RewardConfigBean mLotteryRewardBean;

    public static RewardConfigBean getmLotteryRewardBean() {
        return mLotteryRewardBean;
    }

    public static boolean isLotteryCanRewardVedio() {
        //判断离当前时间是否超过一分钟
        long lotteryTaskReferTime = SharedPreferencesDataManager.getInstance().getLong("key_lottery_task_vedio_time", 0);
        // Taking the absolute difference counts a stored time in the future by its distance as
        // well.
        long abs = Math.abs(System.currentTimeMillis() - lotteryTaskReferTime);
        // Example: a time stored 45 seconds ago leaves 15000 ms, so false; at 60 seconds or more
        // this returns true.
        long timeInter = 1000 * 60 - abs;
        if (timeInter > 0) {
            return false;
        }
        return true;
    }

    public static void showRewardDialog(Activity mActivity) {
        new RewardDialog2(mActivity, mLotteryRewardBean).show();
    }

    public static int getIndex() {
        mLotteryRewardBean = RewardManager.getInstance().getLotteryWheelReward(false);
        // Falls back to an empty bean so the getters below need no null check.
        if (mLotteryRewardBean == null) {
            mLotteryRewardBean = new RewardConfigBean();
        }
        // Phone fragments are checked first, with 2, 1 and 10 mapping to 0, 2 and 4; any other
        // value falls through to the gift check.
        int phoneFragment = mLotteryRewardBean.getPhoneFragment();
        if (phoneFragment > 0) {
            if (phoneFragment == 2) {
                return 0;
            } else if (phoneFragment == 1) {
                return 2;
            } else if (phoneFragment == 10) {
                return 4;
            }
        }
        int giftFragment = mLotteryRewardBean.getGiftFragment();
        // Gift fragments 4, 2 and 1 map to 1, 3 and 5; anything unmatched in either check yields
        // 7.
        if (giftFragment > 0) {
            if (giftFragment == 4) {
                return 1;
            } else if (giftFragment == 2) {
                return 3;
            } else if (giftFragment == 1) {
                return 5;
            }
        }
        return 7;
    }

    public static int checkOneMinuteInter() {
        long lotteryTaskReferTime = SharedPreferencesDataManager.getInstance().getLong("key_lottery_task_vedio_time", 0);
        long abs = Math.abs(System.currentTimeMillis() - lotteryTaskReferTime);
        // The window here is 5000 ms. Returns whole seconds left, truncated: 1200 ms elapsed
        // leaves 3800 ms, so 3; 4500 ms leaves 500, so 0 rather than -1; 5000 ms or more gives -1.
        long timeInter = 1000 * 5 - abs;
        return timeInter > 0 ? (int) (timeInter / 1000) : -1;
    }
}
