/*
 * Chooses a lottery display state from the stored count of remaining draws, the stored count of
 * reward-ad draws and a countdown value, and turns that state into text. getLotteryContent calls
 * getType and then picks a string resource, a countdown string or a formatted count of remaining
 * draws. getReminderTimeDemo only picks between two strings by a number.
 */
package com.free.pro.knife.flippy.bounty.master.base.widget.view.lottery;

import android.content.Context;

import com.free.pro.knife.flippy.bounty.master.base.stat.sharePrefrences.SharedPreferencesDataManager;
import com.luckyknifetwo.reward.bounty.R;

public class LotteryVeiwUtil {
    public static int TYPE_VEDIO = 1;
    public static int TYPE_TIMES_EMPTY = 2;
    public static int TYPE_CAN_LOTTERY = 3;
    public static int TYPE_COUNT_DOWN = 4;
    /**
     * Limit on the reward-ad count: once it is reached and no draws remain, getType reports
     * TYPE_TIMES_EMPTY.
     */
    public static int MAX_LOTTERY_REWARD_AD_TIMES = 20;

    public static String getLotteryContent(Context context, int countDownRemainder) {
        String content;
        int type = getType(countDownRemainder);
        if (TYPE_VEDIO == type) {
            content = context.getString(R.string.lottery_vedio);
        } else if (TYPE_TIMES_EMPTY == type) {
            content = context.getString(R.string.lottery_times_empty);
        } else if (TYPE_COUNT_DOWN == type) {
            content = getCountDownContent(countDownRemainder);
        } else {
            int restTime = SharedPreferencesDataManager.getPhoneLotteryTimes();
            // The remaining-draw count is read again here rather than passed on from getType.
            content = String.format(context.getString(R.string.lottery_times_remainder), restTime);
        }
        return content;
    }

    /**
     * Builds "00:" followed by the value padded to two digits: 7 gives "00:07", 45 gives "00:45".
     */
    public static String getCountDownContent(int remainder) {
        StringBuilder builder = new StringBuilder();
        builder.append("00:");
        if (remainder < 10) {
            builder.append("0");
        }
        builder.append(remainder);
        return builder.toString();
    }

    /**
     * Remaining draws come first: any positive count gives TYPE_CAN_LOTTERY whatever the
     * countdown. With none left and fewer than 20 ad draws, a positive countdown gives
     * TYPE_COUNT_DOWN and zero or less gives TYPE_VEDIO; otherwise the result is TYPE_TIMES_EMPTY.
     * Example: 0 draws, 5 ad draws and a countdown of 12 give TYPE_COUNT_DOWN.
     */
    public static int getType(int countDownRemainder) {
        int restTime = SharedPreferencesDataManager.getPhoneLotteryTimes();
        int rewardAdtimes = SharedPreferencesDataManager.getPhoneLotteryRewardAdTimes();
        int type;
        if (restTime > 0) {
            type = TYPE_CAN_LOTTERY;
        } else if (rewardAdtimes < MAX_LOTTERY_REWARD_AD_TIMES) {
            if (countDownRemainder > 0) {
                type = TYPE_COUNT_DOWN;
            } else {
                type = TYPE_VEDIO;
            }
        } else {
            type = TYPE_TIMES_EMPTY;
        }
        return type;
    }

    public static String getReminderTimeDemo(Context context, int type) {
        String reminderTimeDemo;
        // Values of 5 and up pick the _10 string; every other value picks the default one.
        if (type > 4) {
            reminderTimeDemo = context.getString(R.string.lottery_times_remainder_demo_10);
        } else {
            reminderTimeDemo = context.getString(R.string.lottery_times_remainder_demo);
        }
        return reminderTimeDemo;
    }
}
