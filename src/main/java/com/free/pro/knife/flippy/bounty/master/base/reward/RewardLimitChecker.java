/*
 * Gates rewards against four stored caps: coins, phone fragments, gift fragments and bonus cash.
 * Each check reads the cap through a static getter and the current balance from the
 * SharedPreferencesDataManager instance. It then fails if the balance is already over the cap or
 * if the balance plus the new amount would be; reaching the cap exactly passes. The int and float
 * variants take a raw amount, the Config variants read the amount from a RewardConfigBean, and
 * isConfigWithinAllLimits chains the four Config checks.
 */
package com.free.pro.knife.flippy.bounty.master.base.reward;

import com.free.pro.knife.flippy.bounty.master.base.stat.sharePrefrences.SharedPreferencesDataManager;
import com.free.pro.knife.flippy.bounty.master.base.user.bean.RewardConfigBean;

/**
 * 奖励限制检查工具类
 * 负责判断各类奖励是否超过金币、碎片、奖金的限制额度
 */
public class RewardLimitChecker {

    /**
     * 判断金币奖励是否在限制范围内
     *
     * @param coins 待发放的金币数
     * @return true 表示未超限，false 表示已超限
     */
    public static boolean isGoldCoinWithinLimit(int coins) {
        int goldCoinGeneralLimit = SharedPreferencesDataManager.getGoldCoinGeneralLimit();
        int coinNum = SharedPreferencesDataManager.getInstance().getCoinNum();
        // The separate first test matters for negative amounts: with cap 100 and balance 110, an
        // amount of -20 gives 90, which the sum test alone would accept.
        if (coinNum > goldCoinGeneralLimit) {
            return false;
        }
        // Equality passes: cap 100, balance 90 and amount 10 give 100 and return true; amount 11
        // gives 101 and returns false.
        if (coinNum + coins > goldCoinGeneralLimit) {
            return false;
        }
        return true;
    }

    /**
     * 判断金币奖励配置是否在限制范围内
     *
     * @param rewardConfigBean 奖励配置
     * @return true 表示未超限，false 表示已超限
     */
    public static boolean isGoldCoinConfigWithinLimit(RewardConfigBean rewardConfigBean) {
        int goldCoinGeneralLimit = SharedPreferencesDataManager.getGoldCoinGeneralLimit();
        int coinNum = SharedPreferencesDataManager.getInstance().getCoinNum();
        if (coinNum > goldCoinGeneralLimit) {
            return false;
        }
        // A null config skips the sum test, so it passes whenever the current balance is within
        // the cap.
        if (rewardConfigBean != null
                && coinNum + rewardConfigBean.getGoldCoin() > goldCoinGeneralLimit) {
            return false;
        }
        return true;
    }

    /**
     * 判断电话碎片奖励是否在限制范围内
     *
     * @param phoneShard 待发放的电话碎片数
     * @return true 表示未超限，false 表示已超限
     */
    public static boolean isPhoneFragmentWithinLimit(int phoneShard) {
        int phoneFragmentGeneralLimit = SharedPreferencesDataManager.getPhoneFragmentGeneralLimit();
        int newPhoneChipCount = SharedPreferencesDataManager.getInstance().getNewPhoneChipCount();
        // Same two-step rule as the coin check, applied to the new phone chip count.
        if (newPhoneChipCount > phoneFragmentGeneralLimit) {
            return false;
        }
        if (newPhoneChipCount + phoneShard > phoneFragmentGeneralLimit) {
            return false;
        }
        return true;
    }

    /**
     * 判断电话碎片奖励配置是否在限制范围内
     *
     * @param rewardConfigBean 奖励配置
     * @return true 表示未超限，false 表示已超限
     */
    public static boolean isPhoneFragmentConfigWithinLimit(RewardConfigBean rewardConfigBean) {
        int phoneFragmentGeneralLimit = SharedPreferencesDataManager.getPhoneFragmentGeneralLimit();
        int newPhoneChipCount = SharedPreferencesDataManager.getInstance().getNewPhoneChipCount();
        if (newPhoneChipCount > phoneFragmentGeneralLimit) {
            return false;
        }
        if (rewardConfigBean != null
                && newPhoneChipCount + rewardConfigBean.getPhoneFragment() > phoneFragmentGeneralLimit) {
            return false;
        }
        return true;
    }

    /**
     * 判断礼物碎片奖励是否在限制范围内
     *
     * @param giftFragment 待发放的礼物碎片数
     * @return true 表示未超限，false 表示已超限
     */
    public static boolean isGiftFragmentWithinLimit(int giftFragment) {
        int giftFragmentGeneralLimit = SharedPreferencesDataManager.getGiftFragmentGeneralLimit();
        int newPackageChipCount = SharedPreferencesDataManager.getInstance().getNewPackageChipCount();
        // Same two-step rule, applied to the new package chip count.
        if (newPackageChipCount > giftFragmentGeneralLimit) {
            return false;
        }
        if (newPackageChipCount + giftFragment > giftFragmentGeneralLimit) {
            return false;
        }
        return true;
    }

    /**
     * 判断礼物碎片奖励配置是否在限制范围内
     *
     * @param rewardConfigBean 奖励配置
     * @return true 表示未超限，false 表示已超限
     */
    public static boolean isGiftFragmentConfigWithinLimit(RewardConfigBean rewardConfigBean) {
        int giftFragmentGeneralLimit = SharedPreferencesDataManager.getGiftFragmentGeneralLimit();
        int newPackageChipCount = SharedPreferencesDataManager.getInstance().getNewPackageChipCount();
        if (newPackageChipCount > giftFragmentGeneralLimit) {
            return false;
        }
        if (rewardConfigBean != null
                && newPackageChipCount + rewardConfigBean.getGiftFragment() > giftFragmentGeneralLimit) {
            return false;
        }
        return true;
    }

    /**
     * 判断现金奖励是否在限制范围内
     *
     * @param cash 待发放的现金额度
     * @return true 表示未超限，false 表示已超限
     */
    public static boolean isBonusWithinLimit(float cash) {
        // Both sides are floats, so amounts that add up to the cap in decimal may land on either
        // side of it after rounding.
        float bonusGeneralLimit = SharedPreferencesDataManager.getBonusGeneralLimit();
        float newBonus = SharedPreferencesDataManager.getInstance().getNewBonus();
        if (newBonus > bonusGeneralLimit) {
            return false;
        }
        if (newBonus + cash > bonusGeneralLimit) {
            return false;
        }
        return true;
    }

    /**
     * 判断现金奖励配置是否在限制范围内
     *
     * @param rewardConfigBean 奖励配置
     * @return true 表示未超限，false 表示已超限
     */
    public static boolean isBonusConfigWithinLimit(RewardConfigBean rewardConfigBean) {
        float bonusGeneralLimit = SharedPreferencesDataManager.getBonusGeneralLimit();
        float newBonus = SharedPreferencesDataManager.getInstance().getNewBonus();
        if (newBonus > bonusGeneralLimit) {
            return false;
        }
        // As with the other Config checks, a null config passes here when the current bonus is
        // within the cap.
        if (rewardConfigBean != null
                && newBonus + rewardConfigBean.getBonus() > bonusGeneralLimit) {
            return false;
        }
        return true;
    }

    /**
     * 判断奖励配置是否在所有限制范围内（金币、电话碎片、礼物碎片、现金）
     *
     * @param rewardConfigBean 奖励配置
     * @return true 表示在所有限制内，false 表示有任一项超限
     */
    public static boolean isConfigWithinAllLimits(RewardConfigBean rewardConfigBean) {
        // Short-circuits in the order coins, phone fragments, gift fragments, bonus, so the first
        // failing check ends the chain. A null config passes every check whose current balance is
        // within its cap.
        return isGoldCoinConfigWithinLimit(rewardConfigBean)
                && isPhoneFragmentConfigWithinLimit(rewardConfigBean)
                && isGiftFragmentConfigWithinLimit(rewardConfigBean)
                && isBonusConfigWithinLimit(rewardConfigBean);
    }
}
